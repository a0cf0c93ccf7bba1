package com.ixlatix.inf.tpp.utils;

import com.ixlatix.inf.tpp.helper.MyRetrofitClient;
import com.ixlatix.inf.tpp.model.BaseResponse;
import com.ixlatix.inf.tpp.retrointerfaces.UploadInterface;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Sends the profile photo (User.php multipart) and keeps the call so that it can be cancelled.
 */
public class UploadService {
    private Call<BaseResponse> call;

    public void uploadPhotoMultipart(RequestBody action, MultipartBody.Part photo, RequestBody kodePegawai, Callback<BaseResponse> callback) {
        call = MyRetrofitClient.getClient().create(UploadInterface.class).uploadPhotoMultipart(action, kodePegawai, photo);
        call.enqueue(callback);
    }

    public void cancelUpload() {
        if (call != null) call.cancel();
    }
}
