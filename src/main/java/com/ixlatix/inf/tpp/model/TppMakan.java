/*
 * Holds one meal-allowance record with getters only. JmlHadir is a boxed Integer count, and the
 * amounts are boxed Doubles.
 */
package com.ixlatix.inf.tpp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Meal allowance of Tpp.php TppUangMakan. Filled by Gson; a field is null when its key is absent.
 */
public class TppMakan {
    /**
     * Unboxing a null JmlHadir into an int throws NullPointerException, so check it first.
     */
    @Expose
    @SerializedName("JmlHadir")
    private Integer JmlHadir;
    @Expose
    @SerializedName("PotonganPPH")
    private Double PotonganPPH;
    @Expose
    @SerializedName("PokokUangMakan")
    private Double PokokUangMakan;
    @Expose
    @SerializedName("JmlUangMakan")
    private Double JmlUangMakan;
    @Expose
    @SerializedName("TppDiterima")
    private Double TppDiterima;

    public Integer getJmlHadir() {
        return JmlHadir;
    }

    public Double getPotonganPPH() {
        return PotonganPPH;
    }

    public Double getPokokUangMakan() {
        return PokokUangMakan;
    }

    public Double getJmlUangMakan() {
        return JmlUangMakan;
    }

    public Double getTppDiterima() {
        return TppDiterima;
    }
}
