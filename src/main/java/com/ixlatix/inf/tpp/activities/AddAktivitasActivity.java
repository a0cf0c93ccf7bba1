/*
 * Screen for adding or editing one activity journal entry. It collects a date, an activity chosen
 * in AktivitasPgwActivity, a volume, a description and an optional photo from the camera or
 * gallery, then hands them to UploadAktivitasTask. onCreate binds the views, requests camera and
 * storage permissions, and reads the employee and supervisor codes from shared preferences. When a
 * JurnalAktivitas arrives under the "DataEdit" extra, onCreate fills the form for editing. Picker,
 * camera and gallery results come back through onActivityResult and update shared fields. The save
 * button checks duration and volume, and AddAktivitas then starts the upload, whose callbacks
 * drive the progress overlay and close the screen on success.
 */
package com.ixlatix.inf.tpp.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.configs.AppUrl;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.model.AktivitasPegawai;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;
import com.ixlatix.inf.tpp.utils.CameraUtils;
import com.ixlatix.inf.tpp.utils.ProgressRequestBody;
import com.ixlatix.inf.tpp.utils.UploadAktivitasTask;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in fields, not in parameters: onCreate, DrawEdit, the click handler,
 * onActivityResult and AddAktivitas all read and write the same KodeAktivitas, TglSql,
 * JenisAktivitas, DurasiKerja and selectedUri, so changing how one of them is set affects the
 * upload.
 */
public class AddAktivitasActivity extends AppCompatActivity {

    /**
     * Used as the log tag and also passed to the CameraUtils permission helpers.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.txt_judul)
    TextView txtJudul;
    @BindView(R.id.txt_tgl)
    TextView txtTgl;
    /**
     * Holds the chosen date; it starts at the current time, only the date picker listener changes
     * it, and it also seeds the picker's initial day.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Created in onCreate and handed to each DatePickerDialog built in the click handler.
     */
    DatePickerDialog.OnDateSetListener onDateSetListener;

