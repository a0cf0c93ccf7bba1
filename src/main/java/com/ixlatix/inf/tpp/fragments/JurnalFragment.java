/*
 * Shows one employee's journal activities for a chosen month and year in a paged list, with
 * search, detail, add and delete. The employee code comes from setKodePegawai or, failing that,
 * from decoded shared preferences. The two spinners, the debounced search box, onResume and a
 * confirmed delete each clear the list and call GetDataJurnal from offset 0. Scrolling to the end
 * asks for the next page at the current item count. The fields Bulan, Tahun, TextSearch, loading
 * and listCall are shared state that each of these paths reads before fetching.
 */
package com.ixlatix.inf.tpp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.activities.AddAktivitasActivity;
import com.ixlatix.inf.tpp.activities.DetailJurnalActivity;
import com.ixlatix.inf.tpp.adapters.Adapter;
import com.ixlatix.inf.tpp.adapters.SpinnerAdapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.utils.MyJsonParsing;
import com.ixlatix.inf.tpp.viewholders.JurnalViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JurnalFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;
    @BindView(R.id.rv_jurnal)
    RecyclerView rvJurnal;
    @BindView(R.id.view_progress)
    View viewProgress;
    @BindView(R.id.view_data)
    View viewData;
    @BindView(R.id.fab_jurnal)
    FloatingActionButton fabJurnal;
    @BindView(R.id.txt_data_kosong)
    TextView txtDataKosong;
    /**
     * Employee code sent with every list and delete request; if setKodePegawai ran before
     * onCreateView it is kept, otherwise it is filled from preferences.
     */
    String KodePegawai;
    @BindView(R.id.searchview)
    SearchView searchview;

    /**
     * Holds only the latest list request, since each GetDataJurnal call overwrites it; only that
     * one can be canceled by the search, the spinners or onDestroyView.
     */
    Call<List<JurnalAktivitas>> listCall;
    Call<ResponseBody> bodyCall;

    SharedPreferences preferences;

    LinearLayoutManager mLayoutManager;
    /**
     * Of these, only totalItemCount is read by the paging test; the other two are refreshed on
     * each downward scroll.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    Adapter<JurnalAktivitas, JurnalViewHolder> jurnalViewHolderAdapter;
    SpinnerAdapter spinnerBulanAdapter, spinnerTahunAdapter;
    List<SpinnerAdapter.MyClass> myClassBulanList = new ArrayList<>();
    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();
    private String[] mMonths = new String[]{
            "Januari", "Februari", "Maret", "April",
            "Mei", "Juni", "Juli", "Agustus", "September",
            "Oktober",
            "November",
            "Desember"};
    /**
     * Bulan starts as the zero-based Calendar month, matching a spinner index, but becomes the
     * one-based spinner id once the month listener runs; Tahun is the plain year.
     */
    int Bulan, Tahun;
    List<JurnalAktivitas> jurnalAktivitasList = new ArrayList<>();
    CustomDialog customDialog;
    /**
     * Current search text, reused by every fetch so that paging and reloads keep the active
     * filter.
     */
    String TextSearch = "";
    /**
     * Used only to debounce search input; its pending runnables are removed on each keystroke and
     * in onDestroyView.
     */
    Handler mHandler = new Handler();
    private int VERIFY_JURNAL = 432;
    /**
     * Gate for the scroll pager: false while a page is in flight or after an empty page, true
     * after a non-empty page or any error.
     */
    private boolean loading = true;
    ReloadBawahan reloadBawahan;

    public void setReloadBawahan(ReloadBawahan reloadBawahan) {
        this.reloadBawahan = reloadBawahan;
    }

    //Untuk Fragment Atasan
    boolean Atasan = false;

    /**
     * Must be called before onCreateView for the code to be kept; it also sets Atasan, which hides
     * the add button and is passed to rows and the detail screen.
     */
    public void setKodePegawai(String kodePegawai) {
        //Ini Di Khususkan Untuk Fragment Atasan
        KodePegawai = kodePegawai;
        Atasan = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_jurnal, container, false);

        unbinder = ButterKnife.bind(this, view);

        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);


        // An employee code already set is kept; otherwise the stored value is decoded, with an
        // empty string handed to the decoder when nothing is stored.
        KodePegawai = (KodePegawai != null) ? KodePegawai : EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));

        // When Atasan is set, the add button is hidden.
        if (Atasan) {
            fabJurnal.setVisibility(View.GONE);
        } else {
            fabJurnal.setVisibility(View.VISIBLE);
        }


        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Calendar.MONTH is zero-based, so in March this gives 2, which is the index of the third
        // month name used in DrawSpinnerBulan.
        Bulan = cal.get(Calendar.MONTH);
        Tahun = cal.get(Calendar.YEAR);


        // The month and year spinners are built before the adapter is created, yet their listeners
        // use jurnalViewHolderAdapter and listCall, so both must exist by the time a listener is
        // first called.
        DrawSpinnerBulan();
        DrawSpinnerTahun(Tahun);

        // Binds rows from jurnalAktivitasList, the same list that every fetch appends to and every
        // reload clears, so notifyDataSetChanged after each change keeps the view in step.
        jurnalViewHolderAdapter = new Adapter<JurnalAktivitas, JurnalViewHolder>(
                R.layout.row_jurnal,
                JurnalViewHolder.class,
                JurnalAktivitas.class,
                jurnalAktivitasList
        ) {
            @Override
            protected void bindView(final JurnalViewHolder holder, JurnalAktivitas model, final int position) {
                // The first listener opens the detail screen, the second asks for confirmation
                // before deleting; position is the one captured when the row was bound.
                holder.OnBind(false, position, model, Atasan, new View.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), DetailJurnalActivity.class);
                                // The item is read from the adapter data at click time using the
                                // bound position.
                                intent.putExtra("JurnalAktivitas", jurnalViewHolderAdapter.getmData().get(position));
                                intent.putExtra("Atasan", Atasan);
                                // Whatever the detail screen returns, onResume reloads the list
                                // from offset 0 when this fragment comes back.
                                startActivityForResult(intent, VERIFY_JURNAL);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog = new CustomDialog(getActivity(), "Peringatan", "Apakah Anda yakin menghapus aktivitas ini?", "Ya", "Tidak", false,
                                        new CustomDialog.CustomDialogListener() {
                                            @Override
                                            public void positiveButton() {
                                                // The confirmation dialog is left open here;
                                                // DeleteAktivitas dismisses it once its response or
                                                // failure arrives.
                                                DeleteAktivitas(jurnalViewHolderAdapter.getmData().get(position).getKodeAktivitas());
                                            }

                                            @Override
                                            public void negativeButton() {
                                                customDialog.dismiss();
                                            }
                                        });
                                customDialog.show();
                            }
                        });
            }
        };

        mLayoutManager =
                new LinearLayoutManager(getActivity());

        rvJurnal.setLayoutManager(mLayoutManager);

        rvJurnal.setHasFixedSize(true);

        rvJurnal.setAdapter(jurnalViewHolderAdapter);

        rvJurnal.addOnScrollListener(OnScrollListener());

        searchview.setQueryHint("Cari Aktivitas");

        searchview.setOnQueryTextListener(OnQueryTextListener());

        // A tap on the collapsed search view expands it for typing.
        searchview.setOnClickListener(OnClickListener());



        return view;
    }

    private View.OnClickListener OnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setIconified(false);
            }
        };
    }

    private SearchView.OnQueryTextListener OnQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // The text is stored at once, but the fetch only starts after 300 ms without
                // further changes.
                TextSearch = newText;

                // Dropping any queued runnable means only the last change in a burst of typing
                // triggers a fetch.
                mHandler.removeCallbacksAndMessages(null);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Canceling the earlier request keeps its results from being appended
                        // after the list is cleared for the new query.
                        if (listCall != null) {
                            listCall.cancel();
                        }
                        jurnalAktivitasList.clear();
                        jurnalViewHolderAdapter.notifyDataSetChanged();
                        GetDataJurnal(Bulan, Tahun, 0, TextSearch);
                    }
                }, 300);


                return true;
            }
        };
    }

    private RecyclerView.OnScrollListener OnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger the next page.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    int lastItem = mLayoutManager.findLastCompletelyVisibleItemPosition();

                    if (loading) {
                        // Fires when the last fully visible row is the last loaded row: with 10
                        // items loaded and row 9 fully shown, 10 <= 10, so the next request starts
                        // at offset 10.
                        if (totalItemCount <= (lastItem + 1)) {
                            // Cleared before the request so further scroll events do not send the
                            // same page again.
                            loading = false;
                            viewProgress.setVisibility(View.VISIBLE);
                            GetDataJurnal(Bulan,
                                    Tahun, (lastItem + 1),
                                    TextSearch

                            );
                        }
                    }
                }
            }
        };
    }

    private void DrawSpinnerBulan() {
        for (int i = 0; i < mMonths.length; i++) {
            // Each entry's id is its one-based month number as text and its label is the month
            // name, so index 0 has id "1".
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(("" + (i + 1)), mMonths[i]);
            myClassBulanList.add(myClass);
        }
        spinnerBulanAdapter = new SpinnerAdapter(getActivity(), myClassBulanList);
        spinnerBulan.setAdapter(spinnerBulanAdapter);
        // Selects the current month by its zero-based index.
        spinnerBulan.setSelection(Bulan);

        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }

    private void DrawSpinnerTahun(int Tahun) {
        // Builds ten entries from the given year downwards, for year Y the ids Y to Y-9, each id
        // equal to its label.
        for (int i = Tahun; i > (Tahun - 10); i--) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(("" + i), ("" + i));
            myClassTahunList.add(myClass);
        }
        spinnerTahunAdapter = new SpinnerAdapter(getActivity(), myClassTahunList);
        spinnerTahun.setAdapter(spinnerTahunAdapter);
        // Index 0 is the current year.
        spinnerTahun.setSelection(0);

        spinnerTahun.setOnItemSelectedListener(getSpinnerTahunListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Canceling routes the callback to onFailure, which skips canceled calls. The view fields
        // are about to be nulled, so a pending search and a delete in flight are dropped too.
        mHandler.removeCallbacksAndMessages(null);
        if (listCall != null) {
            listCall.cancel();
        }
        if (bodyCall != null) {
            bodyCall.cancel();
        }
        // Runs after the cancels so no pending callback writes to the view fields this nulls.
        unbinder.unbind();
    }


    @OnClick(R.id.fab_jurnal)
    public void onViewClicked() {
        int ADD_JURNAL = 234;
        // The request code is not checked; the list is reloaded by onResume on return.
        startActivityForResult(new Intent(getActivity(), AddAktivitasActivity.class), ADD_JURNAL);
    }

    public AdapterView.OnItemSelectedListener getSpinnerBulanListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears the list and cancels the previous request before the new month is read,
                // so stale rows are not shown or appended.
                jurnalAktivitasList.clear();
                jurnalViewHolderAdapter.notifyDataSetChanged();
                listCall.cancel();
                // Turns the selected index into the one-based month: position 2 gives id "3", so
                // Bulan becomes 3.
                Bulan = Integer.parseInt(myClassBulanList.get(i).getId());
                GetDataJurnal(Bulan, Tahun, 0, TextSearch);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener getSpinnerTahunListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                jurnalAktivitasList.clear();
                jurnalViewHolderAdapter.notifyDataSetChanged();
                listCall.cancel();
                // The year is the id of the selected entry, so position 0 gives the current year.
                Tahun = Integer.parseInt(myClassTahunList.get(i).getId());
                GetDataJurnal(Bulan, Tahun, 0, TextSearch);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }


    private void GetDataJurnal(int bulan, int tahun, int TotalItemCount, String TextSearch) {
        // TotalItemCount is the row offset to start from: 0 for a fresh list, the loaded count
        // when paging.
        listCall =
                MyRetrofitClient.getClient()
                        .create(JurnalInterface.GetJurnalPegawai.class)
                        .jurnalPegawai("GetDataJurnal", KodePegawai, TextSearch, bulan, tahun, TotalItemCount);

        listCall.enqueue(new Callback<List<JurnalAktivitas>>() {
            @Override
            public void onResponse(Call<List<JurnalAktivitas>> call, Response<List<JurnalAktivitas>> response) {
                // A non-2xx response changes no data; it is told below.
                if (response.isSuccessful()) {
                    List<JurnalAktivitas> aktivitasList = response.body();
                    // Rows are appended, not replaced; callers that want a fresh list clear it
                    // first, and a null body changes neither the list nor loading.
                    if (aktivitasList != null) {
                        if (aktivitasList.size() > 0) {
                            jurnalAktivitasList.addAll(aktivitasList);
                            // A non-empty page allows the pager to ask for another one.
                            loading = true;
                        } else {
                            // An empty page stops further paging until a new fetch from offset 0
                            // returns rows.
                            loading = false;
                        }
                    }

                    // The empty-state text replaces the list area when no rows are loaded at all,
                    // including after a null body.
                    if (jurnalAktivitasList.size() < 1) {
                        txtDataKosong.setVisibility(View.VISIBLE);
                        viewData.setVisibility(View.GONE);
                    } else {
                        txtDataKosong.setVisibility(View.GONE);
                        viewData.setVisibility(View.VISIBLE);
                    }
                    jurnalViewHolderAdapter.notifyDataSetChanged();
                    viewProgress.setVisibility(View.GONE);
                } else {
                    // A failed page is told, hides the progress and lets the next scroll ask again.
                    viewProgress.setVisibility(View.GONE);
                    loading = true;
                    txtDataKosong.setVisibility(View.VISIBLE);
                    txtDataKosong.setText("Error\n" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<JurnalAktivitas>> call, Throwable t) {
                if (!call.isCanceled()) {
                    Log.d(JurnalFragment.this.getClass().getSimpleName(), "OnFailure : " + t.getMessage());
                    viewProgress.setVisibility(View.GONE);
                    loading = true;
                    viewData.setVisibility(View.GONE);
                    txtDataKosong.setVisibility(View.VISIBLE);
                    txtDataKosong.setText("Error\n" + t.getMessage());
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();


        // Runs on each return to this fragment, so results of the add and detail screens appear
        // without checking request codes.
        jurnalAktivitasList.clear();
        jurnalViewHolderAdapter.notifyDataSetChanged();
        GetDataJurnal(Bulan, Tahun, 0, TextSearch);
    }

    private void DeleteAktivitas(String Kode) {
        bodyCall =
                MyRetrofitClient.getClient()
                        .create(JurnalInterface.DeleteAktivitas.class)
                        .deleteAtv("DeleteAktivitas", Kode, KodePegawai);

        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A canceled delete is ignored here as well as in onFailure.
                if (!call.isCanceled()) {

                    // Closes the confirmation dialog before showAlert replaces the shared
                    // customDialog field with the result dialog.
                    customDialog.dismiss();

                    try {
                        JSONObject jsonObject = MyJsonParsing.toJSONObject(response);

                        // Success is read from the JSON field "response", not the HTTP status. Any
                        // other value, or a failed HTTP status, shows nothing. Parse or read errors
                        // are only printed.
                        if (jsonObject.getInt("response") == 200) {
                            showAlert("Informasi", "Hapus aktivitas berhasil.", "Ok", new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    // Closing the success dialog reloads the list from offset 0 so
                                    // the deleted row disappears.
                                    customDialog.dismiss();
                                    jurnalAktivitasList.clear();
                                    jurnalViewHolderAdapter.notifyDataSetChanged();
                                    GetDataJurnal(Bulan, Tahun, 0, TextSearch);
                                }

                                @Override
                                public void negativeButton() {

                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!call.isCanceled()) {

                    Log.d(JurnalFragment.this.getClass().getSimpleName(), "Error : " + t.getMessage(), t);
                    // Here too the confirmation dialog is dismissed before the field is replaced
                    // by the error alert.
                    customDialog.dismiss();
                    showAlert("Peringatan", "Hapus aktivitas gagal, periksa koneksi Anda.", "Ok", new CustomDialog.CustomDialogListener() {
                        @Override
                        public void positiveButton() {
                            customDialog.dismiss();
                        }

                        @Override
                        public void negativeButton() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Callback type stored by setReloadBawahan.
     */
    public interface ReloadBawahan {
        void onReloadBawahan();
    }


    /**
     * Opens a one-button dialog and stores it in customDialog, replacing any earlier dialog
     * reference, so a listener's dismiss closes this newest dialog.
     */
    public void showAlert(String title, String Message, String ButtonError, CustomDialog.CustomDialogListener customDialogListener) {
        customDialog = new CustomDialog(getActivity(), title, Message, ButtonError, "", true, customDialogListener);
        customDialog.show();
    }

}
