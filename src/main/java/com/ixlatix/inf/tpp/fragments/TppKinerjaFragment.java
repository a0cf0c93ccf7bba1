/*
 * Shows one employee's quarterly performance allowance figures, fetched over Retrofit for a chosen
 * quarter and year. onCreateView binds the views, reads the employee code from private
 * preferences, works out the current month and quarter, fills the quarter and year spinners, then
 * requests the current quarter. GetTpp enqueues a call held in listCall, and its callback either
 * fills the data panel from the first list element through DrawFragment or shows an error in the
 * loading panel. A spinner selection cancels the pending call, updates the shared Triwulan or
 * Tahun field and requests again, and onDestroyView cancels the call before unbinding the views.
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
import com.ixlatix.inf.tpp.model.TppKinerja;
import com.ixlatix.inf.tpp.retrointerfaces.TppInterface;
import com.ixlatix.inf.tpp.utils.LocalCurrency;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TppKinerjaFragment extends Fragment {

    @BindView(R.id.txt_realisasi_anggaran)
    TextView txtRealisasiAnggaran;
    @BindView(R.id.txt_kat_nra)
    TextView txtKatNra;
    @BindView(R.id.txt_nra_bobot)
    TextView txtNraBobot;
    @BindView(R.id.txt_capaian_output)
    TextView txtCapaianOutput;
    @BindView(R.id.txt_kat_nok)
    TextView txtKatNok;
    @BindView(R.id.txt_nok_bobot)
    TextView txtNokBobot;
    @BindView(R.id.txt_nilai_sakip)
    TextView txtNilaiSakip;
    @BindView(R.id.txt_kat_sakip)
    TextView txtKatSakip;
    @BindView(R.id.txt_sakip_bobot)
    TextView txtSakipBobot;
    @BindView(R.id.txt_nilai_perangkat)
    TextView txtNilaiPerangkat;
    @BindView(R.id.txt_pokok_tpp)
    TextView txtPokokTpp;
    @BindView(R.id.txt_tpp_kinerja)
    TextView txtTppKinerja;
    @BindView(R.id.txt_persen_pph)
    TextView txtPersenPph;
    @BindView(R.id.txt_rp_pph)
    TextView txtRpPph;
    @BindView(R.id.txt_tpp_diterima)
    TextView txtTppDiterima;
    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.text_loading)
    TextView textLoading;
    @BindView(R.id.view_loading)
    View viewLoading;
    @BindView(R.id.view_data)
    View viewData;

    SpinnerAdapter spinnerTriBulanAdapter, spinnerTahunAdapter;
    /**
     * Labels for the four quarter entries; entry i gets id i+1, which the quarter listener parses
     * back into the quarter number.
     */
    private String[] mMonths = new String[]{"Triwulan 1", "Triwulan 2", "Triwulan 3", "Triwulan 4"};

    List<SpinnerAdapter.MyClass> myClassTriBulanList = new ArrayList<>();
    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();

    /**
     * The single request currently in flight; each GetTpp replaces it, and spinner changes and
     * onDestroyView cancel it.
     */
    Call<List<TppKinerja>> listCall;

    List<TppKinerja> tppKinerjaList = new ArrayList<>();
    TppKinerja tppKinerja;

    String KodePegawai;
    /**
     * Triwulan and Tahun hold the current selection; each spinner listener changes one of them and
     * reuses the other when it requests again. Bulan stays in 1..12.
     */
    int Triwulan, Tahun, Bulan;

    Unbinder unbinder;

    SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tpp_kinerja, container, false);
        // Binding has to come before anything that touches the @BindView fields, including the
        // spinner setup below; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // The stored employee code is encoded; it is decoded once here and sent with every
        // request.
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));

        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // Calendar.MONTH is zero-based; the quarter ranges below use months 1-12
        Bulan = cal.get(Calendar.MONTH) + 1;
        Tahun = cal.get(Calendar.YEAR);

        DrawSpinnerBulan();
        DrawSpinnerTahun(Tahun);

        // Maps the month to its quarter. For example, Bulan 5 fails 3 >= 5 but matches 6 >= 5 >=
        // 4, so Triwulan becomes 2. Because Bulan is always 1..12, exactly one branch assigns.
        if (3 >= Bulan && Bulan >= 1) {
            Triwulan = 1;
        } else if (6 >= Bulan && Bulan >= 4) {
            Triwulan = 2;
        } else if (9 >= Bulan && Bulan >= 7) {
            Triwulan = 3;
        } else if (12 >= Bulan && Bulan >= 10) {
            Triwulan = 4;
        }

        GetTpp(Triwulan, Tahun);

        return view;
    }

    private void GetTpp(int triwulan, int tahun) {

        // The call is kept in listCall so that a later selection or the view teardown can cancel
        // it.
        listCall = MyRetrofitClient.getClient().create(TppInterface.GetTppKinerja.class).tppKinerja("TppKinerja", KodePegawai, triwulan, tahun);

        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, which is why they touch views directly.
        listCall.enqueue(new Callback<List<TppKinerja>>() {
            @Override
            public void onResponse(Call<List<TppKinerja>> call, Response<List<TppKinerja>> response) {

                if (response.isSuccessful()) {

                    tppKinerjaList = response.body();

                    // Only the first element is shown. A null or empty body hides both the data
                    // and loading panels.
                    if (tppKinerjaList != null && tppKinerjaList.size() > 0) {
                        tppKinerja = tppKinerjaList.get(0);
                        DrawFragment(tppKinerja);
                    } else {
                        viewData.setVisibility(View.GONE);
                        viewLoading.setVisibility(View.GONE);
                    }

                } else {
                    // A failed HTTP status is told as a failed request is.
                    viewLoading.setVisibility(View.VISIBLE);
                    textLoading.setText("Terjadi Kesalahan\n\n" + response.code());
                    progressbar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<TppKinerja>> call, Throwable t) {
                // Cancelled calls also arrive here, so this check keeps a cancel caused by a
                // spinner change or by teardown from showing an error on the loading panel.
                if (!call.isCanceled()) {
                    viewLoading.setVisibility(View.VISIBLE);
                    textLoading.setText("Terjadi Kesalahan\n\n" + t.getMessage());
                    progressbar.setVisibility(View.GONE);
                    Log.d(TppKinerjaFragment.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                }
            }
        });

    }

    private void DrawFragment(TppKinerja t) {

        // The value goes through %s and is followed by a literal percent sign from %%, so 85.5
        // becomes "85.5%".
        txtRealisasiAnggaran.setText(String.format("%s%%", t.getRealisasiAnggaran()));
        txtKatNra.setText(String.valueOf(t.getNilaiKategoriNRA()));
        txtNraBobot.setText(String.valueOf(t.getNRABobot()));
        txtCapaianOutput.setText(String.format("%s%%", t.getNilaiOutputKegiatan()));
        txtKatNok.setText(String.valueOf(t.getNilaiKategoriNOK()));
        txtNokBobot.setText(String.valueOf(t.getNOKBobot()));
        txtNilaiSakip.setText(t.getEvalusasiSAKIP());
        txtKatSakip.setText(String.valueOf(t.getNilaiKategoriSAKIP()));
        txtSakipBobot.setText(String.valueOf(t.getSAKIPBobot()));

        // Money amounts are turned into strings and passed to LocalCurrency.setRupiah for display.
        txtPokokTpp.setText(LocalCurrency.setRupiah(String.valueOf(t.getPokokTPP())));
        txtTppKinerja.setText(LocalCurrency.setRupiah(String.valueOf(t.getTPPKinerja())));
        txtRpPph.setText(LocalCurrency.setRupiah(String.valueOf(t.getPotonganPPH())));
        txtTppDiterima.setText(LocalCurrency.setRupiah(String.valueOf(t.getTppDiterima())));

        // The data panel replaces the loading panel only after every field above has been set.
        viewData.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
    }

    private void DrawSpinnerBulan() {
        // Clearing first keeps the list at four entries if this method runs again.
        myClassTriBulanList.clear();
        for (int i = 0; i < mMonths.length; i++) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass("" + (i + 1), mMonths[i]);
            myClassTriBulanList.add(myClass);
        }

        spinnerTriBulanAdapter = new SpinnerAdapter(getActivity(), myClassTriBulanList);

        spinnerBulan.setAdapter(spinnerTriBulanAdapter);

        // Uses the same month ranges as onCreateView, turned into a zero-based index; Bulan 5
        // selects index 1, "Triwulan 2".
        if (3 >= Bulan && Bulan >= 1) {
            spinnerBulan.setSelection(0);
        } else if (6 >= Bulan && Bulan >= 4) {
            spinnerBulan.setSelection(1);
        } else if (9 >= Bulan && Bulan >= 7) {
            spinnerBulan.setSelection(2);
        } else if (12 >= Bulan && Bulan >= 10) {
            spinnerBulan.setSelection(3);
        }

        // The listener is attached after the initial selection has been set.
        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }

    private void DrawSpinnerTahun(int tahun) {
        myClassTahunList.clear();

        // Ten entries, newest first: tahun, tahun-1, down to tahun-9. The id and the label are
        // both the year text, so index 0 is the current year.
        for (int i = tahun; i > (tahun - 10); i--) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass("" + i, "" + i);
            myClassTahunList.add(myClass);
        }

        spinnerTahunAdapter = new SpinnerAdapter(getActivity(), myClassTahunList);

        spinnerTahun.setAdapter(spinnerTahunAdapter);
        spinnerTahun.setSelection(0);

        spinnerTahun.setOnItemSelectedListener(getSpinnerTahunListener());
    }

    public AdapterView.OnItemSelectedListener getSpinnerBulanListener() {

        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Cancelling sends the old request to onFailure, where the isCanceled check keeps
                // it silent. The entry's id, "1" to "4", is then parsed into the new quarter.
                listCall.cancel();
                Triwulan = Integer.parseInt(myClassTriBulanList.get(i).getId());
                GetTpp(Triwulan, Tahun);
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
                listCall.cancel();
                // The selected year's id is parsed back into an int, and the current Triwulan is
                // kept.
                Tahun = Integer.parseInt(myClassTahunList.get(i).getId());
                GetTpp(Triwulan, Tahun);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling before unbind stops a late callback from reaching views that unbind sets to
        // null.
        if (listCall != null) {
            listCall.cancel();
        }

        unbinder.unbind();
    }
}
