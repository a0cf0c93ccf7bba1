/*
 * Firebase token-refresh callback. Each time the instance token changes, it subscribes the app to
 * the "all" topic and saves the current token in private shared preferences under the key named by
 * AppSharedPreff. Only the refresh event is logged, not the token.
 */
package com.ixlatix.inf.tpp.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmInstanceIdService extends FirebaseInstanceIdService {

    String Username, Password, Status;

    @Override
    public void onTokenRefresh() {
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        // Get updated InstanceID token.
        String recent_token = FirebaseInstanceId.getInstance().getToken();

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(AppSharedPreff.FCM_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Store the token locally.
        editor.putString(AppSharedPreff.FCM_TOKEN, recent_token);
        // commit writes synchronously on the calling thread. Its boolean result is not checked, so
        // a failed write goes unnoticed.
        editor.commit();

        Log.d("recent_token", "FCM token refreshed");
    }
}
