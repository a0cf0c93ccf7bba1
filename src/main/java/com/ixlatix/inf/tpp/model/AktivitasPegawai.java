/*
 * Gson-mapped description of one activity, kept as received: text fields for its kind, name and
 * code, plus numeric fields. Gson fills the fields by the keys in SerializedName. The accessors
 * only get and set them, and the class is Serializable.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AktivitasPegawai implements Serializable{

    @Expose
    @SerializedName("JenisAktivitas")
    private String JenisAktivitas;
    @Expose
    @SerializedName("NamaAktivitas")
    private String NamaAktivitas;
    /**
     * The three Double fields and the Integer field are boxed and stay null when the JSON omits
     * them, so arithmetic on them needs a null check first.
     */
    @Expose
    @SerializedName("TingkatKesulitan")
    private Double TingkatKesulitan;
    /**
     * A non-integral JSON number for Satuan makes Gson's parse fail, unlike the Double fields.
     */
    @Expose
    @SerializedName("Satuan")
    private Integer Satuan;
    @Expose
    @SerializedName("Waktu")
    private Double Waktu;
    @Expose
    @SerializedName("KodeAktivitasPegawai")
    private String KodeAktivitasPegawai;
    @Expose
    @SerializedName("Beban")
    private Double Beban;

    public String getJenisAktivitas() {
        return JenisAktivitas;
    }

    public void setJenisAktivitas(String jenisAktivitas) {
        JenisAktivitas = jenisAktivitas;
    }

    public void setNamaAktivitas(String NamaAktivitas) {
         this.NamaAktivitas = NamaAktivitas;
     }
     public String getNamaAktivitas() {
         return NamaAktivitas;
     }

    public void setTingkatKesulitan(Double TingkatKesulitan) {
        this.TingkatKesulitan = TingkatKesulitan;
    }
    public Double getTingkatKesulitan() {
        return TingkatKesulitan;
    }

    public void setSatuan(Integer Satuan) {
        this.Satuan = Satuan;
    }
    public Integer getSatuan() {
        return Satuan;
    }

    public void setWaktu(Double Waktu) {
        this.Waktu = Waktu;
    }
    public Double getWaktu() {
        return Waktu;
    }

    public void setKodeAktivitasPegawai(String KodeAktivitasPegawai) {
        this.KodeAktivitasPegawai = KodeAktivitasPegawai;
    }
    public String getKodeAktivitasPegawai() {
        return KodeAktivitasPegawai;
    }

    public void setBeban(Double Beban) {
        this.Beban = Beban;
    }
    public Double getBeban() {
        return Beban;
    }

}
