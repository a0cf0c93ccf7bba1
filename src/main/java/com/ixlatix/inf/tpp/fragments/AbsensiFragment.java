/*
 * Shows one employee's attendance records for a chosen month and year in a list, fetched from a
 * remote service. onCreateView resolves the employee code, starts a load for the current month and
 * year, and then fills the month and year spinners. A code set through setKodePegawai before the
 * view is built wins over the one decoded from shared preferences. Each spinner change, and a
 * detail screen that returns RESULT_OK, clears the shared list, cancels the call held in listCall
 * and calls GetDataAbsensi again. That method's callback appends the results and switches between
 * the empty-text view and the data view.
 */
package com.ixlatix.inf.tpp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.activities.DetailAbsensiActivity;
import com.ixlatix.inf.tpp.adapters.Adapter;
import com.ixlatix.inf.tpp.adapters.SpinnerAdapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.AbsensiPegawai;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.viewholders.AbsensiHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsensiFragment extends Fragment {
    /**
     * Month names in calendar order; an entry's index plus one becomes its spinner item id, so
     * position 0, "Januari", carries id "1".
     */
    private String[] mMonths = new String[]{"Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    /**
     * Request code for the detail screen; onActivityResult reloads the list only when a result
     * comes back with this code and RESULT_OK.
     */
    public static int BATAL_ABSEN = 9087;
    Unbinder unbinder;
    @BindView(R.id.spinner_bulan)
    Spinner spinnerBulan;
    @BindView(R.id.spinner_tahun)
    Spinner spinnerTahun;
    @BindView(R.id.view_spinner)
    LinearLayout viewSpinner;
    @BindView(R.id.rv_absen)
    RecyclerView rvAbsen;
    @BindView(R.id.view_progress)
    LinearLayout viewProgress;
    @BindView(R.id.view_data)
    RelativeLayout viewData;
    @BindView(R.id.txt_data_kosong)
    TextView txtDataKosong;

    SharedPreferences preferences;
    SpinnerAdapter spinnerBulanAdapter;
    SpinnerAdapter spinnerTahunAdapter;
    List<SpinnerAdapter.MyClass> myClassBulanList = new ArrayList<>();
    List<SpinnerAdapter.MyClass> myClassTahunList = new ArrayList<>();
    /**
     * Backing list handed to the adapter by reference: every load appends to it and every reset
     * clears it, each followed by notifyDataSetChanged.
     */
    List<AbsensiPegawai> absensiPegawaiList = new ArrayList<>();

    Adapter<AbsensiPegawai, AbsensiHolder> absensiHolderAdapter;

    /**
     * Month and year sent with each request; the spinner listeners overwrite them from the chosen
     * item's id.
     */
    int Bulan;
    int Tahun;
    String KodePegawai;
    /**
     * Latest request, kept so that a new load, onActivityResult or onDestroyView can cancel it;
     * the callbacks skip work for a cancelled call.
     */
    Call<List<AbsensiPegawai>> listCall;

    /**
     * Only takes effect if called before onCreateView, which keeps a non-null code and otherwise
     * reads the stored one.
     */
    public void setKodePegawai(String kodePegawai) {
        KodePegawai = kodePegawai;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_absensi, container, false);
        unbinder = ButterKnife.bind(this, view);
        preferences = getActivity().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // The stored code is decoded through EncoderString, with an empty default when nothing is
        // stored under KODEPEGAWAI.
        KodePegawai = KodePegawai != null?KodePegawai : EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from 0, so this value is also the list position of the current
        // month in mMonths, which DrawSpinnerBulan uses as its selection.
        Bulan = cal.get(Calendar.MONTH);
        Tahun = cal.get(Calendar.YEAR);

        // Each row click opens the detail screen with the record at that position and waits for a
        // result under BATAL_ABSEN.
        absensiHolderAdapter = new Adapter<AbsensiPegawai, AbsensiHolder>(R.layout.row_absensi_pegawai, AbsensiHolder.class, AbsensiPegawai.class, absensiPegawaiList) {
            @Override
            protected void bindView(AbsensiHolder holder, AbsensiPegawai model, int position) {
                holder.OnBind(getActivity(), model, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), DetailAbsensiActivity.class);
                        intent.putExtra("AbsensiPegawai", absensiHolderAdapter.getmData().get(position));
                        startActivityForResult(intent, BATAL_ABSEN);
                    }
                });
            }
        };
        rvAbsen.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAbsen.setHasFixedSize(true);
        rvAbsen.setAdapter(absensiHolderAdapter);

        // The first load runs before the spinners get their listeners; any selection the spinners
        // report afterwards goes through the same clear, cancel and reload path.
        GetDataAbsensi(Bulan, Tahun);
        DrawSpinnerBulan();
        DrawSpinnerTahun(Tahun);
        return view;
    }
    /**
     * Builds twelve items with ids "1" to "12" and preselects the item at index Bulan.
     */
    private void DrawSpinnerBulan(){
        for (int i = 0; i < mMonths.length; i++) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass("" + (i + 1), mMonths[i]);
            myClassBulanList.add(myClass);
        }

        spinnerBulanAdapter = new SpinnerAdapter(getActivity(), myClassBulanList);
        spinnerBulan.setAdapter(spinnerBulanAdapter);
        spinnerBulan.setSelection(Bulan);
        spinnerBulan.setOnItemSelectedListener(getSpinnerBulanListener());
    }
    /**
     * Lists ten years, from tahun down to tahun - 9, newest first, because the loop stops once i
     * reaches tahun - 10; index 0, the passed year, is preselected.
     */
    private void DrawSpinnerTahun(int tahun){
        for (int i = tahun; i >  (tahun - 10) ; i--) {
            SpinnerAdapter.MyClass myClass = new SpinnerAdapter.MyClass("" + i, "" + i);
            myClassTahunList.add(myClass);
        }
        spinnerTahunAdapter = new SpinnerAdapter(getActivity(), myClassTahunList);
        spinnerTahun.setAdapter(spinnerTahunAdapter);
        spinnerTahun.setSelection(0);
        spinnerTahun.setOnItemSelectedListener(getSpinnerTahunListener());

    }
    /**
     * The month listener clears the shown rows first so that stale records never sit under a new
     * month, cancels any running request, and then reads the month number from the chosen item's
     * id.
     */
    public AdapterView.OnItemSelectedListener getSpinnerBulanListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                absensiPegawaiList.clear();
                absensiHolderAdapter.notifyDataSetChanged();
                if (listCall != null) listCall.cancel();
                Bulan = Integer.parseInt(myClassBulanList.get(i).getId());
                GetDataAbsensi(Bulan, Tahun);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Performs the same reset as the month listener but replaces the year, parsed from the chosen
     * item's id.
     */
    public AdapterView.OnItemSelectedListener getSpinnerTahunListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                absensiPegawaiList.clear();
                absensiHolderAdapter.notifyDataSetChanged();
                if (listCall != null) listCall.cancel();
                Tahun = Integer.parseInt(myClassTahunList.get(i).getId());
                GetDataAbsensi(Bulan, Tahun);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }
    /**
     * Shows the progress view, starts an asynchronous request with the employee code, month and
     * year as strings, and stores the call in listCall. Both callbacks do nothing for a cancelled
     * call, so a superseded request can't add rows to a newer list.
     */
    private void GetDataAbsensi(int bulan, int tahun){
        viewProgress.setVisibility(View.VISIBLE);
        listCall = MyRetrofitClient.getClient().create(JurnalInterface.GetAbsensi.class).getAbsen("GetDataAbsen", KodePegawai, String.valueOf(bulan), String.valueOf(tahun));
        listCall.enqueue(new Callback<List<AbsensiPegawai>>() {
            @Override
            public void onResponse(Call<List<AbsensiPegawai>> call, Response<List<AbsensiPegawai>> response) {
                if (!call.isCanceled()) {
                    viewProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        List<AbsensiPegawai> pegawais = response.body();
                        if (pegawais != null) {
                            // Rows are appended, not replaced; every caller clears the list first,
                            // so after this the list holds the full result for the chosen period.
                            absensiPegawaiList.addAll(pegawais);
                        }
                        // An empty result, including a null body, shows the empty-text view
                        // instead of the data view.
                        if (absensiPegawaiList.size() < 1) {
                            txtDataKosong.setVisibility(View.VISIBLE);
                            viewData.setVisibility(View.GONE);
                        } else {
                            txtDataKosong.setVisibility(View.GONE);
                            viewData.setVisibility(View.VISIBLE);
                        }
                        absensiHolderAdapter.notifyDataSetChanged();
                    } else {
                        // An unsuccessful HTTP status hides only the progress view and leaves the
                        // data and empty-text views as they were.
                        Log.d(AbsensiFragment.this.getClass().getSimpleName(), "Tidak Sukses");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<AbsensiPegawai>> call, Throwable t) {
                if (!call.isCanceled()) {
                    Log.d(AbsensiFragment.this.getClass().getSimpleName(), "OnFailure : " + t.getMessage());
                    viewProgress.setVisibility(View.GONE);
                    viewData.setVisibility(View.GONE);
                    txtDataKosong.setVisibility(View.VISIBLE);
                    // The empty-text view also serves as the error display and shows the failure
                    // message under an "Error" line.
                    txtDataKosong.setText("Error\n" + t.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The callbacks skip work for a cancelled call, so cancelling here keeps them away from
        // the views that unbind has just cleared.
        if (listCall != null) listCall.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail screen under BATAL_ABSEN reloads the current month and
        // year; any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BATAL_ABSEN) {
                absensiPegawaiList.clear();
                absensiHolderAdapter.notifyDataSetChanged();
                if (listCall != null) listCall.cancel();
                GetDataAbsensi(Bulan, Tahun);
            }
        }
    }
}
