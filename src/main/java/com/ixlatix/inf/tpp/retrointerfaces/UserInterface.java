/*
 * Declares Retrofit interfaces for account operations. Most are form-encoded POSTs to User.php,
 * where the action field chooses between login, position history, profile update and saving or
 * removing a token. UpdateProfil has a multipart variant aimed at EditProfil.php, which
 * EditProfilTask uses with an optional photo, and a form-encoded variant with no photo. All calls
 * return a raw ResponseBody except historyJab, whose reply is converted into a HistoryJabatan
 * list.
 */
package com.ixlatix.inf.tpp.retrointerfaces;

import com.ixlatix.inf.tpp.model.HistoryJabatan;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class UserInterface {
    /**
     * The credentials travel as form fields in the POST body, and the reply comes back unparsed.
     */
    public interface UserLogin {
        @POST("User.php")
        @FormUrlEncoded
        Call<ResponseBody> userlogin(
                @Field("action") String action,
                @Field("Username") String Username,
                @Field("Password") String Password

        );
    }

    /**
     * The field name is a lowercase "index", a different key on the server from the "Index" used
     * in JurnalInterface.
     */
    public interface HistoryJab {
        @POST("User.php")
        @FormUrlEncoded
        Call<List<HistoryJabatan>> historyJab(
                @Field("action") String action,
                @Field("KodePegawai") String KodePegawai,
                @Field("index") int index
        );
    }

    /**
     * Has no action part. EditProfilTask passes a null Photo when no image was chosen, and
     * Retrofit leaves null parts out of the request, so only the four text parts are sent.
     */
    public interface UpdateProfil {
        @POST("EditProfil.php")
        @Multipart
        Call<ResponseBody> editProfil(
                @Part("KodePegawai") RequestBody KodePegawai,
                @Part("NamaPegawai") RequestBody NamaPegawai,
                @Part("Username") RequestBody Username,
                @Part("Password") RequestBody Password,
                @Part MultipartBody.Part Photo
        );

        /**
         * Sends the same text fields as editProfil as form fields to User.php with an action, and
         * has no photo.
         */
        @FormUrlEncoded
        @POST("User.php")
        Call<ResponseBody> updateProfil(
                @Field("action") String action,
                @Field("KodePegawai") String KodePegawai,
                @Field("NamaPegawai") String NamaPegawai,
                @Field("Username") String Username,
                @Field("Password") String Password
        );
    }

    /**
     * Stores a Token string against KodePegawai.
     */
    public interface SimpanToken {
        @POST("User.php")
        @FormUrlEncoded
        Call<ResponseBody> simpanToken(
                @Field("action") String action,
                @Field("KodePegawai") String KodePegawai,
                @Field("Token") String Token

        );
    }

    /**
     * Sends only the employee code, so the removal is keyed by KodePegawai alone.
     */
    public interface HapusToken {
        @POST("User.php")
        @FormUrlEncoded
        Call<ResponseBody> hapusToken(
                @Field("action") String action,
                @Field("KodePegawai") String KodePegawai
        );
    }
}