    @BindView(R.id.txt_nama_aktivitas)
    TextView txtNamaAktivitas;
    @BindView(R.id.txt_volume)
    EditText txtVolume;
    @BindView(R.id.txt_jenis_aktivitas)
    TextView txtJenisAktivitas;
    @BindView(R.id.txt_durasi_edittext)
    TextView txtDurasiEdittext;
    @BindView(R.id.txt_durasi_kerja)
    TextView txtDurasiKerja;
    @BindView(R.id.iv_Aktivitas)
    ImageView ivAktivitas;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.txt_deskripsi)
    EditText txtDeskripsi;
    @BindView(R.id.btn_simpan)
    Button btnSimpan;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.view_progress)
    RelativeLayout viewProgress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.path_name)
    TextView pathName;

    /**
     * Only DrawEdit assigns this, from the edit record, so a new entry is uploaded with the empty
     * string; picking an activity does not change it.
     */
    String KodeAktivitas = "";
    String KodePegawai;
    String KodeAtasan;
    /**
     * Date sent to the server in yyyy-MM-dd form, kept in step with the dd-MM-yyyy label by
     * onCreate, DrawEdit and updateLabel.
     */
    String TglSql;
    String myFormat = "dd-MM-yyyy";
    String mySQLFormat = "yyyy-MM-dd";
    /**
     * Both formatters use the device's default locale and time zone; sdfSql also parses the stored
     * date string of an edit record.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
    SimpleDateFormat sdfSql = new SimpleDateFormat(mySQLFormat);
    /**
     * Opened in onCreate and only read there, for the two decoded codes.
     */
    SharedPreferences preferences;

    /**
     * Replaced with a new task each time AddAktivitas passes its description check.
     */
    private UploadAktivitasTask uploadAktivitasTask;

    /**
     * Holds the last dialog opened by showAlert so the listener callbacks can dismiss that same
     * instance.
     */
    CustomDialog customDialog;

    /**
     * Photo passed to the upload; set by a gallery pick or a camera capture and null until one of
     * them succeeds. In edit mode the existing server photo is only displayed, not assigned here.
     */
    private Uri selectedUri;
    //camera
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Matched only in onActivityResult, in the branch for a recorded video.
     */
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    /**
     * Request code for the camera permission requests.
     */
    public static final int CAMERA_REQUEST = 42;
    /**
     * Shared by the read and write storage permission requests and by the gallery pick intent;
     * onActivityResult recognises the picked image by this value.
     */
    public static final int GALLERY_REQUEST = 41;
    /**
     * Absolute path of the file the camera app is told to write; set in captureImage and read back
     * in onActivityResult and previewCapturedImage, so it must keep its value between those calls.
     */
    private String imageStoragePath;

    /**
     * Duration sent with the upload; recomputed on each save press, and the duration text view
     * only displays the value from its source.
     */
    double DurasiKerja = 0;
    /**
     * Set together with the activity label, from the edit record or from the picked activity. The
     * duration check on save needs one of those two objects, so an upload only starts after one of
     * them has set this field.
     */
    String JenisAktivitas;

    /**
     * Request code for AktivitasPgwActivity; its result is read under this code in
     * onActivityResult.
     */
    private static final int REQUEST_AKTIVITAS = 2;
    /**
     * Activity returned by the picker; when present it takes priority over the edit record for the
     * duration.
     */
    AktivitasPegawai aktivitasPegawai;
    /**
     * Non-null only in edit mode. Its presence changes the title and button text, locks the date
     * and fills the form through DrawEdit.
     */
    JurnalAktivitas jurnalAktivitas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_aktivitas);
        ButterKnife.bind(this);

        // Requests camera, read-storage and write-storage permissions for any that are not yet
        // granted; the boolean it returns is ignored here.
        checkAndRequestPermissions(this);
        // Picking a date moves myCalendar, and updateLabel then refreshes both the shown text and
        // TglSql from it.
        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();

            }

        };

        // Defaults to today until a date is picked or DrawEdit replaces it with the record's date.
        TglSql = sdfSql.format(myCalendar.getTime());
        Log.d(getClass().getSimpleName(),"Tanggal : "+TglSql);
        txtTgl.setText(sdf.format(myCalendar.getTime()));

        // Preferences file name is AppSharedPreff.PERSONDATA plus ".inf". A missing key yields the
        // empty string, which is still passed through EncoderString.getDecodeTEXT.
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        KodeAtasan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEATASAN, ""));

        // Checking camera availability
        if (!CameraUtils.isDeviceSupportCamera(getApplicationContext())) {
            // finish() only schedules the close, so the rest of onCreate still runs on a device
            // without a camera.
            Toast.makeText(getApplicationContext(),
                    "Sorry! Your device doesn't support camera",
                    Toast.LENGTH_LONG).show();
            // close this screen if the device doesn't have a camera
            finish();
        }
        // Each permission is checked here and then requested again by the two private helpers
        // below, whatever the result of these checks.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestCameraPermission(this, TAG, CAMERA_REQUEST, ivAktivitas);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestStoragePermission(this, TAG, GALLERY_REQUEST, ivAktivitas);
        }
        requestCameraPermission();
        requestStoragePermission();

        // An edit launch passes the existing record as a Serializable under "DataEdit"; without it
        // the form stays in add mode with today's date.
        jurnalAktivitas = (JurnalAktivitas) getIntent().getSerializableExtra("DataEdit");
        if (jurnalAktivitas != null) {
            // The date view is disabled during an edit, so the picker cannot change TglSql away
            // from the record's date.
            txtTgl.setEnabled(false);
            txtJudul.setText("Edit Aktivitas Pegawai");
            DrawEdit();
        }
    }

    /**
     * Copies the edit record into the form and into the fields AddAktivitas sends: code, type,
     * date and duration. If the stored date fails to parse, TglSql still holds the raw string
     * while the label keeps today's date.
     */
    private void DrawEdit() {
        btnSimpan.setText("Simpan Perubahan");
        TglSql = jurnalAktivitas.getTanggal();
        Log.d(getClass().getSimpleName(),"Tanggal : "+TglSql);
        try {
            Date dateEdit = sdfSql.parse(jurnalAktivitas.getTanggal());
            txtTgl.setText(sdf.format(dateEdit));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        KodeAktivitas = jurnalAktivitas.getKodeAktivitas();
        txtNamaAktivitas.setText(jurnalAktivitas.getNamaAktivitas());
        // Concatenation with "" turns the numeric value into text; the save path reads this text
        // back as an integer.
        txtVolume.setText("" + jurnalAktivitas.getVolume());
        txtJenisAktivitas.setText("AKTIVITAS " + jurnalAktivitas.getJenisAktivitas());
        JenisAktivitas = jurnalAktivitas.getJenisAktivitas();
        txtDurasiEdittext.setText("" + jurnalAktivitas.getDurasiKerja());
        txtDeskripsi.setText(jurnalAktivitas.getDeskripsi());
        DurasiKerja = jurnalAktivitas.getDurasiKerja();
        // The stored photo name is appended to AppUrl.FOTO_URL plus "aktivitas/". This only
        // displays the image: selectedUri stays null, so the upload carries no file unless the
        // user picks a new one.
        Picasso.with(this)
                .load(AppUrl.FOTO_URL + "aktivitas/" + jurnalAktivitas.getDokumenPendukung())
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(ivAktivitas);
    }

    /**
     * A single ButterKnife click handler serves all five views and dispatches on the view id.
     */
    @OnClick({R.id.btn_close, R.id.btn_simpan, R.id.txt_tgl, R.id.iv_Aktivitas, R.id.txt_nama_aktivitas})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_simpan:
                // Duration comes from a freshly picked activity first, then from the edit record,
                // else 0. For example, a picked beban of 1.5 gives DurasiKerja 1.5 and passes the
                // check, while with no activity and no record it is 0 and the duration alert
                // shows.
                DurasiKerja = aktivitasPegawai != null ? aktivitasPegawai.getBeban()
                        : (jurnalAktivitas != null ? jurnalAktivitas.getDurasiKerja() : 0);
                if (DurasiKerja > 0) {
                    // Empty volume counts as 0 and shows the volume alert; text that is not an int
                    // makes Integer.valueOf throw NumberFormatException.
                    int vol = TextUtils.isEmpty(txtVolume.getText()) ? 0 : Integer.valueOf(txtVolume.getText().toString());
                    if (vol > 0) {


                        // Add and edit go through the same AddAktivitas call; what tells them
                        // apart on upload is KodeAktivitas, which is non-empty only after
                        // DrawEdit.
                        if (jurnalAktivitas != null) {
                            AddAktivitas();
                        } else {
                            AddAktivitas();
                        }
                    } else {
                        // Both alert buttons only dismiss customDialog, which showAlert assigns
                        // just before the dialog is shown.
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
                    }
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
                break;
            case R.id.txt_tgl:
                // The picker allows yesterday through today: the minimum is the current time minus
                // one day and the maximum is the current time, both in epoch milliseconds.
                Date today = new Date();
                Calendar cmin = Calendar.getInstance();
                cmin.setTime(today);
                cmin.add(Calendar.DATE, -1);
                long minDate = cmin.getTime().getTime();
                Calendar cmax = Calendar.getInstance();
                cmax.setTime(today);
                long maxDate = cmax.getTime().getTime();
                // The picker opens on myCalendar's date, so reopening it shows the last chosen
                // day.
                DatePickerDialog pickerDialog = new DatePickerDialog(this, onDateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                pickerDialog.getDatePicker().setMaxDate(maxDate);
                pickerDialog.getDatePicker().setMinDate(minDate);
                pickerDialog.show();

                break;
            case R.id.iv_Aktivitas:
                // The popup offers camera or gallery. Each choice fires a permission request and
                // then tries to launch. captureImage and showGallery fall back to
                // CameraUtils.requestStoragePermission while read-storage access is still missing,
                // so an early tap may only produce a prompt.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), ivAktivitas);
                popupMenu.inflate(R.menu.photo_menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.camera_photo:
                                requestCameraPermission();
                                captureImage();
                                break;
                            case R.id.gallery_photo:
                                requestStoragePermission();
                                showGallery();
                                break;
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });

                popupMenu.show();
                break;
            case R.id.txt_nama_aktivitas:

                // The chosen activity comes back to onActivityResult under REQUEST_AKTIVITAS.
                Intent intent = new Intent(this, AktivitasPgwActivity.class);
                startActivityForResult(intent, REQUEST_AKTIVITAS);
                break;
        }
    }

    /**
     * Checks the three permissions against the given context, but the requests always go through
     * this activity, one request per missing permission; write storage reuses GALLERY_REQUEST. It
     * returns true in every case, so callers cannot learn the grant state from it.
     */
    public boolean checkAndRequestPermissions(Context context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
        int readfilePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writefilePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.CAMERA
                    },
                    CAMERA_REQUEST);
        }
        if (readfilePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST
            );
        }
        if (writefilePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    GALLERY_REQUEST
            );
        }

        return true;
    }

    /**
     * Requires a non-empty description, then builds one UploadAktivitasTask from the form values
     * and starts it. The callbacks show the progress overlay and hide the save button until the
     * task ends in success, error or an unreadable reply.
     */
    private void AddAktivitas() {
        if (TextUtils.isEmpty(txtDeskripsi.getText())) {
            txtDeskripsi.setError("Deskripsi harus diisi!");
            txtDeskripsi.requestFocus();
        } else {
            // Volume was already parsed and found positive in onViewClicked, so parseInt here sees
            // the same text. String.valueOf on the double gives text such as "1.5" or "2.0".
            this.uploadAktivitasTask = new UploadAktivitasTask(this,
                    KodeAktivitas, KodePegawai,
                    KodeAtasan, txtNamaAktivitas.getText().toString(),
                    txtDeskripsi.getText().toString(),
                    String.valueOf(DurasiKerja),
                    TglSql, JenisAktivitas, Integer.parseInt(txtVolume.getText().toString()),
                    selectedUri, new ProgressRequestBody.UploadCallbacks<ResponseBody>() {
                @Override
                public void onstart() {
                    // Each callback wraps its view updates in a catch for NullPointerException,
                    // and that catch only logs.
                    try {
                        viewProgress.setVisibility(View.VISIBLE);
                        txtProgress.setText("Sedang memproses data\nMohon Tunggu.");
                        btnSimpan.setVisibility(View.GONE);
                    } catch (NullPointerException ex){
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onProgres(int persen) {
                    try {
                        // The percentage comes straight from the task's progress callback and
                        // replaces the earlier status text.
                        txtProgress.setText("sedang mengirim aktivitas (" + persen + "%)");
                    } catch (NullPointerException ex){
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onError(String msg) {
                    try {
                        // The overlay is hidden at once, but the save button returns only when the
                        // user presses OK, or directly if showing the dialog threw.
                        viewProgress.setVisibility(View.GONE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddAktivitasActivity.this)
                                .setTitle("Peringatan")
                                .setMessage(msg)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        btnSimpan.setVisibility(View.VISIBLE);
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } catch (NullPointerException ex){
                        ex.printStackTrace();
                        btnSimpan.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFinish(ResponseBody responseBody) {
                    try {
                        viewProgress.setVisibility(View.GONE);

                        // The reply body is read as one JSON object: "status" true means saved,
                        // otherwise "msg" holds the text shown to the user.
                        JSONObject jsonObject = new JSONObject(responseBody.string());

                        if (jsonObject.getBoolean("status")) {
                            Toast.makeText(AddAktivitasActivity.this, "proses simpan aktivitas berhasil", Toast.LENGTH_SHORT).show();
                            // The result code is set before finish() so the launching activity
                            // receives RESULT_OK; the screen then closes.
                            setResult(RESULT_OK);
                            btnSimpan.setVisibility(View.VISIBLE);
                            finish();

                        } else {
                            String pesan = jsonObject.getString("msg");
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddAktivitasActivity.this)
                                    .setTitle("Peringatan")
                                    .setMessage(pesan)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            btnSimpan.setVisibility(View.VISIBLE);
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(AddAktivitasActivity.this, "proses simpan aktivitas gagal", Toast.LENGTH_SHORT).show();
                        btnSimpan.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(AddAktivitasActivity.this, "proses simpan aktivitas gagal", Toast.LENGTH_SHORT).show();
                        btnSimpan.setVisibility(View.VISIBLE);
                    } catch (NullPointerException ex){
                        ex.printStackTrace();
                        Toast.makeText(AddAktivitasActivity.this, "proses simpan aktivitas gagal", Toast.LENGTH_SHORT).show();
                        btnSimpan.setVisibility(View.VISIBLE);
                    }

                }
            });

            // Runs the task built above; this is the only place an upload is started.
            uploadAktivitasTask.execute();
        }
    }


    /**
     * Builds a CustomDialog with the fixed heading "Peringatan", the given message and positive
     * label, and an empty negative label, then stores it in customDialog so the listener can
     * dismiss it.
     */
    public void showAlert(String title,
                          String message,
                          String positiveMessage,
                          CustomDialog.CustomDialogListener customDialogListener) {

        customDialog = new CustomDialog(this, "Peringatan", message, positiveMessage, "", true,
                customDialogListener);
        customDialog.show();
    }

    /**
     * Launching camera app to capture image
     */
    private void captureImage() {

        // The launch depends on read-storage permission, not camera permission; without it the
        // CameraUtils storage helper is called instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestStoragePermission(this, TAG, GALLERY_REQUEST, ivAktivitas);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The path is kept so the result handler can find the photo; if CameraUtils returns
            // null, imageStoragePath keeps its previous value.
            File file = CameraUtils.getOutputMediaFile(1);
            if (file != null) {
                imageStoragePath = file.getAbsolutePath();
            }

            // The camera app writes the full image to this Uri, so onActivityResult gets no image
            // data in the intent and reads the file at imageStoragePath instead.
            Uri fileUri = CameraUtils.getOutputMediaFileUri(getApplicationContext(), file);
            // image from camera
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            // start the image capture Intent
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Uses the same read-storage check as captureImage; the picked image returns to
     * onActivityResult under GALLERY_REQUEST.
     */
    private void showGallery() {
        Log.i(TAG, "Show gallery button pressed. Checking permission.");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestStoragePermission(this, TAG, GALLERY_REQUEST, ivAktivitas);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // start the image pick Intent
            startActivityForResult(intent, GALLERY_REQUEST);
        }
    }

    /**
     * Both branches send the same request; the rationale check only changes what is logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Log.i(TAG, "Displaying storage permission rationale to provide additional context.");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST);

        } else {

            // Storage permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST);
        }
    }

    /**
     * Logs that the permission is missing without checking it, and requests CAMERA on every call.
     */
    private void requestCameraPermission() {
        Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            Log.i(TAG,
                    "Displaying camera permission rationale to provide additional context.");
            ActivityCompat.requestPermissions(AddAktivitasActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);
        } else {

            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(AddAktivitasActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);
        }
    }

    /**
     * TglSql and the label are both derived from the same myCalendar value, so the shown date and
     * the uploaded date agree.
     */
    private void updateLabel() {
        TglSql = sdfSql.format(myCalendar.getTime());
        Log.d(getClass().getSimpleName(),"Tanggal : "+TglSql);
        txtTgl.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Handles four request codes. Only the camera and gallery branches change selectedUri. The
     * activity branch runs whenever data is present, without checking resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // if the result is capturing Image
            if (resultCode == RESULT_OK) {
                // successfully captured the image
                // display it in image view
                CameraUtils.refreshGallery(getApplicationContext(), imageStoragePath);
                // Loads the file written by the camera into the image view and points selectedUri
                // at it for the upload.
                previewCapturedImage();

            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {
            // Refreshes the gallery with imageStoragePath, the same field used for photos.
            if (resultCode == RESULT_OK) {
                // video successfully recorded
                CameraUtils.refreshGallery(getApplicationContext(), imageStoragePath);
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled recording
                Toast.makeText(getApplicationContext(),
                        "User cancelled video recording", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to record video
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to record video", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == GALLERY_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A gallery pick replaces any earlier camera photo, because both paths write
                    // selectedUri.
                    selectedUri = data.getData();
                    Picasso.with(this)
                            .load(selectedUri)
                            .error(R.drawable.no_image)
                            .placeholder(R.drawable.no_image)
                            .into(ivAktivitas);

                } else {
                    // A successful result with no intent leaves selectedUri and the shown image
                    // unchanged.
                    Log.d(TAG, "onActivityResult: selecteduri null");
                }

            }
        } else if (requestCode == REQUEST_AKTIVITAS && data != null) {
            // The picked activity fills the name, duration text and type; KodeAktivitas is left
            // unchanged, and DurasiKerja is recomputed from this object on the next save press.
            aktivitasPegawai = (AktivitasPegawai) data.getSerializableExtra("AktivitasPegawai");
            if (aktivitasPegawai != null) {
                txtNamaAktivitas.setText(aktivitasPegawai.getNamaAktivitas());
                txtDurasiEdittext.setText(String.valueOf(aktivitasPegawai.getBeban()));
                txtJenisAktivitas.setText("AKTIVITAS " + aktivitasPegawai.getJenisAktivitas());
                JenisAktivitas = aktivitasPegawai.getJenisAktivitas();
            }
        }
    }

    /**
     * Decodes the saved file through CameraUtils.optimizeBitmap, points selectedUri at the same
     * file so it is uploaded, then shows the bitmap. A null imageStoragePath makes new File throw
     * NullPointerException, which is caught and only logged, leaving selectedUri as it was.
     */
    private void previewCapturedImage() {
        try {
            // down sizing image as it throws OutOfMemory Exception for larger images
            Bitmap bitmap = CameraUtils.optimizeBitmap(8, imageStoragePath);
            selectedUri = Uri.fromFile(new File(imageStoragePath));
            ivAktivitas.setImageBitmap(bitmap);


        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
