/*
 * Carries one quarterly result with getters only. Every figure is a Double except EvalusasiSAKIP,
 * which is kept as text. The Nilai, Bobot and amount fields are stored as sent, and nothing here
 * combines them.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Quarterly TPP kinerja of Tpp.php TppKinerja. Filled by Gson; a field is null when its key is absent.
 */
public class TppKinerja {
    /**
     * Boxed Doubles: an absent value throws NullPointerException when unboxed in arithmetic, so
     * check for null before using a figure as a double.
     */
    @Expose
    @SerializedName("RealisasiAnggaran")
    private Double RealisasiAnggaran;
    @Expose
    @SerializedName("NilaiKategoriNRA")
    private Double NilaiKategoriNRA;
    @Expose
    @SerializedName("NRABobot")
    private Double NRABobot;
    @Expose
    @SerializedName("NilaiOutputKegiatan")
    private Double NilaiOutputKegiatan;
    @Expose
    @SerializedName("NilaiKategoriNOK")
    private Double NilaiKategoriNOK;
    @Expose
    @SerializedName("NOKBobot")
    private Double NOKBobot;
    @Expose
    @SerializedName("EvalusasiSAKIP")
    private String EvalusasiSAKIP;
    @Expose
    @SerializedName("NilaiKategoriSAKIP")
    private Double NilaiKategoriSAKIP;
    @Expose
    @SerializedName("SAKIPBobot")
    private Double SAKIPBobot;
    @Expose
    @SerializedName("PokokTPP")
    private Double PokokTPP;
    @Expose
    @SerializedName("TPPKinerja")
    private Double TPPKinerja;
    @Expose
    @SerializedName("PotonganPPH")
    private Double PotonganPPH;
    @Expose
    @SerializedName("TppDiterima")
    private Double TppDiterima;

    public Double getRealisasiAnggaran() {
        return RealisasiAnggaran;
    }

    public Double getNilaiKategoriNRA() {
        return NilaiKategoriNRA;
    }

    public Double getNRABobot() {
        return NRABobot;
    }

    public Double getNilaiOutputKegiatan() {
        return NilaiOutputKegiatan;
    }

    public Double getNilaiKategoriNOK() {
        return NilaiKategoriNOK;
    }

    public Double getNOKBobot() {
        return NOKBobot;
    }

    public String getEvalusasiSAKIP() {
        return EvalusasiSAKIP;
    }

    public Double getNilaiKategoriSAKIP() {
        return NilaiKategoriSAKIP;
    }

    public Double getSAKIPBobot() {
        return SAKIPBobot;
    }

    public Double getPokokTPP() {
        return PokokTPP;
    }

    public Double getTPPKinerja() {
        return TPPKinerja;
    }

    public Double getPotonganPPH() {
        return PotonganPPH;
    }

    public Double getTppDiterima() {
        return TppDiterima;
    }
}
