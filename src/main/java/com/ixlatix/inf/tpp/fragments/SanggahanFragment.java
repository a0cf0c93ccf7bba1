/*
 * Shows a searchable list of JurnalAktivitas records for one KodePegawai, loaded page by page over
 * Retrofit. onCreateView binds the views, picks the KodePegawai and wires the adapter, the scroll
 * listener and the search box. onResume clears the list and loads again from index 0. Scrolling to
 * the end asks for the next page, and a change in the search text restarts from 0 after a short
 * pause. GetDataJurnal appends each reply to the list the adapter shows, while the loading flag,
 * shared with the scroll listener, stops a new page request while one is pending or after an empty
 * page.
 */
package com.ixlatix.inf.tpp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.activities.DetailJurnalActivity;
import com.ixlatix.inf.tpp.adapters.Adapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.viewholders.JurnalViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SanggahanFragment extends Fragment {
    Unbinder unbinder;
    LinearLayoutManager mLayoutManager;
    /**
     * Taken from the layout manager on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    SharedPreferences preferences;
    @BindView(R.id.txt_data_kosong)
    TextView txtDataKosong;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;
    @BindView(R.id.view_spinner)
    LinearLayout viewSpinner;
    @BindView(R.id.rv_jurnal)
    RecyclerView rvJurnal;
    Adapter<JurnalAktivitas, JurnalViewHolder> jurnalViewHolderAdapter;
    /**
     * Passed to the adapter. Each clear or append here is followed by notifyDataSetChanged so the
     * rows match.
     */
    List<JurnalAktivitas> jurnalAktivitasList = new ArrayList<>();
    @BindView(R.id.view_progress)
    LinearLayout viewProgress;
    /**
     * Holds the latest request, so that a new search or onDestroyView can cancel it.
     */
    Call<List<JurnalAktivitas>> listCall;
    /**
     * The current query, reused by page requests and by onResume.
     */
    String TextSearch = "";
    Handler mHandler = new Handler();
    /**
     * True means another page may be requested. It is set false when a page request starts or when
     * a page comes back empty, and true again after a non-empty page or an error.
     */
    private boolean loading = true;
    String KodePegawai;
    boolean Atasan = false;
    /**
     * Request code passed to startActivityForResult when a row opens DetailJurnalActivity.
     */
    private int VERIFY_JURNAL = 431;
    @BindView(R.id.view_data)
    RelativeLayout viewData;

    /**
     * Called before onCreateView, this code is kept there instead of the stored one.
     */
    public void setKodePegawai(String kodePegawai) {
        KodePegawai = kodePegawai;
        // Any call to this method turns on Atasan, which is sent as 1 in each request and passed
        // to the row holder and the detail screen.
        Atasan=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sanggahan, container, false);
        unbinder = ButterKnife.bind(this, view);
        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // Falls back to the decoded code stored in preferences, read with an empty default.
        KodePegawai = KodePegawai != null ? KodePegawai : EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        // The month and year spinners stay hidden.
        viewSpinner.setVisibility(View.GONE);
        jurnalViewHolderAdapter = new Adapter<JurnalAktivitas, JurnalViewHolder>(R.layout.row_jurnal, JurnalViewHolder.class, JurnalAktivitas.class, jurnalAktivitasList) {
            @Override
            protected void bindView(JurnalViewHolder holder, JurnalAktivitas model, int position) {
                holder.OnBind(true, position, model, Atasan, new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), DetailJurnalActivity.class);
                        // Reads the row's item from the adapter's data at click time.
                        intent.putExtra("JurnalAktivitas", jurnalViewHolderAdapter.getmData().get(position));
                        intent.putExtra("Atasan", Atasan);
                        startActivityForResult(intent, VERIFY_JURNAL);
                    }
                }, new View.OnClickListener() {
                    // The second row action does nothing.
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        };

        mLayoutManager = new LinearLayoutManager(getActivity());
        rvJurnal.setLayoutManager(mLayoutManager);
        rvJurnal.setHasFixedSize(true);
        rvJurnal.setAdapter(jurnalViewHolderAdapter);
        rvJurnal.addOnScrollListener(OnScrollListener());
        searchview.setQueryHint("Cari Aktivitas");
        searchview.setOnQueryTextListener(OnQueryTextListener());
        searchview.setOnClickListener(OnClickListener());
        return view;
    }

    private View.OnClickListener OnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the search view expands it for typing.
                searchview.setIconified(false);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from scratch on each resume, so data is fresh after returning from the detail
        // screen. Without the clear, the page at index 0 would be appended again as duplicates.
        jurnalAktivitasList.clear();
        jurnalViewHolderAdapter.notifyDataSetChanged();
        GetDataJurnal(0, TextSearch);
    }

    private RecyclerView.OnScrollListener OnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (loading) {
                        // With 20 items and item 19 fully visible, 20 <= 20 holds, so the next
                        // page is asked from index 20.
                        if (totalItemCount <= (lastItem + 1)) {
                            loading = false;
                            viewProgress.setVisibility(View.VISIBLE);
                            GetDataJurnal(lastItem + 1, TextSearch);
                        }
                    }
                }
            }
        };
    }

    private SearchView.OnQueryTextListener OnQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView default, since the search
                // already runs on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                TextSearch = newText;
                // Drops the pending search, so typing "abc" quickly sends one request 300 ms after
                // the last key.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling stops an older reply from appending to the cleared list. Its
                        // onFailure then sees isCanceled and changes nothing.
                        if (listCall != null) {
                            listCall.cancel();
                        }
                        jurnalAktivitasList.clear();
                        jurnalViewHolderAdapter.notifyDataSetChanged();
                        GetDataJurnal(0, TextSearch);
                    }
                }, 300);
                return true;
            }
        };
    }

    private void GetDataJurnal(int index, String textSearch) {
        JurnalInterface.GetJurnalPegawai anInterface = MyRetrofitClient.getClient().create(JurnalInterface.GetJurnalPegawai.class);
        // index is the offset, which equals the number of rows already shown. Atasan is sent as 1
        // or 0.
        listCall = anInterface.sanggahanPegawai("GetSanggahan", KodePegawai, textSearch, Atasan ? 1 : 0, index);
        listCall.enqueue(new Callback<List<JurnalAktivitas>>() {
            @Override
            public void onResponse(Call<List<JurnalAktivitas>> call, Response<List<JurnalAktivitas>> response) {
                if (response.isSuccessful()) {
                    List<JurnalAktivitas> jurnalAktivitas = response.body();
                    // A null body leaves the loading flag unchanged.
                    if (jurnalAktivitas != null) {
                        if (jurnalAktivitas.size() > 0) {
                            jurnalAktivitasList.addAll(jurnalAktivitas);
                            loading = true;
                        } else loading = false;
                    }
                    // The empty state is judged on the whole list, not this page, so an empty
                    // later page keeps the existing rows visible.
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
                // A call cancelled by a new search or by onDestroyView skips all view updates.
                if (!call.isCanceled()) {
                    Log.d(SanggahanFragment.this.getClass().getSimpleName(), "OnFailure : " + t.getMessage());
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
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel before unbinding, so no callback reaches the view fields after they are set to
        // null; a pending search would start such a request, so it is dropped.
        mHandler.removeCallbacksAndMessages(null);
        if (listCall != null)
            listCall.cancel();
        unbinder.unbind();
    }

}
