/*
 * Shows one employee attendance record passed in through the launching Intent, and lets the user
 * flip its active flag on the server. onCreate reads the serialized AbsensiPegawai extra, and
 * drawView turns its numeric flags and status strings into Indonesian display text. The
 * cancel/reset button opens a confirmation dialog whose positive choice calls UpdateIsAktif, which
 * sends the flipped flag through Retrofit and reports the outcome in a second dialog. A success
 * ends the screen with RESULT_OK, a server or parse failure with RESULT_CANCELED, and a network
 * failure only shows a toast. The pending call is kept in a field so onDestroy can cancel it.
 */
package com.ixlatix.inf.tpp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.AbsensiPegawai;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.utils.MyDateUtils;
import com.ixlatix.inf.tpp.utils.MyJsonParsing;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailAbsensiActivity extends AppCompatActivity {

    /**
     * Record read from the "AbsensiPegawai" extra; every displayed value and every request
     * parameter comes from it, and drawView dereferences it without a null check, so the extra
     * must be present.
     */
    private AbsensiPegawai absen;

    /**
     * Holds whichever dialog was created last; the listeners dismiss through this field, so each
     * new dialog is assigned here before show.
     */
    private CustomDialog customDialog;

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_tanggal)
    TextView txtTanggal;
    @BindView(R.id.txt_kehadiran)
    TextView txtKehadiran;
    @BindView(R.id.txt_apel)
    TextView txtApel;
    @BindView(R.id.txt_dinas_luar)
    TextView txtDinasLuar;
    @BindView(R.id.txt_menit_pelanggaran)
    TextView txtMenitPelanggaran;
    @BindView(R.id.txt_jamdatang)
    TextView txtJamdatang;
    @BindView(R.id.txt_jampulang)
    TextView txtJampulang;
    @BindView(R.id.txt_status_absen)
    TextView txtStatusAbsen;
    @BindView(R.id.btn_batalkan)
    Button btnBatalkan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_absensi);

        ButterKnife.bind(this);

        // The key must match the one the launching screen used when putting the record into the
        // Intent.
        absen = (AbsensiPegawai) getIntent().getSerializableExtra("AbsensiPegawai");

        drawView();
    }

    private void drawView() {
        try {
            // The stored date is parsed from MySQL format; if parsing fails the date text keeps
            // its layout default and the rest of the view is still filled.
            Date date = MyDateUtils.DateFromDateMySql(absen.getTanggal());
            txtTanggal.setText(MyDateUtils.INDONESIAN_DATE_FORMAT.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String Keterangan = "";

        // Flags are ints used as booleans: any positive value counts as true, zero or less as
        // false.
        if(absen.getIsHadir() > 0){
            if(absen.getIsDinasLuar() > 0){
                // Status is null-checked before comparing; any other status, including null, falls
                // through to "Dinas Luar Daerah", e.g. isHadir=1, isDinasLuar=1, status
                // "DISPENSASI" gives "Hadir dan Dinas Luar Khusus".
                if(absen.getStatus()!= null && absen.getStatus().equals("DALAMDAERAH")){
                    Keterangan += "Hadir dan Dinas Dalam Daerah";
                }else if(absen.getStatus()!= null && absen.getStatus().equals("DISPENSASI")){
                    Keterangan += "Hadir dan Dinas Luar Khusus";
                }else{
                    Keterangan += "Hadir dan Dinas Luar Daerah";
                }
            }else{
                Keterangan += "Hadir";
            }
        }else{
            // When absent, sick and leave are checked before official travel, e.g. ketTidakHadir
            // "CUTI" with isDinasLuar=1 still gives "Tidak Hadir Karena Cuti".
            if(absen.getKetTidakHadir() != null && absen.getKetTidakHadir().equals("SAKIT")){
                Keterangan += "Tidak Hadir Karena Sakit";
            }else if(absen.getKetTidakHadir() != null && absen.getKetTidakHadir().equals("CUTI")){
                Keterangan += "Tidak Hadir Karena Cuti";
            }else if(absen.getIsDinasLuar() > 0){
                if(absen.getStatus()!= null && absen.getStatus().equals("DALAMDAERAH")){
                    Keterangan += "Tidak Hadir Karena Dinas Dalam Daerah";
                }else if(absen.getStatus()!= null && absen.getStatus().equals("DISPENSASI")){
                    Keterangan += "Tidak Hadir Karena Dinas Luar Khusus";
                }else{
                    Keterangan += "Tidak Hadir Karena Dinas Luar Daerah";
                }
            }else{
                // Reached only when absent with no sick or leave reason and no travel flag.
                Keterangan += "Tidak Hadir Tanpa Alasan (ALPHA)";
            }
        }
        txtKehadiran.setText(Keterangan);

        if(absen.getIsApel() > 0){
            txtApel.setText("Tidak Melaksanakan Apel Pagi");
        }else{
            txtApel.setText("Melaksanakan Apel Pagi");
        }

        txtJamdatang.setText(absen.getJamDatang() != null ? "Berangkat Pukul " + absen.getJamDatang():"-");
        txtJampulang.setText(absen.getJamPulang() != null ? "Pulang Pukul " + absen.getJamPulang() : "-");

        // Zero or negative minutes show "-"; 15 shows "15 Menit.".
        txtMenitPelanggaran.setText(absen.getMenitPelanggaran() > 0 ? absen.getMenitPelanggaran() + " Menit." : "-");

        // A positive isAktif means accepted, and the button then offers the opposite action:
        // cancel when accepted, reset when cancelled.
        txtStatusAbsen.setText(absen.getIsAktif() > 0 ? "Diterima" : "Dibatalkan");

        btnBatalkan.setText(absen.getIsAktif() > 0 ? "Batalkan Absensi" : "Reset Pembatalan");
    }

    @OnClick({R.id.ic_back, R.id.btn_batalkan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.btn_batalkan:
                // Confirmation text follows the current isAktif, so it names the action that
                // UpdateIsAktif will perform.
                String s = absen.getIsAktif() > 0 ? "Apakah Anda yakin membatalkan absensi pegawai " + absen.getNamaPegawai() : "Apakah Anda yakin mengembalikan absensi pegawai "+absen.getNamaPegawai();
                // The positive choice starts the request without dismissing this dialog; the
                // result dialog then replaces the customDialog field.
                customDialog = new CustomDialog(this, "Peringatan", s, "Ya", "Tidak", false, new CustomDialog.CustomDialogListener() {
                    @Override
                    public void positiveButton() {
                        UpdateIsAktif();
                    }

                    @Override
                    public void negativeButton() {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();

                break;
        }
    }

    /**
     * Latest request, kept so onDestroy can cancel it and its callbacks can detect that.
     */
    private Call<ResponseBody> bodyCall;
    private void UpdateIsAktif() {

        // Flips the flag: any positive value becomes 0, otherwise 1, e.g. isAktif 2 gives 0 and 0
        // gives 1.
        int newIsAktif = absen.getIsAktif() > 0 ? 0 : 1;
        // The action name is sent together with the record's date and employee code and the new
        // flag value.
        bodyCall = MyRetrofitClient.getClient().create(JurnalInterface.GetAbsensi.class).UpdateIsAktif("UpdateIsAktif", absen.getTanggal(), absen.getKodePegawai(), newIsAktif);
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A call cancelled by onDestroy does nothing here, so no dialog is built on a
                // destroyed activity.
                if (!call.isCanceled()) {
                    try {
                        // A failed HTTP status gives no "response", so getInt throws and the error
                        // below shows.
                        JSONObject jsonObject = MyJsonParsing.toJSONObject(response);

                        // Success only when the JSON "response" field equals 200; any other value
                        // shows the error dialog.
                        if (jsonObject.getInt("response") == 200) {
                            // Ok dismisses, returns RESULT_OK and finishes; the negative button
                            // has no action.
                            customDialog = new CustomDialog(DetailAbsensiActivity.this, "Informasi", "Berhasil mengubah absen.",
                                    "Ok", "Tidak", true, new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    customDialog.dismiss();
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void negativeButton() {

                                }
                            });
                            customDialog.show();
                        } else {
                            customDialog = new CustomDialog(DetailAbsensiActivity.this, "Error", "Gagal mengubah absen.\nCoba Lagi",
                                    "Ok", "Tidak", true, new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    customDialog.dismiss();
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }

                                @Override
                                public void negativeButton() {
                                }
                            });
                            customDialog.show();
                        }

                    } catch (JSONException e) {
                        // Missing or malformed JSON fields end here with the same error dialog and
                        // RESULT_CANCELED as a non-200 response.
                        e.printStackTrace();
                        customDialog = new CustomDialog(DetailAbsensiActivity.this, "Error", "Gagal mengubah absen.\nCoba Lagi",
                                "Ok", "Tidak", true, new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                customDialog.dismiss();
                                setResult(RESULT_CANCELED);
                                finish();
                            }

                            @Override
                            public void negativeButton() {
                            }
                        });
                        customDialog.show();
                    } catch (IOException e) {
                        // Failure to read the response body takes the same error path.
                        e.printStackTrace();
                        customDialog = new CustomDialog(DetailAbsensiActivity.this, "Error", "Gagal mengubah absen.\nCoba Lagi",
                                "Ok", "Tidak", true, new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                customDialog.dismiss();
                                setResult(RESULT_CANCELED);
                                finish();
                            }

                            @Override
                            public void negativeButton() {
                            }
                        });
                        customDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancellation from onDestroy also arrives here; the toast is skipped for it but
                // the error is still logged.
                if (!call.isCanceled()) Toast.makeText(DetailAbsensiActivity.this, "Terjadi Kesalahan\nPeriksa Koneksi Anda.", Toast.LENGTH_SHORT).show();
                Log.d(DetailAbsensiActivity.this.getClass().getSimpleName(), "Error : " + t.getMessage(), t);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes the pending callbacks see isCanceled and skip all UI work.
        if(bodyCall!=null) bodyCall.cancel();
    }
}
