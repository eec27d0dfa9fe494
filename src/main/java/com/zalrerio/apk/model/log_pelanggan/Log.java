/*
 * One entry of the customer log, three strings mapped by their own JSON names.
 */
package com.zalrerio.apk.model.log_pelanggan;

import com.google.gson.annotations.Expose;

public class Log {

    @Expose
    private String tujuan;
    @Expose
    private String nama;
    /**
     * Kept as the text the reply sends; nothing here parses it as a date.
     */
    @Expose
    private String tanggal;

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
