/*
 * Shows the figures of one TppProduktif record for a month and year chosen from two spinners,
 * loaded over Retrofit. onCreateView decodes the employee code from shared preferences, seeds the
 * period from the current date, builds both spinners and sends the first request. Changing either
 * spinner cancels the call held in listCall and fetches again. The callback draws the first
 * record, hides both panels when there is none, or shows an error in the loading panel. The
 * pending call is cancelled in onDestroyView before the views are released.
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
import android.widget.LinearLayout;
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
import com.ixlatix.inf.tpp.model.TppProduktif;
import com.ixlatix.inf.tpp.retrointerfaces.TppInterface;
import com.ixlatix.inf.tpp.utils.LocalCurrency;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TppProduktifFragment extends Fragment {


    /*
    * Initialization
    * */
    Unbinder unbinder;
    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;
    @BindView(R.id.view_spinner)
    LinearLayout viewSpinner;
    @BindView(R.id.txt_pokok_tpp)
    TextView txtPokokTpp;
    @BindView(R.id.txt_kehadiran)
    TextView txtKehadiran;
    @BindView(R.id.txt_aktivitas_harian)
    TextView txtAktivitasHarian;
    @BindView(R.id.txt_persen_tpp)
    TextView txtPersenTpp;
    @BindView(R.id.txt_persen_pph)
    TextView txtPersenPph;
    @BindView(R.id.txt_rp_pph)
    TextView txtRpPph;
    @BindView(R.id.txt_rp_tpp)
    TextView txtRpTpp;
    @BindView(R.id.txt_tpp_diterima)
    TextView txtTppDiterima;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.text_loading)
    TextView textLoading;
    @BindView(R.id.view_loading)
    RelativeLayout viewLoading;
    @BindView(R.id.view_data)
    LinearLayout viewData;


    // spinner adapter configuration
    SpinnerAdapter spinnerBulanAdapter, spinnerTahunAdapter;
    // items fill them
    private String[] mMonths = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
    List<SpinnerAdapter.MyClass> myClassBulanList = new ArrayList<>();
    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();
    /**
     * Latest request only. It is null until GetTpp first runs and is replaced by each new request,
     * and the spinner listeners cancel it without a null check.
     */
    Call<List<TppProduktif>> listCall;
    List<TppProduktif> tppProduktifList = new ArrayList<>();
    TppProduktif tppProduktif;

    // stored employee data and selected period
    SharedPreferences preferences;
    String KodePegawai;
    /**
     * Bulan is first Calendar's zero-based month, then the one-based id of the chosen month; Tahun
     * is the chosen year.
     */
    int Bulan,Tahun;
    /*
    * end initialization
    * -------------------------------------------------------------------------------------------*/
    /*
    * retrieving data
    * */
    private void GetTpp(int Bulan,int Tahun){
        // A fresh request on the shared Retrofit client, stored in listCall so the listeners and
        // onDestroyView can cancel it; the employee code and the period travel with it.
        listCall = MyRetrofitClient.getClient().create(TppInterface.GetTppProduktif.class)
                .tppProduktif("TppProduktivitas",KodePegawai,Bulan,Tahun);
        listCall.enqueue(new Callback<List<TppProduktif>>() {
            @Override
            public void onResponse(Call<List<TppProduktif>> call, Response<List<TppProduktif>> response) {
                if (response.isSuccessful()){
                    tppProduktifList = response.body();
                    // Only the first record is used; a null or empty list takes the else branch
                    // below.
                    if (tppProduktifList!=null&&tppProduktifList.size()>0) {
                        tppProduktif = tppProduktifList.get(0);
                        // A null first element is skipped, which leaves the panels as they were,
                        // loading panel included.
                        if(tppProduktif!=null){
                            DrawFragment(tppProduktif);
                        }
                    }else{
                        // With no records both panels are hidden and no message takes their place.
                        viewData.setVisibility(View.GONE);
                        viewLoading.setVisibility(View.GONE);
                    }
                } else {
                    // A failed HTTP status is told as a failed request is.
                    viewLoading.setVisibility(View.VISIBLE);
                    // The HTTP code follows the message text after a blank line, for example 404.
                    // The progress bar is hidden, so only that text remains.
                    textLoading.setText("Terjadi Kesalahan\n\n" + response.code());
                    progressbar.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<List<TppProduktif>> call, Throwable t) {
                // A cancelled call also arrives here, from a spinner change or onDestroyView.
                // Skipping it keeps an old request from overwriting the screen or touching views
                // that unbind has set to null.
                if (!call.isCanceled()) {
                    viewLoading.setVisibility(View.VISIBLE);
                    textLoading.setText("Terjadi Kesalahan\n\n" + t.getMessage());
                    progressbar.setVisibility(View.GONE);
                    Log.d(TppProduktifFragment.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                }
            }
        });
    }

    /**
     * Money values are turned into text with String.valueOf and formatted by
     * LocalCurrency.setRupiah. The percentages get a literal percent sign, so a value of 85 shows
     * as 85%.
     */
    private void DrawFragment(TppProduktif t){
        txtPokokTpp.setText(LocalCurrency.setRupiah(String.valueOf(t.getPokokTPP())));
        txtKehadiran.setText(String.format("%s%%", t.getPersenHadir()));
        // This field shows the same getPersenHadir value as the line above.
        txtAktivitasHarian.setText(String.format("%s%%", t.getPersenHadir()));
        // The txtPersenPph text is fixed at 21% and does not come from the record.
        txtPersenPph.setText("21%");
        txtPersenTpp.setText(String.format("%s%%", t.getPersenTPP()));
        txtRpPph.setText(LocalCurrency.setRupiah(String.valueOf(t.getPPNTPP())));
        txtRpTpp.setText(LocalCurrency.setRupiah(String.valueOf(t.getTppProduktivitas())));
        txtTppDiterima.setText(LocalCurrency.setRupiah(String.valueOf(t.getTotalTPPBersih())));
        viewData.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
    }

    /*
    * end retrieving data
    * -------------------------------------------------------------------------------------------*/

    /*
    * spinner configuration
    * */

    private void DrawSpinnerBulan() {
        myClassBulanList.clear();
        for (int i = 0; i < mMonths.length; i++) {
            // Position i holds month i+1: position 0 is Januari with id 1, and position 11 is
            // Desember with id 12.
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass("" + (i + 1), "" + mMonths[i]);
            myClassBulanList.add(myClass);
        }
        spinnerBulanAdapter = new SpinnerAdapter(getActivity(), myClassBulanList);
        spinnerBulan.setAdapter(spinnerBulanAdapter);
        // The zero-based Calendar month matches this list's positions, so when MONTH is 2, Maret
        // is selected.
        spinnerBulan.setSelection(Bulan);
        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }

    private void DrawSpinnerTahun(int start) {
        myClassTahunList.clear();
        // Ten entries from start downward, newest first: start Y gives Y to Y-9, and position 0 is
        // start.
        for (int i = start; i > (start - 10); i--) {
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Cancels the pending request before a new one replaces it, relying on listCall
                // having been set by the GetTpp call at the end of onCreateView.
                listCall.cancel();
                // Bulan takes the parsed id, so choosing position 2 sets Bulan to 3.
                Bulan = Integer.parseInt(myClassBulanList.get(position).getId());
                GetTpp(Bulan,Tahun);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        };
    }

    public AdapterView.OnItemSelectedListener getSpinnerTahunListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                listCall.cancel();
                Tahun = Integer.parseInt(myClassTahunList.get(position).getId());
                GetTpp(Bulan,Tahun);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        };
    }

    /*
    * end configuration
    * -------------------------------------------------------------------------------------------*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tpp_produktif, container, false);
        unbinder = ButterKnife.bind(this,view);
        /*
        * init preference
        * */
        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // Read with an empty default and passed through EncoderString.getDecodeTEXT; the result
        // goes out with every request.
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI,""));

        /*
        * init spinner
        * */
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts January as 0 and is used both as the spinner position and in the
        // first request.
        Bulan = cal.get(Calendar.MONTH);
        Tahun = cal.get(Calendar.YEAR);
        DrawSpinnerBulan();
        DrawSpinnerTahun(Tahun);
        /*
        * get retrieving data
        * */
        GetTpp(Bulan,Tahun);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling routes the callback into onFailure with isCanceled true, so no UI update runs
        // after unbind clears the views.
        if (listCall!=null){
            listCall.cancel();
        }
        unbinder.unbind();
    }
}
