/*
 * Gson-mapped record of one attendance entry, holding the fields exactly as they arrive in JSON
 * with no parsing or validation. Gson fills the private fields by reflection using the key in each
 * SerializedName, and the getters and setters only read and write those fields. Flags and counts
 * are boxed Integer values, and times and dates stay as strings, so callers decide how to
 * interpret them. Because the class is Serializable, an instance can be written whole with Java
 * serialization.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbsensiPegawai implements Serializable{

    /**
     * The SerializedName string, not the Java field name, is the JSON key. A field can be renamed
     * freely, but changing the string breaks the mapping. Expose only matters when Gson is built
     * to exclude unannotated fields.
     */
    @Expose
    @SerializedName("IsDinasLuar")
    private Integer IsDinasLuar;
    @Expose
    @SerializedName("KodePegawai")
    private String KodePegawai;
    @Expose
    @SerializedName("JamPulang")
    private String JamPulang;
    @Expose
    @SerializedName("IsHadir")
    private Integer IsHadir;
    @Expose
    @SerializedName("IsApel")
    private Integer IsApel;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    @Expose
    @SerializedName("JamDatang")
    private String JamDatang;
    @Expose
    @SerializedName("NIP")
    private String NIP;
    @Expose
    @SerializedName("IsJumat")
    private Integer IsJumat;
    @Expose
    @SerializedName("IsDiklat")
    private Integer IsDiklat;
    @Expose
    @SerializedName("NamaPegawai")
    private String NamaPegawai;
    @Expose
    @SerializedName("IsSenam")
    private Integer IsSenam;
    @Expose
    @SerializedName("Tanggal")
    private String Tanggal;
    /**
     * Boxed, so it is null when the key is missing or null in the JSON. Unboxing it into an int
     * would then throw NullPointerException.
     */
    @Expose
    @SerializedName("MenitPelanggaran")
    private Integer MenitPelanggaran;
    @Expose
    @SerializedName("IsAktif")
    private Integer IsAktif;
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("DokumenPendukung")
    private String DokumenPendukung;
    @Expose
    @SerializedName("KetTidakHadir")
    private String KetTidakHadir;

    public Integer getIsAktif() {
        return IsAktif;
    }

    /**
     * The parameter name differs from the field name only in case, so plain assignment reaches the
     * field without this.
     */
    public void setIsAktif(Integer isAktif) {
        IsAktif = isAktif;
    }

    public void setStatus(String Status) {
         this.Status = Status;
     }
     public String getStatus() {
         return Status;
     }

    public void setIsDinasLuar(Integer IsDinasLuar) {
        this.IsDinasLuar = IsDinasLuar;
    }
    public Integer getIsDinasLuar() {
        return IsDinasLuar;
    }

    public void setJamPulang(String JamPulang) {
        this.JamPulang = JamPulang;
    }
    public String getJamPulang() {
        return JamPulang;
    }

    public void setIsHadir(Integer IsHadir) {
        this.IsHadir = IsHadir;
    }
    public Integer getIsHadir() {
        return IsHadir;
    }

    public void setKodePegawai(String KodePegawai) {
        this.KodePegawai = KodePegawai;
    }
    public String getKodePegawai() {
        return KodePegawai;
    }

    public void setKetTidakHadir(String KetTidakHadir) {
        this.KetTidakHadir = KetTidakHadir;
    }
    public String getKetTidakHadir() {
        return KetTidakHadir;
    }

    public void setIsApel(Integer IsApel) {
        this.IsApel = IsApel;
    }
    public Integer getIsApel() {
        return IsApel;
    }

    public void setIsJumat(Integer IsJumat) {
        this.IsJumat = IsJumat;
    }
    public Integer getIsJumat() {
        return IsJumat;
    }

    public void setIsDiklat(Integer IsDiklat) {
        this.IsDiklat = IsDiklat;
    }
    public Integer getIsDiklat() {
        return IsDiklat;
    }

    public void setMenitPelanggaran(Integer MenitPelanggaran) {
        this.MenitPelanggaran = MenitPelanggaran;
    }
    public Integer getMenitPelanggaran() {
        return MenitPelanggaran;
    }

    public void setJamDatang(String JamDatang) {
        this.JamDatang = JamDatang;
    }
    public String getJamDatang() {
        return JamDatang;
    }

    public void setNIP(String NIP) {
        this.NIP = NIP;
    }
    public String getNIP() {
        return NIP;
    }

    public void setNamaPegawai(String NamaPegawai) {
        this.NamaPegawai = NamaPegawai;
    }
    public String getNamaPegawai() {
        return NamaPegawai;
    }

    public void setIsSenam(Integer IsSenam) {
        this.IsSenam = IsSenam;
    }
    public Integer getIsSenam() {
        return IsSenam;
    }

    public void setTanggal(String Tanggal) {
        this.Tanggal = Tanggal;
    }
    public String getTanggal() {
        return Tanggal;
    }

    /**
     * Stored as whatever string the source sent; no file or path handling happens in this class.
     */
    public void setDokumenPendukung(String DokumenPendukung) {
        this.DokumenPendukung = DokumenPendukung;
    }
    public String getDokumenPendukung() {
        return DokumenPendukung;
    }

}
