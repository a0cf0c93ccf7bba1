/*
 * Shows one employee's TPP figures for a chosen month and year. onCreateView binds the views,
 * reads the employee code from private preferences, fills the month and year spinners from the
 * current date and starts the first request. Every request goes through GetDataTpp, whose Retrofit
 * callback either fills all the figures through DrawResult or leaves a message in the loading
 * overlay. Picking a month or year cancels the pending call held in responseBodyCall and starts a
 * new one from the shared Bulan and Tahun fields. onDestroyView unbinds the views and cancels that
 * call.
 */
package com.ixlatix.inf.tpp.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.adapters.SpinnerAdapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.TppPegawai;
import com.ixlatix.inf.tpp.retrointerfaces.TppInterface;
import com.ixlatix.inf.tpp.utils.LocalCurrency;
import com.ixlatix.inf.tpp.utils.MyJsonParsing;

import java.io.IOException;
import java.text.DecimalFormat;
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

public class NewTppFragment extends Fragment {

    @BindView(R.id.txt_pokok_tpp)
    TextView txtPokokTpp;
    @BindView(R.id.txt_tingkat_disiplin)
    TextView txtTingkatDisiplin;
    @BindView(R.id.txt_tingkat_disiplin_rp)
    TextView txtTingkatDisiplinRp;
    @BindView(R.id.txt_nilai_aktivitas)
    TextView txtNilaiAktivitas;
    @BindView(R.id.txt_nilai_aktivitas_rp)
    TextView txtNilaiAktivitasRp;
    @BindView(R.id.txt_nilai_skp)
    TextView txtNilaiSkp;
    @BindView(R.id.txt_nilai_skp_rp)
    TextView txtNilaiSkpRp;
    @BindView(R.id.txt_nilai_sakip)
    TextView txtNilaiSakip;
    @BindView(R.id.txt_nilai_sakip_rp)
    TextView txtNilaiSakipRp;
    @BindView(R.id.txt_jml_bruto)
    TextView txtJmlBruto;
    @BindView(R.id.txt_pph)
    TextView txtPph;
    @BindView(R.id.txt_pph_rp)
    TextView txtPphRp;
    @BindView(R.id.txt_netto_tpp)
    TextView txtNettoTpp;
    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;

    /**
     * Returned by ButterKnife.bind; unbinding sets every bound view field to null, so nothing may
     * touch the views after onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.txt_loading)
    TextView txtLoading;
    @BindView(R.id.view_loading)
    RelativeLayout viewLoading;

    /**
     * Decoded employee code read from preferences; it is sent with every request.
     */
    String KodePegawai;

    SharedPreferences preferences;

    /**
     * Holds only the latest request; each GetDataTpp call replaces it, and both spinner listeners
     * and onDestroyView cancel it.
     */
    Call<ResponseBody> responseBodyCall;

    //region tpp pgawai
    TppPegawai tppPegawai;

    SpinnerAdapter spinnerBulanAdapter;
    SpinnerAdapter spinnerTahunAdapter;

    /**
     * Month names in spinner order; the entry at position i gets the id i + 1.
     */
    private String[] mMonths = new String[]{"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    /**
     * These lists back the spinner adapters, and the listeners read the selected entry's id from
     * them by position, so their order must match the adapters.
     */
    List<SpinnerAdapter.MyClass> myClassBulanList = new ArrayList<>();
    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();

    //endregion

    //region variable tahun bulan

    int Bulan;
    /**
     * Together with Bulan, this holds the month and year of the latest request; each listener
     * updates one of them and refetches with both.
     */
    int Tahun;

    //endregion

    public NewTppFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_tpp, container, false);
        unbinder = ButterKnife.bind(this, view);

        preferences = this.getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Calendar.MONTH counts from 0, so this value is also the spinner position of the current
        // month.
        Bulan = cal.get(Calendar.MONTH);
        Tahun = cal.get(Calendar.YEAR);

        // DrawSpinnerBulan reads Bulan for its initial selection, so Bulan must be set before it
        // runs.
        DrawSpinnerBulan();
        DrawSpinnerTahun(Tahun);
        GetDataTpp(Bulan, Tahun);

