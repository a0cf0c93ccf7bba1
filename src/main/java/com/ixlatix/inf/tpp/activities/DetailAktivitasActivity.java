/*
 * Shows the activity-detail screen by inflating its layout; it reads no Intent data and binds no
 * views or handlers.
 */
package com.ixlatix.inf.tpp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixlatix.inf.tpp.R;

public class DetailAktivitasActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_aktivitas);
    }
}
