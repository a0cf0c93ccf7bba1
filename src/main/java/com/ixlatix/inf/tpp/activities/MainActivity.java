/*
 * Runs the signed-in user's main screen: a navigation drawer whose entries swap fragments into the
 * content container, a header with name, unit and profile photo, and the logout flow. onCreate
 * decodes the person data saved in the PERSONDATA preferences, sets up the drawer and shows the
 * home fragment. Each onResume logs in again with the stored username and password, rewrites those
 * preferences from the server's DataUser object, and registers the current Firebase messaging
 * token with the server. Logout asks the server to delete that token and, only on a 200 reply,
 * clears three preference files and returns to SplashActivity. The three Retrofit calls are held
 * in fields so onDestroy can cancel them, and every callback checks isCanceled before doing any
 * work.
 */
package com.ixlatix.inf.tpp.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.configs.AppUrl;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.fragments.BawahanFragment;
import com.ixlatix.inf.tpp.fragments.DashJurnalFragment;
import com.ixlatix.inf.tpp.fragments.DashboardFragment;
import com.ixlatix.inf.tpp.fragments.HistoryJabFragment;
import com.ixlatix.inf.tpp.fragments.HomeFragment;
import com.ixlatix.inf.tpp.fragments.TppFragment;
import com.ixlatix.inf.tpp.fragments.TppKinerjaFragment;
import com.ixlatix.inf.tpp.fragments.TppMakanFragment;
import com.ixlatix.inf.tpp.fragments.TppProduktifFragment;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.UserLogin;
import com.ixlatix.inf.tpp.retrointerfaces.UserInterface;
import com.ixlatix.inf.tpp.utils.MyJsonParsing;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import customview.RoundedImageView;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The field dashboardFragment tracks whether the home screen is showing; every navigation path
 * sets it, and onBackPressed reads it to choose between going home and the two-press exit.
 */
public class MainActivity extends AppCompatActivity {
    //Field yang di butuhkan untuk memuat toolbar dan drawer layout
    @BindView(R.id.drawer_main) DrawerLayout drawerMain;
    @BindView(R.id.btn_drawer) View btnDrawer;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Toolbar title text; each navigation action sets it, because onCreate blanks the action bar's
     * own title.
     */
    @BindView(R.id.titlebar) TextView titlebar;
    @BindView(R.id.scroll_menu) ScrollView scrollMenu;

    //Field Baru yang berhubungan dengan TTPP
    @BindView(R.id.view_tpp) View viewTpp;

    /**
     * Drawer entries; all but nav_profil and nav_tpp are routed through onViewClicked, and those
     * two have their own click handlers.
     */
    @BindView(R.id.nav_beranda) View navBeranda;
    @BindView(R.id.nav_profil) View navProfil;
    @BindView(R.id.nav_tpp) View navTpp;
    @BindView(R.id.nav_tpp_produktivitas) View navTppProduktivitas;
    @BindView(R.id.nav_tpp_uang_makan) View navTppUangMakan;
    @BindView(R.id.nav_tpp_kinerja) View navTppKinerja;
    @BindView(R.id.nav_confirm_jurnal) View navConfirmJurnal;
    @BindView(R.id.nav_jurnal) View navJurnal;
    @BindView(R.id.nav_history_jabatan) View navHistoryJabatan;
    @BindView(R.id.nav_logout) View navLogout;
    /**
     * Holds the dialog now on screen so its listener can dismiss it; each new dialog overwrites
     * this reference.
     */
    CustomDialog customDialog;

    /**
     * Header labels, filled from decoded preferences in onCreate and again from the server object
     * in SaveSharedPreff.
     */
    @BindView(R.id.txt_nama_pegawai) TextView txtNamaPegawai;
    @BindView(R.id.txt_nama_opd) TextView txtNamaOpd;
    /**
     * Header avatar, loaded by Picasso in onResume, in SaveSharedPreff and after a profile edit,
     * with ic_user as both placeholder and error image.
     */
    @BindView(R.id.ic_user) RoundedImageView icUser;
    @BindView(R.id.img_profil) ImageView imgProfil;
    @BindView(R.id.img_logout) ImageView imgLogout;


    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    //Field untuk Preferences
    SharedPreferences preferences;

    //Field untuk request ke Server dan response dari server
    Call<ResponseBody> bodyCall, hapusTokenCall,userCall;

