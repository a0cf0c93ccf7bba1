/*
 * Shows the figures of one TppMakan record for a month and year chosen from two spinners, loaded
 * over Retrofit. onCreateView decodes the employee code from shared preferences, sets the period
 * to the current month and year, builds both spinners and starts the first request through GetTpp.
 * Each spinner selection cancels the pending call in listCall and requests again with the new
 * period. The callback fills the data panel from the first record, shows the empty-data text, or
 * turns the loading panel into an error message. onDestroyView cancels the pending call before the
 * views are unbound.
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
import com.ixlatix.inf.tpp.model.TppMakan;
import com.ixlatix.inf.tpp.retrointerfaces.TppInterface;
import com.ixlatix.inf.tpp.utils.LocalCurrency;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TppMakanFragment extends Fragment {


    /*
    * initialization
    * */
    Unbinder unbinder;
    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;
    @BindView(R.id.view_spinner)
    LinearLayout viewSpinner;
    @BindView(R.id.txt_makan_harian)
    TextView txtMakanHarian;
    @BindView(R.id.txt_jml_kehadiran)
    TextView txtJmlKehadiran;
    @BindView(R.id.txt_makan_bulanan)
    TextView txtMakanBulanan;
    @BindView(R.id.txt_persen_pph)
    TextView txtPersenPph;
    @BindView(R.id.txt_rp_pph)
    TextView txtRpPph;
    @BindView(R.id.txt_makan_diterima)
    TextView txtMakanDiterima;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.text_loading)
    TextView textLoading;
    @BindView(R.id.view_loading)
    RelativeLayout viewLoading;
    @BindView(R.id.view_data)
    LinearLayout viewData;
    @BindView(R.id.txt_data_kosong)
    TextView txtDataKosong;
    // spinner adapter configuration
    SpinnerAdapter spinnerBulanAdapter, spinnerTahunAdapter;
    // items fill them
    private String[] mMonths = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
    List<SpinnerAdapter.MyClass> myClassBulanList = new ArrayList<>();
    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();
    /**
     * Only the most recent request is kept here. It stays null until GetTpp first runs, and both
     * spinner listeners cancel through it without a null check.
     */
    Call<List<TppMakan>> listCall;
    List<TppMakan> tppMakanList = new ArrayList<>();
    TppMakan tppMakan;

    // stored employee data and selected period
    SharedPreferences preferences;
    /**
     * Employee code decoded in onCreateView and sent unchanged with every request.
     */
    String KodePegawai;
    /**
     * Bulan starts as Calendar's zero-based month and becomes the one-based spinner id once a
     * month is picked.
     */
    int Bulan,Tahun;

    /*
    * end initialization
    * -------------------------------------------------------------------------------------------*/

    /*
    * retrieving data
    * */
    private void GetTpp(int Bulan,int Tahun){
        // Each call builds a new request on the shared Retrofit client and overwrites listCall, so
        // a later cancel reaches only this latest request.
        listCall = MyRetrofitClient.getClient().create(TppInterface.GetTppMakan.class)
                .tppMakan("TppUangMakan",KodePegawai,Bulan,Tahun);
        listCall.enqueue(new Callback<List<TppMakan>>() {
            @Override
            public void onResponse(Call<List<TppMakan>> call, Response<List<TppMakan>> response) {
                if (response.isSuccessful()){
                    tppMakanList = response.body();
                    // A null body or an empty list counts as no data for the period, and the
                    // empty-data text is shown instead of the figures.
                    if (tppMakanList!=null && tppMakanList.size()>0) {
                        // Only the first record is drawn; any further records in the list are
                        // ignored.
                        tppMakan = tppMakanList.get(0);
                        DrawFragment(tppMakan);
                    }else{
                        viewData.setVisibility(View.GONE);
                        viewLoading.setVisibility(View.GONE);
                        txtDataKosong.setVisibility(View.VISIBLE);

                    }
                } else {
                    // A failed HTTP status is told as a failed request is.
                    viewLoading.setVisibility(View.VISIBLE);
                    // The loading panel becomes the error panel with the progress bar hidden, so a
                    // 500 status reads as Terjadi Kesalahan, a blank line, then 500.
                    textLoading.setText("Terjadi Kesalahan\n\n" + response.code());
                    progressbar.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<List<TppMakan>> call, Throwable t) {
                // Cancelled calls also end here, from a spinner change or from onDestroyView.
                // Skipping them keeps a superseded request from showing an error, and keeps
                // callbacks off views that unbind has already set to null.
                if (!call.isCanceled()) {
                    viewLoading.setVisibility(View.VISIBLE);
                    textLoading.setText("Terjadi Kesalahan\n\n" + t.getMessage());
                    progressbar.setVisibility(View.GONE);
                    Log.d(TppMakanFragment.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                }
            }
        });
    }

    /**
     * Fills every figure from one record and switches from the loading state to the data state.
     * Money values go through String.valueOf into LocalCurrency.setRupiah, and txtPersenPph is
     * fixed at 21% rather than taken from the record.
     */
    private void DrawFragment(TppMakan t){
        // The %d pattern needs an integer value; a count of 22 is shown as 22 Hari.
        txtJmlKehadiran.setText(String.format("%d Hari",t.getJmlHadir()));
        txtPersenPph.setText("21%");
        txtRpPph.setText(LocalCurrency.setRupiah(String.valueOf(t.getPotonganPPH())));
        txtMakanHarian.setText(LocalCurrency.setRupiah(String.valueOf(t.getPokokUangMakan())));
        txtMakanBulanan.setText(LocalCurrency.setRupiah(String.valueOf(t.getJmlUangMakan())));
        txtMakanDiterima.setText(LocalCurrency.setRupiah(String.valueOf(t.getTppDiterima())));
        viewData.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        txtDataKosong.setVisibility(View.GONE);
    }

    /*
    * end retrieving data
    * -------------------------------------------------------------------------------------------*/

    /*
    * spinner configuration
    * */

    private void DrawSpinnerBulan(){
        myClassBulanList.clear();
        for (int i=0;i<mMonths.length;i++){
            // Ids run from 1 to 12 while positions run from 0 to 11, so position 2 holds Maret
            // with id 3.
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(""+(i+1),""+mMonths[i]);
            myClassBulanList.add(myClass);
        }
        spinnerBulanAdapter = new SpinnerAdapter(getActivity(),myClassBulanList);
        spinnerBulan.setAdapter(spinnerBulanAdapter);
        // The zero-based Calendar month is used as the position, so when MONTH is 2, position 2,
        // Maret, is selected.
        spinnerBulan.setSelection(Bulan);
        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }

    private void DrawSpinnerTahun(int start){
        myClassTahunList.clear();
        // Ten years counting down from start, newest first: start Y gives Y, Y-1 and so on down to
        // Y-9.
        for (int i=start;i>(start-10);i--){
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(""+i,""+i);
            myClassTahunList.add(myClass);
        }
        spinnerTahunAdapter = new SpinnerAdapter(getActivity(),myClassTahunList);
        spinnerTahun.setAdapter(spinnerTahunAdapter);
        // Position 0 is start itself, which onCreateView passes as the current year.
        spinnerTahun.setSelection(0);
        spinnerTahun.setOnItemSelectedListener(getSpinnerTahunListener());
    }


    public AdapterView.OnItemSelectedListener getSpinnerBulanListener(){
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Cancels the pending request before a new one replaces it. This relies on
                // listCall already holding the call made at the end of onCreateView.
                listCall.cancel();
                // The id, not the position, becomes Bulan: position 2 gives id 3, so Bulan is 3.
                Bulan = Integer.parseInt(myClassBulanList.get(position).getId());
                GetTpp(Bulan,Tahun);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        };
    }

    public AdapterView.OnItemSelectedListener getSpinnerTahunListener(){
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
        View view = inflater.inflate(R.layout.fragment_tpp_makan, container, false);
        unbinder = ButterKnife.bind(this, view);
        /*
        * init preference
        * */
        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // The stored value is read with an empty default and passed through
        // EncoderString.getDecodeTEXT before use.
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI,""));

        // The empty-data text stays hidden until a response arrives with no records.
        txtDataKosong.setVisibility(View.GONE);
        /*
        * init spinner
        * */
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts January as 0, and this value seeds both the month spinner position
        // and the first request.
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
        // Cancelling sends the callback to onFailure with isCanceled true, so nothing touches the
        // views once they are unbound below.
        if (listCall!=null){
            listCall.cancel();
        }
        unbinder.unbind();
    }
}
