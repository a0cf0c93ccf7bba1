/*
 * Declares Retrofit service interfaces for the journal endpoints, nested inside one holder class
 * so that each can be built on its own with Retrofit's create(). Most of the calls POST
 * form-encoded fields to Jurnal.php. On that path the "action" field selects the server operation,
 * so one path serves inserts, edits, deletes, approvals and list queries. List replies are turned
 * into model lists by the client's configured converter, while the other calls return a raw
 * ResponseBody. The multipart variants send an image next to text parts, GetAbsensi reads
 * attendance with GET query parameters, and GetMenitBulanan targets Tpp.php.
 */
package com.ixlatix.inf.tpp.retrointerfaces;

import com.ixlatix.inf.tpp.model.AbsensiPegawai;
import com.ixlatix.inf.tpp.model.AktivitasPegawai;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;
import com.ixlatix.inf.tpp.model.Pegawai;
import com.ixlatix.inf.tpp.model.TppModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Has no members of its own and only groups the service interfaces, so callers name them as
 * JurnalInterface.UpdateStatusAcc and so on.
 */
public class JurnalInterface {
    /**
     * Calls that change an existing activity's approval or rebuttal state rather than its content.
     */
    public interface UpdateStatusAcc {
        /**
         * Retrofit writes the double and int fields in their string form, so a DurasiKerjaACC of
         * 1.5 goes out as "1.5" and a Volume of 3 as "3".
         */
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<ResponseBody> updateAcc(@Field("action") String action,
                                     @Field("NamaAktivitas") String NamaAktivitas,
                                     @Field("KodePegawai") String KodePegawai,
                                     @Field("Tanggal") String Tanggal,
                                     @Field("KodeAktivitas") String KodeAktivitas,
                                     @Field("ACCAtasan") String ACCAtasan,
                                     @Field("KodePegawaiAtasan") String KodePegawaiAtasan,
                                     @Field("KeteranganACC") String KeteranganACC,
                                     @Field("DurasiKerjaACC") double DurasiKerjaACC,
                                     @Field("Volume") int Volume);

        /**
         * KodeAktivitas is the only identifier sent, with Sanggahan and Balasan as text beside it;
         * the action value decides what the server does with them.
         */
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<ResponseBody> updateSanggahan(@Field("action") String action,
                                           @Field("KodeAktivitas") String KodeAktivitas,
                                           @Field("Sanggahan") String Sanggahan,
                                           @Field("Balasan") String Balasan);


    }

    /**
     * Form-encoded journal writes with no image part, unlike the multipart calls in
     * AddJurnalAktivitas.
     */
    public interface JurnalTanpaGambar {
        /**
         * A new entry has no KodeAktivitas yet, so the request carries employee, superior, date
         * and content. DurasiKerja goes as a String here, while updateAcc sends its duration as a
         * double.
         */
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<ResponseBody> insertJurnal(@Field("action") String action,
                                        @Field("KodePegawai") String KodePegawai,
                                        @Field("KodePegawaiAtasan") String KodePegawaiAtasan,
                                        @Field("NamaAktivitas") String NamaAktivitas,
                                        @Field("Deskripsi") String Deskripsi,
                                        @Field("DurasiKerja") String DurasiKerja,
                                        @Field("Tanggal") String Tanggal,
                                        @Field("Volume") int Volume);

        /**
         * Targets an existing entry by KodeAktivitas together with KodePegawai. Tanggal and
         * KodePegawaiAtasan are not sent, so this call cannot change them.
         */
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<ResponseBody> editJurnal(@Field("action") String action,
                                      @Field("KodePegawai") String KodePegawai,
                                      @Field("KodeAktivitas") String KodeAktivitas,
                                      @Field("NamaAktivitas") String NamaAktivitas,
                                      @Field("Deskripsi") String Deskripsi,
                                      @Field("DurasiKerja") String DurasiKerja,
                                      @Field("Volume") int Volume);
    }

    /**
     * Journal list queries whose replies are converted into JurnalAktivitas lists.
     */
    public interface GetJurnalPegawai {
        /**
         * Bulan and Tahun go as plain ints, for example 3 for the third month. Value and Index are
         * passed through unchanged with the action.
         */
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<List<JurnalAktivitas>> jurnalPegawai(@Field("action") String action,
                                                  @Field("KodePegawai") String KodePegawai,
                                                  @Field("Value") String Value,
                                                  @Field("Bulan") int Bulan,
                                                  @Field("Tahun") int Tahun,
                                                  @Field("Index") int Index);

        //untuk sanggahan
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<List<JurnalAktivitas>> sanggahanPegawai(@Field("action") String action,
                                                     @Field("KodePegawai") String KodePegawai,
                                                     @Field("Value") String Value,
                                                     @Field("Atasan") int atasan,
                                                     @Field("Index") int Index);
    }

