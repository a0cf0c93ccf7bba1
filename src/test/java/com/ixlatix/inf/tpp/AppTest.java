package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.activities.UserLoginActivity;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.helper.EncoderString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tppserver.TppServer;

/** Each test against a fresh in-process stand-in server, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected TppServer server;

    @Before
    public void startServer() throws Exception {
        server = new TppServer(0);
        System.setProperty("tpp.root_url", server.url());
    }

    @After
    public void stopServer() {
        // Runs what is left, such as ButterKnife's re-enabling of clicks, which is static.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("tpp.root_url");
    }

    /** Lets the main looper's time pass until the condition holds: replies come in on OkHttp's threads. */
    protected static void until(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
        }
        fail("condition not met in time");
    }

    /** Lets the replies in flight arrive, as a person waits for a screen to fill. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request that the step sends is refused once with an HTTP error, which the screen tells; then it is sent again. */
    protected void refusedOnceThenAgain(String action, Step send, String told) throws Exception {
        server.failing.put(action, 500);
        send.run();
        dialogWith(told).dismiss();
        server.failing.clear();
        send.run();
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** Points the app at a port where nothing listens, as when the network is down. */
    protected static void offline() {
        System.setProperty("tpp.root_url", "http://127.0.0.1:1/android/");
    }

    /** Types in the search box of that screen and leaves it before the 300 ms pause is over. */
    protected static void typeAndLeave(View screen, Runnable leave) throws Exception {
        ((SearchView) screen.findViewById(R.id.searchview)).setQuery("a", false);
        leave.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
    }

    /** ButterKnife takes one click a frame: the frame is let pass first. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The next screen that the activity opens; permission requests, the host's part, are passed over. */
    protected static Intent nextActivity(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** The dialog shown last, once it shows that text. */
    protected static Dialog dialogWith(final String text) throws Exception {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_content) != null
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_content)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /** Logs in through the login screen; the Intent of the screen it opens. */
    protected static Intent login(String username, String password) throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_username)).setText(username);
        ((EditText) login.findViewById(R.id.txt_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        Intent next = nextActivity(login);
        assertNotNull(next);
        return next;
    }

    protected static MainActivity main(String username, String password) throws Exception {
        return Robolectric.buildActivity(MainActivity.class, login(username, password)).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a month (0 is January) and the year 2026 of the seed data in the screen's spinners. */
    protected static void select(Activity activity, int month) {
        ((Spinner) activity.findViewById(R.id.spinner_tahun)).setSelection(Calendar.getInstance().get(Calendar.YEAR) - 2026);
        ((Spinner) activity.findViewById(R.id.spinner_bulan)).setSelection(month);
    }

    /** A picture the gallery hands back: registered with the content resolver under its Uri. */
    protected static Uri galleryImage(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + width + "x" + height);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    protected static String stored(String file, String key) {
        String value = RuntimeEnvironment.getApplication().getSharedPreferences(file + ".inf", Context.MODE_PRIVATE).getString(key, null);
        return value == null ? null : EncoderString.getDecodeTEXT(value);
    }

    protected static String person(String key) {
        return stored(AppSharedPreff.PERSONDATA, key);
    }
}
