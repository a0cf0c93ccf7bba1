/*
 * Data holder that Gson fills from JSON, with fourteen String fields, two Integer fields and one
 * Double field, each tied to the key in its SerializedName. It does no computation: the accessors
 * only return or replace fields, and dates and ACC values stay in the form the JSON gave them.
 * Because it is Serializable, an instance can be written out whole with Java serialization.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JurnalAktivitas implements Serializable{

    @Expose
    @SerializedName("NamaAktivitas")
    private String NamaAktivitas;
    @Expose
    @SerializedName("KodePegawai")
    private String KodePegawai;
    @Expose
    @SerializedName("KodePegawaiAtasan")
    private String KodePegawaiAtasan;
    @Expose
    @SerializedName("Deskripsi")
    private String Deskripsi;
    @Expose
    @SerializedName("Tanggal")
    private String Tanggal;
    /**
     * This is a Double, while DurasiKerjaACC below is a String, so the two cannot be compared
     * without converting the latter.
     */
    @Expose
    @SerializedName("DurasiKerja")
    private Double DurasiKerja;
    @Expose
    @SerializedName("DokumenPendukung")
    private String DokumenPendukung;
    @Expose
    @SerializedName("IsAktif")
    private Integer IsAktif;
    @Expose
    @SerializedName("ACCAtasan")
    private String ACCAtasan;
    /**
     * ACCAtasan and KeteranganACC are plain strings. Nothing in this class links them to
     * DurasiKerjaACC or requires them to be set together.
     */
    @Expose
    @SerializedName("KeteranganACC")
    private String KeteranganACC;
    @Expose
    @SerializedName("KodeAktivitas")
    private String KodeAktivitas;

    /**
     * Gson stores a JSON number or string here as text, so code doing arithmetic on it must parse
     * it and handle non-numeric content.
     */
    @Expose
    @SerializedName("DurasiKerjaACC")
    private String DurasiKerjaACC;

    /**
     * Boxed Integer: null if the key is absent. A fractional JSON value such as 1.5 makes Gson's
     * parse fail rather than being rounded.
     */
    @Expose
    @SerializedName("Volume")
    private Integer Volume;

    @Expose
    @SerializedName("NamaAtasan")
    private String NamaAtasan;

    @Expose
    @SerializedName("Balasan")
    private String Balasan;

    @Expose
    @SerializedName("Sanggahan")
    private String Sanggahan;

    @Expose
    @SerializedName("JenisAktivitas")
    private String JenisAktivitas;

    /**
     * Accessors with lower-case parameters assign the field without this, since the names differ
     * in case. The ones further down use this because their parameters share the field's exact
     * name.
     */
    public Integer getIsAktif() {
        return IsAktif;
    }

    public void setIsAktif(Integer isAktif) {
        IsAktif = isAktif;
    }

    public String getJenisAktivitas() {
        return JenisAktivitas;
    }

    public void setJenisAktivitas(String jenisAktivitas) {
        JenisAktivitas = jenisAktivitas;
    }

    public String getSanggahan() {
        return Sanggahan;
    }

    public void setSanggahan(String sanggahan) {
        Sanggahan = sanggahan;
    }

    public String getBalasan() {
        return Balasan;
    }

    public void setBalasan(String balasan) {
        Balasan = balasan;
    }

    public Integer getVolume() {
        return Volume;
    }

    public void setVolume(Integer volume) {
        Volume = volume;
    }

    public String getNamaAtasan() {
        return NamaAtasan;
    }

    public void setNamaAtasan(String namaAtasan) {
        NamaAtasan = namaAtasan;
    }

    public void setNamaAktivitas(String NamaAktivitas) {
         this.NamaAktivitas = NamaAktivitas;
     }
     public String getNamaAktivitas() {
         return NamaAktivitas;
     }

    public void setKodePegawai(String KodePegawai) {
        this.KodePegawai = KodePegawai;
    }
    public String getKodePegawai() {
        return KodePegawai;
    }

    public void setKodeAktivitas(String KodeAktivitas) {
        this.KodeAktivitas = KodeAktivitas;
    }
    public String getKodeAktivitas() {
        return KodeAktivitas;
    }

    public void setACCAtasan(String ACCAtasan) {
        this.ACCAtasan = ACCAtasan;
    }
    public String getACCAtasan() {
        return ACCAtasan;
    }

    public void setKeteranganACC(String KeteranganACC) {
        this.KeteranganACC = KeteranganACC;
    }
    public String getKeteranganACC() {
        return KeteranganACC;
    }

    public void setDeskripsi(String Deskripsi) {
         this.Deskripsi = Deskripsi;
     }
     public String getDeskripsi() {
         return Deskripsi;
     }

    public void setKodePegawaiAtasan(String KodePegawaiAtasan) {
        this.KodePegawaiAtasan = KodePegawaiAtasan;
    }
    public String getKodePegawaiAtasan() {
        return KodePegawaiAtasan;
    }

    public void setTanggal(String Tanggal) {
        this.Tanggal = Tanggal;
    }
    public String getTanggal() {
        return Tanggal;
    }

    public void setDurasiKerja(Double DurasiKerja) {
        this.DurasiKerja = DurasiKerja;
    }
    public Double getDurasiKerja() {
        return DurasiKerja;
    }

    public void setDokumenPendukung(String DokumenPendukung) {
        this.DokumenPendukung = DokumenPendukung;
    }
    public String getDokumenPendukung() {
        return DokumenPendukung;
    }

    /**
     * Accepts any string or null, with no check against DurasiKerja.
     */
    public void setDurasiKerjaACC(String DurasiKerjaACC) {
        this.DurasiKerjaACC = DurasiKerjaACC;
    }
    public String getDurasiKerjaACC() {
        return DurasiKerjaACC;
    }

}
