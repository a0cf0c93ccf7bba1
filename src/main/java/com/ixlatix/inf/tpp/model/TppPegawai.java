/*
 * Holds one month's TPP figures as boxed Doubles with getters only, from PokokTPP through the
 * Nilai and Tpp pairs, BrutoTPP and the two tax fields, to TppDiterima. Nothing here computes one
 * figure from another.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Monthly TPP of Tpp.php DataTpp. Filled by Gson; a field is null when its key is absent.
 */
public class TppPegawai {
    /**
     * Here PokokTPP is a Double, while TppModel and UserLogin keep it as text.
     */
    @Expose
    @SerializedName("PokokTPP")
    private Double PokokTPP;
    @Expose
    @SerializedName("ProsenKehadiran")
    private Double ProsenKehadiran;
    @Expose
    @SerializedName("TppDisiplin")
    private Double TppDisiplin;
    @Expose
    @SerializedName("NilaiAktivitas")
    private Double NilaiAktivitas;
    @Expose
    @SerializedName("TppAktivitas")
    private Double TppAktivitas;
    @Expose
    @SerializedName("NilaiSKP")
    private Double NilaiSKP;
    @Expose
    @SerializedName("TppSKP")
    private Double TppSKP;
    @Expose
    @SerializedName("NilaiSAKIP")
    private Double NilaiSAKIP;
    @Expose
    @SerializedName("TppSakip")
    private Double TppSakip;
    @Expose
    @SerializedName("BrutoTPP")
    private Double BrutoTPP;
    /**
     * PPH and Pph21 are separate keys and separate fields; each is filled only from its own key.
     */
    @Expose
    @SerializedName("PPH")
    private Double PPH;
    @Expose
    @SerializedName("Pph21")
    private Double Pph21;
    @Expose
    @SerializedName("TppDiterima")
    private Double TppDiterima;

    /**
     * Returns null rather than 0.0 when nothing was sent; unboxing that null into a double throws
     * NullPointerException.
     */
    public Double getPokokTPP() {
        return PokokTPP;
    }

    public Double getProsenKehadiran() {
        return ProsenKehadiran;
    }

    public Double getTppDisiplin() {
        return TppDisiplin;
    }

    public Double getNilaiAktivitas() {
        return NilaiAktivitas;
    }

    public Double getTppAktivitas() {
        return TppAktivitas;
    }

    public Double getNilaiSKP() {
        return NilaiSKP;
    }

    public Double getTppSKP() {
        return TppSKP;
    }

    public Double getNilaiSAKIP() {
        return NilaiSAKIP;
    }

    public Double getTppSakip() {
        return TppSakip;
    }

    public Double getBrutoTPP() {
        return BrutoTPP;
    }

    public Double getPPH() {
        return PPH;
    }

    public Double getPph21() {
        return Pph21;
    }

    public Double getTppDiterima() {
        return TppDiterima;
    }
}
