/*
 * Walks the app screen by screen against a local TppServer, as a runnable JUnit entry point rather
 * than a check. It starts the server, publishes its URL and builds SplashActivity, then repeatedly
 * waits for the current screen to start another activity. It saves a PNG and the visible texts of
 * each screen, and builds the next activity from the captured intent. The walk ends when a screen
 * starts nothing within its wait, and then the server is stopped.
 */
package com.ixlatix.inf.tpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatix.inf.tpp.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tppserver.TppServer;

/**
 * The start command (see README), not a test: the host's part. It starts the stand-in server,
 * launches SplashActivity, follows each activity that the screen starts, and saves every screen
 * under target/screens/ with its visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the system property tpp.port and defaults to 0 when that property is
        // unset.
        TppServer server = new TppServer(Integer.getInteger("tpp.port", 0));
        // The URL is set as a system property before any activity is built, so the first screen
        // already sees it.
        System.setProperty("tpp.root_url", server.url());
        System.out.println("Stand-in server: " + server.url());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The screen counter only numbers the output files: 1 for the splash, 2 for the screen it
        // opens, and so on.
        for (int screen = 1; activity != null; screen++) {
            Intent next = null;
            // Up to 100 rounds of 20 ms, about two seconds per screen. Each round idles the main
            // looper, so work the screen posted to it runs before the next started activity is
            // read.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // A screen is saved even when it starts nothing, so the last screen of the walk is
            // also captured.
            save(activity, screen);
            // The next activity is built from the captured intent itself, so its extras reach the
            // new screen. The class is loaded by name from the intent's component.
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /**
     * Draws the window's decor view into an ARGB_8888 bitmap of the same size. Under the
     * configured w360dp-h640dp-xhdpi qualifiers, xhdpi is twice mdpi, so the screen is 720 by 1280
     * pixels. The file name joins the counter and the class, e.g. "3-MainActivity.png".
     */
    private static void save(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on first use, since FileOutputStream does not create missing
        // directories.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // A screen that called finish() is marked, because it may have passed control on rather
        // than waiting for input.
        System.out.println("== " + out + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(decor);
    }

    /**
     * Recursively prints the text of each visible TextView, EditText included, under the given
     * view. A view that is not VISIBLE is skipped together with its whole subtree. An empty text
     * falls back to the hint, so empty input fields still show their prompt, and a view with
     * neither prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
