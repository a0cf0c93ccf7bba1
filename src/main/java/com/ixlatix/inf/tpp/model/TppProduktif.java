/*
 * Holds one TPP produktivitas record as six boxed Doubles with getters only. The values are stored
 * as sent and are not derived from one another here.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * TPP produktivitas of Tpp.php TppProduktivitas. Filled by Gson; a field is null when its key is absent.
 */
public class TppProduktif {
    @Expose
    @SerializedName("PokokTPP")
    private Double PokokTPP;
    @Expose
    @SerializedName("PersenHadir")
    private Double PersenHadir;
    @Expose
    @SerializedName("PersenTPP")
    private Double PersenTPP;
    @Expose
    @SerializedName("PPNTPP")
    private Double PPNTPP;
    @Expose
    @SerializedName("TppProduktivitas")
    private Double TppProduktivitas;
    @Expose
    @SerializedName("TotalTPPBersih")
    private Double TotalTPPBersih;

    public Double getPokokTPP() {
        return PokokTPP;
    }

    public Double getPersenHadir() {
        return PersenHadir;
    }

    public Double getPersenTPP() {
        return PersenTPP;
    }

    public Double getPPNTPP() {
        return PPNTPP;
    }

    public Double getTppProduktivitas() {
        return TppProduktivitas;
    }

    public Double getTotalTPPBersih() {
        return TotalTPPBersih;
    }
}
