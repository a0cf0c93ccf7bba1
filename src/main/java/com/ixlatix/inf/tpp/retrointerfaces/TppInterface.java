/*
 * Declares Retrofit interfaces for TPP queries, each a form-encoded POST to Tpp.php carrying an
 * action field and KodePegawai. GetTppProduktif, GetTppMakan and GetTppKinerja return converted
 * model lists, while GetProduktivitasTahunan and GetTppNew return a raw ResponseBody for the
 * caller to parse. The period is chosen by Bulan plus Tahun, by Triwulan plus Tahun, or by Tahun
 * alone.
 */
package com.ixlatix.inf.tpp.retrointerfaces;

import com.ixlatix.inf.tpp.model.TppKinerja;
import com.ixlatix.inf.tpp.model.TppMakan;
import com.ixlatix.inf.tpp.model.TppProduktif;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TppInterface {
    /**
     * Monthly request whose reply is converted into a TppProduktif list.
     */
    public interface GetTppProduktif {
        @POST("Tpp.php")
        @FormUrlEncoded
        Call<List<TppProduktif>> tppProduktif(@Field("action") String action,
                                              @Field("KodePegawai") String KodePegawai,
                                              @Field("Bulan") int Bulan,
                                              @Field("Tahun") int Tahun);

    }

    /**
     * Same month and year fields as GetTppProduktif, with the reply converted into TppMakan items.
     */
    public interface GetTppMakan {
        @POST("Tpp.php")
        @FormUrlEncoded
        Call<List<TppMakan>> tppMakan(@Field("action") String action,
                                      @Field("KodePegawai") String KodePegawai,
                                      @Field("Bulan") int Bulan,
                                      @Field("Tahun") int Tahun);

    }

    /**
     * Selects the period by a Triwulan number instead of a month, paired with Tahun.
     */
    public interface GetTppKinerja {
        @POST("Tpp.php")
        @FormUrlEncoded
        Call<List<TppKinerja>> tppKinerja(@Field("action") String action,
                                          @Field("KodePegawai") String KodePegawai,
                                          @Field("Triwulan") int Triwulan,
                                          @Field("Tahun") int Tahun);

    }

    /**
     * Yearly query with no month. It adds KodeOPD to the employee code and returns the unparsed
     * body.
     */
    public interface GetProduktivitasTahunan {
        @POST("Tpp.php")
        @FormUrlEncoded
        Call<ResponseBody> produkTahun(@Field("action") String action,
                                       @Field("KodePegawai") String KodePegawai,
                                       @Field("KodeOPD") String KodeOPD,
                                       @Field("Tahun") int Tahun);

    }

    /**
     * Sends the same fields as GetTppProduktif but returns the raw body instead of a converted
     * list.
     */
    public interface GetTppNew {
        @POST("Tpp.php")
        @FormUrlEncoded
        Call<ResponseBody> newTpp(@Field("action") String action,
                                  @Field("KodePegawai") String KodePegawai,
                                  @Field("Bulan") int Bulan,
                                  @Field("Tahun") int Tahun);
    }

}
