/*
 * Checks where the splash screen sends the user, using only what is stored in shared preferences
 * before the activity is built. opened() builds a fresh SplashActivity and waits for the first
 * activity it starts. storeLogin() writes the login flag and the encoded role fields that the
 * splash reads. Each test sets up storage first and then calls opened(), so the stored state at
 * build time decides which class name comes back.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.activities.MainBupatiActivity;
import com.ixlatix.inf.tpp.activities.MainKepSekActivity;
import com.ixlatix.inf.tpp.activities.SplashActivity;
import com.ixlatix.inf.tpp.activities.UserLoginActivity;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the splash screen opens the login screen, or the screen of the stored role. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Waits up to 300 rounds of 10 ms, about three seconds in all, for the splash to start another
     * activity. Returns that activity's class name, or null if nothing starts in that time, so a
     * missing navigation fails the assertEquals instead of hanging.
     */
    private String opened() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Uses two preference files, each named with an ".inf" suffix: one holds the logged-in flag
     * and the other holds the role code and school-head flag, both passed through EncoderString.
     * commit() writes synchronously, so the values are in place before the next splash is built. A
     * later call overwrites the earlier values.
     */
    private void storeLogin(String kodeJabatan, String isKepSek) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", Context.MODE_PRIVATE).edit()
                .putString(AppSharedPreff.ISLOGGEDIN, AppSharedPreff.TRUE).commit();
        c.getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE).edit()
                .putString(AppSharedPreff.KODEJABATAN, EncoderString.getEncodedTEXT(kodeJabatan))
                .putString(AppSharedPreff.ISKEPSEK, EncoderString.getEncodedTEXT(isKepSek)).commit();
    }

    @Test
    public void notLoggedInOpensLogin() throws Exception {
        // With nothing stored, no logged-in flag exists, and the login screen is expected.
        assertEquals(UserLoginActivity.class.getName(), opened());
    }

    @Test
    public void storedRoleDecidesTheHomeScreen() throws Exception {
        // The three stored states run in sequence in one test, each overwriting the last. Code
        // "JBT-000000" with flag "0" gives the regent home, another code with flag "1" gives the
        // school-head home, and the same code with "0" gives the plain home.
        storeLogin("JBT-000000", "0");
        assertEquals(MainBupatiActivity.class.getName(), opened());
        storeLogin("JBT-000123", "1");
        assertEquals(MainKepSekActivity.class.getName(), opened());
        storeLogin("JBT-000123", "0");
        assertEquals(MainActivity.class.getName(), opened());
    }
}
