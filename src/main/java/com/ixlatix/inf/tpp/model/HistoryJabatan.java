/*
 * Plain data holder that Gson fills from JSON. It has fifteen String fields, two Double fields and
 * one Integer field, each bound to the JSON key in its SerializedName. No value is parsed, checked
 * or derived here: dates and codes stay as text, and the accessors only read or replace a field.
 * The class is Serializable, so a whole instance can be written out with Java serialization, and
 * every field type must stay serializable for that to keep working.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryJabatan implements Serializable{

    /**
     * Gson matches JSON keys against these strings case-sensitively, so a key arriving as
     * kodeManual would leave the field null.
     */
    @Expose
    @SerializedName("KodeManual")
    private String KodeManual;
    @Expose
    @SerializedName("TanggalSampai")
    private String TanggalSampai;
    @Expose
    @SerializedName("KodePegawai")
    private String KodePegawai;
    @Expose
    @SerializedName("Deskripsi")
    private String Deskripsi;
    /**
     * NilaiJabatan and HargaJabatan are boxed Double values. A missing key leaves them null rather
     * than 0.0, so sums or comparisons must check for null first.
     */
    @Expose
    @SerializedName("NilaiJabatan")
    private Double NilaiJabatan;
    @Expose
    @SerializedName("HargaJabatan")
    private Double HargaJabatan;
    /**
     * Integer rather than boolean: the JSON carries a number here, and this class does not turn it
     * into a flag, so callers compare the value themselves.
     */
    @Expose
    @SerializedName("IsKepala")
    private Integer IsKepala;
    @Expose
    @SerializedName("AtasanLangsungOPD")
    private String AtasanLangsungOPD;
    @Expose
    @SerializedName("KodeHistory")
    private String KodeHistory;

    /**
     * NoSKPengangkatan, TanggalPengangkatan and TanggalSampai are stored as strings, so ordering
     * entries by date needs parsing outside this class.
     */
    @Expose
    @SerializedName("NoSKPengangkatan")
    private String NoSKPengangkatan;
    @Expose
    @SerializedName("KodeOPD")
    private String KodeOPD;
    @Expose
    @SerializedName("Keterangan")
    private String Keterangan;
    @Expose
    @SerializedName("TanggalPengangkatan")
    private String TanggalPengangkatan;
    @Expose
    @SerializedName("KodeJabatan")
    private String KodeJabatan;
    @Expose
    @SerializedName("TipeJabatan")
    private String TipeJabatan;
    @Expose
    @SerializedName("AtasanLangsungKodeJab")
    private String AtasanLangsungKodeJab;
    @Expose
    @SerializedName("NamaJabatan")
    private String NamaJabatan;
    /**
     * Held as a String even though it sits beside numeric values. Gson keeps a JSON number or
     * string here as text, unchanged.
     */
    @Expose
    @SerializedName("KelasJabatan")
    private String KelasJabatan;


    /**
     * Setter parameters shadow the fields of the same name, so the this qualifier is what makes
     * each assignment reach the field.
     */
    public void setKodeManual(String KodeManual) {
        this.KodeManual = KodeManual;
    }
    public String getKodeManual() {
        return KodeManual;
    }

    public void setTanggalSampai(String TanggalSampai) {
        this.TanggalSampai = TanggalSampai;
    }
    public String getTanggalSampai() {
        return TanggalSampai;
    }

    public void setKodePegawai(String KodePegawai) {
        this.KodePegawai = KodePegawai;
    }
    public String getKodePegawai() {
        return KodePegawai;
    }

    public void setDeskripsi(String Deskripsi) {
         this.Deskripsi = Deskripsi;
     }
     public String getDeskripsi() {
         return Deskripsi;
     }

    public void setNilaiJabatan(Double NilaiJabatan) {
        this.NilaiJabatan = NilaiJabatan;
    }
    public Double getNilaiJabatan() {
        return NilaiJabatan;
    }

    public void setHargaJabatan(Double HargaJabatan) {
         this.HargaJabatan = HargaJabatan;
     }
     public Double getHargaJabatan() {
         return HargaJabatan;
     }

    public void setIsKepala(Integer IsKepala) {
        this.IsKepala = IsKepala;
    }
    public Integer getIsKepala() {
        return IsKepala;
    }

    public void setAtasanLangsungOPD(String AtasanLangsungOPD) {
        this.AtasanLangsungOPD = AtasanLangsungOPD;
    }
    public String getAtasanLangsungOPD() {
        return AtasanLangsungOPD;
    }

    public void setKodeHistory(String KodeHistory) {
        this.KodeHistory = KodeHistory;
    }
    public String getKodeHistory() {
        return KodeHistory;
    }

    public void setNoSKPengangkatan(String NoSKPengangkatan) {
        this.NoSKPengangkatan = NoSKPengangkatan;
    }
    public String getNoSKPengangkatan() {
        return NoSKPengangkatan;
    }

    public void setKodeOPD(String KodeOPD) {
        this.KodeOPD = KodeOPD;
    }
    public String getKodeOPD() {
        return KodeOPD;
    }

    public void setKeterangan(String Keterangan) {
        this.Keterangan = Keterangan;
    }
    public String getKeterangan() {
        return Keterangan;
    }

    public void setTanggalPengangkatan(String TanggalPengangkatan) {
        this.TanggalPengangkatan = TanggalPengangkatan;
    }
    public String getTanggalPengangkatan() {
        return TanggalPengangkatan;
    }

    public void setKodeJabatan(String KodeJabatan) {
        this.KodeJabatan = KodeJabatan;
    }
    public String getKodeJabatan() {
        return KodeJabatan;
    }

    public void setTipeJabatan(String TipeJabatan) {
        this.TipeJabatan = TipeJabatan;
    }
    public String getTipeJabatan() {
        return TipeJabatan;
    }

    public void setAtasanLangsungKodeJab(String AtasanLangsungKodeJab) {
        this.AtasanLangsungKodeJab = AtasanLangsungKodeJab;
    }
    public String getAtasanLangsungKodeJab() {
        return AtasanLangsungKodeJab;
    }

    public void setNamaJabatan(String NamaJabatan) {
        this.NamaJabatan = NamaJabatan;
    }
    public String getNamaJabatan() {
        return NamaJabatan;
    }

    /**
     * Like every setter here, this accepts null and any text without checks.
     */
    public void setKelasJabatan(String KelasJabatan) {
        this.KelasJabatan = KelasJabatan;
    }
    public String getKelasJabatan() {
        return KelasJabatan;
    }

}
