/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId. No Google service runs here: the
 * token is made on this device, once, and a new token is announced, as Firebase does, to the
 * app's service that handles com.google.firebase.INSTANCE_ID_EVENT.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    public static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            Context context = FirebaseApp.getContext();
            if (context != null) {
                context.startService(new Intent(INSTANCE_ID_EVENT).setPackage(context.getPackageName()));
            }
        }
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String current = getToken();
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getToken() {
                return current;
            }
        });
    }
}
