/*
 * Top-up request holding the amount as jumlah, the pin and a jenis string.
 */
package com.zalrerio.apk.model.topup;

import com.google.gson.annotations.Expose;

public class TopUpBody {

    /**
     * A Float keeps about seven significant digits: 16777217 is stored as 16777216.
     */
    @Expose
    private Float jumlah;
    /**
     * A String, so a pin such as 0123 keeps its leading zero.
     */
    @Expose
    private String pin;
    @Expose
    private String jenis;

    public Float getJumlah() {
        return jumlah;
    }

    public void setJumlah(Float jumlah) {
        this.jumlah = jumlah;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }
}
