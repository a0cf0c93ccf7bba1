/*
 * Stand-in for com.google.firebase.FirebaseApp (no Google service runs here): it keeps the
 * application context, so that a new token can be announced to the app's token service.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static Context context;

    public static FirebaseApp initializeApp(Context c) {
        context = c.getApplicationContext();
        return new FirebaseApp();
    }

    public static Context getContext() {
        return context;
    }
}
