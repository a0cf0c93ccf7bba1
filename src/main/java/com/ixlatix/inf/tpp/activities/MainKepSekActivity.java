/*
 * Hosts the home screen for a signed-in user. It puts a BawahanFragment in the content area, shows
 * the name and position read from the person preferences, and sends the device's Firebase instance
 * ID token to the server each time the screen resumes. The identity codes are decoded from
 * preferences in onCreate and again in onResume, and the KodePegawai from those reads is what
 * SimpanToken and HapusToken send. Logout runs from a confirmation dialog to HapusToken on the
 * server, then to keluarAkun, which clears three preference files and restarts at SplashActivity.
 * Both Retrofit calls are kept in fields so onDestroy can cancel them, and every callback ignores
 * a canceled call.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.fragments.BawahanFragment;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.retrointerfaces.UserInterface;
import com.ixlatix.inf.tpp.utils.MyJsonParsing;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import customfonts.MyTextView_Roboto_Bold;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainKepSekActivity extends AppCompatActivity {

    /**
     * Request code used when opening EditProfilActivity from onAkunClicked.
     */
    private final int FROM_PROFIL = 321;
    @BindView(R.id.titlebar)
    TextView titlebar;
    @BindView(R.id.img_logout)
    ImageView imgLogout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_nama_jabatan)
    TextView txtNamaJabatan;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.txt_nama_pegawai)
    MyTextView_Roboto_Bold txtNamaPegawai;
    FragmentTransaction fragmentTransaction;
    @BindView(R.id.view_profil)
    LinearLayout viewProfil;
    SharedPreferences preferences;
    /**
     * Decoded identity values, read again on every onResume, so values saved to the person
     * preferences while another screen was in front are used by the next server call.
     */
    String KodePegawai, KodeOPD, KodeSubOPD, NamaJabatan;
    /**
     * Holds whichever dialog was built last; the listeners call dismiss through this field, so
     * each click dismisses the dialog that is current when it happens.
     */
    CustomDialog customDialog;
    /**
     * Kept so onDestroy can cancel pending requests; each callback checks isCanceled and returns
     * without touching the destroyed activity.
     */
    Call<ResponseBody> bodyCall, hapusTokenCall;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still set
     * really exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    private final String TAG = getClass().getSimpleName();

    /**
     * Opens a Yes/Cancel confirmation; Yes starts HapusToken with the dialog still open, and
     * Cancel only dismisses it.
     */
    @OnClick(R.id.img_logout)
    public void onViewClicked() {
        customDialog = new CustomDialog(this, "Perhatian", "Apakah anda yaking ingin logout?", "Ya", "Batal", false, new CustomDialog.CustomDialogListener() {
            @Override
            public void positiveButton() {
                HapusToken();
            }

            @Override
            public void negativeButton() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Asks the server to drop this employee's push token, sending the action "hapustoken" with
     * KodePegawai; local data is cleared only after the server answers.
     */
    private void HapusToken() {
        hapusTokenCall = MyRetrofitClient.getClient().create(UserInterface.HapusToken.class)
                .hapusToken("hapustoken", KodePegawai);
        hapusTokenCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!call.isCanceled()) {
                    // Closes the confirmation dialog, which stays on screen while the request
                    // runs.
                    customDialog.dismiss();
                    try {
                        // A failed HTTP status, or a body with no "response" key, shows the
                        // warning; a body that is not JSON goes to the JSONException branch,
                        // which shows no dialog.
                        JSONObject jsonObject = MyJsonParsing.toJSONObject(response);
                        // optInt gives 0 when the key is missing or not numeric, so only an
                        // explicit 200 logs the user out; anything else keeps the session and
                        // shows a retry warning.
                        if (jsonObject.optInt("response") == 200) {
                            keluarAkun();
                        } else {
                            customDialog = new CustomDialog(MainKepSekActivity.this, "Peringatan", "Terjadi kesalahan\nMohon coba lagi.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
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
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows a connection warning and leaves every stored preference
                // as it was.
                if (!call.isCanceled()) {
                    customDialog = new CustomDialog(MainKepSekActivity.this, "Peringatan", "Terjadi kesalahan\nPeriksa koneksi Anda.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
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
            }
        });
    }

    /**
     * Clears the login, person and FCM preference files. apply writes to disk in the background
     * but updates the in-memory values at once, so the SplashActivity started next already sees
     * them empty; finish then closes this screen so it is not left behind the splash.
     */
    private void keluarAkun() {

        SharedPreferences preferences = getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        editor1.clear();
        editor1.apply();

        SharedPreferences.Editor editor2 = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE).edit();
        editor2.clear();
        editor2.apply();

        SharedPreferences.Editor editor3 = getSharedPreferences(AppSharedPreff.FCM_PREF + ".inf", Context.MODE_PRIVATE).edit();
        editor3.clear();
        editor3.apply();

        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_kep_sek);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // An empty action-bar title leaves the titlebar TextView as the only visible heading.
        getSupportActionBar().setTitle("");

        // Values are stored encoded, so each one passes through getDecodeTEXT; a missing key is
        // decoded from the "" default.
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        KodeOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEOPD, ""));
        KodeSubOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODESUBOPD, ""));
        NamaJabatan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAJABATAN, ""));

        BawahanFragment homeFragment = new BawahanFragment();
        titlebar.setText(R.string.home);
        // replace swaps out any fragment already in R.id.content; commit applies the change
        // asynchronously, after onCreate returns.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, homeFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        KodeOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEOPD, ""));
        KodeSubOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODESUBOPD, ""));
        NamaJabatan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAJABATAN, ""));

        // The header text views are filled only here, so they also refresh after returning from
        // EditProfilActivity.
        txtNamaJabatan.setText(NamaJabatan);
        txtNamaPegawai.setText(EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAPEGAWAI, "")));
        // The token is requested again on every resume and arrives on the completion listener; if
        // the task fails, the failure is only logged and nothing is sent or stored.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }
                // Get new Instance ID token
                String Token = task.getResult().getToken();
                Log.d(TAG, "Instance ID token received");
                SimpanToken(Token);
            }
        });
    }

    /**
     * Sends the action "token" with KodePegawai and the new token; onResponse then stores the
     * encoded token in the FCM preferences whatever HTTP status or body came back.
     */
    private void SimpanToken(final String Token) {
        bodyCall = MyRetrofitClient.getClient().create(UserInterface.SimpanToken.class)
                .simpanToken("token", KodePegawai, Token);
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!call.isCanceled()) {
                    SharedPreferences preferences = getSharedPreferences(AppSharedPreff.FCM_PREF + ".inf", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(AppSharedPreff.FCM_TOKEN, EncoderString.getEncodedTEXT("" + Token));
                    editor.apply();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!call.isCanceled()) {
                    Log.d(TAG, "Error Token : " + t.getMessage(), t);
                }
            }
        });
    }

    /**
     * Two presses 1.5 s apart exit; two presses 2.5 s apart each show the toast again, because the
     * delayed runnable has already reset the flag.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Tekan sekali lagi untuk menutup aplikasi", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * The profile area opens EditProfilActivity with request code FROM_PROFIL (321); the names
     * shown here are read again in onResume when it closes.
     */
    @OnClick(R.id.view_profil)
    public void onAkunClicked() {
        Intent intent = new Intent(this, EditProfilActivity.class);
        startActivityForResult(intent, FROM_PROFIL);
    }

    /**
     * Retrofit reports a cancel through onFailure with isCanceled() true, which the callbacks
     * check so that no dialog opens on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bodyCall != null) {
            bodyCall.cancel();
        }
        if (hapusTokenCall != null) {
            hapusTokenCall.cancel();
        }
    }

}
