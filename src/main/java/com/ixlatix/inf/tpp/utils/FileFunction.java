package com.ixlatix.inf.tpp.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a picked image into the file that is uploaded: read, written to the cache folder, and a
 * smaller copy of it.
 */
public class FileFunction {
    private static final int MAX_SIDE = 1024;
    private final Context context;

    public FileFunction(Context context) {
        this.context = context;
    }

    public Bitmap getBitmap(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The display name of a content Uri, or the last segment of any other; null when unknown.
     */
    public String getFileName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
            }
            return null;
        }
        return uri.getLastPathSegment();
    }

    public File createFile(Bitmap bitmap, String name) {
        return write(bitmap, new File(context.getCacheDir(), name));
    }

    /**
     * A copy scaled down to at most MAX_SIDE pixels a side, in the folder "compressed" of the
     * cache; null when the file can't be read.
     */
    public File decodeFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return null;
        File dir = new File(context.getCacheDir(), "compressed");
        dir.mkdirs();
        return write(bitmap, new File(dir, file.getName()));
    }

    private File write(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
