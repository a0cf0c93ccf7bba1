/*
 * Hosts this role's home screen: it loads BawahanFragment into the content area, reads the stored
 * employee and OPD codes from person data, and offers logout and profile buttons in the toolbar.
 * Logout clears stored login and person data and returns to SplashActivity; the profile button
 * opens EditProfilActivity for a result under FROM_PROFIL.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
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

public class MainBupatiActivity extends AppCompatActivity {

    FragmentTransaction fragmentTransaction;
    SharedPreferences preferences;
    CustomDialog customDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titlebar)
    TextView titlebar;
    @BindView(R.id.img_profil)
    ImageView imgProfil;
    @BindView(R.id.img_logout)
    ImageView imgLogout;
    /**
     * Set by the first back press and cleared by a Handler 2000 ms later; a second press within
     * that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Set true when BawahanFragment is shown in onCreate; back presses act only while it is true.
     */
    boolean dashboardFragment =false;
    private final int FROM_PROFIL =321;
    String KodeOPD,KodePegawai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bupati);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA+".inf", MODE_PRIVATE);
        // Both codes are decoded with EncoderString from the stored values, or from an empty
        // string when a key is missing.
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        KodeOPD=EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEOPD,""));

        dashboardFragment=true;
        BawahanFragment homeFragment = new BawahanFragment();
        titlebar.setText(R.string.home);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, homeFragment);
        fragmentTransaction.commit();
    }

    /**
     * Clears both the login and the person preference files so the splash screen finds no stored
     * session, then finishes this activity so back cannot return to it.
     */
    private void keluarAkun() {
        SharedPreferences pref = getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
        editor = getSharedPreferences(AppSharedPreff.PERSONDATA+".inf", MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();

        startActivity(new Intent(MainBupatiActivity.this, SplashActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // While dashboardFragment is false the press is consumed and nothing happens. For example,
        // a press at 0 ms shows the toast, a press at 1500 ms exits, and a press at 2500 ms shows
        // the toast again.
        if (dashboardFragment) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Tekan sekali lagi untuk menutup aplikasi", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainBupatiActivity.this.doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @OnClick({R.id.img_logout, R.id.img_profil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_logout:
                // Logout only runs after the user confirms in this dialog; Batal just dismisses
                // it.
                customDialog = new CustomDialog(MainBupatiActivity.this, "Perhatian",
                        "Apakah anda yaking ingin logout?", "Ya", "Batal",
                        false, new CustomDialog.CustomDialogListener() {
                    @Override
                    public void positiveButton() {
                        customDialog.dismiss();
                        keluarAkun();
                    }

                    @Override
                    public void negativeButton() {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.img_profil:
                Intent dataPribadi = new Intent(MainBupatiActivity.this, EditProfilActivity.class);
                // FROM_PROFIL, 321, is the request code the profile screen's result comes back
                // under.
                startActivityForResult(dataPribadi,FROM_PROFIL);
                break;
        }
    }
}
