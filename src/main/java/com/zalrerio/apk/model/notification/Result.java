/*
 * Holds one notification as Gson reads it: the strings pesan and tanggal, and a read flag.
 */
package com.zalrerio.apk.model.notification;

import com.google.gson.annotations.Expose;

public class Result {

    @Expose
    private String pesan;
    @Expose
    private String tanggal;
    /**
     * This is a primitive boolean, so a missing read key decodes as false, the same as an explicit
     * false.
     */
    @Expose
    private boolean read;

    public String getPesan() {
        return pesan;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
