/*
 * Shows the signed-in user's profile after first refreshing it from the server. onCreate inflates
 * the layout, and findViews binds the views, reads the stored username and password from the
 * PERSONDATA preferences, and sends them in a UserLogin request through Retrofit. When the reply
 * carries response 200, SaveSharedPreff maps its DataUser part to a UserLogin with Gson, marks the
 * user as logged in, writes every field back to preferences and calls drawView, which reads them
 * again and fills the views. Until that reply arrives, or if it fails, the views keep their layout
 * contents.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.configs.AppUrl;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.UserLogin;
import com.ixlatix.inf.tpp.retrointerfaces.UserInterface;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import customfonts.MyTextView_Montserrat_Regular;
import customfonts.MyTextView_Roboto_Bold;
import customfonts.MyTextView_SF_Pro_Display_Medium;

import customview.RoundedImageView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    private SharedPreferences preferences, preferences1;
    /**
     * The in-flight login request; both callbacks skip their work once this call has been
     * cancelled.
     */
    private Call<ResponseBody> userCall;
    /**
     * Log tag taken from the runtime class name, "ProfileActivity" here.
     */
    private final String TAG = this.getClass().getSimpleName();

    //Deklarasi View
    private RoundedImageView icUser;
    private MyTextView_Roboto_Bold txtNamaPegawai;
    private MyTextView_SF_Pro_Display_Medium txtNip;
    private MyTextView_Montserrat_Regular txtPangkat, txtNamaJabatan, txtNamaJabatanPlt, txtNamaJabatanWilker, txtNamaOpd, txtUsername, txtPassword, txtEmail;
    private ToggleButton togglePassword;
    /**
     * Rows holding txtNamaJabatanPlt and txtNamaJabatanWilker; drawView hides each row when its
     * stored name is empty.
     */
    private LinearLayout viewPlt, viewWilker;

    //Deklarasi Preff
    private String KodePegawai, NamaPegawai, Nip, Status, Pangkat, Golongan, NamaJabatan, KodeManual,
            NamaOpd, Username, Password, NoAkun, Email, JabatanPlt, JabatanWilker;

    /**
     * Binds every view, then starts the server refresh and installs the password toggle. It must
     * run after setContentView, and the views must be bound before AmbilDataLagi is called,
     * because its callback ends in drawView, which writes into them.
     */
    private void findViews() {
        icUser = findViewById(R.id.ic_user);
        txtNamaPegawai = findViewById(R.id.txt_nama_pegawai);
        txtNip = findViewById(R.id. txt_nip);
        txtPangkat = findViewById(R.id.txt_pangkat);
        txtNamaJabatan = findViewById(R.id.txt_nama_jabatan);
        viewPlt = findViewById(R.id.view_plt);
        txtNamaJabatanPlt = findViewById(R.id.txt_nama_jabatan_plt);
        viewWilker = findViewById(R.id.view_wilker);
        txtNamaJabatanWilker = findViewById(R.id.txt_nama_jabatan_wilker);
        txtNamaOpd = findViewById(R.id.txt_nama_opd);
        txtUsername = findViewById(R.id.txt_username);
        txtPassword = findViewById(R.id.txt_password);
        txtEmail = findViewById(R.id.txt_email);
        togglePassword = findViewById(R.id.toggle_password);
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        // The credentials sent to the server are the values under USERNAME and PASSWORD, the same
        // keys SaveSharedPreff writes, passed back through EncoderString.getDecodeTEXT.
        Username = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.USERNAME, ""));
        Password = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.PASSWORD, ""));
        // Nothing is shown yet; drawView runs only after this request answers with response 200.
        AmbilDataLagi(Username, Password);
        togglePassword.setOnCheckedChangeListener(OnShowPassword());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        findViews();
    }

    /**
     * Builds the listener for togglePassword: checked shows the password as plain text, unchecked
     * masks it again.
     */
    private CompoundButton.OnCheckedChangeListener OnShowPassword() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // A null transformation method displays the raw text; a fresh
                    // PasswordTransformationMethod replaces each character with a dot.
                    txtPassword.setTransformationMethod(null);
                } else {
                    txtPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        };
    }

    /**
     * Fills the views from PERSONDATA rather than from the parsed UserLogin, so the screen shows
     * exactly the values SaveSharedPreff just wrote, each passed through getDecodeTEXT with an
     * empty-string default for a missing key.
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
        Email = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.EMAIL, ""));
        JabatanWilker = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAJABATANWILKER, ""));
        JabatanPlt = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAJABATANPLT, ""));
        txtNamaPegawai.setText(NamaPegawai);
        txtNip.setText(Nip);
        // Rank and grade share one line: Pangkat "X" with Golongan "Y" shows as "X / Y".
        txtPangkat.setText(Pangkat + " / " + Golongan);
        txtNamaJabatan.setText(NamaJabatan);
        txtNamaOpd.setText(NamaOpd);
        txtUsername.setText(Username);
        txtPassword.setText(Password);
        txtEmail.setText(Email);
        txtNamaJabatanPlt.setText(JabatanPlt);
        txtNamaJabatanWilker.setText(JabatanWilker);
        // Each extra position row appears only when its name is non-empty: JabatanPlt "" makes
        // viewPlt GONE, and any other text makes it VISIBLE; viewWilker follows the same rule
        // written the other way round.
        viewPlt.setVisibility(!JabatanPlt.equals("") ? View.VISIBLE : View.GONE);
        viewWilker.setVisibility(JabatanWilker.equals("") ? View.GONE : View.VISIBLE);
        // The photo URL is AppUrl.FOTO_URL plus "profil/" plus the stored file name; ic_user is
        // shown while loading and again if the load fails.
        Picasso.with(this).load(AppUrl.FOTO_URL + "profil/" + EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.FOTOPROFIL, "")))
                .placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(icUser);
    }

    /**
     * Sends the stored credentials as a UserLogin request with "UserLogin" as its first argument
     * and handles the reply through enqueue, so the method returns before any data arrives.
     */
    private void AmbilDataLagi(String username, String password) {
        UserInterface.UserLogin userLogin = MyRetrofitClient.getClient().create(UserInterface.UserLogin.class);
        userCall = userLogin.userlogin("UserLogin", username, password);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A cancelled call or a non-2xx HTTP status is ignored without any message,
                // leaving the screen as it is.
                if (!call.isCanceled() && response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // response is a status field inside the JSON body, separate from the HTTP
                        // code; any value other than 200 leaves preferences and views unchanged.
                        int respon = jsonObject.getInt("response");
                        if (respon == 200) {
                            // getString hands over the DataUser value as text, which getUserLogin
                            // then parses a second time with Gson.
                            SaveSharedPreff(jsonObject.getString("DataUser"));
                        }
                    } catch (JSONException e) {
                        Toast.makeText(ProfileActivity.this, "Gagal memuat data, Terjadi kesalahan.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (IOException e) {
                        Toast.makeText(ProfileActivity.this, "Gagal memuat data, Terjadi kesalahan.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures reach here; a call that was cancelled shows no toast.
                if (!call.isCanceled()) {
                    Toast.makeText(ProfileActivity.this, "Gagal memuat data, Periksa koneksi Anda.", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "Error OnFailure : " + t.getMessage());
                }
            }
        });
    }

    /**
     * Turns the DataUser text into a UserLogin: JsonParser builds a tree and Gson binds it onto
     * UserLogin's fields. Malformed text makes Gson throw its own unchecked exception rather than
     * a JSONException.
     */
    public static UserLogin getUserLogin(String responOBJ) {
        JsonParser parser = new JsonParser();
        JsonElement mJson = parser.parse(responOBJ);
        Gson gson = new Gson();
        return gson.fromJson(mJson, UserLogin.class);
    }

    /**
     * Persists a refreshed profile and redraws. The login flag goes into LOGINDATA, the file
     * SplashActivity checks at start-up; every profile field goes into PERSONDATA through
     * EncoderString.getEncodedTEXT, and drawView and findViews read those values back through
     * getDecodeTEXT.
     */
    private void SaveSharedPreff(String responOBJ) {
        UserLogin ul = getUserLogin(responOBJ);
        SharedPreferences sp = getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Setting ISLOGGEDIN to TRUE is what makes SplashActivity skip the login screen on the
        // next start.
        editor.putString(AppSharedPreff.ISLOGGEDIN, AppSharedPreff.TRUE);
        editor.apply();
        sp = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Prefixing "" turns each getter result into text whatever its type; a null result is
        // stored as the text "null", not as an empty string.
        editor.putString(AppSharedPreff.KODEPEGAWAI, EncoderString.getEncodedTEXT("" + ul.getKodePegawai()));
        editor.putString(AppSharedPreff.NOAKUN, EncoderString.getEncodedTEXT("" + ul.getNoAkun()));
        editor.putString(AppSharedPreff.NAMAPEGAWAI, EncoderString.getEncodedTEXT("" + ul.getNamaPegawai()));
        editor.putString(AppSharedPreff.NIP, EncoderString.getEncodedTEXT("" + ul.getNIP()));
        editor.putString(AppSharedPreff.PANGKAT, EncoderString.getEncodedTEXT("" + ul.getPangkat()));
        editor.putString(AppSharedPreff.GOLONGAN, EncoderString.getEncodedTEXT("" + ul.getGolongan()));
        editor.putString(AppSharedPreff.ALAMAT, EncoderString.getEncodedTEXT("" + ul.getAlamat()));
        editor.putString(AppSharedPreff.POKOKTPP, EncoderString.getEncodedTEXT("" + ul.getPokokTPP()));
        editor.putString(AppSharedPreff.KODEJABATAN, EncoderString.getEncodedTEXT("" + ul.getKodeJabatan()));
        editor.putString(AppSharedPreff.NAMAJABATAN, EncoderString.getEncodedTEXT("" + ul.getNamaJabatan()));
        editor.putString(AppSharedPreff.KODEOPD, EncoderString.getEncodedTEXT("" + ul.getKodeOPD()));
        editor.putString(AppSharedPreff.NAMAOPD, EncoderString.getEncodedTEXT("" + ul.getNamaOPD()));
        editor.putString(AppSharedPreff.USERNAME, EncoderString.getEncodedTEXT("" + ul.getUsername()));
        editor.putString(AppSharedPreff.PASSWORD, EncoderString.getEncodedTEXT("" + ul.getPassword()));
        editor.putString(AppSharedPreff.KODEMANUAL, EncoderString.getEncodedTEXT("" + ul.getKodeManual()));
        editor.putString(AppSharedPreff.HARGAJABATAN, EncoderString.getEncodedTEXT("" + ul.getHargaJabatan()));
        editor.putString(AppSharedPreff.KODEATASAN, EncoderString.getEncodedTEXT("" + ul.getKodeAtasan()));
        editor.putString(AppSharedPreff.NAMAATASAN, EncoderString.getEncodedTEXT("" + ul.getNamaAtasan()));
        editor.putString(AppSharedPreff.ISKEPALA, EncoderString.getEncodedTEXT("" + ul.getIsKepala()));
        editor.putString(AppSharedPreff.ISATASAN, EncoderString.getEncodedTEXT("" + ul.getIsAtasan()));
        editor.putString(AppSharedPreff.KODESUBOPD, EncoderString.getEncodedTEXT("" + ul.getKodeSubOPD()));
        editor.putString(AppSharedPreff.NAMASUBOPD, EncoderString.getEncodedTEXT("" + ul.getNamaSubOPD()));
        editor.putString(AppSharedPreff.ISKEPSEK, EncoderString.getEncodedTEXT("" + ul.getIsKepSek()));
        editor.putString(AppSharedPreff.FOTOPROFIL, EncoderString.getEncodedTEXT("" + ul.getFotoProfil()));
        editor.putString(AppSharedPreff.TIPEJABATAN, EncoderString.getEncodedTEXT("" + ul.getTipeJabatan()));
        editor.putString(AppSharedPreff.EMAIL, EncoderString.getEncodedTEXT("" + ul.getEmail()));
        editor.putString(AppSharedPreff.TGLLAHIR, EncoderString.getEncodedTEXT("" + ul.getTglLahir()));
        editor.putString(AppSharedPreff.KODEJABATANPLT, EncoderString.getEncodedTEXT("" + ul.getKodeJabatanPlt()));
        editor.putString(AppSharedPreff.KODEJABATANWILKER, EncoderString.getEncodedTEXT("" + ul.getKodeJabatanWilker()));
        editor.putString(AppSharedPreff.NAMAJABATANPLT, EncoderString.getEncodedTEXT("" + ul.getNamaJabatanPlt()));
        editor.putString(AppSharedPreff.NAMAJABATANWILKER, EncoderString.getEncodedTEXT("" + ul.getNamaJabatanWilker()));
        // Both editors use apply, so the new values are readable in memory at once while the disk
        // write runs in the background; drawView relies on that.
        editor.apply();
        drawView();
    }
}
