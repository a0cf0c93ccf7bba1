/*
 * Runs the login screen. A click checks that both fields are filled, then sends the username and
 * password through a Retrofit call and reads the JSON reply. When "response" is 200, the user
 * record under "DataUser" is mapped by Gson through getUserLogin. SaveSharedPreff then marks the
 * session as logged in, stores every user field encoded in a second preferences file, and opens
 * one of three home activities before closing this one. Any other reply shows a warning dialog,
 * and network failures are only logged.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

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
import com.ixlatix.inf.tpp.utils.MyJsonParsing;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLoginActivity extends AppCompatActivity {

    private final String TAG = UserLoginActivity.class.getSimpleName();
    @BindView(R.id.txt_username)
    EditText txtUsername;
    @BindView(R.id.txt_password)
    EditText txtPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * Holds the latest request; each login attempt that passes validation replaces it with a new
     * call.
     */
    Call<ResponseBody> userCall;
    /**
     * Kept in a field so the dialog's own button listener can reach it and dismiss it.
     */
    CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // Must follow setContentView, because binding looks up the annotated views in the layout
        // just set; until it runs, those fields are null.
        ButterKnife.bind(this);
    }

    /**
     * The username is checked first, so when both fields are empty only the username shows an
     * error. The request goes out only when neither field is empty.
     */
    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        if (TextUtils.isEmpty(txtUsername.getText())) {
            txtUsername.setError("Username harus diisi!");
        } else if (TextUtils.isEmpty(txtPassword.getText())) {
            txtPassword.setError("Password harus diisi!");
        } else {
            UserLogin(txtUsername.getText().toString(), txtPassword.getText().toString());
        }
    }

    /**
     * enqueue returns at once and Retrofit runs the callback later on the main thread, so the
     * dialog and the activity start inside it can touch the UI.
     */
    private void UserLogin(String Username, String Password) {
        UserInterface.UserLogin service = MyRetrofitClient.getClient().create(UserInterface.UserLogin.class);
        userCall = service.userlogin("UserLogin", Username, Password);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A failed HTTP status, or a body without "response", is a failed login.
                    JSONObject jsonObject = MyJsonParsing.toJSONObject(response);
                    // optInt also accepts a numeric string, so "200" sent as text counts as
                    // success, while a value that is not a number gives 0 and takes the warning
                    // branch.
                    if (jsonObject.optInt("response") == 200) {
                        // getString throws JSONException when "DataUser" is absent; the catch
                        // below only prints it, so neither a dialog nor navigation follows.
                        SaveSharedPreff(jsonObject.getString("DataUser"));
                    } else {
                        // negativeButton is left empty, so only positiveButton acts, closing the
                        // dialog.
                        customDialog = new CustomDialog(UserLoginActivity.this, "Peringatan", "Gagal Login!", "Ok", "", true,
                                new CustomDialog.CustomDialogListener() {

                                    @Override
                                    public void positiveButton() {
                                        customDialog.dismiss();
                                    }

                                    @Override
                                    public void negativeButton() {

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
                // A cancelled call also ends here; it is skipped so that only real errors reach
                // the log.
                if (!call.isCanceled()) {
                    Log.d(TAG, "Error OnFailur : " + t.getMessage());
                }
            }
        });
    }

    /**
     * Receives the "DataUser" JSON as text and parses it once. The login flag goes to one
     * preferences file and the profile fields to another.
     */
    private void SaveSharedPreff(String jsonObject) {
        UserLogin ul = getUserLogin(jsonObject);
        SharedPreferences preferences = getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The flag is stored as the string constant TRUE, not as a boolean.
        editor.putString(AppSharedPreff.ISLOGGEDIN, AppSharedPreff.TRUE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started below sees the values when it reads them in this process.
        editor.apply();

        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", MODE_PRIVATE);
        editor = preferences.edit();
        // Prefixing "" turns each getter result into text, numbers included, and a null becomes
        // the text "null" before encoding. Any reader of this file gets encoded text, not the raw
        // value.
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
        editor.apply();

        // The checks run in order and the first match wins. KodeJabatan "JBT-000000" with IsKepSek
        // 1 opens MainBupatiActivity, another code with IsKepSek 1 opens MainKepSekActivity, and
        // another code with IsKepSek 0 opens MainActivity.
        if (ul.getKodeJabatan().equals("JBT-000000")) startActivity(new Intent(this, MainBupatiActivity.class));
        else if (ul.getIsKepSek() > 0) startActivity(new Intent(this, MainKepSekActivity.class));
        else startActivity(new Intent(this, MainActivity.class));
        // This animates the new screen in. finish then removes the login screen so Back does not
        // return to it, and the second call sets the animation for that finish.
        overridePendingTransition(R.anim.entry_animation, R.anim.exit_animation);
        finish();
        overridePendingTransition(R.anim.exit_animation, R.anim.entry_animation);
    }

    /**
     * Static and uses no activity state, so it turns any JSON text into a UserLogin. Fields Gson
     * cannot match keep their Java defaults.
     */
    public static UserLogin getUserLogin(String jsonString) {
        JsonParser jsonParser = new JsonParser();
        JsonElement mJsonElement = jsonParser.parse(jsonString);

        Gson gson = new Gson();
        UserLogin userLogin = gson.fromJson(mJsonElement, UserLogin.class);
        return userLogin;
    }
}
