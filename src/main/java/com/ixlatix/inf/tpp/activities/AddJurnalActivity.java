/*
 * Android screen for creating or editing one activity-journal entry and sending it to a server
 * through Retrofit. onCreate reads the employee and supervisor codes from shared preferences and
 * sets up the duration seek bars and the date picker. If the intent carries a "DataEdit" entry, it
 * fills the fields and switches to edit mode. The activity name and its workload come back from
 * AktivitasPgwActivity through onActivityResult. A camera or gallery photo is kept as a bitmap and
 * a path. Saving validates the fields, settles the duration and calls either the add or the edit
 * request. The JSON reply decides which dialog appears, and on success the screen returns
 * RESULT_OK. The pending call is held in responseBodyCall so onDestroy can cancel it.
 */
package com.ixlatix.inf.tpp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.dialogs.DialogDurasiKerja;
import com.ixlatix.inf.tpp.dialogs.DialogLoading;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.FilePath;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.AktivitasPegawai;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;
import com.ixlatix.inf.tpp.utils.MyJsonParsing;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddJurnalActivity extends AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Request codes checked by the switch in onActivityResult; the camera and storage permission
     * requests reuse the values 0 and 1.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_AKTIVITAS = 2;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_simpan)
    Button btnSimpan;
    @BindView(R.id.seek_hour)
    SeekBar mHourSeekbar;
    @BindView(R.id.textview)
    TextView mTextView;
    @BindView(R.id.seek_minute)
    SeekBar mMinuteSeekbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.path_name)
    TextView pathName;
    @BindView(R.id.txt_volume)
    EditText txtVolume;
    @BindView(R.id.text_minute)
    TextView textMinute;
    @BindView(R.id.txt_durasi_kerja)
    TextView txtDurasiKerja;
    @BindView(R.id.txt_tgl)
    TextView txtTgl;
    @BindView(R.id.txt_nama_aktivitas)
    TextView txtNamaAktivitas;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.txt_durasi_edittext)
    TextView txtDurasiEdittext;
    @BindView(R.id.txt_deskripsi)
    EditText txtDeskripsi;
    @BindView(R.id.txt_judul)
    TextView txtJudul;

    /**
     * Holds the selected journal date. It starts at the current moment, changes only through the
     * date picker listener, and gives the picker its initial date each time it opens.
     */
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * dd-MM-yyyy is the text shown in txtTgl, while yyyy-MM-dd is the form kept in TglSql and sent
     * with an added entry; sdfSql also parses the date of an entry being edited.
     */
    String myFormat = "dd-MM-yyyy";
    String mySQLFormat = "yyyy-MM-dd";

    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
    SimpleDateFormat sdfSql = new SimpleDateFormat(mySQLFormat);

    DialogLoading progressDialog;
    DialogDurasiKerja dialogDurasiKerja;
    DatePickerDialog.OnDateSetListener onDateSetListener;
    CustomDialog customDialog;
    SharedPreferences preferences;

    JurnalAktivitas jurnalAktivitas;
    /**
     * Decoded in onCreate; the add request sends both codes, while the edit request sends only the
     * employee code.
     */
    String KodePegawai, KodeAtasan;
    String FilePathName;
    /**
     * Date in yyyy-MM-dd form for the add request, written by onCreate, DrawEdit and updateLabel.
     */
    String TglSql;

    /**
     * Latest request, kept so onDestroy can cancel it while it is still pending.
     */
    Call<ResponseBody> responseBodyCall;
    /**
     * Set when AktivitasPgwActivity returns a choice; at save time its beban replaces the duration
     * taken from the seek bars.
     */
    AktivitasPegawai aktivitasPegawai;
    /**
     * Duration in minutes, computed as hours times 60 plus minutes by changeText. Pressing save
     * overwrites it with the chosen activity's beban or the edited entry's duration, and it is
     * also the starting value passed to DialogDurasiKerja.
     */
    double DurasiKerja = 0;
    Bitmap myPhoto;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jurnal);

        ButterKnife.bind(this);
        // Missing keys default to an empty string, which is then passed through the decoder like
        // any stored value.
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        KodeAtasan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEATASAN, ""));

        progressDialog = new DialogLoading(this);
        // The loading dialog cannot be cancelled by the user; only the request callbacks dismiss
        // it.
        progressDialog.setCancelable(false);

        progressbar.setVisibility(View.GONE);
        // Hours run from 0 to 5 and minutes from 0 to 59; the minute bar stays hidden until the
        // hour listener shows it.
        mHourSeekbar.setMax(5);
        mMinuteSeekbar.setMax(59);
        mMinuteSeekbar.setVisibility(View.GONE);
        textMinute.setVisibility(View.GONE);

        mHourSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Below 5 hours the minute bar is shown. At 5 hours the minutes are forced to 0
                // and hidden, so the bars top out at 5 h 00 = 300 minutes.
                if (i < 5) {
                    mMinuteSeekbar.setVisibility(View.VISIBLE);
                    textMinute.setVisibility(View.VISIBLE);
                } else {
                    mMinuteSeekbar.setProgress(0);
                    mMinuteSeekbar.setVisibility(View.GONE);
                    textMinute.setVisibility(View.GONE);
                }
                // Refreshes the label and DurasiKerja; at 5 hours the minute value read here has
                // already been reset to 0.
                changeText(i, mMinuteSeekbar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mMinuteSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // A minute change is combined with the current hour value, so both bars always
                // feed the same computation.
                changeText(mHourSeekbar.getProgress(), i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mHourSeekbar.setProgress(0);
        mMinuteSeekbar.setProgress(0);

        // Copies the picked year, zero-based month and day straight into myCalendar, leaving its
        // time of day unchanged. updateLabel then rewrites both date strings.
        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // Until the user picks a date or an edited entry supplies one, both the displayed date and
        // TglSql are today's date.
        TglSql = sdfSql.format(myCalendar.getTime());
        Log.d(this.getClass().getSimpleName(), "Tanggal : " + TglSql);

        txtTgl.setText(sdf.format(myCalendar.getTime()));

        // A serialized entry under "DataEdit" switches the screen to edit mode. The date field is
        // disabled because the edit request carries no date.
        jurnalAktivitas = (JurnalAktivitas) getIntent().getSerializableExtra("DataEdit");
        if (jurnalAktivitas != null) {
            txtTgl.setEnabled(false);

            txtJudul.setText("Edit Aktivitas Pegawai");
            DrawEdit();
        }
    }

    private void DrawEdit() {
        btnSimpan.setText("Simpan Perubahan");

        // TglSql takes the entry's date string as it is. The parse below only reformats it for
        // display, and on a ParseException txtTgl keeps today's date.
        TglSql = jurnalAktivitas.getTanggal();
        Log.d(this.getClass().getSimpleName(), "Tanggal : " + TglSql);
        try {
            Date dateEdit = sdfSql.parse(jurnalAktivitas.getTanggal());
            txtTgl.setText(sdf.format(dateEdit));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        txtNamaAktivitas.setText(jurnalAktivitas.getNamaAktivitas());
        // Volume and duration are turned into text by concatenation; the stored duration is reused
        // as DurasiKerja when saving an edit with no newly chosen activity.
        txtVolume.setText("" + jurnalAktivitas.getVolume());

        txtDurasiEdittext.setText("" + jurnalAktivitas.getDurasiKerja());

        txtDeskripsi.setText(jurnalAktivitas.getDeskripsi());
    }

    /**
     * Pads each value to two digits and stores the total minutes; for example hour 2 and minute 5
     * give "02 Jam\n05 Menit" and DurasiKerja 125.
     */
    private void changeText(int i, int j) {
        String iStr = "0", jStr = "0";
        if (i > 9){
            iStr = "" + i;
        } else {
            iStr = "0" + i;
        }
        if (j > 9){
            jStr = "" + j;
        } else {
            jStr = "0" + j;
        }
        mTextView.setText(iStr + " Jam\n" + jStr + " Menit");

        DurasiKerja = (i * 60) + j;
    }

    @OnClick({R.id.btn_simpan, R.id.iv_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_simpan:
                // Fields are checked in this order and only the first empty one gets an error, so
                // each tap reports at most one missing field.
                if (TextUtils.isEmpty(txtNamaAktivitas.getText()))
                    txtNamaAktivitas.setError("Nama aktivitas harus diisi!");
                else if (TextUtils.isEmpty(txtDeskripsi.getText()))
                    txtDeskripsi.setError("Deskripsi harus diisi!");
                else if (TextUtils.isEmpty(txtDurasiEdittext.getText()))
                    txtDurasiEdittext.setError("Durasi kerja harus diisi!");
                else if (TextUtils.isEmpty(txtTgl.getText()))
                    txtTgl.setError("Tanggal aktivitas harus diisi!");
                else if (TextUtils.isEmpty(txtVolume.getText()))
                    txtVolume.setError("Volume aktivitas harus diisi!");
                else {
                    // The duration sent comes from the chosen activity's beban when one was picked
                    // on this screen, otherwise from the entry being edited; the seek-bar minutes
                    // are replaced here.
                    DurasiKerja = aktivitasPegawai != null ? aktivitasPegawai.getBeban() : jurnalAktivitas.getDurasiKerja();

                    // A duration of zero or less, then a volume of zero or less, each stop the
                    // save with an alert; the volume text is parsed as an integer here and again
                    // when the request is built.
                    if (DurasiKerja > 0) {
                        if (Integer.valueOf(txtVolume.getText().toString()) > 0) {
                            // Whether an edited entry was passed in decides between the edit and
                            // the add request.
                            if (jurnalAktivitas != null) {
                                EditJurnal();
                            } else {
                                AddJurnalTanpanGambar();
                            }
                        } else
                            showAlert("Perhatian", "Anda belum menetapkan volume aktivitas!", "Ok", new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    customDialog.dismiss();
                                }

                                @Override
                                public void negativeButton() {
                                    customDialog.dismiss();
                                }
                            });
                    } else {
                        showAlert("Perhatian", "Anda belum menetapkan durasi kerja!", "Ok", new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                customDialog.dismiss();
                            }

                            @Override
                            public void negativeButton() {
                                customDialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_camera:
                // Popup anchored to the camera icon whose two items lead to the camera or the
                // gallery path.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), ivCamera);
                popupMenu.inflate(R.menu.photo_menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.camera_photo:
                                showCamera();
                                break;
                            case R.id.gallery_photo:
                                showGallery();
                                break;
                        }
                        return false;
                    }
                });
                popupMenu.show();
                break;
        }
    }

    /**
     * Open Camera
     */
    public void showCamera() {

        Log.i(TAG, "Show camera button pressed. Checking permission.");
        // Check if the Camera permission has been granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission is already available, start camera preview
            Log.i(TAG, "CAMERA permission has already been granted. Displaying camera preview.");

            // The capture intent is started only when some installed app can handle it; otherwise
            // the tap does nothing.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
            }
        } else {
            // Permission is missing and must be requested.
            requestCameraPermission();
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showGallery() {
        Log.i(TAG, "Show camera button pressed. Checking permission.");
        // Check if the storage permission has been granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Open Gallery

            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, REQUEST_GALLERY);

        } else {
            // Permission is missing and must be requested.
            requestStoragePermission();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermission() {
        // When Android reports that a rationale should be shown, an indefinite Snackbar explains
        // the need and requests the permission from its OK action; otherwise the request is made
        // directly. Both use REQUEST_GALLERY as the request code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Log.i(TAG, "Displaying storage permission rationale to provide additional context.");
            Snackbar.make(parentView, "Izinkan aplikasi untuk mengakses penyimpanan!",
                    Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(AddJurnalActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GALLERY);
                }
            })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_GALLERY);
        }
    }

    private void requestCameraPermission() {
        Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");
        // Same rationale flow as the storage request, using REQUEST_CAMERA as the request code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            Log.i(TAG, "Displaying camera permission rationale to provide additional context.");
            Snackbar.make(parentView, "Izinkan aplikasi untuk mengakses kamera!",
                    Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(AddJurnalActivity.this, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA);
                }
            })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so an earlier photo, path or chosen activity
        // stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    try {
                        // The camera result's Uri is checked for null, and nothing is stored when
                        // it is absent; otherwise the bitmap and resolved path replace any earlier
                        // photo.
                        Uri selectedCameraImage = data.getData();
                        if (selectedCameraImage != null) {
                            myPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedCameraImage);

                            String path = FilePath.getPath(this, selectedCameraImage);
                            pathName.setText(path);

                            FilePathName = path;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d(this.getClass().getSimpleName(), "Error : " + e.getMessage());
                        showAlert("Perhatian", "Terjadi kesalahan saat mengambil foto, Ulangi lagi!", "OK", new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                customDialog.dismiss();
                            }

                            @Override
                            public void negativeButton() {
                                customDialog.dismiss();
                            }
                        });
                    }
                    break;
                case REQUEST_GALLERY:
                    try {
                        Uri selectedGalleryImage = data.getData();
                        // The gallery pick replaces any earlier photo; an IOException while
                        // loading the bitmap shows a retry alert and leaves the earlier path text
                        // in place.
                        myPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedGalleryImage);

                        String path = FilePath.getPath(this, selectedGalleryImage);
                        pathName.setText(path);

                        FilePathName = path;

                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d(this.getClass().getSimpleName(), "Error : " + e.getMessage());
                        showAlert("Perhatian", "Terjadi kesalahan saat mengambil foto, Ulangi lagi!", "OK", new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                customDialog.dismiss();
                            }

                            @Override
                            public void negativeButton() {
                                customDialog.dismiss();
                            }
                        });
                    }
                    break;
                case REQUEST_AKTIVITAS:
                    // The chosen activity comes back as a Serializable extra. Its name and beban
                    // fill the fields, and the same beban becomes DurasiKerja when saving.
                    aktivitasPegawai = (AktivitasPegawai) data.getSerializableExtra("AktivitasPegawai");
                    if (aktivitasPegawai != null) {
                        txtNamaAktivitas.setText(aktivitasPegawai.getNamaAktivitas());
                        txtDurasiEdittext.setText(String.valueOf(aktivitasPegawai.getBeban()));
                    }
                    break;
            }
        }
    }

    /**
     * Each call makes a new CustomDialog with an empty negative label and stores it in
     * customDialog. Because of this, the listeners' customDialog.dismiss() calls close the most
     * recently shown dialog.
     */
    public void showAlert(String title, String message, String positiveMessage, CustomDialog.CustomDialogListener customDialogListener) {
        customDialog = new CustomDialog(this, title, message, positiveMessage, "",
                true, customDialogListener);
        customDialog.show();
    }

    //region Tambah Jurnal
    private void AddJurnalTanpanGambar() {
        // The loading dialog is shown before the call starts and is dismissed in onResponse or in
        // a non-cancelled onFailure.
        progressDialog.show();

        // "AddJurnal" is the first argument. The duration goes as the text of a double, so 125
        // minutes becomes "125.0", and the volume text is sent as an int.
        responseBodyCall = MyRetrofitClient.getClient().create(JurnalInterface.JurnalTanpaGambar.class)
                .insertJurnal(
                        "AddJurnal",
                        KodePegawai,
                        KodeAtasan,
                        txtNamaAktivitas.getText().toString(),
                        txtDeskripsi.getText().toString(),
                        String.valueOf(DurasiKerja),
                        TglSql,
                        Integer.valueOf(txtVolume.getText().toString())
                );

        // The request runs asynchronously, and Retrofit delivers its callbacks on the Android main
        // thread, so they can touch views directly.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    // A failed HTTP status counts as a rejected request.
                    JSONObject json = MyJsonParsing.toJSONObject(response);

                    // The request counts as successful only when the JSON body's "response"
                    // field equals 200; a missing field counts as a rejected insert.
                    if (json.optInt("response") == 200) {
                        // On success, OK sets RESULT_OK and closes the screen, while the other
                        // button only dismisses the dialog and leaves the form open.
                        showAlert("Informasi", "Tambah jurnal kegiatan berhasil", "Ok", new CustomDialog.CustomDialogListener() {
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
                    } else {
                        // On a rejected insert, OK closes the screen without setting a result, so
                        // the caller receives RESULT_CANCELED.
                        showAlert("Perhatian", "Tambah jurnal kegiatan gagal", "Ok", new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                customDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void negativeButton() {
                                customDialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // JSON or IO errors are only printed; the loading dialog is already dismissed,
                    // so the form simply stays on screen.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Calls cancelled by onDestroy skip all UI work, since the screen is already going
                // away.
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    Log.d(TAG, "Error OnFailure : " + t.getMessage());

                    // The throwable's message is shown as the alert text, and OK closes the screen
                    // without a result.
                    showAlert("Error", t.getMessage(), "Ok", new CustomDialog.CustomDialogListener() {
                        @Override
                        public void positiveButton() {
                            customDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void negativeButton() {
                            customDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    private void EditJurnal() {
        progressDialog.show();

        // Edit sends the entry's KodeAktivitas in place of the supervisor code and the date, along
        // with the edited name, description, duration and volume.
        responseBodyCall = MyRetrofitClient.getClient().create(JurnalInterface.JurnalTanpaGambar.class)
                .editJurnal(
                        "EditJurnal",
                        KodePegawai,
                        jurnalAktivitas.getKodeAktivitas(),
                        txtNamaAktivitas.getText().toString(),
                        txtDeskripsi.getText().toString(),
                        String.valueOf(DurasiKerja),
                        Integer.valueOf(txtVolume.getText().toString())
                );

        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    // A failed HTTP status counts as a rejected request.
                    JSONObject json = MyJsonParsing.toJSONObject(response);

                    // As with adding, only a "response" value of 200 counts as success; a missing
                    // field reads as 0 and counts as a failure.
                    if (json.optInt("response") == 200) {
                        showAlert("Informasi", "Edit jurnal kegiatan berhasil", "Ok", new CustomDialog.CustomDialogListener() {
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
                    } else {
                        showAlert("Perhatian", "Edit jurnal kegiatan gagal", "Ok", new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                customDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void negativeButton() {
                                customDialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    Log.d(TAG, "Error OnFailure : " + t.getMessage());

                    showAlert("Error", t.getMessage(), "Ok", new CustomDialog.CustomDialogListener() {
                        @Override
                        public void positiveButton() {
                            customDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void negativeButton() {
                            customDialog.dismiss();
                        }
                    });
                }
            }
        });
    }
    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here routes the pending call to onFailure, where the isCanceled check skips
        // the dialogs.
        if (responseBodyCall != null)
            responseBodyCall.cancel();
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        // Closing this way returns no result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.txt_nama_aktivitas)
    public void onNamaClicked() {
        // The picked activity comes back through onActivityResult under REQUEST_AKTIVITAS.
        Intent intent = new Intent(this, AktivitasPgwActivity.class);
        startActivityForResult(intent, REQUEST_AKTIVITAS);
    }

    @OnClick(R.id.txt_durasi_kerja)
    public void onDurasiClicked() {
        // The chosen hours and minutes go to the seek bars, which show them through changeText.
        dialogDurasiKerja = new DialogDurasiKerja(this, this, (int) DurasiKerja, new DialogDurasiKerja.Listener() {
            @Override
            public void cancel() {
                dialogDurasiKerja.dismiss();
            }

            @Override
            public void save(int hour, int minute) {
                // Each setProgress that changes a bar runs its listener, so changeText recomputes
                // the label and DurasiKerja with the new hour and then the new minute.
                mHourSeekbar.setProgress(hour);
                mMinuteSeekbar.setProgress(minute);
                dialogDurasiKerja.dismiss();
            }
        });
        dialogDurasiKerja.show();
    }

    @OnClick(R.id.txt_tgl)
    public void onTglClicked() {

        // Bounds the picker to a one-day window: the earliest date is exactly one day before now
        // and the latest is now, so only yesterday and today can be chosen.
        Date today = new Date();
        Calendar cmin = Calendar.getInstance();
        cmin.setTime(today);

        // Earliest selectable date is yesterday
        cmin.add(Calendar.DAY_OF_MONTH, -1);
        long minDate = cmin.getTime().getTime();

        Calendar cmax = Calendar.getInstance();
        cmax.setTime(today);
        long maxDate = cmax.getTime().getTime();

        // The picker opens at the date already held in myCalendar, so the last chosen date is
        // preselected.
        DatePickerDialog pickerDialog = new DatePickerDialog(this,
                onDateSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Both bounds are set before the dialog is shown, so the user never sees dates outside
        // yesterday and today.
        pickerDialog.getDatePicker().setMaxDate(maxDate);
        pickerDialog.getDatePicker().setMinDate(minDate);
        pickerDialog.show();
    }

    private void updateLabel() {
        // Rebuilds both the sent and the displayed date from myCalendar, so TglSql and txtTgl
        // always show the same day.
        TglSql = sdfSql.format(myCalendar.getTime());
        Log.d(this.getClass().getSimpleName(), "Tanggal : " + TglSql);

        txtTgl.setText(sdf.format(myCalendar.getTime()));
    }
}
