/*
 * Lets the user replace their profile photo: the current photo is loaded from the server by
 * employee code, a new image is picked from the gallery or taken with the camera, cropped to a
 * square, previewed, and then uploaded as a multipart request by the inner uploadTask. The picked
 * image goes from onActivityResult through the crop activity into the myPhoto bitmap, which
 * uploadTask writes to a private PNG file before sending. The save and change buttons are kept
 * opposite: save shows while a cropped bitmap is pending, change shows otherwise. After a
 * successful upload terUbahPhotonya becomes true, so closing, back or destroy report RESULT_OK to
 * the caller.
 */
package com.ixlatix.inf.tpp.activities;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.adapters.DefaultListAdapter;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.configs.AppUrl;
import com.ixlatix.inf.tpp.dialogs.CustomDialog;
import com.ixlatix.inf.tpp.dialogs.ListDialog;
import com.ixlatix.inf.tpp.helper.EncoderString;
import com.ixlatix.inf.tpp.model.BaseResponse;
import com.ixlatix.inf.tpp.utils.CameraUtils;
import com.ixlatix.inf.tpp.utils.ProgressRequestBody;
import com.ixlatix.inf.tpp.utils.UploadService;
import com.squareup.picasso.Picasso;

import customview.cropper.CropImage;
import customview.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FotoProfilActivity extends AppCompatActivity {
    public static final String TAG=FotoProfilActivity.class.getSimpleName();
    @BindView(R.id.iv_myphoto)
    ImageView ivMyphoto;
    @BindView(R.id.btn_close_myphoto)
    ImageView btnCloseMyphoto;
    @BindView(R.id.btn_simpan_myphoto)
    TextView btnSimpanMyphoto;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_ubah_myphoto)
    ImageView btnUbahMyphoto;
    @BindView(R.id.view_toolbar)
    LinearLayout viewToolbar;

    /**
     * Request codes are shared between permission prompts and activity results: 44 serves both the
     * storage permission prompt and the gallery pick, 42 the camera permission prompt and the
     * capture; onRequestPermissionsResult and onActivityResult tell them apart only by which
     * callback receives them.
     */
    final int GALLERY_REQUEST = 44;
    final int CAMERA_REQUEST = 42;
    final int THUMB_SIZE = 256;
    SharedPreferences preferences;
    /**
     * Decoded once in onCreate; it keys the photo URL, the upload's employee-code part and the
     * name of the temporary PNG.
     */
    String KodePegawai;
    ListDialog listDialog;
    /**
     * Cropped image waiting to be uploaded; null means nothing is pending, which is what hides the
     * save button, and both resetPhoto and a successful upload set it back to null.
     */
    Bitmap myPhoto = null;

    /**
     * Set true only after a successful upload; every exit path turns it into RESULT_OK, otherwise
     * RESULT_CANCELED.
     */
    boolean terUbahPhotonya = false;
    CustomDialog dialogBaru;
    Call<ResponseBody> responseBodyCall;
    uploadTask uploadTask;
    private UploadService uploadService;
    /**
     * Kept in a field so the CAMERA_REQUEST branch of onActivityResult can still reach it after
     * the camera app returns.
     */
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_profil);
        ButterKnife.bind(this);
        // Asks for storage read permission as soon as the screen opens; the answer arrives later
        // in onRequestPermissionsResult under GALLERY_REQUEST.
        requestStoragePermission();
        preferences = getSharedPreferences(AppSharedPreff.PERSONDATA+".inf", MODE_PRIVATE);
        KodePegawai = EncoderString.getDecodeTEXT(preferences.getString(AppSharedPreff.KODEPEGAWAI, ""));
        progressBar.setVisibility(View.GONE);
        // Shows the photo currently on the server, with the ic_user drawable while loading or on
        // error.
        Picasso.with(FotoProfilActivity.this).load(AppUrl.getUrlFotoProfil(KodePegawai))
                .placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(ivMyphoto);
    }

    @OnClick({R.id.btn_close_myphoto, R.id.btn_simpan_myphoto, R.id.btn_ubah_myphoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close_myphoto:
                setResult(terUbahPhotonya ? RESULT_OK : RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_simpan_myphoto:
                // Re-requests storage permission, then starts uploading myPhoto for KodePegawai.
                requestStoragePermission();
                upload();
                break;
            case R.id.btn_ubah_myphoto:
                showPickImageDialog();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermission() {
        // Both outcomes request READ_EXTERNAL_STORAGE under GALLERY_REQUEST, so the answer lands
        // in the storage branch of onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Log.i(TAG, "Displaying storage permission rationale to provide additional context.");

            ActivityCompat.requestPermissions(
                    FotoProfilActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST);
        } else {
            ActivityCompat.requestPermissions(
                    FotoProfilActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    GALLERY_REQUEST);
        }
    }

    private void showPickImageDialog() {
        // Camera permission is requested each time the picker opens, before the user chooses a
        // source.
        requestCameraPermission();

        // The ids "1" and "2" are what the click handler switches on; the labels play no part in
        // dispatch.
        List<DefaultListAdapter.KeyValueModel> keyValueModels = new ArrayList<>();
        keyValueModels.add(new DefaultListAdapter.KeyValueModel("1", "Galeri", ""));
        keyValueModels.add(new DefaultListAdapter.KeyValueModel("2", "Kemera", ""));
        // The dialog is built once and reused on later taps; its listener reads the listDialog
        // field to dismiss it.
        if (listDialog == null) {
            listDialog = new ListDialog(FotoProfilActivity.this, keyValueModels, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listDialog.dismiss();
                    DefaultListAdapter.KeyValueModel keyValueModel = (DefaultListAdapter.KeyValueModel) parent.getItemAtPosition(position);
                    switch (keyValueModel.getId()) {
                        case "1":
                            showGallery();
                            break;
                        case "2":
                            showCamera();
                            break;
                    }
                }
            }, "");
        }
        listDialog.show();
    }


    private void showGallery() {
        // Show a gallery app just for pictures from the device
        Log.i(TAG, "Show gallery button pressed. Checking permission.");
        // Check if the Storage permission has been granted
        if (ActivityCompat.checkSelfPermission(FotoProfilActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Storage permission has NOT been granted.
            requestStoragePermission();
        } else {
            // Reached only when storage permission is granted; otherwise the request is issued
            // again and the user has to tap Galeri once more. ACTION_PICK on the external images
            // table returns the chosen content URI in data.getData() under GALLERY_REQUEST.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, GALLERY_REQUEST);
        }
    }

    public void showCamera() {
        // Check if the CAMERA permission is granted
        Log.i(TAG, "Show camera button pressed. Checking permission.");
        // Without camera permission this only asks for it; the user has to choose the camera entry
        // again after granting.
        if (ActivityCompat.checkSelfPermission(FotoProfilActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            // CAMERA permission has already been granted. Launch the camera app.
            Log.i(TAG, "CAMERA permission has already been granted. Displaying camera preview.");
            // The captured image comes back in onActivityResult under CAMERA_REQUEST.
            // The camera writes the picture to uri, which the crop step then reads.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = CameraUtils.getOutputMediaFileUri(this, CameraUtils.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }


    /**
     * Requests camera permission under CAMERA_REQUEST whichever way the rationale check goes; the
     * answer goes to onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");

        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(FotoProfilActivity.this, Manifest.permission.CAMERA)) {
            Log.i(TAG, "Displaying camera permission rationale to provide additional context.");

            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(FotoProfilActivity.this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);
        } else {
            ActivityCompat.requestPermissions(FotoProfilActivity.this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries a usable image; a crop error or a cancelled crop is handled below
        // by restoring the server photo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // Visibilities are recomputed before cropping while myPhoto still holds the
                    // previous crop or null; for example, with save hidden and myPhoto null,
                    // change stays visible and save stays hidden until the crop returns.
                    btnUbahMyphoto.setVisibility(btnSimpanMyphoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    btnSimpanMyphoto.setVisibility(myPhoto == null ? View.GONE : View.VISIBLE);
                    // Hands the captured file to the crop activity with a 3:3, that is square,
                    // rectangle; its result comes back here under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(uri)
                            .setAutoZoomEnabled(true)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAspectRatio(3, 3)
                            .start(FotoProfilActivity.this);
                    break;
                case GALLERY_REQUEST:
                    btnUbahMyphoto.setVisibility(btnSimpanMyphoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    btnSimpanMyphoto.setVisibility(myPhoto == null ? View.GONE : View.VISIBLE);
                    // data carries the content URI of the picked image, which goes straight to the
                    // same square crop.
                    Uri selectedGalleryImage = data.getData();

                    CropImage.activity(selectedGalleryImage)
                            .setAutoZoomEnabled(true)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAspectRatio(3, 3)
                            .start(FotoProfilActivity.this);
                    break;
                // crop activity result
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    try {
                        // The cropped file's URI is shown directly and also decoded into myPhoto,
                        // which is the bitmap uploadTask later encodes.
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        Uri resultUri = result.getUri();
                        ivMyphoto.setImageURI(resultUri);
                        myPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        // Order matters: save is set from the new myPhoto first, then change is
                        // set from save, so a non-null crop shows save and hides change.
                        btnSimpanMyphoto.setVisibility(myPhoto == null ? View.GONE : View.VISIBLE);
                        btnUbahMyphoto.setVisibility(btnSimpanMyphoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If decoding fails, myPhoto keeps its previous value and only a
                        // non-cancelable alert is shown, which its OK button dismisses.
                        showAlert("Terjadi Error Saat Mengambil Foto, Ulangi Lagi !", "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                    break;
            }
        } else if (CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE == resultCode) {
            // crop activity reported an error
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Logs the crop error and falls back to the server photo through resetPhoto.
            Exception error = result.getError();
            Log.d(getClass().getSimpleName(), "Crop Image Error : " + error.getMessage());
            resetPhoto();
        } else if (RESULT_CANCELED == resultCode) {
            // Only a cancelled crop resets the photo; cancelling the camera or the gallery leaves
            // the screen as it was.
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    Log.d(getClass().getSimpleName(), "Crop Image Canceled");
                    resetPhoto();
                    break;
            }

        }
    }

    public void upload() {
        // Each call creates a new task and stores it in the field so onDestroy can cancel the
        // latest one.
        uploadTask = new uploadTask();
        uploadTask.execute(KodePegawai);
    }

    /**
     * Discards the pending crop and reloads the server photo, this time with the cover drawable as
     * placeholder; since save is hidden first, change then becomes visible.
     */
    public void resetPhoto() {

        myPhoto = null;
        Picasso.with(FotoProfilActivity.this).load(AppUrl.getUrlFotoProfil(KodePegawai))
                .placeholder(R.drawable.cover).error(R.drawable.cover).into(ivMyphoto);
        btnSimpanMyphoto.setVisibility(View.GONE);

        btnUbahMyphoto.setVisibility(btnSimpanMyphoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both request codes show the same toasts; a grant is read only from the first result
        // entry, and an empty result array, as Android delivers when the prompt is interrupted,
        // counts as denied.
        if (requestCode == GALLERY_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds but does not show the dialog, so callers must call show(); setCancelable(false)
     * leaves the positive button as the only way to close it.
     */
    public AlertDialog showAlert(String message, String positiveMessage, DialogInterface.OnClickListener onPositiveClickListener) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FotoProfilActivity.this)
                .setMessage(message)
                .setTitle("Peringatan")
                .setCancelable(false)
                .setPositiveButton(positiveMessage, onPositiveClickListener);

        return alertDialogBuilder.create();
    }

    @Override
    public void onBackPressed() {
        // A visible save button means a cropped photo has not been uploaded yet, so back asks
        // before leaving.
        if (btnSimpanMyphoto.getVisibility() == View.VISIBLE) {
            dialogBaru = new CustomDialog(FotoProfilActivity.this, "Peringatan", "Apakah Anda ingin mengubah foto profil?",
                    "Ubah", "Batal", false, new CustomDialog.CustomDialogListener() {
                @Override
                public void positiveButton() {
                    dialogBaru.dismiss();
                    // Confirming starts the upload and keeps the screen open; the result is
                    // reported when the user leaves later.
                    uploadTask = new uploadTask();
                    uploadTask.execute(KodePegawai);
                }

                @Override
                public void negativeButton() {
                    dialogBaru.dismiss();
                    setResult(terUbahPhotonya ? RESULT_OK : RESULT_CANCELED);
                    finish();
                }


            });
            dialogBaru.show();
        } else {
            setResult(terUbahPhotonya ? RESULT_OK : RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    /**
     * Runs the upload off the UI thread: onPreExecute shows the progress bar, doInBackground
     * writes myPhoto to a PNG and sends it with the employee code through UploadService, and
     * onPostExecute shows the server message and, on success, refreshes the photo and marks it
     * changed.
     */
    class uploadTask extends AsyncTask<String, Integer, BaseResponse> {

        /**
         * Filled by the UploadService callback, which hands a non-null body straight to
         * onPostExecute.
         */
        BaseResponse baseResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressBar.setVisibility(View.VISIBLE);
            } catch (NullPointerException e) {
                Log.d(TAG, "onPreExecute: " + e.getMessage());
            }
        }

        @Override
        protected BaseResponse doInBackground(String... strings) {
            String KodePegawai = strings[0];
            // A null file, when the stream could not be opened or compression returned false,
            // skips the request and returns null.
            File file = createFile(myPhoto);
            if (file != null) {
                Log.d(TAG, "doInBackground: path " + file.getAbsolutePath());
                Log.d(TAG, "doInBackground: name " + file.getName());
                // The progress callbacks are empty and publishProgress is never called, so no
                // percentage reaches onProgressUpdate.
                ProgressRequestBody fileBody = new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
                    @Override
                    public void onstart() {
                    }

                    @Override
                    public void onProgres(int percentage) {
                    }

                    @Override
                    public void onError(String err) {
                    }

                    @Override
                    public void onFinish(Object o) {
                    }
                });
                long totalSize = file.length();
                Log.d(TAG, "doInBackground: filesize " + totalSize);
                // The image goes out as form field "photo" under the file's name, for example
                // KodePegawai + ".png", next to two plain-text bodies: the fixed value "multipart"
                // and the employee code.
                MultipartBody.Part photoPart = MultipartBody.Part.createFormData("photo", file.getName(), fileBody);
                RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "multipart");
                RequestBody kperson = RequestBody.create(MediaType.parse("text/plain"), KodePegawai);
                uploadService = new UploadService();
                // The call is asynchronous; onResponse forwards a non-null body to onPostExecute,
                // while a null body or a failure is only logged and the progress bar stays
                // visible.
                uploadService.uploadPhotoMultipart(action, photoPart, kperson, new Callback() {
                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        baseResponse = (BaseResponse) response.body();
                        if (baseResponse != null) {
                            onPostExecute(baseResponse);
                        } else {
                            Log.d(TAG, "onFailure: baseresponse null");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call call, Throwable t) {
                        t.printStackTrace();
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }
                });
                return baseResponse;
            }
            return null;
        }

        /**
         * Writes the bitmap as lossless PNG, for which the quality value 100 is ignored, into the
         * private "files" directory under the employee code's name, so each upload overwrites the
         * previous file; returns null if the stream cannot be opened or compress reports false.
         */
        private File createFile(Bitmap bitmap) {
            File file = null;
            ContextWrapper cw = new ContextWrapper(FotoProfilActivity.this);
            File directory = cw.getDir("files", Context.MODE_PRIVATE);
            // Create imageDir
            if (!directory.exists()) {
                directory.mkdir();
            }

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(new File(directory, KodePegawai + ".png"));
                boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                if (compress) {
                    file = new File(directory, KodePegawai + ".png");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            return file;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                Log.d(TAG, "onPreExecute: " + e.getMessage());
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (uploadService != null) {
                uploadService.cancelUpload();
            }
        }

        @Override
        protected void onPostExecute(BaseResponse baseResponse) {
            super.onPostExecute(baseResponse);
            try {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(FotoProfilActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.isSuccess()) {
                    // Invalidating the URL first makes Picasso fetch the newly uploaded image
                    // instead of showing its cached copy of the old one.
                    Picasso.with(FotoProfilActivity.this).invalidate(AppUrl.getUrlFotoProfil(KodePegawai));
                    Picasso.with(FotoProfilActivity.this).load(AppUrl.getUrlFotoProfil(KodePegawai))
                            .placeholder(R.drawable.cover).error(R.drawable.cover).into(ivMyphoto);
                    // Marks the change for the caller and clears the pending crop; save is hidden
                    // before change is computed, so change reappears.
                    terUbahPhotonya = true;
                    myPhoto = null;
                    btnSimpanMyphoto.setVisibility(View.GONE);
                    btnUbahMyphoto.setVisibility(btnSimpanMyphoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            } catch (NullPointerException e) {
                // A null response or an unbound view ends here and is only logged.
                Log.d(TAG, "onPreExecute: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any outstanding work and records the final result before the activity goes away.
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
        if(uploadTask!=null){
            uploadTask.onCancelled();
        }
        setResult(terUbahPhotonya ? RESULT_OK : RESULT_CANCELED);
        super.onDestroy();
    }
}
