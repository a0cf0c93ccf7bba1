/*
 * Requests the employee's yearly amounts for the figure chosen by TYPE and draws each month with a
 * positive amount as a pie slice. onCreateView inflates the layout, reads and decodes the employee
 * and OPD codes from private preferences, and starts GetData for the current year. The reply comes
 * back through the Retrofit callback into DrawGraph. responseBodyCall is shared with
 * onDestroyView, which cancels it so a late reply does not reach views that are gone.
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
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MonthNameViewer;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.retrointerfaces.TppInterface;
import com.ixlatix.inf.tpp.utils.MyValueFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Grafik TPP" tab: the employee's amounts of each month of this year as a chart. TYPE picks
 * the figure: 1 TPP produktivitas, 2 uang makan, 3 kinerja. The reply is an array of
 * {"Bulan": 1..12, "Jumlah": amount}.
 */
public class GraphProdukFragment extends Fragment {

    /**
     * Indexed by TYPE. Slot 0 is an empty action, and a TYPE outside 0..3 throws when GetData
     * reads it.
     */
    public static final String[] ACTION = {"", "GrafikProduktivitas", "GrafikUangMakan", "GrafikKinerja"};
    int TYPE = 1;
    PieChart pieChart;
    TextView txtDataKosong;
    Call<ResponseBody> responseBodyCall;

    /**
     * Must be called before onCreateView, because the request is built there from whatever TYPE
     * holds at that moment.
     */
    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph_produk, container, false);
        pieChart = view.findViewById(R.id.piechart);
        txtDataKosong = view.findViewById(R.id.txt_data_kosong);
        // The stored codes are Base64 text. A missing key falls back to an empty string, and the
        // request is still sent.
        SharedPreferences preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        GetData(EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, "")),
                EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEOPD, "")),
                Calendar.getInstance().get(Calendar.YEAR));
        return view;
    }

    private void GetData(String KodePegawai, String KodeOPD, int Tahun) {
        responseBodyCall = MyRetrofitClient.getClient().create(TppInterface.GetProduktivitasTahunan.class)
                .produkTahun(ACTION[TYPE], KodePegawai, KodeOPD, Tahun);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // A reply that is not a JSON array, or an item without Jumlah or Bulan,
                        // ends in the catch below and nothing is drawn.
                        DrawGraph(new JSONArray(response.body().string()));
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Canceling in onDestroyView is reported here. Skipping canceled calls keeps this
                // code from writing to a destroyed view.
                if (!call.isCanceled()) {
                    Log.d(GraphProdukFragment.class.getSimpleName(), "Error OnFailure : " + t.getMessage());
                    txtDataKosong.setText("Error\n" + t.getMessage());
                    txtDataKosong.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void DrawGraph(JSONArray months) throws JSONException {
        ArrayList<Entry> yvalues = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < months.length(); i++) {
            JSONObject month = months.getJSONObject(i);
            double jumlah = month.getDouble("Jumlah");
            // Months without an amount are left out, so the pie has no empty slices.
            if (jumlah > 0) {
                // The x index is the count of slices so far, so the indices stay 0, 1, 2 and match
                // the label positions in xVals even when months are skipped. Example:
                // [{Bulan:1,Jumlah:0},{Bulan:3,Jumlah:250}] yields one entry (250, 0) labelled
                // "Mar".
                yvalues.add(new Entry((float) jumlah, yvalues.size()));
                // Bulan must be 1..12, because shortName is zero-based; 3 becomes index 2, "Mar".
                xVals.add(MonthNameViewer.shortName(month.getInt("Bulan") - 1));
            }
        }
        // The notice shows when no month had a positive amount; the chart still receives the empty
        // data set.
        txtDataKosong.setVisibility(yvalues.isEmpty() ? View.VISIBLE : View.GONE);
        PieDataSet dataSet = new PieDataSet(yvalues, "");
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextColor(Color.DKGRAY);
        pieChart.setData(data);
        pieChart.setDescription("Tahun " + Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (responseBodyCall != null) responseBodyCall.cancel();
    }
}
