/*
 * Tests of logging out from MainActivity and MainKepSekActivity against the TppServer fake.
 * loggedIn builds a role screen from the login Intent and waits until the push token is on the
 * server and in FCM_PREF. confirm then taps a logout control and accepts the dialog. A logout is
 * checked by the switch to SplashActivity, a JSON null Token on the server and cleared stored
 * data. A refused hapustoken call must leave the user logged in.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.activities.MainKepSekActivity;
import com.ixlatix.inf.tpp.activities.SplashActivity;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import tppserver.TppServer;

/** Job 5: logging out; the push token of job 3 goes to the server first. */
public class LogoutTest extends AppTest {

    private JsonObject onServer(String kodePegawai) {
        // Returns the employee record that the server holds for that code, which carries the Token
        // field.
        return TppServer.find(server.pegawai, "KodePegawai", kodePegawai);
    }

    private <T extends Activity> T loggedIn(Class<T> screen, String user, String password, final String kodePegawai) throws Exception {
        T activity = Robolectric.buildActivity(screen, login(user, password)).setup().get();
        // The token arrives on the server and in local storage separately, so the wait needs both
        // before their values are compared.
        until(() -> !onServer(kodePegawai).get("Token").isJsonNull() && stored(AppSharedPreff.FCM_PREF, AppSharedPreff.FCM_TOKEN) != null);
        assertEquals(onServer(kodePegawai).get("Token").getAsString(), stored(AppSharedPreff.FCM_PREF, AppSharedPreff.FCM_TOKEN));
        return activity;
    }

    private static void confirm(Activity activity, int logoutId) throws Exception {
        // The logout control opens a confirmation dialog, and its btn_positive starts the logout.
        click(activity.findViewById(logoutId));
        click(dialogWith("Apakah anda yaking ingin logout?").findViewById(R.id.btn_positive));
    }

    @Test
    public void navLogoutRemovesTheTokenAndClearsTheStoredData() throws Exception {
        MainActivity main = loggedIn(MainActivity.class, "budi", "budi123", "PGW-001");
        // hapustoken is refused once and the logout is then repeated; only after that does the app
        // move to SplashActivity.
        refusedOnceThenAgain("hapustoken", () -> confirm(main, R.id.nav_logout), "Terjadi kesalahan\nMohon coba lagi.");
        assertEquals(SplashActivity.class.getName(), nextActivity(main).getComponent().getClassName());
        assertTrue(onServer("PGW-001").get("Token").isJsonNull());
        assertNull(person(AppSharedPreff.KODEPEGAWAI));
        assertNull(stored(AppSharedPreff.LOGINDATA, AppSharedPreff.ISLOGGEDIN));
        // Logging out clears the employee data, the login flag and the local push token.
        assertNull(stored(AppSharedPreff.FCM_PREF, AppSharedPreff.FCM_TOKEN));
    }

    @Test
    public void rejectedHapustokenKeepsTheUserLoggedIn() throws Exception {
        MainKepSekActivity kepSek = loggedIn(MainKepSekActivity.class, "agus", "agus123", "PGW-003");
        server.failing.put("hapustoken", 500);
        confirm(kepSek, R.id.img_logout);
        dialogWith("Terjadi kesalahan\nMohon coba lagi.").dismiss();
        // After the failure is cleared, removing the employee record makes the next attempt fail
        // with the same message.
        server.failing.clear();
        server.pegawai.remove(onServer("PGW-003"));
        confirm(kepSek, R.id.img_logout);
        dialogWith("Terjadi kesalahan\nMohon coba lagi.");
        // The stored employee code survives both failed attempts, so the user stays logged in.
        assertEquals("PGW-003", person(AppSharedPreff.KODEPEGAWAI));
    }

    @Test
    public void imgLogoutRemovesTheTokenToo() throws Exception {
        MainActivity main = loggedIn(MainActivity.class, "budi", "budi123", "PGW-001");
        // img_logout on MainActivity takes the same path as nav_logout and also removes the server
        // token.
        confirm(main, R.id.img_logout);
        assertEquals(SplashActivity.class.getName(), nextActivity(main).getComponent().getClassName());
        assertTrue(onServer("PGW-001").get("Token").isJsonNull());
    }

    @Test
    public void kepSekLogout() throws Exception {
        MainKepSekActivity kepSek = loggedIn(MainKepSekActivity.class, "agus", "agus123", "PGW-003");
        confirm(kepSek, R.id.img_logout);
        assertEquals(SplashActivity.class.getName(), nextActivity(kepSek).getComponent().getClassName());
        assertNull(person(AppSharedPreff.KODEPEGAWAI));
        assertTrue(onServer("PGW-003").get("Token").isJsonNull());
    }
}
