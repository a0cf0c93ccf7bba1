/*
 * Runs a profile edit as a background task. onPreExecute signals the start, and doInBackground,
 * when an image Uri is present, turns it into a file, prefers the compressed copy and wraps it in
 * a ProgressRequestBody so upload progress reaches the same callbacks. It then enqueues the
 * multipart editProfil request, and the outcome arrives through Retrofit's callback as onFinish or
 * onError rather than through the task's result. Cancelling the task reports an error and cancels
 * the network call if it has already been created.
 */
package com.ixlatix.inf.tpp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.retrointerfaces.UserInterface;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfilTask extends AsyncTask<Void,Void,Void>{
    private static final String TAG = "EditProfilTask";
    private Context context;
    private String KodePegawai;
    private String NamaPegawai;
    private String Username;
    private String Password;
    private Uri imageUri;
    /**
     * Receives the start, progress, finish and error events of the whole edit, from both the task
     * and the ProgressRequestBody.
     */
    private ProgressRequestBody.UploadCallbacks<ResponseBody> uploadCallbacks;
    private FileFunction fileFunction;
    /**
     * Set in doInBackground and read by onCancelled, which uses it to stop a request that is still
     * in flight.
     */
    private Call<ResponseBody> editProfilCall;
    public EditProfilTask(
            Context c,
            String KodePegawai,
            String NamaPegawai,
            String Username,
            String Password,
            Uri imageUri,
            ProgressRequestBody.UploadCallbacks<ResponseBody> uploadCallbacks){
        this.context = c;
        this.KodePegawai = KodePegawai;
        this.NamaPegawai = NamaPegawai;
        this.Username = Username;
        this.Password= Password;
        this.imageUri = imageUri;
        this.uploadCallbacks = uploadCallbacks;
        fileFunction = new FileFunction(c);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before any background work starts.
        uploadCallbacks.onstart();
    }

    @Override
    protected void onCancelled() {
        // The error is reported first. The call is then cancelled, and because both Retrofit
        // handlers check isCanceled, no second finish or error message follows.
        uploadCallbacks.onError("proses edit profil dibatalkan");
        if(editProfilCall != null)
            editProfilCall.cancel();

        super.onCancelled();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Stays null when no image was chosen, so the request then carries only the text parts.
        MultipartBody.Part Photo = null;
        if(imageUri != null){
            Bitmap bitmap = fileFunction.getBitmap(imageUri);
            DateFunction date = new DateFunction(new Date());
            // Uses the Uri's file name when FileFunction returns one, otherwise "gambar" followed
            // by a 14-digit ddMMyyyyHHmmss timestamp and ".jpg".
            File uploadfile = fileFunction.createFile(bitmap,
                    fileFunction.getFileName(imageUri) != null ? fileFunction.getFileName(imageUri) : "gambar"+date.format(DateFunction.create_formatter("ddMMyyyyHHmmss"))+".jpg");
            File compressedfile = fileFunction.decodeFile(uploadfile);
            // Uploads the compressed file only if it is an existing regular file, and falls back
            // to the uncompressed uploadfile otherwise.
            if(compressedfile != null && compressedfile.exists() && compressedfile.isFile()){
                ProgressRequestBody fileBody = new ProgressRequestBody(compressedfile,uploadCallbacks);
                long fileSize = compressedfile.length();
                Log.d(TAG, "doInBackground: compressedFilesize " + fileSize);
                // "photo" is the form name the server receives the file under.
                Photo = MultipartBody.Part.createFormData("photo",compressedfile.getName(),fileBody);
            }
            else{
                ProgressRequestBody fileBody = new ProgressRequestBody(uploadfile,uploadCallbacks);
                long fileSize = uploadfile.length();
                Log.d(TAG, "doInBackground: filesize " + fileSize);
                Photo = MultipartBody.Part.createFormData("photo",uploadfile.getName(),fileBody);
            }

        }
        // Each text field is sent as a text/plain part, in the same order as the editProfil
        // parameters.
        editProfilCall = MyRetrofitClient.getClient().create(UserInterface.UpdateProfil.class).editProfil(
                RequestBody.create(MediaType.parse("text/plain"),this.KodePegawai),
                RequestBody.create(MediaType.parse("text/plain"),this.NamaPegawai),
                RequestBody.create(MediaType.parse("text/plain"),this.Username),
                RequestBody.create(MediaType.parse("text/plain"),this.Password),
                Photo
        );
        // enqueue returns at once, so doInBackground finishes while the request is still running.
        // The result reaches the handlers below instead of the task.
        editProfilCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A call already cancelled by onCancelled has reported its error there, so its
                // response is ignored here.
                if(!call.isCanceled()) {
                    // Any non-2xx status becomes the same generic error, and the body is not
                    // inspected.
                    if (response.isSuccessful()) {
                        uploadCallbacks.onFinish(response.body());
                    } else {
                        uploadCallbacks.onError("proses edit profil gagal");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: "+ t.getMessage());
                // Cancelling also triggers onFailure, and this check keeps that from showing a
                // second, connection-related message.
                if(!call.isCanceled()) {
                    uploadCallbacks.onError("Periksa koneksi Anda!");
                }
            }
        });
        // Returns null because the outcome travels only through uploadCallbacks.
        return null;
    }
}
