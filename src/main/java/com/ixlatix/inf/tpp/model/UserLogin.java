/*
 * Holds the fields of one login record with getters only. Nearly every value is a String,
 * including PokokTPP and HargaJabatan, while IsKepala, IsAtasan and IsKepSek are boxed Integers. A
 * caller must parse the numeric text and null-check the Integers before use.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login record of the employee, the DataUser object of User.php UserLogin. Filled by Gson; a field is null when its key is absent.
 */
public class UserLogin {
    @Expose
    @SerializedName("KodePegawai")
    private String KodePegawai;
    @Expose
    @SerializedName("NoAkun")
    private String NoAkun;
    @Expose
    @SerializedName("NamaPegawai")
    private String NamaPegawai;
    @Expose
    @SerializedName("NIP")
    private String NIP;
    @Expose
    @SerializedName("Pangkat")
    private String Pangkat;
    @Expose
    @SerializedName("Golongan")
    private String Golongan;
    @Expose
    @SerializedName("Alamat")
    private String Alamat;
    /**
     * Text here, whereas TppPegawai, TppKinerja and TppProduktif read the same key as a Double.
     * With Gson's default String handling, a JSON number such as 2500000 arrives as "2500000".
     */
    @Expose
    @SerializedName("PokokTPP")
    private String PokokTPP;
    @Expose
    @SerializedName("KodeJabatan")
    private String KodeJabatan;
    @Expose
    @SerializedName("NamaJabatan")
    private String NamaJabatan;
    @Expose
    @SerializedName("KodeOPD")
    private String KodeOPD;
    @Expose
    @SerializedName("NamaOPD")
    private String NamaOPD;
    @Expose
    @SerializedName("Username")
    private String Username;
    @Expose
    @SerializedName("Password")
    private String Password;
    @Expose
    @SerializedName("KodeManual")
    private String KodeManual;
    @Expose
    @SerializedName("HargaJabatan")
    private String HargaJabatan;
    @Expose
    @SerializedName("KodeAtasan")
    private String KodeAtasan;
    @Expose
    @SerializedName("NamaAtasan")
    private String NamaAtasan;
    /**
     * Boxed Integers: getIsKepala() == 1 throws NullPointerException when the key was absent, so
     * compare with equals or check for null first. The same holds for IsAtasan and IsKepSek.
     */
    @Expose
    @SerializedName("IsKepala")
    private Integer IsKepala;
    @Expose
    @SerializedName("IsAtasan")
    private Integer IsAtasan;
    /**
     * KodeSubOPD and NamaSubOPD are separate keys beside KodeOPD and NamaOPD; one pair being set
     * says nothing about the other.
     */
    @Expose
    @SerializedName("KodeSubOPD")
    private String KodeSubOPD;
    @Expose
    @SerializedName("NamaSubOPD")
    private String NamaSubOPD;
    @Expose
    @SerializedName("IsKepSek")
    private Integer IsKepSek;
    /**
     * Kept as the text sent in the reply; no URL or path handling happens here.
     */
    @Expose
    @SerializedName("FotoProfil")
    private String FotoProfil;
    @Expose
    @SerializedName("TipeJabatan")
    private String TipeJabatan;
    @Expose
    @SerializedName("Email")
    private String Email;
    /**
     * A date kept as text; it is not parsed here.
     */
    @Expose
    @SerializedName("TglLahir")
    private String TglLahir;
    /**
     * The Plt and Wilker code and name pairs are filled key by key, so a code can be present while
     * its matching name is not.
     */
    @Expose
    @SerializedName("KodeJabatanPlt")
    private String KodeJabatanPlt;
    @Expose
    @SerializedName("KodeJabatanWilker")
    private String KodeJabatanWilker;
    @Expose
    @SerializedName("NamaJabatanPlt")
    private String NamaJabatanPlt;
    @Expose
    @SerializedName("NamaJabatanWilker")
    private String NamaJabatanWilker;

    /**
     * Getters return the stored reference directly. There are no setters, so these values change
     * only by parsing a new UserLogin.
     */
    public String getKodePegawai() {
        return KodePegawai;
    }

    public String getNoAkun() {
        return NoAkun;
    }

    public String getNamaPegawai() {
        return NamaPegawai;
    }

    public String getNIP() {
        return NIP;
    }

    public String getPangkat() {
        return Pangkat;
    }

    public String getGolongan() {
        return Golongan;
    }

    public String getAlamat() {
        return Alamat;
    }

    public String getPokokTPP() {
        return PokokTPP;
    }

    public String getKodeJabatan() {
        return KodeJabatan;
    }

    public String getNamaJabatan() {
        return NamaJabatan;
    }

    public String getKodeOPD() {
        return KodeOPD;
    }

    public String getNamaOPD() {
        return NamaOPD;
    }

    public String getUsername() {
        return Username;
    }

    public String getPassword() {
        return Password;
    }

    public String getKodeManual() {
        return KodeManual;
    }

    public String getHargaJabatan() {
        return HargaJabatan;
    }

    public String getKodeAtasan() {
        return KodeAtasan;
    }

    public String getNamaAtasan() {
        return NamaAtasan;
    }

    public Integer getIsKepala() {
        return IsKepala;
    }

    public Integer getIsAtasan() {
        return IsAtasan;
    }

    public String getKodeSubOPD() {
        return KodeSubOPD;
    }

    public String getNamaSubOPD() {
        return NamaSubOPD;
    }

    public Integer getIsKepSek() {
        return IsKepSek;
    }

    public String getFotoProfil() {
        return FotoProfil;
    }

    public String getTipeJabatan() {
        return TipeJabatan;
    }

    public String getEmail() {
        return Email;
    }

    public String getTglLahir() {
        return TglLahir;
    }

    public String getKodeJabatanPlt() {
        return KodeJabatanPlt;
    }

    public String getKodeJabatanWilker() {
        return KodeJabatanWilker;
    }

    public String getNamaJabatanPlt() {
        return NamaJabatanPlt;
    }

    public String getNamaJabatanWilker() {
        return NamaJabatanWilker;
    }
}
