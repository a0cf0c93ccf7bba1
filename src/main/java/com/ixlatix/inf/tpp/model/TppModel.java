/*
 * Holds one month's TPP breakdown with getters only. Unlike TppPegawai and TppKinerja, every
 * amount, count and percentage here is a String, so a caller must parse it before doing
 * arithmetic. IsDihukum is the only Integer, and TanggalMulaiHukuman and TanggalSelesaiHukuman are
 * kept as text.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Monthly TPP of Tpp.php Dashboard. Filled by Gson; a field is null when its key is absent.
 */
public class TppModel {
    /**
     * With Gson's default String handling, a JSON number is stored as its text, so both "1500000"
     * and 1500000 in the reply read as "1500000".
     */
    @Expose
    @SerializedName("TppKedisiplinanNetto")
    private String TppKedisiplinanNetto;
    @Expose
    @SerializedName("TppKinerjaNetto")
    private String TppKinerjaNetto;
    @Expose
    @SerializedName("TppDiterimaNetto")
    private String TppDiterimaNetto;
    @Expose
    @SerializedName("PPH")
    private String PPH;
    @Expose
    @SerializedName("TppAkhir")
    private String TppAkhir;
    @Expose
    @SerializedName("ProsenAktivitas")
    private String ProsenAktivitas;
    @Expose
    @SerializedName("TppAktivitasNetto")
    private String TppAktivitasNetto;
    @Expose
    @SerializedName("JmlDinas")
    private String JmlDinas;
    @Expose
    @SerializedName("PenguranganDinas")
    private String PenguranganDinas;
    @Expose
    @SerializedName("JmlApel")
    private String JmlApel;
    @Expose
    @SerializedName("PenguranganApel")
    private String PenguranganApel;
    @Expose
    @SerializedName("JmlMenitPelanggaran")
    private String JmlMenitPelanggaran;
    @Expose
    @SerializedName("PenguranganMenit")
    private String PenguranganMenit;
    @Expose
    @SerializedName("JmlAlpha")
    private String JmlAlpha;
    @Expose
    @SerializedName("JmlSakit")
    private String JmlSakit;
    @Expose
    @SerializedName("PenguranganAlpha")
    private String PenguranganAlpha;
    @Expose
    @SerializedName("NilaiKategoriNRA")
    private String NilaiKategoriNRA;
    @Expose
    @SerializedName("TppKeuanganNetto")
    private String TppKeuanganNetto;
    @Expose
    @SerializedName("PersenSKP")
    private String PersenSKP;
    @Expose
    @SerializedName("TppSkpNetto")
    private String TppSkpNetto;
    /**
     * PokokTPP is text here but a Double in TppPegawai, TppKinerja and TppProduktif, so a value
     * cannot move between these classes without conversion.
     */
    @Expose
    @SerializedName("PokokTPP")
    private String PokokTPP;
    @Expose
    @SerializedName("JumlahPoinAktivitas")
    private String JumlahPoinAktivitas;
    @Expose
    @SerializedName("NilaiKategoriSAKIP")
    private String NilaiKategoriSAKIP;
    @Expose
    @SerializedName("NilaiAktivitasBawahan")
    private String NilaiAktivitasBawahan;
    @Expose
    @SerializedName("TppSakipNetto")
    private String TppSakipNetto;
    /**
     * The only boxed Integer. getIsDihukum() == 1 unboxes and throws NullPointerException when the
     * key was absent, while Integer.valueOf(1).equals(getIsDihukum()) returns false instead.
     */
    @Expose
    @SerializedName("IsDihukum")
    private Integer IsDihukum;
    /**
     * Stored as the text the server sent; no date parsing happens here.
     */
    @Expose
    @SerializedName("TanggalMulaiHukuman")
    private String TanggalMulaiHukuman;
    @Expose
    @SerializedName("TanggalSelesaiHukuman")
    private String TanggalSelesaiHukuman;
    /**
     * Kept as text like ProsenAktivitas and PersenSKP, so it must be parsed before it can be
     * compared or summed.
     */
    @Expose
    @SerializedName("Persen")
    private String Persen;

    public String getTppKedisiplinanNetto() {
        return TppKedisiplinanNetto;
    }

    public String getTppKinerjaNetto() {
        return TppKinerjaNetto;
    }

    /**
     * Returns the raw text. Double.parseDouble(getTppDiterimaNetto()) throws NullPointerException
     * when the key was absent and NumberFormatException when the text is not a number.
     */
    public String getTppDiterimaNetto() {
        return TppDiterimaNetto;
    }

    public String getPPH() {
        return PPH;
    }

    public String getTppAkhir() {
        return TppAkhir;
    }

    public String getProsenAktivitas() {
        return ProsenAktivitas;
    }

    public String getTppAktivitasNetto() {
        return TppAktivitasNetto;
    }

    public String getJmlDinas() {
        return JmlDinas;
    }

    public String getPenguranganDinas() {
        return PenguranganDinas;
    }

    public String getJmlApel() {
        return JmlApel;
    }

    public String getPenguranganApel() {
        return PenguranganApel;
    }

    public String getJmlMenitPelanggaran() {
        return JmlMenitPelanggaran;
    }

    public String getPenguranganMenit() {
        return PenguranganMenit;
    }

    public String getJmlAlpha() {
        return JmlAlpha;
    }

    public String getJmlSakit() {
        return JmlSakit;
    }

    public String getPenguranganAlpha() {
        return PenguranganAlpha;
    }

    public String getNilaiKategoriNRA() {
        return NilaiKategoriNRA;
    }

    public String getTppKeuanganNetto() {
        return TppKeuanganNetto;
    }

    public String getPersenSKP() {
        return PersenSKP;
    }

    public String getTppSkpNetto() {
        return TppSkpNetto;
    }

    public String getPokokTPP() {
        return PokokTPP;
    }

    public String getJumlahPoinAktivitas() {
        return JumlahPoinAktivitas;
    }

    public String getNilaiKategoriSAKIP() {
        return NilaiKategoriSAKIP;
    }

    public String getNilaiAktivitasBawahan() {
        return NilaiAktivitasBawahan;
    }

    public String getTppSakipNetto() {
        return TppSakipNetto;
    }

    public Integer getIsDihukum() {
        return IsDihukum;
    }

    public String getTanggalMulaiHukuman() {
        return TanggalMulaiHukuman;
    }

    public String getTanggalSelesaiHukuman() {
        return TanggalSelesaiHukuman;
    }

    public String getPersen() {
        return Persen;
    }
}
