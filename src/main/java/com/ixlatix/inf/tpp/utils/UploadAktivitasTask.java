/*
 * Sends one activity journal entry to the server as a multipart request with an optional photo,
 * and reports start, outcome and errors through the caller's upload callbacks. The constructor
 * stores the text fields and callbacks. onPreExecute signals the start. doInBackground prepares
 * the photo part and enqueues the Retrofit call, whose callback later reports finish or error.
 * Cancelling the task reports an error and cancels the stored call; the call's callbacks check
 * isCanceled and stay silent after that. doInBackground only enqueues the request, so the task
 * completes before the server answers.
 */
package com.ixlatix.inf.tpp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.retrointerfaces.JurnalInterface;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadAktivitasTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "UploadAktivitasTask";

    private Context context;

    private String KodeAktivitas;
    private String KodePegawai;
    private String KodePegawaiAtasan;
    private String NamaAktivitas;
    private String JenisAktivitas;
    private String Deskripsi;
    private String DurasiKerja;
    private String Tanggal;
    private int Volume;

    private Uri imageUri;

    private FileFunction fileFunction;

    private ProgressRequestBody.UploadCallbacks<ResponseBody> uploadCallbacks;

    /**
     * Assigned only inside doInBackground and read by onCancelled, so a cancel that comes before
     * it is assigned finds null and only reports the error.
     */
    private Call<ResponseBody> addAktivitasCall;

    public UploadAktivitasTask(Context context, String kodeAktivitas, String kodePegawai, String kodePegawaiAtasan, String namaAktivitas, String deskripsi, String durasiKerja, String tanggal, String jenis, int volume, Uri imageUri, ProgressRequestBody.UploadCallbacks<ResponseBody> uploadCallbacks) {
        this.context = context;
        KodeAktivitas = kodeAktivitas;
        KodePegawai = kodePegawai;
        KodePegawaiAtasan = kodePegawaiAtasan;
        NamaAktivitas = namaAktivitas;
        Deskripsi = deskripsi;
        DurasiKerja = durasiKerja;
        Tanggal = tanggal;
        Volume = volume;
        JenisAktivitas = jenis;
        this.imageUri = imageUri;
        this.uploadCallbacks = uploadCallbacks;
        this.fileFunction = new FileFunction(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so the caller's start hook fires before
        // any file work begins.
        uploadCallbacks.onstart();
    }

    @Override
    protected void onCancelled() {
        // The error goes out even if no request was made yet. Cancelling the call afterwards makes
        // the enqueued callbacks skip their own reporting, so the caller gets no second message.
        uploadCallbacks.onError("proses simpan aktivitas dibatalkan");
        if(addAktivitasCall != null)
            addAktivitasCall.cancel();

        super.onCancelled();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Stays null when imageUri is null, and is passed to AddAktivitas as null.
        MultipartBody.Part body = null;
        if(imageUri!=null){
            Bitmap bitmap = fileFunction.getBitmap(imageUri);

            DateFunction dateFunction = new DateFunction(new Date());
            // The saved file takes the image's own name when getFileName returns one. Otherwise
            // the name is "gambar" plus the 14 digits of the ddMMyyyyHHmmss pattern plus ".jpg".
            // getFileName is called twice here.
            File file = fileFunction.createFile(bitmap,  fileFunction.getFileName(imageUri)!=null?fileFunction.getFileName(imageUri):"gambar"+dateFunction.format(DateFunction.create_formatter("ddMMyyyyHHmmss"))+".jpg");

            File compressedImageFile = fileFunction.decodeFile(file);
            // The compressed copy is used only if decodeFile returned an existing regular file.
            // Otherwise the uncompressed file is sent, so a failed compression still uploads the
            // photo.
            if (compressedImageFile != null && compressedImageFile.exists() && compressedImageFile.isFile()){

                // The body wrapper gets the same callbacks object the task reports to.
                ProgressRequestBody fileBody = new ProgressRequestBody(compressedImageFile, uploadCallbacks);
                long filesize = compressedImageFile.length();
                Log.d(TAG, "doInBackground: compressedFilesize "+filesize);
                // The part is named "photo" and carries the file's own name as its filename.
                body = MultipartBody.Part.createFormData("photo", compressedImageFile.getName(), fileBody);
            }else {
                ProgressRequestBody fileBody = new ProgressRequestBody(file, uploadCallbacks);
                long filesize = file.length();
                Log.d(TAG, "doInBackground: filesize "+filesize);
                body = MultipartBody.Part.createFormData("photo", file.getName(), fileBody);
            }


        }

        Retrofit retrofit = MyRetrofitClient.getClient();
        JurnalInterface.AddJurnalAktivitas addJurnalAktivitas = retrofit.create(JurnalInterface.AddJurnalAktivitas.class);
        // Each text field is wrapped as a text/plain part and passed in the order AddAktivitas
        // takes them. Volume is sent as its decimal string, so 3 becomes "3".
        addAktivitasCall = addJurnalAktivitas.AddAktivitas(
                RequestBody.create(MediaType.parse("text/plain"), KodeAktivitas),
                RequestBody.create(MediaType.parse("text/plain"), KodePegawai),
                RequestBody.create(MediaType.parse("text/plain"), KodePegawaiAtasan),
                RequestBody.create(MediaType.parse("text/plain"), NamaAktivitas),
                RequestBody.create(MediaType.parse("text/plain"), Deskripsi),
                RequestBody.create(MediaType.parse("text/plain"), DurasiKerja),
                RequestBody.create(MediaType.parse("text/plain"), Tanggal),
                RequestBody.create(MediaType.parse("text/plain"), JenisAktivitas),
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Volume)),
                body
        );
        // enqueue returns at once and the callbacks run later, so doInBackground ends before any
        // response arrives.
        addAktivitasCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A cancelled call reports nothing here, because onCancelled has already sent the
                // error.
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        uploadCallbacks.onFinish(response.body());
                    }else {
                        // Any status outside 200 to 299 is reported with one fixed message, and
                        // the error body is not passed on.
                        uploadCallbacks.onError("proses simpan aktivitas gagal");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                // Network or conversion failures map to a connection message. The throwable itself
                // is only logged.
                if(!call.isCanceled()){
                    uploadCallbacks.onError("Periksa koneksi Anda!");
                }
            }
        });

        return null;
    }
}
