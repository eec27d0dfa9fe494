/*
 * Gson data holder with a downline code and a fractional markup, filled through setters before it
 * is serialized.
 */
package com.zalrerio.apk.model.ubah_markup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UbahMarkupBody {

    @SerializedName("kode_downline")
    private String kodeDownline;
    /**
     * Boxed Float: if it is never set it stays null, and Gson leaves null fields out of its output
     * by default.
     */
    @Expose
    private Float markup;

    public String getKodeDownline() {
        return kodeDownline;
    }

    public void setKodeDownline(String kodeDownline) {
        this.kodeDownline = kodeDownline;
    }

    public Float getMarkup() {
        return markup;
    }

    public void setMarkup(Float markup) {
        this.markup = markup;
    }

}
