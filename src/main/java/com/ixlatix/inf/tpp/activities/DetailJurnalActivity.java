/*
 * Shows one journal activity passed in through the intent and lets either the supervisor or the
 * employee who owns it act on it, based on the boolean "Atasan" extra and the entry's current
 * verdict. onCreate decides which controls are visible, and then setUpView fills the fields both
 * roles share. A supervisor issues a verdict through a dialog whose radio listeners write the
 * shared Status field, which SetAccAtasan reads when it sends the request. Objections and replies
 * go through updateSaggahan. A successful send or edit returns RESULT_OK and finishes the
 * activity, and onDestroy cancels any request still pending.
 */
package com.ixlatix.inf.tpp.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.dialogs.DialogLoading;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.utils.MyJsonParsing;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailJurnalActivity extends AppCompatActivity {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.txt_nama_aktivitas)
    TextView txtNamaAktivitas;
    @BindView(R.id.txt_deskripsi)
    TextView txtDeskripsi;
    @BindView(R.id.txt_durasi_kerja)
    TextView txtDurasiKerja;
    @BindView(R.id.txt_volume_kerja)
    TextView txtVolumeKerja;
    @BindView(R.id.txt_total_durasi_kerja)
    TextView txtTotalDurasiKerja;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_acc)
    LinearLayout viewAcc;
    @BindView(R.id.txt_status_acc)
    TextView txtStatusAcc;
    @BindView(R.id.txt_keterangan_acc)
    TextView txtKeteranganAcc;
    @BindView(R.id.txt_durasi_acc)
    TextView txtDurasiAcc;
    @BindView(R.id.btn_verifikasi)
    Button btnVerifikasi;
    @BindView(R.id.iv_Aktivitas)
    ImageView ivAktivitas;
    @BindView(R.id.txt_sanggahan)
    EditText txtSanggahan;
    @BindView(R.id.txt_Balasan)
    EditText txtBalasan;
    @BindView(R.id.txt_nama_atasan)
    TextView txtNamaAtasan;
    @BindView(R.id.btn_sangggahan)
    Button btnSangggahan;
    @BindView(R.id.view_sanggahan)
    LinearLayout viewSanggahan;
    @BindView(R.id.btn_lihat_doc)
    Button btnLihatDoc;
    @BindView(R.id.text_balasan)
    TextView textBalasan;
    /**
     * The entry being shown, read from the "JurnalAktivitas" extra in onCreate. Every other method
     * reads it, so it has to be set before setUpView or any click handler runs.
     */
    JurnalAktivitas jurnalAktivitas;
    /**
     * True when the activity was opened with the "Atasan" extra set. It picks the supervisor
     * branch in onCreate and decides whether onSaggahClicked sends a reply or an objection.
     */
    boolean Atasan;
    CustomDialog customDialog;
    int JamACC = 0, MenitACC = 0;
    /**
     * Duration times volume. setUpView sets it, then the verification dialog and its volume
     * watcher overwrite it, and it is sent as the approved duration for a DISETUJUI verdict.
     */
    double totalDurasiKerja = 0;
    SharedPreferences preferences;
    int VolumeDisetujui = 0;
    /**
     * Status holds the verdict chosen in the dialog; the radio listeners write it and SetAccAtasan
     * reads it when it builds the request. KodeAtasan is the logged-in user's code, sent as the
     * approving supervisor.
     */
    String KodeAtasan, Status = "";

    DialogLoading dialogLoading;
    /**
     * Holds only the most recent request, because each send replaces it, and onDestroy cancels
     * whichever request it holds.
     */
    Call<ResponseBody> responseBodyCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_jurnal);
        ButterKnife.bind(this);
        // The preferences file name is the PERSONDATA key with ".inf" appended, so it must match
        // the name used where that data was written.
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // The stored employee code is kept encoded and is decoded with EncoderString before use.
        KodeAtasan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        // The objection section and its button start hidden, and the role branches below only
        // reveal them where the entry's state calls for it.
        viewSanggahan.setVisibility(View.GONE);
        btnSangggahan.setVisibility(View.GONE);
        // The extra must be present, because every later step dereferences this object.
        jurnalAktivitas = (JurnalAktivitas) getIntent().getSerializableExtra("JurnalAktivitas");
        Atasan = getIntent().getBooleanExtra("Atasan", false);
        // Edit starts hidden, and only the employee branch shows it, for an entry that has no
        // verdict yet.
        btnEdit.setVisibility(View.GONE);
        dialogLoading = new DialogLoading(this);
        dialogLoading.setCancelable(false);

        // Supervisor view. With no verdict the verify button keeps its layout visibility. Once a
        // verdict exists the button is hidden unless the verdict is DITOLAK, compared without
        // case, so "disetujui" hides it and "ditolak" shows it and allows a new verdict.
        if (Atasan) {
            //jika aktivitas pegawai sudah di ACC maka disable button verifikasi
            if (jurnalAktivitas.getACCAtasan() != null && !jurnalAktivitas.getACCAtasan().equals("")) {
                //jika status ACC bukan ditolak, maka display none button verifikasi
                if (!jurnalAktivitas.getACCAtasan().equalsIgnoreCase("DITOLAK")) {
                    btnVerifikasi.setVisibility(View.GONE);
                } else {
                    btnVerifikasi.setVisibility(View.VISIBLE);
                }
            }
            //tampilkan aktivitas sanggahan
            if (jurnalAktivitas.getACCAtasan() != null && jurnalAktivitas.getACCAtasan().equalsIgnoreCase("DITOLAK") && jurnalAktivitas.getSanggahan() != null) {
                // The objection section appears only for a rejected entry that already has an
                // objection, and that objection is always shown read-only.
                viewSanggahan.setVisibility(View.VISIBLE);
                // If a reply is already stored, both fields are locked and the send button is
                // hidden. Otherwise the supervisor may type a reply and send it with the button
                // labelled for replies.
                if (jurnalAktivitas.getBalasan() != null) {
                    btnSangggahan.setVisibility(View.GONE);
                    btnSangggahan.setText("Kirim Balasan");
                    txtSanggahan.setEnabled(false);
                    txtSanggahan.setText(jurnalAktivitas.getSanggahan() != null ? jurnalAktivitas.getSanggahan() : "");
                    txtBalasan.setText(jurnalAktivitas.getBalasan() != null ? jurnalAktivitas.getBalasan() : "");
                    txtBalasan.setVisibility(View.VISIBLE);
                    txtBalasan.setEnabled(false);
                    textBalasan.setVisibility(View.VISIBLE);

                } else {
                    btnSangggahan.setVisibility(View.VISIBLE);
                    btnSangggahan.setText("Kirim Balasan");
                    txtSanggahan.setEnabled(false);
                    txtSanggahan.setText(jurnalAktivitas.getSanggahan() != null ? jurnalAktivitas.getSanggahan() : "");
                    txtBalasan.setText(jurnalAktivitas.getBalasan() != null ? jurnalAktivitas.getBalasan() : "");
                    txtBalasan.setVisibility(View.VISIBLE);
                    textBalasan.setVisibility(View.VISIBLE);
                }


            }

        } else {
            //enable menu edit jika aktivitas belum di Acc
            if (jurnalAktivitas.getACCAtasan() == null || jurnalAktivitas.getACCAtasan().equalsIgnoreCase("")) {
                btnEdit.setVisibility(View.VISIBLE);
            }
            //matikan button verifikasi
            btnVerifikasi.setVisibility(View.GONE);
            // Employee view of a rejected entry. If a reply exists, everything is locked and the
            // button is hidden. Otherwise the reply area is hidden and the employee may type and
            // send an objection.
            if (jurnalAktivitas.getACCAtasan() != null && jurnalAktivitas.getACCAtasan().equalsIgnoreCase("DITOLAK")) {
                viewSanggahan.setVisibility(View.VISIBLE);
                txtSanggahan.setText(jurnalAktivitas.getSanggahan() != null ? jurnalAktivitas.getSanggahan() : "");
                if (jurnalAktivitas.getBalasan() != null) {
                    txtBalasan.setText(jurnalAktivitas.getBalasan());
                    txtBalasan.setEnabled(false);
                    btnSangggahan.setVisibility(View.GONE);
                    textBalasan.setVisibility(View.VISIBLE);
                    txtSanggahan.setEnabled(false);
                } else {
                    textBalasan.setVisibility(View.GONE);
                    txtBalasan.setVisibility(View.GONE);
                    btnSangggahan.setVisibility(View.VISIBLE);
                }
            }

        }

        // Runs after the visibility choices and fills the fields that both roles share.
        setUpView();
    }

    private void setUpView() {
        txtNamaAktivitas.setText(jurnalAktivitas.getNamaAktivitas());
        txtDeskripsi.setText(jurnalAktivitas.getDeskripsi());
        txtDurasiKerja.setText(String.format("%s ", jurnalAktivitas.getDurasiKerja()));
        txtVolumeKerja.setText("" + jurnalAktivitas.getVolume());
        // The stored total is the per-unit duration times the volume, so a duration of 2 and a
        // volume of 3 give 6.
        totalDurasiKerja = jurnalAktivitas.getDurasiKerja() * jurnalAktivitas.getVolume();
        txtTotalDurasiKerja.setText("" + totalDurasiKerja);
        // The approval panel appears whenever the verdict is non-null, even if it is empty.
        // Missing duration, remark or supervisor name are shown as "0" or "-".
        if (jurnalAktivitas.getACCAtasan() != null) {
            txtStatusAcc.setText(jurnalAktivitas.getACCAtasan().toUpperCase());
            txtDurasiAcc.setText(String.format("%s ", jurnalAktivitas.getDurasiKerjaACC() != null ? jurnalAktivitas.getDurasiKerjaACC() : "0"));
            txtKeteranganAcc.setText(jurnalAktivitas.getKeteranganACC() != null ? jurnalAktivitas.getKeteranganACC() : "-");
            txtNamaAtasan.setText(jurnalAktivitas.getNamaAtasan() != null ? jurnalAktivitas.getNamaAtasan() : "-");
            viewAcc.setVisibility(View.VISIBLE);
        } else {
            viewAcc.setVisibility(View.GONE);
        }

        // Loads the supporting document as an image from a fixed base address plus the stored file
        // name, and shows the no_image drawable while loading and on error.
        Picasso.with(this)
                .load("https://jurnal.example/images/aktivitas/" + jurnalAktivitas.getDokumenPendukung())
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(ivAktivitas);

    }

    /**
     * Close simply finishes the activity. View document builds the same address as setUpView and
     * passes it as the "Url" extra to PreviewPhotoActivity.
     */
    @OnClick({R.id.btn_close, R.id.btn_lihat_doc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_lihat_doc:
                String url = "https://jurnal.example/images/aktivitas/" + jurnalAktivitas.getDokumenPendukung();
                Log.d(getClass().getSimpleName(), "Url : " + url);
                Intent intent = new Intent(this, PreviewPhotoActivity.class);
                intent.putExtra("Url", url);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.btn_verifikasi)
    public void onVerifikasiClicked() {
        showDialogVerifikasi();
    }

    //menampilkan dialog untuk atasan melakukan verifikasi
    private void showDialogVerifikasi() {
        //inisialisasi 0 variable jam dan menit
        JamACC = 0;
        MenitACC = 0;
        // A new dialog is built on each click, and its views are local finals captured by the
        // listeners. The only state kept from an earlier dialog is in fields such as Status and
        // totalDurasiKerja, which are reset below.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_verifikasi);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View v = dialog.getWindow().getDecorView();
        v.setBackgroundResource(android.R.color.transparent);
        final RadioButton rbSetuju = dialog.findViewById(R.id.rb_diterima);
        final RadioButton rbSesuai = dialog.findViewById(R.id.rb_penyesuaian);
        final RadioButton rbDitolak = dialog.findViewById(R.id.rb_ditolak);
        final EditText txtKeterangan = dialog.findViewById(R.id.txt_keterangan);
        final View viewKeterangan = dialog.findViewById(R.id.view_keterangan);
        final View viewSeekbar = dialog.findViewById(R.id.view_seekbar);
        final SeekBar seek_hour = dialog.findViewById(R.id.seek_hour);
        final SeekBar seek_minute = dialog.findViewById(R.id.seek_minute);
        final TextView txtJam = dialog.findViewById(R.id.txt_jam);
        final TextView txtMenit = dialog.findViewById(R.id.txt_menit);
        final TextView txt_durasi_kerja = dialog.findViewById(R.id.txt_durasi_kerja);
        final EditText txt_volume_kerja = dialog.findViewById(R.id.txt_volume_kerja);
        final TextView txt_total_durasi_kerja = dialog.findViewById(R.id.txt_total_durasi_kerja);
        final TextView btnKirim = dialog.findViewById(R.id.btn_kirim);
        final TextView txtMenitText = dialog.findViewById(R.id.menit_text);
        final EditText et_durasi_acc = dialog.findViewById(R.id.et_durasi_acc);

        // Approve is preselected, matching the Status value set just after it.
        rbSetuju.setChecked(true);
        viewSeekbar.setVisibility(View.GONE);
        viewKeterangan.setVisibility(View.GONE);
        viewSeekbar.setVisibility(View.VISIBLE);
        Status = "DISETUJUI";
        // Each listener acts only when its button becomes checked, so unchecking does nothing.
        // Approve hides both the remark and seek bar sections, adjust shows both, and reject shows
        // only the remark.
        rbSetuju.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewKeterangan.setVisibility(View.GONE);
                    viewSeekbar.setVisibility(View.GONE);
                    Status = "DISETUJUI";
                }
            }
        });

        rbSesuai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewKeterangan.setVisibility(View.VISIBLE);
                    viewSeekbar.setVisibility(View.VISIBLE);
                    Status = "PENYESUAIAN";
                }
            }
        });

        rbDitolak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewKeterangan.setVisibility(View.VISIBLE);
                    viewSeekbar.setVisibility(View.GONE);
                    Status = "DITOLAK";
                }
            }
        });
        txt_durasi_kerja.setText(jurnalAktivitas.getDurasiKerja() + "");
        txt_volume_kerja.setText(jurnalAktivitas.getVolume() + "");
        // The hour bar runs from 0 to 5 and the minute bar from 0 to 59.
        seek_hour.setMax(5);
        seek_minute.setMax(59);
        // The volume field is overwritten with 1 right after the journal's volume was written
        // above, so the dialog always opens with volume 1. The volume watcher is attached further
        // down, so the total for that volume is set here.
        txt_volume_kerja.setText("1");
        // Matches the volume of 1 written above, so a duration of 2 shows a total of 2.
        totalDurasiKerja = jurnalAktivitas.getDurasiKerja();
        txt_total_durasi_kerja.setText(totalDurasiKerja + "");

        // Caps the adjusted duration at the journal's duration. With a duration of 3, typing 5
        // resets the field to 3, and clearing it also refills 3. The setText call re-enters this
        // watcher, which then stops because the value no longer exceeds the limit. Text that is
        // not an integer is caught and only logged.
        et_durasi_acc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (charSequence != null && charSequence.length() > 0) {
                        int MaxV = Integer.parseInt(charSequence.toString());
                        if (MaxV > jurnalAktivitas.getDurasiKerja()) {
                            et_durasi_acc.setText("" + jurnalAktivitas.getDurasiKerja());
                        }
                    } else {
                        et_durasi_acc.setText("" + jurnalAktivitas.getDurasiKerja());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Recomputes the total on every volume edit, so a duration of 2 and a volume of 4 give 8.
        // An empty field shows an error and keeps the previous total, and text that is not a
        // number is only logged.
        txt_volume_kerja.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (charSequence != null && charSequence.length() > 0) {
                        totalDurasiKerja = jurnalAktivitas.getDurasiKerja() * Integer.parseInt(txt_volume_kerja.getText().toString());
                        txt_total_durasi_kerja.setText(totalDurasiKerja + "");
                    } else {
                        txt_volume_kerja.setError("Volume harus diisi!");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any status other than DISETUJUI, meaning PENYESUAIAN or DITOLAK, needs a remark.
                // It sends the journal's own volume, not the typed one, with a duration of 0, or
                // for PENYESUAIAN the adjusted duration typed in et_durasi_acc times that volume.
                if (!Status.equalsIgnoreCase("DISETUJUI")) {
                    if (TextUtils.isEmpty(txtKeterangan.getText())) {
                        txtKeterangan.setError("Keterangan harus diisi!");
                    } else {
                        // For PENYESUAIAN, a typed 2 with a journal volume of 3 sends 6. An empty
                        // field, or the DITOLAK verdict, sends 0.
                        double DurasiKerja = Status.equals("PENYESUAIAN") && et_durasi_acc.length() > 0
                                ? Double.parseDouble(et_durasi_acc.getText().toString()) * jurnalAktivitas.getVolume() : 0;
                        String KetAcc = txtKeterangan.getText().toString();
                        SetAccAtasan(jurnalAktivitas.getNamaAktivitas(), KetAcc, DurasiKerja, jurnalAktivitas.getVolume(), dialog);
                    }
                } else {
                    // The approve path needs a positive volume, for example 0 gives an error. It
                    // sends the total the volume watcher computed, the typed volume and an empty
                    // remark.
                    if (TextUtils.isEmpty(txt_volume_kerja.getText())) {
                        txt_volume_kerja.setError("Volume harus diisi!");
                    } else {
                        String KetAcc = "";
                        if (Integer.parseInt(txt_volume_kerja.getText().toString()) > 0) {
                            SetAccAtasan(jurnalAktivitas.getNamaAktivitas(), KetAcc, totalDurasiKerja, Integer.parseInt(txt_volume_kerja.getText().toString()), dialog);
                        } else {
                            txt_volume_kerja.setError("Volume harus diisi!");
                        }
                    }
                }
            }
        });

        // Hiding the seek bar section last means the dialog always opens with it hidden, whatever
        // was set above.
        viewSeekbar.setVisibility(View.GONE);
        dialog.show();
    }

    //method untuk melakukan ACC ataupun penyesuaian oleh atasan
    private void SetAccAtasan(final String NamaAktivitas, final String KetAcc, final double DurasiAcc, final int Volume, final Dialog dialog) {
        // The loading dialog cannot be cancelled and stays up until a callback dismisses it.
        dialogLoading.show();
        // Sends the "UpdateAcc" action with the entry's activity name, employee code, date and
        // activity code, Status as it is at send time, the supervisor's code, the remark, the
        // duration and the volume.
        responseBodyCall = MyRetrofitClient.getClient().create(JurnalInterface.UpdateStatusAcc.class)
                .updateAcc("UpdateAcc", NamaAktivitas, jurnalAktivitas.getKodePegawai(),
                        jurnalAktivitas.getTanggal(), jurnalAktivitas.getKodeAktivitas(), Status, KodeAtasan, KetAcc, DurasiAcc, Volume);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialogLoading.dismiss();
                try {
                    // The body must be JSON with an integer "response" key, where 200 means
                    // success; a failed HTTP status or a missing key counts as a failure. An
                    // unreadable body throws an exception that is only logged.
                    JSONObject object = MyJsonParsing.toJSONObject(response);
                    if (object.optInt("response") == 200) {
                        // On success, OK closes this message and the verification dialog, sets
                        // RESULT_OK and finishes, so the caller can reload. The negative button
                        // only closes the message.
                        customDialog = new CustomDialog(DetailJurnalActivity.this, "Informasi", "Acc pegawai berhasil", "Ok", "", true, new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                dialog.dismiss();
                                customDialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void negativeButton() {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        // On a failed response the activity stays open, and OK also closes the
                        // verification dialog so the supervisor can open it again.
                        customDialog = new CustomDialog(DetailJurnalActivity.this, "Perhatian", "Acc pegawai gagal!", "Ok", "", true, new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                dialog.dismiss();
                                customDialog.dismiss();
                            }

                            @Override
                            public void negativeButton() {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call, as onDestroy causes, shows nothing because the activity is
                // already going away.
                if (!call.isCanceled()) {
                    dialogLoading.dismiss();
                    Log.d(DetailJurnalActivity.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                    customDialog = new CustomDialog(DetailJurnalActivity.this, "Error", "Periksa koneksi Anda.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
                        @Override
                        public void positiveButton() {
                            customDialog.dismiss();
                        }

                        @Override
                        public void negativeButton() {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();

                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes the callbacks see isCanceled and skip their UI work.
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    @OnClick(R.id.btn_sangggahan)
    public void onSaggahClicked() {
        // A supervisor sends a reply with an empty objection, and an employee sends an objection
        // with an empty reply. An empty field gets focus and an error, and no request is sent.
        if (Atasan) {
            if (TextUtils.isEmpty(txtBalasan.getText())) {
                txtBalasan.requestFocus();
                txtBalasan.setError("Balasan harus diisi!");
            } else {
                updateSaggahan("", txtBalasan.getText().toString());
            }
        } else {
            if (TextUtils.isEmpty(txtSanggahan.getText())) {
                txtSanggahan.requestFocus();
                txtSanggahan.setError("Sanggahan harus diisi!");
            } else {
                updateSaggahan(txtSanggahan.getText().toString(), "");
            }
        }

    }


    private void updateSaggahan(String Sanggah, String Balas) {
        dialogLoading.show();
        // Sends the "sanggahan" action keyed only by the activity code, with whichever of the two
        // texts the caller filled.
        responseBodyCall = MyRetrofitClient.getClient().create(JurnalInterface.UpdateStatusAcc.class)
                .updateSanggahan("sanggahan", jurnalAktivitas.getKodeAktivitas(), Sanggah, Balas);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Skips all UI work if onDestroy has cancelled the call. On success it returns
                // RESULT_OK and finishes, and otherwise it shows a retry message and stays open.
                if (!call.isCanceled()) {
                    dialogLoading.dismiss();
                    try {
                        JSONObject object = MyJsonParsing.toJSONObject(response);
                        if (object.optInt("response") == 200) {
                            customDialog = new CustomDialog(DetailJurnalActivity.this, "Informasi", "Pesan berhasil dikirim.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    customDialog.dismiss();
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void negativeButton() {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        } else {
                            customDialog = new CustomDialog(DetailJurnalActivity.this, "Peringatan", "Terjadi kesalahan\nMohon coba lagi.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    customDialog.dismiss();
                                }

                                @Override
                                public void negativeButton() {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logs the failure with its stack trace even when the call was cancelled, but
                // shows a dialog only otherwise.
                Log.d(DetailJurnalActivity.this.getClass().getSimpleName(), "Error Sanggahan : " + t.getMessage(), t);
                if (!call.isCanceled()) {
                    dialogLoading.dismiss();
                    customDialog = new CustomDialog(DetailJurnalActivity.this, "Error", "Periksa koneksi Anda.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
                        @Override
                        public void positiveButton() {
                            customDialog.dismiss();
                        }

                        @Override
                        public void negativeButton() {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();


                }
            }
        });
    }

    @OnClick(R.id.btn_edit)
    public void onEditClicked() {
        Intent intent = new Intent(this, AddAktivitasActivity.class);
        intent.putExtra("DataEdit", jurnalAktivitas);
        // Opens the add-activity screen in edit mode with this entry under the "DataEdit" extra,
        // using request code 888.
        startActivityForResult(intent, 888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK coming back, which here can only be
        // from the edit screen, is passed on to the caller and this activity finishes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
