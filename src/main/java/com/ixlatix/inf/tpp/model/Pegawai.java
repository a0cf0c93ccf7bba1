/*
 * Read-only after parsing: Gson sets the private fields by reflection, and only getters are
 * exposed. Every value is text except the activity count.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Subordinate row of Jurnal.php PegawaiBawahan; passed between screens as an extra. Filled by Gson; a field is null when its key is absent.
 */
public class Pegawai implements Serializable {
    @Expose
    @SerializedName("KodePegawai")
    private String KodePegawai;
    @Expose
    @SerializedName("NamaPegawai")
    private String NamaPegawai;
    @Expose
    @SerializedName("NamaJabatan")
    private String NamaJabatan;
    @Expose
    @SerializedName("NamaOPD")
    private String NamaOPD;
    @Expose
    @SerializedName("NIP")
    private String NIP;
    /**
     * The only numeric field. It is boxed, so unboxing a null count into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("JmlAktivitas")
    private Integer JmlAktivitas;
    @Expose
    @SerializedName("KodeManual")
    private String KodeManual;
    @Expose
    @SerializedName("KelasJabatan")
    private String KelasJabatan;
    @Expose
    @SerializedName("Pangkat")
    private String Pangkat;
    @Expose
    @SerializedName("Golongan")
    private String Golongan;

    public String getKodePegawai() {
        return KodePegawai;
    }

    public String getNamaPegawai() {
        return NamaPegawai;
    }

    public String getNamaJabatan() {
        return NamaJabatan;
    }

    public String getNamaOPD() {
        return NamaOPD;
    }

    public String getNIP() {
        return NIP;
    }

    public Integer getJmlAktivitas() {
        return JmlAktivitas;
    }

    public String getKodeManual() {
        return KodeManual;
    }

    public String getKelasJabatan() {
        return KelasJabatan;
    }

    public String getPangkat() {
        return Pangkat;
    }

    public String getGolongan() {
        return Golongan;
    }
}
