/*
 * Holds one row of a mutasi Result page: tanggal and keterangan as text, and jumlah and saldo as
 * boxed Long amounts.
 */
package com.zalrerio.apk.model.mutasi;

import com.google.gson.annotations.Expose;

public class Mutasi {

    /**
     * This is kept as the raw JSON string; nothing here parses or checks it as a date.
     */
    @Expose
    private String tanggal;
    @Expose
    private String keterangan;
    /**
     * Negative for money going out.
     */
    @Expose
    private Long jumlah;
    /**
     * This is a boxed Long, so it is null when the key is absent, and unboxing it for arithmetic
     * then throws a NullPointerException.
     */
    @Expose
    private Long saldo;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public Long getJumlah() {
        return jumlah;
    }

    public void setJumlah(Long jumlah) {
        this.jumlah = jumlah;
    }

    public Long getSaldo() {
        return saldo;
    }

    public void setSaldo(Long saldo) {
        this.saldo = saldo;
    }
}