        return view;
    }

    /**
     * Lists ten years counting down from tahun, so a year Y gives Y, Y-1, down to Y-9, and selects
     * position 0, the newest. The year text serves as both the id and the label of each entry.
     */
    private void DrawSpinnerTahun(int tahun) {
        myClassTahunList.clear();
        for (int i = tahun; i > tahun - 10; i--) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(i + "", i + "");
            myClassTahunList.add(myClass);
        }

        spinnerTahunAdapter = new SpinnerAdapter(this.getActivity(), myClassTahunList);
        spinnerTahun.setAdapter(spinnerTahunAdapter);
        spinnerTahun.setSelection(0);
        spinnerTahun.setOnItemSelectedListener(getSpinnerTahunListener());
    }

    /**
     * Builds twelve entries whose ids are the month numbers starting at 1 and whose labels are the
     * names, then selects position Bulan.
     */
    private void DrawSpinnerBulan() {
        myClassBulanList.clear();

        for (int i = 0; i < mMonths.length; i++) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass((i + 1) + "", mMonths[i]);
            myClassBulanList.add(myClass);
        }

        spinnerBulanAdapter = new SpinnerAdapter(this.getActivity(), myClassBulanList);
        spinnerBulan.setAdapter(spinnerBulanAdapter);
        spinnerBulan.setSelection(Bulan);
        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; the pending call is cancelled so that its callback
        // does not reach them, since onFailure ignores cancelled calls.
        unbinder.unbind();

        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    //region get data

    private void GetDataTpp(int bulan, int tahun) {
        // The overlay stays visible until DrawResult hides it; on empty data or an error only the
        // progress bar is hidden, and txtLoading keeps the message.
        viewLoading.setVisibility(View.VISIBLE);

        // The arguments are the action name "DataTpp", the employee code, the month and the year.
        responseBodyCall = MyRetrofitClient.getClient().create(TppInterface.GetTppNew.class).newTpp("DataTpp", KodePegawai, bulan, tahun);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body, which can be consumed only once.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // The "response" field in the JSON body, not the HTTP status, decides
                        // between drawing data and showing "Data Kosong" for any other code.
                        if (jsonObject.getInt("response") == 200) {

                            // A null result from MyJsonParsing is treated the same as a non-200
                            // code.
                            tppPegawai = MyJsonParsing.toTppPegawai(jsonObject.toString());
                            if (tppPegawai != null) {
                                DrawResult(tppPegawai);
                            } else {
                                progressbar.setVisibility(View.GONE);
                                txtLoading.setText("Data Kosong");
                            }
                        } else {
                            progressbar.setVisibility(View.GONE);
                            txtLoading.setText("Data Kosong");
                        }

                    } catch (JSONException e) {
                        // A malformed body or a failed read is only printed; the overlay is left
                        // as it was, with the progress bar still showing.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The HTTP status goes on a second line, for example a 500 gives "Error"
                    // followed by "500".
                    progressbar.setVisibility(View.GONE);
                    txtLoading.setText("Error\n" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelled calls come from a spinner change or onDestroyView; skipping them keeps
                // a newer request's overlay intact and avoids the views that unbind has already
                // set to null.
                if (!call.isCanceled()) {
                    Log.d(this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                    progressbar.setVisibility(View.GONE);
                    txtLoading.setText("Error\n" + t.getMessage());
                }
            }
        });
    }

    private void DrawResult(TppPegawai t) {

        // Prints at most two decimals and drops trailing zeros: 87.5 gives "87.5", 90.456 gives
        // "90.46" and 80.0 gives "80".
        DecimalFormat df = new DecimalFormat("#.##");

        txtPokokTpp.setText(LocalCurrency.setRupiah(String.valueOf(t.getPokokTPP())));

        // "%s%%" adds a literal percent sign, so 87.5 shows as "87.5%".
        txtTingkatDisiplin.setText(String.format("%s%%", df.format(t.getProsenKehadiran())));
        txtTingkatDisiplinRp.setText(LocalCurrency.setRupiah(String.valueOf(t.getTppDisiplin())));

        txtNilaiAktivitas.setText(df.format(t.getNilaiAktivitas()));
        txtNilaiAktivitasRp.setText(LocalCurrency.setRupiah(String.valueOf(t.getTppAktivitas())));

        txtNilaiSkp.setText(df.format(t.getNilaiSKP()));
        // toString is called on the result itself, so getTppSKP must not return null here.
        txtNilaiSkpRp.setText(LocalCurrency.setRupiah(t.getTppSKP().toString()));

        txtNilaiSakip.setText(df.format(t.getNilaiSAKIP()));
        txtNilaiSakipRp.setText(LocalCurrency.setRupiah(String.valueOf(t.getTppSakip())));

        txtJmlBruto.setText(LocalCurrency.setRupiah(String.valueOf(t.getBrutoTPP())));
        // The PPH value skips df and is printed as String.valueOf gives it, followed by "%".
        txtPph.setText(String.format("%s%%", String.valueOf(t.getPPH())));
        txtPphRp.setText(LocalCurrency.setRupiah(String.valueOf(t.getPph21())));

        txtNettoTpp.setText(LocalCurrency.setRupiah(String.valueOf(t.getTppDiterima())));

        // The overlay is hidden only after every field has been filled.
        viewLoading.setVisibility(View.GONE);
    }

    //endregion

    //region Spinner listener

    public AdapterView.OnItemSelectedListener getSpinnerBulanListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cancelled call reaches onFailure with isCanceled true and is ignored, so
                // only the reply for the new selection is drawn.
                responseBodyCall.cancel();
                // The id is the position plus one, so picking position 2 ("Maret") sets Bulan to
                // 3.
                Bulan = Integer.parseInt(myClassBulanList.get(i).getId());
                GetDataTpp(Bulan, Tahun);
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
                responseBodyCall.cancel();
                // The year id is the year's own text, so parsing it gives back the year shown.
                Tahun = Integer.parseInt(myClassTahunList.get(i).getId());
                GetDataTpp(Bulan, Tahun);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    //endregion

}
