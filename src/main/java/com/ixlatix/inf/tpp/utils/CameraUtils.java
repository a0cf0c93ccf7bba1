/*
 * Helpers for a camera photo. They check for any camera and ask for one runtime permission at a
 * time. They also make a time-stamped JPEG path in the public pictures folder and turn that file
 * into a FileProvider content Uri. The same file's path can then be scanned into the media store
 * and decoded at a reduced size.
 */
package com.ixlatix.inf.tpp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera and storage helpers of the photo screens.
 */
public class CameraUtils {
    public static boolean isDeviceSupportCamera(Context context) {
        // FEATURE_CAMERA_ANY holds for a front, back or external camera, so a device with only a
        // front camera passes.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static void requestCameraPermission(Activity activity, String tag, int requestCode, View view) {
        requestPermission(activity, tag, requestCode, Manifest.permission.CAMERA);
    }

    public static void requestStoragePermission(Activity activity, String tag, int requestCode, View view) {
        requestPermission(activity, tag, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void requestPermission(Activity activity, String tag, int requestCode, String permission) {
        Log.i(tag, "Requesting permission " + permission);
        // This only asks; the user's answer comes to the activity's onRequestPermissionsResult
        // under the same requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * A new, not yet written image file in the public pictures folder; null when the folder
     * can't be made.
     */
    public static File getOutputMediaFile(int type) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) return null;
        // Names have second resolution (IMG_yyyyMMdd_HHmmss.jpg), so two calls within one second
        // give the same path.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(dir, "IMG_" + stamp + ".jpg");
    }

    public static Uri getOutputMediaFileUri(Context context, File file) {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app, or getUriForFile fails.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static void refreshGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }

    public static Bitmap optimizeBitmap(int sampleSize, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel each way, so a 4000x3000 photo decodes as
        // 1000x750; decodeFile gives null when the file can't be decoded.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
