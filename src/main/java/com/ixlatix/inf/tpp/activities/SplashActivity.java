/*
 * Shows the splash layout for about 400 ms, then picks the first screen from stored preferences. A
 * background thread sleeps in 80 ms steps up to max and calls Check from a finally block, so
 * routing still happens if the sleep is interrupted.
 */
package com.ixlatix.inf.tpp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;

public class SplashActivity extends AppCompatActivity {
    /**
     * Five steps of 80 ms give the roughly 400 ms delay.
     */
    final int max = 5;
    int count = 0;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (count < max) {
                        count++;
                        sleep(80);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Check();
                }
            }
        };
        thread.start();
    }

    private void Check() {
        preferences = getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", Context.MODE_PRIVATE);
        // ISLOGGEDIN must equal AppSharedPreff.TRUE exactly; a missing key reads as "" and leads
        // to the login screen.
        if (preferences.getString(AppSharedPreff.ISLOGGEDIN, "").equals(AppSharedPreff.TRUE)) {
            SharedPreferences preferences1 = getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE);
            // KODEJABATAN "JBT-000000" is tested before ISKEPSEK, so it wins when both match;
            // otherwise ISKEPSEK "1" selects MainKepSekActivity and any other value selects
            // MainActivity.
            if (EncoderString.getDecodeTEXT(preferences1.getString(AppSharedPreff.KODEJABATAN, ""))
                    .equals("JBT-000000"))
            {
                startActivity(new Intent(SplashActivity.this, MainBupatiActivity.class));
            }
            else
            {
                if (EncoderString.getDecodeTEXT(preferences1.getString(AppSharedPreff.ISKEPSEK, ""))
                        .equals("1")) {
                    startActivity(new Intent(SplashActivity.this, MainKepSekActivity.class));
                }
                else
                {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            }
            // finish removes the splash from the back stack so Back does not return to it.
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, UserLoginActivity.class));
            finish();
        }
    }
}
