/*
 * Gson data holder for one response entry: a downline code, a description and a whole-number
 * markup, with plain getters and setters.
 */
package com.zalrerio.apk.model.ubah_markup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * The JSON key kode_downline maps onto this field; the other fields' keys equal their field
     * names.
     */
    @SerializedName("kode_downline")
    private String kodeDownline;
    @Expose
    private String description;
    @Expose
    private Long markup;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getMarkup() {
        return markup;
    }

    public void setMarkup(Long markup) {
        this.markup = markup;
    }

    public String getKodeDownline() {
        return kodeDownline;
    }

    public void setKodeDownline(String kodeDownline) {
        this.kodeDownline = kodeDownline;
    }
}