    //Field wajib yang dibutuhkan untuk membuat Drawer Layout dan Toolbar pada setiap MainActivity
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Reused for every fragment swap; each swap begins a new transaction, so the field only holds
     * the last one.
     */
    FragmentTransaction fragmentTransaction;

    /**
     * Set by the first Back press on the home screen and cleared 2000 ms later; a second press
     * within that window lets the activity finish.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean dashboardFragment = false;

    /**
     * KodePegawai identifies the user in token and photo requests; Username and Password are read
     * again in onResume for AmbilDataLagi.
     */
    String KodePegawai, KodeOPD, NamaOPD, NamaPegawai, KodeJabatan, Username, Password;
    int IsKepala;
    boolean PunyaAtasan;

    /**
     * Request codes sent with the permission requests in checkAndRequestPermissions; read and
     * write storage share GALLERY_REQUEST.
     */
    public static final int CAMERA_REQUEST = 42;
    public static final int GALLERY_REQUEST = 41;
    /**
     * Request code for launching EditProfilActivity, checked in onActivityResult.
     * requestCameraPermission passes it too, but permission answers come through a different
     * callback, not onActivityResult.
     */
    private final int FROM_PROFIL = 321;
    boolean showViewTPP = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Inisialisasi bit knife yang harus di panggil
        //agar @BindView dan @OnClick dapat di gunakan
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Blank title, because the toolbar shows the titlebar TextView instead.
        getSupportActionBar().setTitle("");
        // Permission requests are asynchronous, so the rest of onCreate runs before the user
        // answers any prompt.
        checkAndRequestPermissions(MainActivity.this);
        //Inisialisasi preferences dan pengambilan key agar dapat di gunakan pada semua activity
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf",MODE_PRIVATE);
        // Every stored value is encoded and goes through EncoderString.getDecodeTEXT; a missing
        // key is read as an empty string before decoding.
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI,""));
        KodeOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEOPD,""));
        NamaPegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAPEGAWAI, ""));
        NamaOPD = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAOPD, ""));
        KodeJabatan = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEJABATAN, ""));
        // Parsed only when the decoded text is not null, not the literal "null" and not empty;
        // otherwise 0. Example: a stored "1" gives 1. SaveSharedPreff writes each field as "" +
        // value, so a null field comes back as "null" and gives 0. Integer.parseInt still throws
        // on any other non-numeric text.
        IsKepala = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISKEPALA, "")) != null
                && !EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISKEPALA, "")).equals("null")
                && !EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISKEPALA, "")).equals("")?
                Integer.parseInt(EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISKEPALA, ""))): 0;
        // Stays 0 when the decoded ISATASAN text is empty or "null". Example: a stored "2" parses
        // to 2, and any value of 1 or more shows the confirm-journal entry below.
        int isAtasan = 0;
            if (!EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISATASAN, "")).equals("")
                    && !EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISATASAN, "")).equals("null")) {
                isAtasan = Integer.parseInt(EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.ISATASAN, "")));
            }
        // True only when the decoded KODEATASAN is non-null, non-empty and not the text "null".
        PunyaAtasan = !(EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEATASAN, "")) == null || EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEATASAN, "")).equals("") || EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEATASAN, "")).equals("null"));

        // Shows the stored values right away; SaveSharedPreff replaces them when the login refresh
        // from onResume returns.
        txtNamaPegawai.setText(NamaPegawai);
        txtNamaOpd.setText(NamaOPD);
        // Firebase is set up here, before onResume asks FirebaseInstanceId for a token.
        FirebaseApp.initializeApp(this);

        //Control untuk mengatur jenis jabatan pada user
        navConfirmJurnal.setVisibility(isAtasan<1?View.GONE:View.VISIBLE);

        //Inisialisasi Drawer Layout.
        actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerMain,R.string.drawer_open, R.string.drawer_close);
        drawerMain.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toggle indicator match the drawer's current state; it is called
        // again after each close done in code.
        actionBarDrawerToggle.syncState();

        //Memanggil Fragment pertama kali, sesuai dengan Activitynya
        initializeHomeFragment();
        // These two prompts are in addition to the ones checkAndRequestPermissions already made
        // earlier in onCreate.
        requestStoragePermission();
        requestCameraPermission();
    }

    /**
     * Checks camera, read storage and write storage separately and requests each missing one in
     * its own call. Always returns true: the return value says nothing about grants, which arrive
     * later.
     */
    public  boolean checkAndRequestPermissions(Context context) {
        int CameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int ReadfilePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int WritefilePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if (CameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
        if (ReadfilePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_REQUEST);
        }
        if (WritefilePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_REQUEST);
        }
        return true;
    }
    /**
     * Requests CAMERA under FROM_PROFIL on both branches, so the rationale check does not change
     * what is asked.
     */
    private void requestCameraPermission() {
        Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    FROM_PROFIL);
        } else {

            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    FROM_PROFIL);
        }
    }
    /**
     * Requests READ_EXTERNAL_STORAGE under request code 124 on both branches, whatever
     * shouldShowRequestPermissionRationale returns.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    124);
        } else {

            // Storage permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    124);
        }
    }

    /**
     * Puts HomeFragment in the content container, sets the home title, marks the home screen as
     * current and closes the drawer if it is open. Called at startup, from the Beranda entry and
     * by Back from any other screen.
     */
    private void initializeHomeFragment() {
        dashboardFragment = true;
        HomeFragment homeFragment = new HomeFragment();
        titlebar.setText(R.string.home);

        // replace is used without addToBackStack, here and in every swap, so Back never pops
        // fragments; onBackPressed handles returning home itself.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, homeFragment);
        fragmentTransaction.commit();

        if (drawerMain.isDrawerOpen(Gravity.START)) {
            drawerMain.closeDrawer(Gravity.START);
            actionBarDrawerToggle.syncState();
        }

    }

    /**
     * Shows BawahanFragment under the home title and marks it as the home screen for Back
     * handling; unlike initializeHomeFragment it leaves the drawer as it is.
     */
    private void initializeBupatiFragment() {
        dashboardFragment = true;
        BawahanFragment bawahanFragment = new BawahanFragment();
        titlebar.setText(R.string.home);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, bawahanFragment);
        fragmentTransaction.commit();

    }


    /**
     * Toggles the drawer from the toolbar button and resyncs the toggle after each change.
     */
    @OnClick(R.id.btn_drawer)
    protected void btn_drawerOnClick(View view) {
        if (drawerMain.isDrawerOpen(Gravity.START)) {
            drawerMain.closeDrawer(Gravity.START);
            actionBarDrawerToggle.syncState();
        } else {
            drawerMain.openDrawer(Gravity.START);
            actionBarDrawerToggle.syncState();
        }
    }

    /**
     * Asks the server to delete this user's messaging token, with action "hapustoken" and
     * KodePegawai. Only a JSON response field of 200 goes on to keluarAkun, so a failed removal
     * leaves the local session intact and shows a retry warning.
     */
    private void HapusToken() {
        UserInterface.HapusToken hapustoken = MyRetrofitClient.getClient().create(UserInterface.HapusToken.class);
        hapusTokenCall = hapustoken.hapusToken("hapustoken",KodePegawai);
        hapusTokenCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Skips all work once onDestroy has canceled the call.
                if (!call.isCanceled()) {
                    try {
                        // A failed HTTP status is a failed removal, as is a body without "response".
                        JSONObject jsonObject = MyJsonParsing.toJSONObject(response);
                        if (jsonObject.optInt("response") == 200) {
                            keluarAkun();
                        } else {
                            // Warning with a single Ok button; the negative label is empty and its
                            // handler does nothing.
                            customDialog = new CustomDialog(MainActivity.this, "Peringatan", "Terjadi kesalahan\nMohon coba lagi.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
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
                        // Read or parse errors are only printed, so the user sees no dialog and
                        // stays signed in.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures show a connection warning instead of the retry message.
                if (!call.isCanceled()) {
                    customDialog = new CustomDialog(MainActivity.this, "Peringatan", "Terjadi kesalahan\nPeriksa koneksi Anda.", "Ok", "", true, new CustomDialog.CustomDialogListener() {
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
     * Signs out on the device: clears the login flag file, the person data file and the stored
     * messaging token, then starts SplashActivity and finishes this activity so Back cannot return
     * to it. apply writes to disk later, but the in-memory preferences are already empty when the
     * next screen reads them.
     */
    private void keluarAkun() {

        SharedPreferences sharedPreferences = getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();

        SharedPreferences persondata = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", MODE_PRIVATE);
        SharedPreferences.Editor persondataeditor = persondata.edit();
        persondataeditor.clear();
        persondataeditor.apply();

        SharedPreferences fcmpref = getSharedPreferences(AppSharedPreff.FCM_PREF + ".inf", MODE_PRIVATE);
        SharedPreferences.Editor fcmeditor = fcmpref.edit();
        fcmeditor.clear();
        fcmeditor.apply();

        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * On the home screen, exiting takes two Back presses within 2000 ms. Example: a press at t=0
     * shows the toast, a press at t=1500 ms exits, but a second press at t=2500 ms shows the toast
     * again. On any other screen Back shows the home fragment instead.
     */
    @Override
    public void onBackPressed() {
        if (dashboardFragment) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Tekan sekali lagi untuk menutup aplikasi", Toast.LENGTH_SHORT).show();

                // The Handler is created on the main thread, so the reset runs there and does not
                // race the flag reads in onBackPressed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }

        } else {
            initializeHomeFragment();
        }
    }

    /**
     * Dispatches drawer and header clicks by view id. Each navigation case replaces the content
     * fragment, sets the title, closes the drawer if it is open and clears dashboardFragment so
     * Back goes home. The two logout cases only show a confirmation dialog.
     */
    @OnClick({R.id.img_logout, R.id.img_profil, R.id.nav_beranda, R.id.nav_confirm_jurnal, R.id.nav_jurnal, R.id.nav_tpp_uang_makan, R.id.nav_tpp_produktivitas, R.id.nav_tpp_kinerja, R.id.nav_logout, R.id.nav_history_jabatan})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.nav_beranda:
                initializeHomeFragment();
                break;
            // Shows BawahanFragment under the journal title; this entry is only visible when
            // isAtasan was 1 or more in onCreate.
            case R.id.nav_confirm_jurnal:
                BawahanFragment bawahanFragment = new BawahanFragment();
                titlebar.setText(R.string.jurnal_aktivitas);

                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, bawahanFragment);
                fragmentTransaction.commit();

                if (drawerMain.isDrawerOpen(Gravity.START)) {
                    drawerMain.closeDrawer(Gravity.START);
                    actionBarDrawerToggle.syncState();
                }
                dashboardFragment = false;
                break;
            case R.id.nav_jurnal:
                DashJurnalFragment jurnalFragment = new DashJurnalFragment();
                titlebar.setText(R.string.jurnal_aktivitas);

                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, jurnalFragment);
                fragmentTransaction.commit();

                if (drawerMain.isDrawerOpen(Gravity.START)) {
                    drawerMain.closeDrawer(Gravity.START);
                    actionBarDrawerToggle.syncState();
                }

                dashboardFragment = false;
                break;
            case R.id.nav_history_jabatan:
                HistoryJabFragment historyJabFragment = new HistoryJabFragment();
                titlebar.setText(R.string.history_jabatan);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, historyJabFragment);
                fragmentTransaction.commit();

                if (drawerMain.isDrawerOpen(Gravity.START)) {
                    drawerMain.closeDrawer(Gravity.START);
                    actionBarDrawerToggle.syncState();
                }
                dashboardFragment = false;
                break;

            // Each TPP case wraps its content fragment in a DashboardFragment and passes a type: 2
            // here for the meal allowance, 1 for productivity and 3 for performance.
            case R.id.nav_tpp_uang_makan:
                TppMakanFragment tppMakanFragment = new TppMakanFragment();
                DashboardFragment makanDashboard = new DashboardFragment();
                makanDashboard.setFragment(tppMakanFragment);
                makanDashboard.setTYPE(2);

                titlebar.setText(R.string.tpp_uang_makan);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, makanDashboard);
                fragmentTransaction.commit();

                if (drawerMain.isDrawerOpen(Gravity.START)) {
                    drawerMain.closeDrawer(Gravity.START);
                    actionBarDrawerToggle.syncState();
                }
                dashboardFragment = false;
                break;
            case R.id.nav_tpp_produktivitas:
                TppProduktifFragment tppProduktifFragment = new TppProduktifFragment();
                DashboardFragment produktifDashboard = new DashboardFragment();
                produktifDashboard.setFragment(tppProduktifFragment);
                produktifDashboard.setTYPE(1);

                titlebar.setText(R.string.tpp_produktivitas);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, produktifDashboard);
                fragmentTransaction.commit();

                if (drawerMain.isDrawerOpen(Gravity.START)) {
                    drawerMain.closeDrawer(Gravity.START);
                    actionBarDrawerToggle.syncState();
                }

                dashboardFragment = false;
                break;
            case R.id.nav_tpp_kinerja:
                TppKinerjaFragment tppKinerjaFragment = new TppKinerjaFragment();
                DashboardFragment kinerjaDashboard = new DashboardFragment();
                kinerjaDashboard.setFragment(tppKinerjaFragment);
                kinerjaDashboard.setTYPE(3);

                titlebar.setText(R.string.tpp_capaian_kinerja);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content, kinerjaDashboard);
                fragmentTransaction.commit();

                if (drawerMain.isDrawerOpen(Gravity.START)) {
                    drawerMain.closeDrawer(Gravity.START);
                    actionBarDrawerToggle.syncState();
                }

                dashboardFragment = false;
                break;
            // Confirming dismisses the dialog and starts HapusToken, so the session is cleared
            // only if the server agrees. The drawer closes right away, whichever button is
            // pressed.
            case R.id.nav_logout:
                customDialog = new CustomDialog(this, "Perhatian", "Apakah anda yaking ingin logout?", "Ya", "Batal", false, new CustomDialog.CustomDialogListener() {
                    @Override
                    public void positiveButton() {
                        customDialog.dismiss();
                        HapusToken();
                    }

                    @Override
                    public void negativeButton() {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                if (drawerMain.isDrawerOpen(Gravity.START)) {
                    drawerMain.closeDrawer(Gravity.START);
                    actionBarDrawerToggle.syncState();
                }
                break;

            // Opens EditProfilActivity for a result under FROM_PROFIL; unlike onProfilClicked it
            // does not close the drawer.
            case R.id.img_profil:
                Intent intent = new Intent(MainActivity.this, EditProfilActivity.class);
                startActivityForResult(intent, FROM_PROFIL);
                break;

            // Same confirmation as the drawer logout entry, but the drawer state is left
            // unchanged.
            case R.id.img_logout:
                customDialog = new CustomDialog(this, "Perhatian", "Apakah anda yaking ingin logout?", "Ya", "Batal", false, new CustomDialog.CustomDialogListener() {
                    @Override
                    public void positiveButton() {
                        customDialog.dismiss();
                        HapusToken();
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
     * Same launch as the header image, plus closing the drawer if it is open.
     */
    @OnClick(R.id.nav_profil)
    public void onProfilClicked() {
        Intent intent = new Intent(MainActivity.this, EditProfilActivity.class);
        startActivityForResult(intent, FROM_PROFIL);
        if (drawerMain.isDrawerOpen(Gravity.START)) {
            drawerMain.closeDrawer(Gravity.START);
            actionBarDrawerToggle.syncState();
        }

    }

    /**
     * Only RESULT_OK results are handled. A FROM_PROFIL result rereads the name from preferences
     * and reloads the avatar. Any other request code is passed on to every fragment the manager
     * currently holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == FROM_PROFIL) {
                preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf",MODE_PRIVATE);
                NamaPegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.NAMAPEGAWAI, ""));
                txtNamaPegawai.setText(NamaPegawai);
                // Drops Picasso's cached image for this URL first, so a new photo stored at the
                // same address is fetched again rather than served from cache.
                Picasso.with(this).invalidate(AppUrl.getUrlFotoProfil(KodePegawai));
                Picasso.with(MainActivity.this)
                        .load(AppUrl.getUrlFotoProfil(KodePegawai))
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user)
                        .into(icUser);


            }else{
                List<Fragment> frgs = getSupportFragmentManager().getFragments();
                for(Fragment frg:frgs){
                    frg.onActivityResult(requestCode, resultCode, data);
                }

            }
            }
        }

    /**
     * Shows TppFragment inside a DashboardFragment with type 1 under the productivity title, like
     * the productivity entry but with a different inner fragment.
     */
    @OnClick({R.id.nav_tpp})
    public void onNavTppClicked() {
        TppFragment tppFragment = new TppFragment();
        DashboardFragment tppdash = new DashboardFragment();
        tppdash.setFragment(tppFragment);
        tppdash.setTYPE(1);

        titlebar.setText(R.string.tpp_produktivitas);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, tppdash);
        fragmentTransaction.commit();

        if (drawerMain.isDrawerOpen(Gravity.START)) {
            drawerMain.closeDrawer(Gravity.START);
            actionBarDrawerToggle.syncState();
        }

        dashboardFragment = false;
    }

    /**
     * Runs on every return to this screen, after onCreate the first time. It re-logs in to refresh
     * the stored data and header, loads the avatar from the stored photo file name, and fetches
     * the current messaging token to register. Each run issues new calls that replace the call
     * fields.
     */
    @Override
    protected void onResume() {
        super.onResume();
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf",MODE_PRIVATE);
        Username = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.USERNAME, ""));
        Password = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.PASSWORD, ""));

        AmbilDataLagi(Username, Password);
        Log.d(TAG, "FotoProfil : " + EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.FOTOPROFIL, "")));
        // Fixed profile-image base path plus the stored file name; the login refresh later reloads
        // it with the server's value.
        Picasso.with(this)
                .load("https://tpp-portal.example/images/profil/" + EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.FOTOPROFIL, "")))
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(icUser);

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed token fetch is only logged, and nothing is sent or saved.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                        } else {
                            // Do task success here
                            String Token = task.getResult().getToken();
                            Log.d(TAG, "FCM token received");
                            SimpanToken(Token);
                        }
                    }
                });

    }

    /**
     * Sends the token with KodePegawai under action "token". Any HTTP response, whatever its
     * status, stores the token encoded in the FCM preferences, because onResponse does not check
     * the status; a network failure is only logged.
     */
    private void SimpanToken(String Token) {
        UserInterface.SimpanToken simpanToken = MyRetrofitClient.getClient().create(UserInterface.SimpanToken.class);
        bodyCall = simpanToken.simpanToken("token",KodePegawai, Token);
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!call.isCanceled()) {
                    SharedPreferences SharedToken = getSharedPreferences(AppSharedPreff.FCM_PREF + ".inf",MODE_PRIVATE);
                    SharedPreferences.Editor editor = SharedToken.edit();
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
     * Logs in again with the stored credentials. Only a successful HTTP status whose JSON response
     * field is 200 passes the DataUser string to SaveSharedPreff. getInt throws JSONException when
     * the key is missing, and that exception is caught and printed.
     */
    private void AmbilDataLagi(String Username, String Password) {
        UserInterface.UserLogin logintoserver = MyRetrofitClient.getClient().create(UserInterface.UserLogin.class);
        userCall = logintoserver.userlogin("UserLogin",Username, Password);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!call.isCanceled()) {

                    if (response.isSuccessful()) {
                        try {
                            // string() reads and closes the body, so it can be read only once per
                            // response.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getInt("response") == 200) {
                                SaveSharedPreff(jsonObject.getString("DataUser"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!call.isCanceled()) {
                    Log.d(TAG, "Error OnFailur : " + t.getMessage());
                }
            }
        });
    }

    /**
     * Turns DataUser text into a UserLogin with Gson; malformed text makes the parser throw Gson's
     * unchecked JsonSyntaxException out to the caller.
     */
    public static UserLogin getUserLogin(String jsonString) {
        JsonParser jsonParser = new JsonParser();
        JsonElement mJsonElement = jsonParser.parse(jsonString);
        Gson gson = new Gson();
        return gson.fromJson(mJsonElement, UserLogin.class);
    }

    /**
     * Overwrites the session: sets the logged-in flag in LOGINDATA, writes every UserLogin field
     * encoded into PERSONDATA, then refreshes the header. Each value is written as "" + field, so
     * a null becomes the text "null", which onCreate treats as absent.
     */
    private void SaveSharedPreff(String jsonObject) {
        UserLogin ul = getUserLogin(jsonObject);

        SharedPreferences sharedPreferences = getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppSharedPreff.ISLOGGEDIN, AppSharedPreff.TRUE);
        editor.apply();

        SharedPreferences personpref = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf",MODE_PRIVATE);
        SharedPreferences.Editor personeditor = personpref.edit();
        personeditor.putString(AppSharedPreff.KODEPEGAWAI, EncoderString.getEncodedTEXT("" + ul.getKodePegawai()));
        personeditor.putString(AppSharedPreff.NOAKUN, EncoderString.getEncodedTEXT("" + ul.getNoAkun()));
        personeditor.putString(AppSharedPreff.NAMAPEGAWAI, EncoderString.getEncodedTEXT("" + ul.getNamaPegawai()));
        personeditor.putString(AppSharedPreff.NIP, EncoderString.getEncodedTEXT("" + ul.getNIP()));
        personeditor.putString(AppSharedPreff.PANGKAT, EncoderString.getEncodedTEXT("" + ul.getPangkat()));
        personeditor.putString(AppSharedPreff.GOLONGAN, EncoderString.getEncodedTEXT("" + ul.getGolongan()));
        personeditor.putString(AppSharedPreff.ALAMAT, EncoderString.getEncodedTEXT("" + ul.getAlamat()));
        personeditor.putString(AppSharedPreff.POKOKTPP, EncoderString.getEncodedTEXT("" + ul.getPokokTPP()));
        personeditor.putString(AppSharedPreff.KODEJABATAN, EncoderString.getEncodedTEXT("" + ul.getKodeJabatan()));
        personeditor.putString(AppSharedPreff.NAMAJABATAN, EncoderString.getEncodedTEXT("" + ul.getNamaJabatan()));
        personeditor.putString(AppSharedPreff.KODEOPD, EncoderString.getEncodedTEXT("" + ul.getKodeOPD()));
        personeditor.putString(AppSharedPreff.NAMAOPD, EncoderString.getEncodedTEXT("" + ul.getNamaOPD()));
        personeditor.putString(AppSharedPreff.USERNAME, EncoderString.getEncodedTEXT("" + ul.getUsername()));
        personeditor.putString(AppSharedPreff.PASSWORD, EncoderString.getEncodedTEXT("" + ul.getPassword()));
        personeditor.putString(AppSharedPreff.KODEMANUAL, EncoderString.getEncodedTEXT("" + ul.getKodeManual()));
        personeditor.putString(AppSharedPreff.HARGAJABATAN, EncoderString.getEncodedTEXT("" + ul.getHargaJabatan()));
        personeditor.putString(AppSharedPreff.KODEATASAN, EncoderString.getEncodedTEXT("" + ul.getKodeAtasan()));
        personeditor.putString(AppSharedPreff.NAMAATASAN, EncoderString.getEncodedTEXT("" + ul.getNamaAtasan()));
        personeditor.putString(AppSharedPreff.ISKEPALA, EncoderString.getEncodedTEXT("" + ul.getIsKepala()));
        personeditor.putString(AppSharedPreff.ISATASAN, EncoderString.getEncodedTEXT("" + ul.getIsAtasan()));
        personeditor.putString(AppSharedPreff.KODESUBOPD, EncoderString.getEncodedTEXT("" + ul.getKodeSubOPD()));
        personeditor.putString(AppSharedPreff.NAMASUBOPD, EncoderString.getEncodedTEXT("" + ul.getNamaSubOPD()));
        personeditor.putString(AppSharedPreff.ISKEPSEK, EncoderString.getEncodedTEXT("" + ul.getIsKepSek()));


        personeditor.putString(AppSharedPreff.FOTOPROFIL, EncoderString.getEncodedTEXT("" + ul.getFotoProfil()));
        personeditor.putString(AppSharedPreff.TIPEJABATAN, EncoderString.getEncodedTEXT("" + ul.getTipeJabatan()));
        personeditor.putString(AppSharedPreff.EMAIL, EncoderString.getEncodedTEXT("" + ul.getEmail()));
        personeditor.putString(AppSharedPreff.TGLLAHIR, EncoderString.getEncodedTEXT("" + ul.getTglLahir()));
        personeditor.putString(AppSharedPreff.KODEJABATANPLT, EncoderString.getEncodedTEXT("" + ul.getKodeJabatanPlt()));
        personeditor.putString(AppSharedPreff.KODEJABATANWILKER, EncoderString.getEncodedTEXT("" + ul.getKodeJabatanWilker()));

        personeditor.putString(AppSharedPreff.NAMAJABATANPLT, EncoderString.getEncodedTEXT("" + ul.getNamaJabatanPlt()));
        personeditor.putString(AppSharedPreff.NAMAJABATANWILKER, EncoderString.getEncodedTEXT("" + ul.getNamaJabatanWilker()));
        personeditor.apply();
        // Shown straight from the object, not decoded from preferences; this is safe on views
        // because Retrofit delivers enqueue callbacks on the Android main thread.
        txtNamaPegawai.setText(ul.getNamaPegawai());
        txtNamaOpd.setText(ul.getNamaOPD());
        // Uses the same base path as onResume, with the file name from the fresh server object.
        Picasso.with(MainActivity.this)
                .load("https://tpp-portal.example/images/profil/" + ul.getFotoProfil())
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(icUser);
    }

    /**
     * Cancels any of the three calls still pending, so their callbacks, which check isCanceled,
     * leave the views and preferences of a destroyed activity alone.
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
        if (userCall != null) {
            userCall.cancel();
        }
    }


}
