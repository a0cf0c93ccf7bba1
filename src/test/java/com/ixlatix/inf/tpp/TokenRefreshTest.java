/*
 * Finds the service the manifest declares for the instance-ID token event in the app's own
 * package, and runs it. It then checks that the current token was saved under FCM_TOKEN in the
 * FCM_PREF preferences and that the "all" topic is subscribed. The service class is loaded by the
 * name in the resolved info rather than referenced directly, so the test follows whatever the
 * manifest declares.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: the service declared for a new token subscribes to "all" and keeps the token. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void declaredServiceStoresTheNewToken() throws Exception {
        Intent event = new Intent(FirebaseInstanceId.INSTANCE_ID_EVENT).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching service, and get(0) throws if the manifest declares none for
        // this event.
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0);
        // create() followed by startCommand() runs the service's full start path once with start
        // id 1.
        Robolectric.buildService(Class.forName(declared.serviceInfo.name).asSubclass(Service.class), event).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                RuntimeEnvironment.getApplication().getSharedPreferences(AppSharedPreff.FCM_PREF, 0).getString(AppSharedPreff.FCM_TOKEN, null));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("all"));
    }
}
