/*
 * Holds one payment-method entry read by Gson: the strings kode, nama and tipe, each left null
 * when its JSON key is missing.
 */
package com.zalrerio.apk.model.metode_pembayaran;

import com.google.gson.annotations.Expose;

public class MetodeItem {

    @Expose
    private String kode;
    @Expose
    private String nama;
    @Expose
    private String tipe;

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
