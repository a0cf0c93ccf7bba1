/*
 * The layout is built in code, and the picture named by the source extra is decoded and handed to
 * CropImageView with the ratio extras. Pressing the button writes the framed region as PNG and
 * returns its Uri with RESULT_OK. Read and write failures both end through finishWithError, so the
 * caller tells them apart only by the exception.
 */
package customview.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The crop screen: shows the picture with its frame; "Potong" writes the framed part to the cache
 * folder and returns its Uri. A picture that can't be read returns the error with result code 204.
 */
public class CropImageActivity extends Activity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        // Height 0 with weight 1 lets the image take all the height the button leaves.
        layout.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button btnCrop = new Button(this);
        btnCrop.setText("Potong");
        layout.addView(btnCrop);
        setContentView(layout);

        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        // decodeStream returns null rather than throwing when the data isn't a picture, so this
        // case needs its own error.
        if (bitmap == null) {
            finishWithError(new IOException("Gambar tidak dapat dibaca: " + source));
            return;
        }
        cropImageView.setImage(bitmap, getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 1), getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
        // The listener is set only after a bitmap was loaded, so crop() never runs on an empty
        // view.
        btnCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crop();
            }
        });
    }

    private void crop() {
        // The time in milliseconds keeps successive crops from overwriting each other.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    private void finishWithError(Exception e) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        finish();
    }
}
