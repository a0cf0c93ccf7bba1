/*
 * Shows one employee's monthly TPP breakdown and lets the user pick the month and year to show.
 * onCreateView reads and decodes the employee code from private preferences, sets Bulan and Tahun
 * to today's month and year, fills both spinners and requests that month's TppModel. Each spinner
 * change cancels the pending request and asks again with the updated month or year. A successful
 * reply fills the text views with rupiah amounts, percentages and counts. A disciplinary notice is
 * shown only while getIsDihukum() is above zero. onDestroyView cancels the pending request before
 * the bound views are released.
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
import com.ixlatix.inf.tpp.model.TppModel;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.utils.LocalCurrency;
import com.ixlatix.inf.tpp.utils.MyDateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TppFragment extends Fragment {

    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;

    @BindView(R.id.txt_tpp_diterima)
    TextView txtTppDiterima;

    @BindView(R.id.txt_tdk_apel_jml)
    TextView txtTdkApelJml;

    @BindView(R.id.txt_tdk_apel_persen)
    TextView txtTdkApelPersen;

    @BindView(R.id.txt_dinas_jml)
    TextView txtDinasJml;

    @BindView(R.id.txt_dinas_persen)
    TextView txtDinasPersen;

    @BindView(R.id.txt_menit_pelanggaran_jml)
    TextView txtMenitPelanggaranJml;

    @BindView(R.id.txt_menit_pelanggaran_persen)
    TextView txtMenitPelanggaranPersen;

    @BindView(R.id.txt_hukuman_disiplin)
    TextView txtHukumanDisiplin;

    @BindView(R.id.txt_tpp_kedisiplinan)
    TextView txtTppKedisiplinan;

    @BindView(R.id.txt_aktivitas_persen)
    TextView txtAktivitasPersen;

    @BindView(R.id.txt_aktivitas_rp)
    TextView txtAktivitasRp;

    @BindView(R.id.txt_skp_persen)
    TextView txtSkpPersen;

    @BindView(R.id.txt_skp_rp)
    TextView txtSkpRp;

    @BindView(R.id.txt_sakip_persen)
    TextView txtSakipPersen;

    @BindView(R.id.txt_sakip_rp)
    TextView txtSakipRp;

    @BindView(R.id.txt_keuangan_persen)
    TextView txtKeuanganPersen;

    @BindView(R.id.txt_keuangan_rp)
    TextView txtKeuanganRp;

    @BindView(R.id.txt_tpp_kinerja)
    TextView txtTppKinerja;

    @BindView(R.id.txt_alpha_persen)
    TextView txtAlphaPersen;

    @BindView(R.id.txt_tidak_masuk)
    TextView txtTidakMasuk;

    @BindView(R.id.txt_pph_21)
    TextView txtPph21;

    @BindView(R.id.txt_tpp_diterima_netto)
    TextView txtTppDiterimaNetto;

    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;

    @BindView(R.id.view_spinner)
    LinearLayout viewSpinner;

    @BindView(R.id.txt_tpp_pokok)
    TextView txtTppPokok;

    @BindView(R.id.txt_poin_aktivitas)
    TextView txtPoinAktivitas;

    @BindView(R.id.txt_tpp_pokok_disiplin)
    TextView txtTppPokokDisiplin;

    @BindView(R.id.txt_tpp_pokok_kinerja)
    TextView txtTppPokokKinerja;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls it once to clear the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Index i holds the name for month id i+1, so position 0 is id "1".
     */
    private String[] mMonths = new String[]{"Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    List<SpinnerAdapter.MyClass> myClassBulanList = new ArrayList<>();
    SpinnerAdapter spinnerBulanAdapter;

    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();
    SpinnerAdapter spinnerTahunAdapter;

    /**
     * Current month (1 to 12) and year, shared by both spinner listeners; each listener changes
     * one and reuses the other for the request.
     */
    int Bulan,Tahun;

    /**
     * The most recent request; it is kept so that a spinner change or onDestroyView can cancel it
     * before its reply arrives.
     */
    Call<TppModel> modelCall;

    @BindView(R.id.txt_jml_poin_aktivitas)
    TextView txtJmlPoinAktivitas;

    /**
     * Sent with every request; read once in onCreateView.
     */
    String KodePegawai;

    SharedPreferences preferences;

    /**
     * Body of the last successful reply; it stays unchanged when a reply fails or is unsuccessful.
     */
    TppModel tppModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tpp, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The file name is AppSharedPreff.PERSONDATA with ".inf" appended; a missing KODEPEGAWAI
        // entry yields "" before decoding.
        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA+".inf", Context.MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI,""));

        Date date = new Date();

        // Starts hidden; only a reply with getIsDihukum() above zero shows it.
        txtHukumanDisiplin.setVisibility(View.GONE);

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        // Months are 1-based, matching the ids of the month spinner
        Bulan = cal.get(Calendar.MONTH) + 1;
        Tahun = cal.get(Calendar.YEAR);

        // Bulan must already be set here, because DrawSpinnerBulan selects position Bulan - 1.
        DrawSpinnerBulan();
        DrawSpinnerTahun(Tahun);

        // The first request uses today's month and year, before the user has picked anything.
        GetDataTpp(Bulan,Tahun);

        return view;
    }

    private void DrawSpinnerTahun(int tahun) {
        myClassTahunList.clear();
        // Lists ten years, newest first: for tahun Y the entries are Y, Y-1, down to Y-9, with id
        // and label both the year text.
        for(int i = tahun; i > tahun - 10; i--){
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(""+i,""+i);
            myClassTahunList.add(myClass);
        }

        spinnerTahunAdapter = new SpinnerAdapter(getActivity(),myClassTahunList);
        spinnerTahun.setAdapter(spinnerTahunAdapter);
        // Position 0 is the newest year, which matches the Tahun set in onCreateView.
        spinnerTahun.setSelection(0);
        spinnerTahun.setOnItemSelectedListener(getSpinnerTahunListener());
    }

    private void DrawSpinnerBulan() {
        myClassBulanList.clear();
        for (int i = 0; i < mMonths.length; i++) {
            // The id is the 1-based month number as text, and the label is the month name.
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(""+(i+1), mMonths[i]);
            myClassBulanList.add(myClass);
        }

        spinnerBulanAdapter = new SpinnerAdapter(getActivity(),myClassBulanList);
        spinnerBulan.setAdapter(spinnerBulanAdapter);
        // Converts the 1-based month to a 0-based position, so Bulan 3 selects position 2,
        // "Maret".
        spinnerBulan.setSelection(Bulan - 1);
        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }

    public AdapterView.OnItemSelectedListener getSpinnerBulanListener(){
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Cancelling first ensures the older request's reply cannot overwrite the views
                // after the new one; its onFailure sees isCanceled() and stays silent.
                if(modelCall!=null) modelCall.cancel();

                // The month comes from the item's id, not its position, so id "1" at position 0
                // gives Bulan 1.
                Bulan = Integer.parseInt(myClassBulanList.get(position).getId());
                GetDataTpp(Bulan,Tahun);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener getSpinnerTahunListener(){
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if(modelCall!=null) modelCall.cancel();

                // The year spinner's ids are the year text itself, so the parsed id is the year.
                Tahun = Integer.parseInt(myClassTahunList.get(position).getId());
                GetDataTpp(Bulan,Tahun);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Builds the TppBulanan call with the fixed first argument "Dashboard", the decoded employee
     * code, the month and the year. It stores the call in modelCall before enqueueing it, so that
     * later cancels reach this request.
     */
    private void GetDataTpp(int bulan, int tahun) {

        modelCall = MyRetrofitClient.getClient().create(JurnalInterface.GetMenitBulanan.class)
                .TppBulanan("Dashboard", KodePegawai,bulan,tahun);
        modelCall.enqueue(new Callback<TppModel>() {
            @Override
            public void onResponse(Call<TppModel> call, Response<TppModel> response) {
                // Non-2xx replies are ignored, so the views keep whatever values they showed
                // before.
                if(response.isSuccessful()) {

                    tppModel = response.body();

                    txtTppKedisiplinan.setText(LocalCurrency.setRupiah(tppModel.getTppKedisiplinanNetto()));

                    txtTppKinerja.setText(LocalCurrency.setRupiah(tppModel.getTppKinerjaNetto()));

                    txtTppDiterima.setText(LocalCurrency.setRupiah(tppModel.getTppDiterimaNetto()));
                    // PPH is shown as received, without rupiah formatting.
                    txtPph21.setText(tppModel.getPPH());

                    txtTppDiterimaNetto.setText(LocalCurrency.setRupiah(tppModel.getTppAkhir()));

                    txtAktivitasPersen.setText(tppModel.getProsenAktivitas()+"%");
                    txtAktivitasRp.setText(LocalCurrency.setRupiah(tppModel.getTppAktivitasNetto()));
                    txtDinasJml.setText(tppModel.getJmlDinas()+" Hari");
                    txtDinasPersen.setText(tppModel.getPenguranganDinas()+"%");
                    txtTdkApelJml.setText(tppModel.getJmlApel() +" Kali");
                    txtTdkApelPersen.setText(tppModel.getPenguranganApel()+"%");

                    txtMenitPelanggaranJml.setText(tppModel.getJmlMenitPelanggaran()+" Menit");
                    txtMenitPelanggaranPersen.setText(tppModel.getPenguranganMenit()+"%");
                    txtTidakMasuk.setText(tppModel.getJmlAlpha()+" Alpha, "+tppModel.getJmlSakit()+" Sakit.");
                    txtAlphaPersen.setText(tppModel.getPenguranganAlpha()+"%");
                    txtKeuanganPersen.setText(tppModel.getNilaiKategoriNRA()+"%");
                    txtKeuanganRp.setText(LocalCurrency.setRupiah(tppModel.getTppKeuanganNetto()));
                    txtSkpPersen.setText(tppModel.getPersenSKP()+"%");
                    txtSkpRp.setText(LocalCurrency.setRupiah(tppModel.getTppSkpNetto()));

                    txtTppPokok.setText(LocalCurrency.setRupiah(tppModel.getPokokTPP()));

                    // The field must hold a numeric string, because Double.parseDouble throws on
                    // anything else.
                    double jmlpoin = Double.parseDouble(tppModel.getJumlahPoinAktivitas());

                    // A positive total is shown as a double, so 60 appears as "60.0"; zero or less
                    // shows the fixed message instead.
                    txtJmlPoinAktivitas.setText(jmlpoin > 0 ? String.valueOf(jmlpoin) : "Jumlah poin akan muncul jika poin melebihi 50%");

                    double pokoktpp = Double.parseDouble(tppModel.getPokokTPP());
                    // The base amount is split 40/60 into its discipline and performance parts;
                    // for example, 1000000 gives 400000.0 and 600000.0.
                    double tppdisiplin = pokoktpp * 0.4;
                    double tppkinerja = pokoktpp * 0.6;

                    txtTppPokokDisiplin.setText(LocalCurrency.setRupiah(String.valueOf(tppdisiplin)));
                    txtTppPokokKinerja.setText(LocalCurrency.setRupiah(String.valueOf(tppkinerja)));

                    // The SAKIP value is scaled to a percentage: "0.85" becomes 85.0, which df
                    // then formats as "85".
                    double sakip = Double.parseDouble(tppModel.getNilaiKategoriSAKIP()) * 100.00;

                    double aktivitasBawahan = Double.parseDouble(tppModel.getNilaiAktivitasBawahan());

                    // Keeps at most two decimals and drops trailing zeros: 12.50 formats as
                    // "12.5", and 7.0 formats as "7".
                    DecimalFormat df = new DecimalFormat("#.##");
                    String s1 = df.format(aktivitasBawahan);

                    // Where the default locale formats with '.', this turns "12.5" into "12,5".
                    String replaceString=s1.replace('.',',');
                    txtPoinAktivitas.setText(replaceString);

                    txtSakipPersen.setText(df.format(sakip) +"%");
                    txtSakipRp.setText(LocalCurrency.setRupiah(tppModel.getTppSakipNetto()));

                    // Shows the notice with the penalty period and the percentage paid; otherwise
                    // it hides the notice left over from an earlier month.
                    if(tppModel.getIsDihukum() > 0){

                        String TanggalMulai = "";
                        String TanggalSelesai = "";

                        // If either date fails to parse, the exception is only printed. Any date
                        // not yet formatted stays empty, and the notice is still shown.
                        try {
                            Date tglMulai = MyDateUtils.DateFromDateMySql(tppModel.getTanggalMulaiHukuman());
                            Date tglSelesai = MyDateUtils.DateFromDateMySql(tppModel.getTanggalSelesaiHukuman());

                            TanggalMulai = MyDateUtils.INDONESIAN_DATE_FORMAT.format(tglMulai);
                            TanggalSelesai = MyDateUtils.INDONESIAN_DATE_FORMAT.format(tglSelesai);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        txtHukumanDisiplin.setText("Anda sedang dalam masa hukuman disiplin yang " +
                                "dimulai pada tanggal " + TanggalMulai +
                                " Sampai " + TanggalSelesai + ", TPP yang anda terima " +
                                "sebesar " + tppModel.getPersen() + "% dari TPP seharusnya.");
                        txtHukumanDisiplin.setVisibility(View.VISIBLE);
                    }else{
                        // Reset view
                        txtHukumanDisiplin.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<TppModel> call, Throwable t) {
                // Cancelled calls also land here; only failures that were not cancellations are
                // logged.
                if(!call.isCanceled()){
                    Log.d(getClass().getSimpleName(), "Error OnFailure : " + t.getMessage() );
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. The field names must stay in step with
        // TppFragment_ViewBinding. The request in flight is cancelled, as its reply needs them.
        if(modelCall!=null) modelCall.cancel();
        unbinder.unbind();
    }
}
