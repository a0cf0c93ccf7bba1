/*
 * Shows the signed-in user's profile and lets them edit the name, username, password, birth date
 * and photo. On start it reads the stored username and password from the person-data preferences,
 * logs in again with them through Retrofit, and SaveSharedPreff writes the returned user into
 * those preferences before drawView fills the form from them. The preferences are the shared state
 * that loading, display, old-password checks and saving all read or write. Saving either uploads
 * at once or first asks for the old password; EditProfilTask then sends the data and photo and
 * reports through progress callbacks. A photo taken with the camera or picked from the gallery
 * becomes selectedUri, which the upload receives.
 */
package com.ixlatix.inf.tpp.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.UserLogin;
import com.ixlatix.inf.tpp.retrointerfaces.UserInterface;
import com.ixlatix.inf.tpp.utils.CameraUtils;
import com.ixlatix.inf.tpp.utils.EditProfilTask;
import com.ixlatix.inf.tpp.utils.ProgressRequestBody;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import customview.RoundedImageView;

import java.io.File;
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

public class EditProfilActivity extends AppCompatActivity {

    /**
     * Code handed to the camera intent in captureImage and matched again in onActivityResult.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    /**
     * CAMERA_REQUEST is used only as a permission request code, while GALLERY_REQUEST serves both
     * as a storage permission code and as the request code of the gallery picker; permission
     * results and activity results come back through different callbacks, so the shared value does
     * not clash.
     */
    public static final int CAMERA_REQUEST = 42;
    public static final int GALLERY_REQUEST = 41;
    public static final int GANTI_PHOTO_PROFILE = 81;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.ic_user)
    RoundedImageView icUser;
    @BindView(R.id.toggle_edit)
    ToggleButton toggleEdit;
    @BindView(R.id.txt_nama_pegawai)
    EditText txtNamaPegawai;
    @BindView(R.id.txt_nip)
    EditText txtNip;
    @BindView(R.id.txt_status)
    EditText txtStatus;
    @BindView(R.id.txt_pangkat)
    EditText txtPangkat;
    @BindView(R.id.txt_golongan)
    EditText txtGolongan;
    @BindView(R.id.txt_nama_jabatan)
    EditText txtNamaJabatan;
    @BindView(R.id.txt_kode_manual)
    EditText txtKodeManual;
    @BindView(R.id.txt_nama_opd)
    EditText txtNamaOpd;
    @BindView(R.id.txt_username)
    EditText txtUsername;
    @BindView(R.id.view_progress)
    RelativeLayout viewProgress;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.txt_nama_jabatan_plt)
    EditText txtNamaJabatanPlt;
    /**
     * Absolute path of the file the camera is told to write into; captureImage sets it before
     * launching the camera, and onActivityResult and previewCapturedImage read it afterwards. It
     * keeps its old value when CameraUtils returns no file.
     */
    private String imageStoragePath;
    @BindView(R.id.toggle_password)
    ToggleButton togglePassword;
    @BindView(R.id.txt_password)
    EditText txtPassword;
    @BindView(R.id.view_password)
    LinearLayout viewPassword;
    @BindView(R.id.btn_simpan)
    Button btnSimpan;
    @BindView(R.id.txt_noakun)
    EditText txtNoakun;
    @BindView(R.id.txt_email)
    EditText txtEmail;
    /**
     * Set only by Update; onDestroy cancels it if it is still pending.
     */
    Call<ResponseBody> responseBodyCall;
    CustomDialog customDialog;
    @BindView(R.id.txt_tgl_lahir)
    EditText txtTglLahir;
    /**
     * Starts at the current moment; it supplies the picker's initial date, receives the picked
     * date, and is the fallback birth date when none is stored.
     */
    final Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener onDateSetListener;
    /**
     * Stored birth date as read by drawView, expected in the server format yyyy-MM-dd.
     */
    String TglLahir = "";
    @BindView(R.id.view_plt)
    LinearLayout viewPlt;
    @BindView(R.id.txt_nama_jabatan_wilker)
    EditText txtNamaJabatanWilker;
    @BindView(R.id.view_wilker)
    LinearLayout viewWilker;
    /**
     * The form shows dd-MM-yyyy while the stored and server value is yyyy-MM-dd; for example 5
     * March 1990 is shown as 05-03-1990 and kept as 1990-03-05.
     */
    String myFormat = "dd-MM-yyyy";
    String mySQLFormat = "yyyy-MM-dd";
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
    SimpleDateFormat sdfSql = new SimpleDateFormat(mySQLFormat);
    /**
     * Server-format text of the last picked date, written by updateLabel.
     */
    String TglSql;
    private final String TAG = getClass().getSimpleName();
    /**
     * Photo to upload with the profile; it stays null until a camera shot or gallery pick
     * succeeds, and it is passed to EditProfilTask as is.
     */
    private Uri selectedUri;
    /**
     * Copies of the stored profile, filled by drawView; Password is also set in onCreate and is
     * what the save button and the old-password dialog compare against.
     */
    String KodePegawai, NamaPegawai, Nip, Status, Pangkat, Golongan, JabatanPlt, JabatanWilker,
            NamaJabatan, KodeManual, NamaOpd, Username, Password, NoAkun, Email;
    SharedPreferences preferences,preferences1;
    boolean photoProfilediganti = false;
    /**
     * Parsed birth date, set by drawView; onTglClicked uses it to open the picker on the stored
     * date.
     */
    Date tgl_lahir;
    EditProfilTask editProfilTask;
    /**
     * Login call started by AmbilDataLagi; onDestroy cancels it if still pending.
     */
    Call<ResponseBody> userCall;
    /**
     * Old-password dialog; null until ShowDialogOldPassword first runs, and kept so the upload's
     * success path can dismiss it.
     */
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profil);
        // The BindView fields are looked up here, so this must follow setContentView and come
        // before any use of the views below.
        ButterKnife.bind(this);
        //ambil permission di awal

        checkAndRequestPermissions(this);
        // Permissions are asked for in three rounds: checkAndRequestPermissions asks for each
        // missing one, these two checks ask through CameraUtils again, and the two calls after
        // them ask without checking whether the permission is already granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestCameraPermission(this, TAG, EditProfilActivity.CAMERA_REQUEST, icUser);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestStoragePermission(this, TAG, EditProfilActivity.GALLERY_REQUEST, icUser);
        }
        requestCameraPermission();
        requestStoragePermission();

        // The stored credentials are decoded and used to fetch fresh profile data; the form is
        // filled only when that response arrives, via SaveSharedPreff and drawView, so until then
        // (or if it fails) the fields are empty and tgl_lahir is null.
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        Username = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.USERNAME, ""));
        Password = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.PASSWORD, ""));
        AmbilDataLagi(Username, Password);
        // The password starts masked; togglePassword removes the mask when checked.
        txtPassword.setTransformationMethod(new PasswordTransformationMethod());

        toggleEdit.setOnCheckedChangeListener(OnCheckedChangeListener());
        togglePassword.setOnCheckedChangeListener(OnShowPassword());

        // The picker reports a month from 0 to 11, the same range Calendar.MONTH uses, so the
        // values go into myCalendar unchanged before updateLabel formats them.
        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
    }

    /**
     * Formats the picked date twice from myCalendar: once in server form for TglSql and once in
     * display form for the field.
     */
    private void updateLabel() {
        TglSql = sdfSql.format(myCalendar.getTime());
        Log.d(getClass().getSimpleName(), "Tanggal : " + TglSql);
        txtTglLahir.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Checked removes the transformation, so the password is shown as plain text; unchecked masks
     * it again.
     */
    private CompoundButton.OnCheckedChangeListener OnShowPassword() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtPassword.setTransformationMethod(null);
                } else {
                    txtPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        };
    }

    /**
     * Checked enables the five editable fields, switches the password frame to its enabled
     * background and shows the save button; NIP, status, rank and the other fields are never
     * enabled here. Unchecked disables them, hides the save button and calls drawView, which
     * reloads every field from preferences and so throws away any unsaved edits.
     */
    private CompoundButton.OnCheckedChangeListener OnCheckedChangeListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    txtNamaPegawai.setEnabled(true);
                    txtUsername.setEnabled(true);
                    txtPassword.setEnabled(true);
                    txtEmail.setEnabled(true);
                    txtTglLahir.setEnabled(true);
                    viewPassword.setBackground(getResources()
                            .getDrawable(R.drawable.bg_edittext_enabled));
                    btnSimpan.setVisibility(View.VISIBLE);
                } else {
                    txtNamaPegawai.setEnabled(false);
                    txtUsername.setEnabled(false);
                    txtEmail.setEnabled(false);
                    txtTglLahir.setEnabled(false);
                    txtPassword.setEnabled(false);
                    btnSimpan.setVisibility(View.GONE);
                    viewPassword.setBackground(getResources()
                            .getDrawable(R.drawable.bg_edittext_disabled));
                    drawView();
                }
            }
        };
    }

    /**
     * Reads each profile value from the person-data preferences, decoding each one, then copies
     * them into the fields and the cached strings; KodePegawai read here is what UpdateProfil
     * sends.
     */
    private void drawView() {
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        NamaPegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAPEGAWAI, ""));
        Nip = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NIP, ""));
        Status = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.STATUS, ""));
        Pangkat = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.PANGKAT, ""));
        Golongan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.GOLONGAN, ""));
        NamaJabatan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAJABATAN, ""));
        KodeManual = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEMANUAL, ""));
        NamaOpd = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAOPD, ""));
        Username = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.USERNAME, ""));
        Password = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.PASSWORD, ""));
        NoAkun = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NOAKUN, ""));
        TglLahir = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.TGLLAHIR, ""));
        Email = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.EMAIL, ""));
        JabatanWilker = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAJABATANWILKER, ""));
        JabatanPlt = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAJABATANPLT, ""));

        txtNamaPegawai.setText(NamaPegawai);
        txtNip.setText(Nip);
        txtStatus.setText(Status);
        txtPangkat.setText(Pangkat);
        txtGolongan.setText(Golongan);
        txtNamaJabatan.setText(NamaJabatan);
        txtKodeManual.setText(KodeManual);
        txtNamaOpd.setText(NamaOpd);
        txtUsername.setText(Username);
        txtPassword.setText(Password);
        txtNoakun.setText(NoAkun);
        txtEmail.setText(Email);
        txtNamaJabatanPlt.setText(JabatanPlt);
        txtNamaJabatanWilker.setText(JabatanWilker);
        // The acting-position (PLT) and work-area (wilker) sections are visible only when their
        // decoded value is non-empty.
        viewPlt.setVisibility(!JabatanPlt.equals("") ? View.VISIBLE : View.GONE);
        viewWilker.setVisibility(JabatanWilker.equals("") ? View.GONE : View.VISIBLE);
        // A stored date such as 1990-03-05 is parsed and shown as 05-03-1990; text that does not
        // match yyyy-MM-dd only prints a stack trace, leaving the field and tgl_lahir unchanged.
        if (!TglLahir.equals("")) {
            try {
                tgl_lahir = sdfSql.parse(TglLahir);
                txtTglLahir.setText(sdf.format(tgl_lahir));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {

            // With no stored date the field shows today's date, and formatting then parsing it
            // back through sdfSql gives tgl_lahir the same day at midnight.
            try {
                txtTglLahir.setText(sdf.format(myCalendar.getTime()));
                String sqlDate = sdfSql.format(myCalendar.getTime());
                tgl_lahir = sdfSql.parse(sqlDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The photo is loaded by appending the decoded stored file name to a fixed base path; the
        // default user icon shows while loading and on any load error.
        Picasso.with(this)
                .load("https://profile-host.example/images/profil/" + EncoderString
                        .getDecodeTEXT(preferences.getString(AppSharedPreff.FOTOPROFIL, "")))
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(icUser);
    }

    /**
     * Checks name, username and password in that order and stops at the first empty one with an
     * error on that field. When the typed password equals the stored one the upload starts at
     * once; any other value opens the old-password dialog first.
     */
    @OnClick(R.id.btn_simpan)
    public void onViewClicked() {
        if (TextUtils.isEmpty(txtNamaPegawai.getText())) {
            txtNamaPegawai.setError("Nama tidak boleh kosong!");
        } else if (TextUtils.isEmpty(txtUsername.getText())) {
            txtUsername.setError("Username tidak boleh kosong!");
        } else if (TextUtils.isEmpty(txtPassword.getText())) {
            txtPassword.setError("Password tidak boleh kosong!");
        } else {
            if (txtPassword.getText().toString().equals(Password)) {
                UpdateProfil(txtNamaPegawai.getText().toString(),
                        txtUsername.getText().toString(),
                        txtPassword.getText().toString());
            } else {
                ShowDialogOldPassword();
            }
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in the dialog field; it spans the full width,
     * and the transparent window background lets the layout's own background show.
     */
    private void ShowDialogOldPassword() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ganti_password);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        final EditText txt_password_lama = dialog.findViewById(R.id.txt_password_lama);
        TextView btn_negative = dialog.findViewById(R.id.btn_negative);
        TextView btn_positive = dialog.findViewById(R.id.btn_positive);

        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // An empty entry shows an error; otherwise the entry is compared with the stored Password
        // ignoring case, and only a match starts the upload with the new values from the main
        // form. The dialog stays open during the upload and is dismissed by the success path.
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(txt_password_lama.getText())) {
                    txt_password_lama.setError("Pasword lama harus diisi!");
                } else {
                    if (txt_password_lama.getText().toString().equalsIgnoreCase(Password)) {
                        UpdateProfil(txtNamaPegawai.getText().toString(),
                                txtUsername.getText().toString(), txtPassword.getText().toString());
                    } else {
                        txt_password_lama.setError("Kata sandi tidak cocok!");
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * The caller always receives RESULT_OK, whether or not anything was saved.
     */
    @OnClick(R.id.ic_back)
    public void onBackClicked() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The parameters NamaPegawai and Password shadow the fields of the same names, so the
     * callbacks below write the new values. The save button is disabled here and re-enabled by
     * every error and finish path, which keeps a second tap from starting another upload.
     * KodePegawai comes from drawView, so this needs the profile to have been drawn first.
     */
    private void UpdateProfil(final String NamaPegawai, final String UserName, final String Password) {
        btnSimpan.setEnabled(false);
        editProfilTask= new EditProfilTask(EditProfilActivity.this, KodePegawai,
                NamaPegawai, UserName, Password, selectedUri,
                new ProgressRequestBody.UploadCallbacks<ResponseBody>() {
                    // Shows the progress overlay; a NullPointerException here is only logged.
                    @Override
                    public void onstart() {
                        try {
                            viewProgress.setVisibility(View.VISIBLE);
                            txtProgress.setText("Sedang memproses data\nMohon Tunggu.");
                        } catch (NullPointerException err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgres(int percentage) {
                        try {
                            txtProgress.setText("sedang mengunggah ("+percentage+"%)");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String err) {
                        try {
                            viewProgress.setVisibility(View.GONE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(EditProfilActivity.this)
                                    .setTitle("Peringatan")
                                    .setMessage(err)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            btnSimpan.setEnabled(true);
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            btnSimpan.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFinish(ResponseBody responseBody) {
                        try {
                            viewProgress.setVisibility(View.GONE);
                            final JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.getBoolean("status")){
                                Toast.makeText(EditProfilActivity.this, "proses edit profil berhasil", Toast.LENGTH_SHORT).show();
                                preferences1 = getSharedPreferences(
                                        AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE
                                );
                                SharedPreferences.Editor editor = preferences1.edit();
                                editor.putString(AppSharedPreff.NAMAPEGAWAI, EncoderString
                                        .getEncodedTEXT("" + NamaPegawai));
                                editor.putString(AppSharedPreff.USERNAME, EncoderString
                                        .getEncodedTEXT("" + UserName));
                                editor.putString(AppSharedPreff.PASSWORD, EncoderString
                                        .getEncodedTEXT("" + Password));
                                // The preferences are changed only after "foto" is read, because
                                // apply comes last; if the key is missing, getString throws a
                                // JSONException and nothing is written.
                                editor.putString(AppSharedPreff.FOTOPROFIL, EncoderString
                                        .getEncodedTEXT("" + jsonObject.getString("foto")));
                                editor.apply();
                                btnSimpan.setEnabled(true);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                Toast.makeText(EditProfilActivity.this, "proses edit profil gagal", Toast.LENGTH_SHORT).show();
                                btnSimpan.setEnabled(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(EditProfilActivity.this, "proses edit profil gagal", Toast.LENGTH_SHORT).show();
                            btnSimpan.setEnabled(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(EditProfilActivity.this, "proses edit profil gagal", Toast.LENGTH_SHORT).show();
                            btnSimpan.setEnabled(true);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            Toast.makeText(EditProfilActivity.this, "proses edit profil gagal", Toast.LENGTH_SHORT).show();
                            btnSimpan.setEnabled(true);
                        }
                    }
                });
        // Starts the task; every outcome reaches the activity through the callbacks above.
        editProfilTask.execute();
    }

    /**
     * Sends the name, username and password as action "UpdateProfil" without a photo. A response
     * whose integer "response" equals 200 stores the three values and shows a success dialog; its
     * positive button closes the old-password dialog and redraws the form, its negative button
     * closes the activity. Any other value, or a body that fails to parse, shows a failure dialog.
     */
    private void Update(final String namaPegawai, final String username, final String password) {
        responseBodyCall = MyRetrofitClient.getClient().create(UserInterface.UpdateProfil.class)
                .updateProfil("UpdateProfil", KodePegawai, namaPegawai, username, password);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response that is not HTTP-successful falls through without any dialog; every
                // successful one, including the failure cases inside, ends in setDisableEdit.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getInt("response") == 200) {
                            preferences1 = EditProfilActivity.this.getSharedPreferences(
                                    AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE
                            );
                            SharedPreferences.Editor editor = preferences1.edit();
                            editor.putString(AppSharedPreff.NAMAPEGAWAI, EncoderString
                                    .getEncodedTEXT("" + namaPegawai));
                            editor.putString(AppSharedPreff.USERNAME, EncoderString
                                    .getEncodedTEXT("" + username));
                            editor.putString(AppSharedPreff.PASSWORD, EncoderString
                                    .getEncodedTEXT("" + password));
                            editor.apply();
                            customDialog = new CustomDialog(EditProfilActivity.this,
                                    "Informasi", "Ubah profil berhasi.", "Ok", "",
                                    true, new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    if (EditProfilActivity.this.dialog != null && EditProfilActivity.this.dialog.isShowing()) {
                                        EditProfilActivity.this.dialog.dismiss();
                                    }
                                    customDialog.dismiss();
                                    drawView();
                                }

                                @Override
                                public void negativeButton() {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    customDialog.dismiss();
                                    finish();
                                }
                            });
                            customDialog.show();
                        } else {
                            customDialog = new CustomDialog(EditProfilActivity.this,
                                    "Perhatian", "Ubah profil gagal.", "Ok", "",
                                    true, new CustomDialog.CustomDialogListener() {
                                @Override
                                public void positiveButton() {
                                    if (EditProfilActivity.this.dialog != null && EditProfilActivity.this.dialog.isShowing()) {
                                        EditProfilActivity.this.dialog.dismiss();
                                    }
                                    customDialog.dismiss();
                                }

                                @Override
                                public void negativeButton() {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        customDialog = new CustomDialog(EditProfilActivity.this,
                                "Perhatian", "Ubah profil gagal.", "Ok", "",
                                true, new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                if (EditProfilActivity.this.dialog != null && EditProfilActivity.this.dialog.isShowing()) {
                                    EditProfilActivity.this.dialog.dismiss();
                                }
                                customDialog.dismiss();
                            }

                            @Override
                            public void negativeButton() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        customDialog = new CustomDialog(EditProfilActivity.this,
                                "Perhatian", "Ubah profil gagal.", "Ok", "",
                                true, new CustomDialog.CustomDialogListener() {
                            @Override
                            public void positiveButton() {
                                if (EditProfilActivity.this.dialog != null && EditProfilActivity.this.dialog.isShowing()) {
                                    EditProfilActivity.this.dialog.dismiss();
                                }
                                customDialog.dismiss();
                            }

                            @Override
                            public void negativeButton() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }
                    setDisableEdit();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Calls cancelled by onDestroy are ignored so no dialog is built for a destroyed
                // activity; any other failure shows the failure dialog and logs the message.
                if (!call.isCanceled()) {
                    customDialog = new CustomDialog(EditProfilActivity.this,
                            "Perhatian", "Ubah profil gagal.", "Ok", "",
                            true, new CustomDialog.CustomDialogListener() {
                        @Override
                        public void positiveButton() {
                            if (EditProfilActivity.this.dialog != null && EditProfilActivity.this.dialog.isShowing()) {
                                EditProfilActivity.this.dialog.dismiss();
                            }
                            customDialog.dismiss();
                        }

                        @Override
                        public void negativeButton() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                    Log.d(EditProfilActivity.this.getClass().getSimpleName(), "Error OnFailure : " + t.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending calls are cancelled so their callbacks stop; the AmbilDataLagi callbacks check
        // isCanceled in both branches and do nothing afterwards.
        super.onDestroy();
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
        if (userCall!=null){
            userCall.cancel();
        }
    }

    /**
     * Behaves like the back icon: the caller always receives RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unchecking toggleEdit fires its listener, which also disables the fields and calls drawView.
     * Checking togglePassword fires OnShowPassword and removes the mask, so the mask set a few
     * lines later is what remains: the toggle ends checked while the text is masked.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setDisableEdit() {
        toggleEdit.setChecked(false);
        togglePassword.setChecked(true);
        txtNamaPegawai.setEnabled(false);
        txtUsername.setEnabled(false);
        txtPassword.setEnabled(false);
        txtPassword.setTransformationMethod(new PasswordTransformationMethod());
        btnSimpan.setVisibility(View.GONE);
        viewPassword.setBackground(getResources()
                .getDrawable(R.drawable.bg_edittext_disabled));
    }

    /**
     * Shows the camera/gallery menu anchored on the photo. Each choice first asks for its
     * permission and then checks it again; because the request is answered asynchronously, on
     * first use the check usually fails and asks once more instead of opening the camera or
     * gallery.
     */
    @OnClick(R.id.ic_user)
    public void onFotoClicked() {
        PopupMenu popupMenu = new PopupMenu(icUser.getContext(), icUser);
        popupMenu.inflate(R.menu.photo_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.camera_photo:
                        requestCameraPermission();
                        captureImage();
                        break;
                    case R.id.gallery_photo:
                        requestStoragePermission();
                        showGallery();
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Requests each missing permission in its own call; read and write storage share
     * GALLERY_REQUEST. The result is always true, whatever was granted.
     */
    public boolean checkAndRequestPermissions(Context context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int readfilePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writefilePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
        if (readfilePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_REQUEST);
        }
        if (writefilePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_REQUEST);
        }
        return true;
        }


    /**
     * The camera opens only when both camera and read-storage permissions are already granted;
     * otherwise one permission is requested and the method returns. The intent receives an output
     * URI from CameraUtils, so the camera writes the full image into that file rather than
     * returning it in the result, and onActivityResult later reads the file through
     * imageStoragePath.
     */
    private void captureImage() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestCameraPermission(this, TAG, CAMERA_REQUEST, icUser);
        } else if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestStoragePermission(this, TAG, GALLERY_REQUEST, icUser);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The argument 1 is passed to CameraUtils as is.
            File file = CameraUtils.getOutputMediaFile(1);
            if (file != null) {
                imageStoragePath = file.getAbsolutePath();
            }

            Uri fileUri = CameraUtils.getOutputMediaFileUri(getApplicationContext(), file);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            // start the image capture Intent
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Opens the system picker over external images once read-storage permission is granted; the
     * chosen item comes back to onActivityResult under GALLERY_REQUEST.
     */
    private void showGallery() {
        Log.i(TAG, "Show gallery button pressed. Checking permission.");
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            CameraUtils.requestStoragePermission(this, TAG, GALLERY_REQUEST, icUser);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, GALLERY_REQUEST);
        }
    }

    /**
     * Both branches issue the same request; the rationale branch differs only by its log line.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Log.i(TAG, "Displaying storage permission rationale to provide additional context.");

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST);
        } else {
            // Request the storage permission directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST);
        }
    }

    /**
     * The first log line is written before anything is checked, and both branches issue the same
     * camera request.
     */
    private void requestCameraPermission() {
        Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.CAMERA)) {
            Log.i(TAG, "Displaying camera permission rationale to provide additional context.");

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);

        } else {
            // Request the camera permission directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // if the result is capturing Image
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                CameraUtils.refreshGallery(getApplicationContext(), imageStoragePath);
                previewCapturedImage();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // video successfully recorded
                CameraUtils.refreshGallery(getApplicationContext(), imageStoragePath);
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(),
                        "User cancelled video recording", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to record video", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                selectedUri = data.getData();
                Picasso.with(EditProfilActivity.this).load(selectedUri).error(R.drawable.ic_user).placeholder(R.drawable.ic_user).into(icUser);
            } else {
                Log.d(TAG, "onActivityResult: selecteduri null");
            }
        }

    }

    /**
     * Decodes the captured file for display and points selectedUri at the same file, so the next
     * upload sends the captured photo. If imageStoragePath is null, new File throws a
     * NullPointerException at the latest, which is caught here, and icUser and selectedUri keep
     * their old values.
     */
    private void previewCapturedImage() {
        try {
            Bitmap bitmap = CameraUtils.optimizeBitmap(8, imageStoragePath);
            selectedUri = Uri.fromFile(new File(imageStoragePath));

            icUser.setImageBitmap(bitmap);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker opens on tgl_lahir when it is known, else on myCalendar's current value. Because
     * a pick updates myCalendar but not tgl_lahir, reopening the picker returns to the stored date
     * instead of the last pick.
     */
    @OnClick(R.id.txt_tgl_lahir)
    public void onTglClicked() {
        // the birth date is only known once the profile data has been drawn
        if (tgl_lahir != null) {
            myCalendar.setTime(tgl_lahir);
        }
        DatePickerDialog pickerDialog = new DatePickerDialog(this,
                onDateSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
            pickerDialog.show();
    }

    /**
     * Logs in again as action "UserLogin" with the stored credentials, showing the overlay while
     * waiting. Only an HTTP-successful reply whose "response" equals 200 reaches SaveSharedPreff
     * with the "DataUser" text; any other value hides the overlay silently and leaves the form
     * unfilled. Parse or read errors and network failures show a toast.
     */
    private void AmbilDataLagi(final String Username, String Password) {
        viewProgress.setVisibility(View.VISIBLE);
        txtProgress.setText("Memuat data\nMohon Tunggu.");
        userCall = MyRetrofitClient.getClient().create(UserInterface.UserLogin.class)
                .userlogin("UserLogin", Username, Password);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!call.isCanceled()) {
                    viewProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getInt("response") == 200) {
                                SaveSharedPreff(jsonObject.getString("DataUser"));

                            }
                        } catch (JSONException e) {
                            Toast.makeText(EditProfilActivity.this,
                                    "Gagal memuat data, Terjadi kesalahan.",
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (IOException e) {
                            Toast.makeText(EditProfilActivity.this,
                                    "Gagal memuat data, Terjadi kesalahan.",
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!call.isCanceled()) {
                    viewProgress.setVisibility(View.GONE);
                    Toast.makeText(EditProfilActivity.this,
                            "Gagal memuat data, Periksa koneksi Anda.",
                            Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "Error OnFailur : " + t.getMessage());
                }
            }
        });
    }

    /**
     * Parses the text into a JSON tree and lets Gson map that tree onto UserLogin.
     */
    public static UserLogin getUserLogin(String jsonString) {
        JsonParser mJsonParser = new JsonParser();
        JsonElement mJsonElement = mJsonParser.parse(jsonString);
        Gson gson = new Gson();
        return gson.fromJson(mJsonElement, UserLogin.class);
    }

    /**
     * Marks the login preferences as logged in, then encodes every UserLogin value into the
     * person-data preferences and redraws the form from them.
     */
    private void SaveSharedPreff(String jsonstring) {
        UserLogin ul = getUserLogin(jsonstring);
        SharedPreferences preferences = getSharedPreferences(
                AppSharedPreff.LOGINDATA + ".inf", Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AppSharedPreff.ISLOGGEDIN, AppSharedPreff.TRUE);
        editor.apply();

        preferences = getSharedPreferences(
                AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE
        );
        editor = preferences.edit();
        // The "" + prefix turns each value into text; a null value becomes the text null, which is
        // what gets encoded.
        editor.putString(AppSharedPreff.KODEPEGAWAI, EncoderString
                .getEncodedTEXT("" + ul.getKodePegawai()));
        editor.putString(AppSharedPreff.NOAKUN, EncoderString
                .getEncodedTEXT("" + ul.getNoAkun()));
        editor.putString(AppSharedPreff.NAMAPEGAWAI, EncoderString
                .getEncodedTEXT("" + ul.getNamaPegawai()));
        editor.putString(AppSharedPreff.NIP, EncoderString
                .getEncodedTEXT("" + ul.getNIP()));
        editor.putString(AppSharedPreff.PANGKAT, EncoderString
                .getEncodedTEXT("" + ul.getPangkat()));
        editor.putString(AppSharedPreff.GOLONGAN, EncoderString
                .getEncodedTEXT("" + ul.getGolongan()));
        editor.putString(AppSharedPreff.ALAMAT, EncoderString
                .getEncodedTEXT("" + ul.getAlamat()));
        editor.putString(AppSharedPreff.POKOKTPP, EncoderString
                .getEncodedTEXT("" + ul.getPokokTPP()));
        editor.putString(AppSharedPreff.KODEJABATAN, EncoderString
                .getEncodedTEXT("" + ul.getKodeJabatan()));
        editor.putString(AppSharedPreff.NAMAJABATAN, EncoderString
                .getEncodedTEXT("" + ul.getNamaJabatan()));
        editor.putString(AppSharedPreff.KODEOPD, EncoderString
                .getEncodedTEXT("" + ul.getKodeOPD()));
        editor.putString(AppSharedPreff.NAMAOPD, EncoderString
                .getEncodedTEXT("" + ul.getNamaOPD()));
        editor.putString(AppSharedPreff.USERNAME, EncoderString
                .getEncodedTEXT("" + ul.getUsername()));
        editor.putString(AppSharedPreff.PASSWORD, EncoderString
                .getEncodedTEXT("" + ul.getPassword()));
        editor.putString(AppSharedPreff.KODEMANUAL, EncoderString
                .getEncodedTEXT("" + ul.getKodeManual()));
        editor.putString(AppSharedPreff.HARGAJABATAN, EncoderString
                .getEncodedTEXT("" + ul.getHargaJabatan()));
        editor.putString(AppSharedPreff.KODEATASAN, EncoderString
                .getEncodedTEXT("" + ul.getKodeAtasan()));
        editor.putString(AppSharedPreff.NAMAATASAN, EncoderString
                .getEncodedTEXT("" + ul.getNamaAtasan()));
        editor.putString(AppSharedPreff.ISKEPALA, EncoderString
                .getEncodedTEXT("" + ul.getIsKepala()));
        editor.putString(AppSharedPreff.ISATASAN, EncoderString
                .getEncodedTEXT("" + ul.getIsAtasan()));
        editor.putString(AppSharedPreff.KODESUBOPD, EncoderString
                .getEncodedTEXT("" + ul.getKodeSubOPD()));
        editor.putString(AppSharedPreff.NAMASUBOPD, EncoderString
                .getEncodedTEXT("" + ul.getNamaSubOPD()));
        editor.putString(AppSharedPreff.ISKEPSEK, EncoderString
                .getEncodedTEXT("" + ul.getIsKepSek()));
        editor.putString(AppSharedPreff.FOTOPROFIL, EncoderString
                .getEncodedTEXT("" + ul.getFotoProfil()));
        editor.putString(AppSharedPreff.TIPEJABATAN, EncoderString
                .getEncodedTEXT("" + ul.getTipeJabatan()));
        editor.putString(AppSharedPreff.EMAIL, EncoderString
                .getEncodedTEXT("" + ul.getEmail()));
        editor.putString(AppSharedPreff.TGLLAHIR, EncoderString
                .getEncodedTEXT("" + ul.getTglLahir()));
        editor.putString(AppSharedPreff.KODEJABATANPLT, EncoderString
                .getEncodedTEXT("" + ul.getKodeJabatanPlt()));
        editor.putString(AppSharedPreff.KODEJABATANWILKER, EncoderString
                .getEncodedTEXT("" + ul.getKodeJabatanWilker()));
        editor.putString(AppSharedPreff.NAMAJABATANPLT, EncoderString
                .getEncodedTEXT("" + ul.getNamaJabatanPlt()));
        editor.putString(AppSharedPreff.NAMAJABATANWILKER, EncoderString
                .getEncodedTEXT("" + ul.getNamaJabatanWilker()));
        editor.apply();

        // apply updates the in-memory preferences at once, so drawView already reads the values
        // written above.
        drawView();
    }
}
