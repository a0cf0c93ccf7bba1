/*
 * Shows an employee's monthly dashboard: a pie chart of work durations by approval state, plus
 * allowance amounts, for a month and year picked in two spinners. onCreateView decodes the
 * employee code from private preferences, takes the current month and year as the starting choice,
 * fills both spinners and requests that period. Each spinner change cancels the request in flight,
 * stores its value in Bulan or Tahun and requests again with both values. Getdata parses the JSON
 * reply and passes the values to DrawGraph, which rebuilds the chart data and sets the amount
 * texts.
 */
package com.ixlatix.inf.tpp.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.utils.LocalCurrency;
import com.ixlatix.inf.tpp.utils.MyValueFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import customfonts.TextViewSFProDisplayRegular;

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

/**
 * Registers itself as the chart's selection listener in DrawGraph, which is how onValueSelected
 * gets called.
 */
public class HomeFragment extends Fragment implements OnChartValueSelectedListener {
    String KodePegawai;

    SharedPreferences preferences;

    @BindView(R.id.piechart) PieChart pieChart;

    @BindView(R.id.spinner_bulan) Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun) Spinner spinnerTahun;

    @BindView(R.id.txt_tpp_produktif) TextView txtTppProduktif;
    @BindView(R.id.txt_tpp_kinerja) TextView txtTppKinerja;
    @BindView(R.id.txt_tpp_makan) TextView txtTppMakan;

    @BindView(R.id.view_spinner) LinearLayout viewSpinner;
    @BindView(R.id.txt_rp) TextViewSFProDisplayRegular txtRp;
    @BindView(R.id.txt_amount) TextViewSFProDisplayRegular txtAmount;

    @BindView(R.id.txt_disetujui) TextViewSFProDisplayRegular txtDisetujui;
    @BindView(R.id.txt_ditolak) TextViewSFProDisplayRegular txtDitolak;
    @BindView(R.id.txt_belum_acc) TextViewSFProDisplayRegular txtBelumAcc;

    @BindView(R.id.view_info) LinearLayout viewInfo;
    @BindView(R.id.txt_pph) TextViewSFProDisplayRegular txtPph;

    Unbinder unbinder;

    SpinnerAdapter spinnerBulanAdapter;
    SpinnerAdapter spinnerTahunAdapter;

    /**
     * Request for the period on screen. Getdata replaces it each time, and the spinner listeners
     * and onDestroyView cancel it.
     */
    Call<ResponseBody> responseBodyCall;

    /**
     * Bulan starts as Calendar.MONTH, which is zero-based, and also serves as the month spinner's
     * position. The month listener then sets it from the item id, which runs from 1 to 12.
     */
    int Bulan, Tahun;

    String EvaluasiSakip = "";

    /**
     * Position i in this array gets the id i + 1 in DrawSpinnerBulan.
     */
    private String[] mMonths = new String[]{
            "Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"
    };

    List<SpinnerAdapter.MyClass> myClassBulanList = new ArrayList<>();
    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));

        // Binding must come before DrawSpinnerBulan and DrawSpinnerTahun, since both use the bound
        // spinner fields.
        unbinder = ButterKnife.bind(this, view);

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Bulan = cal.get(Calendar.MONTH);
        Tahun = cal.get(Calendar.YEAR);

        DrawSpinnerBulan();
        DrawSpinnerTahun(Tahun);

        // This first call gives responseBodyCall a value, and the spinner listeners call cancel on
        // it at each change.
        Getdata(Bulan, Tahun);

        return view;
    }

    private void DrawSpinnerBulan() {
        for (int i = 0; i < mMonths.length; i++) {
            // The id is the one-based month number and the label is the name. For example, i = 0
            // gives id "1" with "Januari".
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass(i + 1 + "", mMonths[i]);
            myClassBulanList.add(myClass);
        }

        spinnerBulanAdapter = new SpinnerAdapter(getActivity(), myClassBulanList);
        spinnerBulan.setAdapter(spinnerBulanAdapter);
        // Bulan is zero-based at this point, so it is used directly as the list position of the
        // current month.
        spinnerBulan.setSelection(Bulan);
        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }

    private void DrawSpinnerTahun(int tahun) {
        // Lists ten years, newest first. For a current year Y the entries are Y, Y-1, down to Y-9,
        // each with the year text as both id and label.
        for (int i = tahun; i > (tahun - 10); i--) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass( i + "", i + "");
            myClassTahunList.add(myClass);
        }

        spinnerTahunAdapter = new SpinnerAdapter(getActivity(), myClassTahunList);
        spinnerTahun.setAdapter(spinnerTahunAdapter);
        // Position 0 is the current year, because the list runs newest first.
        spinnerTahun.setSelection(0);
        spinnerTahun.setOnItemSelectedListener(getSpinnerTahunListener());
    }

    public AdapterView.OnItemSelectedListener getSpinnerBulanListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cancelled call reaches onFailure with isCanceled true, so it neither logs
                // nor draws, and only the new request below can update the chart.
                responseBodyCall.cancel();
                // The value comes from the item's id rather than from the position i, so Bulan
                // holds 1 to 12 after any spinner change.
                Bulan = Integer.parseInt(myClassBulanList.get(i).getId());
                Getdata(Bulan, Tahun);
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
                // For years, the id is the same text as the label, so it parses to the year
                // itself.
                Tahun = Integer.parseInt(myClassTahunList.get(i).getId());
                Getdata(Bulan, Tahun);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(responseBodyCall != null) responseBodyCall.cancel();
        unbinder.unbind();
    }

    @Override
    public void onValueSelected(Entry e, int i, Highlight highlight) {
        // Only logs the tapped slice's value, its label index and its data set index. A null entry
        // logs nothing.
        if (e != null)
        {
            Log.i("VAL SELECTED",
                    "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                            + ", DataSet index: " + i);
        }
    }

    @Override
    public void onNothingSelected() {

    }

    private void Getdata(int bulan, int tahun){
        // Sends the action "Dashboard", the decoded employee code and the chosen month and year.
        responseBodyCall = MyRetrofitClient.getClient().create(JurnalInterface.GetMenitBulanan.class).menitBulanan("Dashboard", KodePegawai, bulan, tahun);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once into a string. An IOException while reading, or a
                        // JSONException for a missing key or a non-numeric value, is caught below,
                        // and the chart and texts keep their earlier content.
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        int DurasiACC = jsonObject.getInt("DurasiKerjaACC");
                        int DurasiTolak = jsonObject.getInt("DurasiKerjaDitolak");
                        int DurasiBelumACC = jsonObject.getInt("DurasiKerjaMenunggu");

                        double TppDiteima = jsonObject.getDouble("TppDiterimaNetto");
                        double TppDisiplin = jsonObject.getDouble("TppKedisiplinanNetto");
                        double TppKinerja = jsonObject.getDouble("TppKinerjaNetto");
                        double HukumanDisiplin = jsonObject.getDouble("HukumanDisiplin");
                        double PPH = jsonObject.getDouble("PPH");
                        double TppAkhir = jsonObject.getDouble("TppAkhir");

                        EvaluasiSakip = jsonObject.getString("EvalusasiSAKIP");

                        DrawGraph(DurasiACC, DurasiTolak, DurasiBelumACC, TppDiteima, TppDisiplin, TppKinerja, HukumanDisiplin, PPH, TppAkhir);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelled calls come from a spinner change or from onDestroyView and are
                // ignored. Other failures are only logged and leave the screen unchanged.
                if (!call.isCanceled()) {
                    Log.d(HomeFragment.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());

                }
            }
        });
    }

    /**
     * Rebuilds the pie from the three durations and writes the amounts to the bound text views. It
     * runs on each successful reply, replacing the chart data and replaying the animation.
     */
    private void DrawGraph(int DurasiACC, int DurasiTolak, int DurasiBelumACC, double TppDiterima, double TppDisiplin,
                           double TppKinerja, double HukumanDisiplin, double PPH, double TppAkhir){
        ArrayList<Entry> yvalues = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        // Zero durations are left out so the pie has no empty slices. When all three are zero, the
        // chart gets an empty data set. Each entry's x-index is the position of its label.
        if (DurasiACC > 0 ) {
            // xVals.size() read before the add gives this label's index. For example, ACC 0, Tolak
            // 30 and Belum 15 produce the entries (30, 0) and (15, 1) with the labels "Aktivitas
            // Tolak" and "Aktivitas Belum ACC".
            yvalues.add(new Entry(DurasiACC, xVals.size()));
            xVals.add("Aktivitas Acc");
        }
        if (DurasiTolak > 0) {
            yvalues.add(new Entry(DurasiTolak, xVals.size()));
            xVals.add("Aktivitas Tolak");
        }
        if (DurasiBelumACC > 0) {
            yvalues.add(new Entry(DurasiBelumACC, xVals.size()));
            xVals.add("Aktivitas Belum ACC");
        }

        // The data set label is empty, and the legend that would show it is turned off below.
        PieDataSet dataSet = new PieDataSet(yvalues, "");
        PieData data = new PieData(xVals, dataSet);
        // MyValueFormatter turns each slice value into its on-chart text.
        data.setValueFormatter(new MyValueFormatter());
        pieChart.setData(data);


        pieChart.setDescription("");
        pieChart.setDrawHoleEnabled(true);
        // The transparent circle and the hole share a radius of 25, so the circle does not extend
        // past the hole.
        pieChart.setTransparentCircleRadius(25f);
        pieChart.setHoleRadius(25f);

        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);

        data.setValueTextSize(12f);
        data.setValueTextColor(Color.DKGRAY);
        pieChart.setOnChartValueSelectedListener(this);

        pieChart.setExtraBottomOffset(20f);
        pieChart.setExtraLeftOffset(20f);
        pieChart.setExtraRightOffset(20f);

        // Animates both axes over 1400 ms each.
        pieChart.animateXY(1400, 1400);
        pieChart.getLegend().setEnabled(false);


        // Each amount goes to LocalCurrency as Double.toString text; for example, 1500000.0 is
        // passed as "1500000.0". The final amount uses the variant without "Rp", and the next
        // three use setRupiah.
        txtAmount.setText(LocalCurrency.setRupiahTanpaRp(String.valueOf(TppAkhir)));
        // txtDisetujui gets the discipline amount, txtDitolak the performance amount and
        // txtBelumAcc the discipline penalty.
        txtDisetujui.setText(LocalCurrency.setRupiah(String.valueOf(TppDisiplin)));
        txtDitolak.setText(LocalCurrency.setRupiah(String.valueOf(TppKinerja)));
        txtBelumAcc.setText(LocalCurrency.setRupiah(String.valueOf(HukumanDisiplin)));
        // PPH is printed raw with a percent sign, so 5.0 shows as "5.0%".
        txtPph.setText(PPH + "%");

    }
}
