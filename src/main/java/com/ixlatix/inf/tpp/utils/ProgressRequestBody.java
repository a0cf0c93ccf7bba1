/*
 * Streams an image file as an OkHttp request body in 2048-byte chunks. After each chunk it posts
 * the share sent so far to a Handler on the main looper, so onProgres may touch views.
 * contentLength and the progress total both come from file.length().
 */
package com.ixlatix.inf.tpp.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The body of an uploaded image file; reports the share sent so far to its callbacks on the main
 * thread.
 */
public class ProgressRequestBody extends RequestBody {

    /**
     * Of these callbacks, writeTo calls onProgres, posted to the main thread.
     */
    public interface UploadCallbacks<T> {
        void onstart();

        void onProgres(int percentage);

        void onError(String err);

        void onFinish(T t);
    }

    private static final int BUFFER_SIZE = 2048;
    private final File file;
    private final UploadCallbacks callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadCallbacks callbacks) {
        this.file = file;
        this.callbacks = callbacks;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // The product is taken in long before the cast: a 5000-byte file's three chunks
                // report 40, 81 and 100.
                final int percentage = (int) (100 * sent / total);
                // The percentage is copied into a final local so each posted Runnable reports its
                // own chunk's value.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onProgres(percentage);
                    }
                });
            }
        }
    }
}
