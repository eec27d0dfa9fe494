/*
 * Holds one sender entry read by Gson, with the sender type under "tipe_pengirim" and the sender
 * value under "pengirim".
 */
package com.zalrerio.apk.model.list_pengirim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Gson matches keys by name, so the field order here does not need to follow the JSON.
     */
    @SerializedName("tipe_pengirim")
    private String tipePengirim;
    @Expose
    private String pengirim;

    public String getPengirim() {
        return pengirim;
    }

    public void setPengirim(String pengirim) {
        this.pengirim = pengirim;
    }

    public String getTipePengirim() {
        return tipePengirim;
    }

    public void setTipePengirim(String tipePengirim) {
        this.tipePengirim = tipePengirim;
    }
}