    /**
     * Lists AktivitasPegawai entries filtered by the TipeJabatan and Value fields, with an Index
     * int.
     */
    public interface GetAktivitas {
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<List<AktivitasPegawai>> aktivitasPgw(@Field("action") String action,
                                                  @Field("Value") String Value,
                                                    @Field("TipeJabatan") String TipeJabatan,
                                                  @Field("Index") int index);

    }
    /**
     * Sends the caller's employee, position, OPD and sub-OPD codes. IsKepala is an int flag rather
     * than a boolean, and the reply is converted into a Pegawai list.
     */
    public interface GetPegawai {
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<List<Pegawai>> pegawaiBawahan(@Field("action") String action,
                                           @Field("KodePegawai") String KodePegawai,
                                           @Field("KodeJabatan") String KodeJabatan,
                                           @Field("KodeOPD") String KodeOPD,
                                           @Field("KodeSubOPD") String KodeSubOPD,
                                           @Field("IsKepala") int isKepala,
                                           @Field("Value") String Value,
                                           @Field("Index") int index);

    }

    /**
     * Sends both the activity code and the employee code, so the request names the entry and the
     * employee together.
     */
    public interface DeleteAktivitas {
        @POST("Jurnal.php")
        @FormUrlEncoded
        Call<ResponseBody> deleteAtv(@Field("action") String action,
                                     @Field("KodeAktivitas") String KodeAktivitas,
                                     @Field("KodePegawai") String KodePegawai);

    }

    /**
     * Multipart uploads in which every text field must already be wrapped in a RequestBody by the
     * caller. The Gambar part carries its own form name and file name.
     */
    public interface AddJurnalAktivitas {
        /**
         * Posts to UploadJurnalGambar.php with KodeAktivitas, JenisAktivitas and Volume parts but
         * no action part.
         */
        @Multipart
        @POST("UploadJurnalGambar.php")
        Call<ResponseBody> AddAktivitas(
                @Part("KodeAktivitas") RequestBody KodeAktivitas,
                @Part("KodePegawai") RequestBody KodePegawai,
                @Part("KodePegawaiAtasan") RequestBody KodePegawaiAtasan,
                @Part("NamaAktivitas") RequestBody NamaAktivitas,
                @Part("Deskripsi") RequestBody Deskripsi,
                @Part("DurasiKerja") RequestBody DurasiKerja,
                @Part("Tanggal") RequestBody Tanggal,
                @Part("JenisAktivitas") RequestBody JenisAktivitas,
                @Part("Volume") RequestBody Volume,
                @Part MultipartBody.Part Gambar
        );

        /**
         * Posts to UploadJurnal.php with an action part. Unlike AddAktivitas it sends no
         * KodeAktivitas, JenisAktivitas or Volume.
         */
        @Multipart
        @POST("UploadJurnal.php")
        Call<ResponseBody> insert(
                @Part("action") RequestBody action,
                @Part("KodePegawai") RequestBody KodePegawai,
                @Part("KodePegawaiAtasan") RequestBody KodePegawaiAtasan,
                @Part("NamaAktivitas") RequestBody NamaAktivitas,
                @Part("Deskripsi") RequestBody Deskripsi,
                @Part("DurasiKerja") RequestBody DurasiKerja,
                @Part("Tanggal") RequestBody Tanggal,
                @Part MultipartBody.Part Gambar
        );
    }

    /**
     * Uses GET, so every argument ends up in the URL query string. Bulan and Tahun are Strings
     * here, unlike the int month and year used by the other interfaces.
     */
    public interface GetAbsensi {
        @GET("AbsensiPegawai.php")
        Call<List<AbsensiPegawai>> getAbsen(@Query("action") String action,
                                            @Query("KodePegawai") String KodePegawai,
                                            @Query("Bulan") String Bulan,
                                            @Query("Tahun") String Tahun);
        /**
         * Sets the IsAktif int flag for one employee on one Tanggal.
         */
        @POST("AbsensiPegawai.php")
        @FormUrlEncoded
        Call<ResponseBody> UpdateIsAktif(@Field("action") String action,
                                         @Field("Tanggal") String Tanggal,
                                         @Field("KodePegawai") String KodePegawai,
                                         @Field("IsAktif") int IsAktif);
    }

    /**
     * Two calls with identical fields that differ only in how the reply is returned.
     */
    public interface GetMenitBulanan {
        /**
         * Returns the raw body, which the caller must read and parse itself.
         */
        @POST("Tpp.php")
        @FormUrlEncoded
        Call<ResponseBody> menitBulanan(@Field("action") String action,
                                            @Field("KodePegawai") String KodePegawai,
                                            @Field("Bulan") int Bulan,
                                            @Field("Tahun") int Tahun);
        /**
         * The reply is converted into a single TppModel object rather than a list.
         */
        @POST("Tpp.php")
        @FormUrlEncoded
        Call<TppModel> TppBulanan(@Field("action") String action,
                                        @Field("KodePegawai") String KodePegawai,
                                        @Field("Bulan") int Bulan,
                                        @Field("Tahun") int Tahun);

    }
}
