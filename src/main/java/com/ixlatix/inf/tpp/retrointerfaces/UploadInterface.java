/*
 * Offers two ways to upload a profile photo, both replying with a BaseResponse: a multipart file
 * to User.php, or a form field that carries the image as text to upload.php.
 */
package com.ixlatix.inf.tpp.retrointerfaces;

import com.ixlatix.inf.tpp.model.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadInterface {
    /**
     * The text parts must be wrapped in RequestBody, and the Photo part supplies its own form name
     * and file name.
     */
    @POST("User.php")
    @Multipart
    Call<BaseResponse> uploadPhotoMultipart(
            @Part("action") RequestBody action,
            @Part("KodePegawai") RequestBody KodePegawai,
            @Part MultipartBody.Part Photo
    );

    /**
     * Identifies the owner through a KodePerson field rather than KodePegawai.
     */
    @FormUrlEncoded
    @POST("upload.php")
    Call<BaseResponse> uploadPhotoBase64(
            @Field("action") String action,
            @Field("KodePerson") String KodePerson,
            @Field("photo") String photo
    );
}
