/*
 * One entry in the DaftarTiketModel list, with five fields read by name from each array element.
 * All of them are nullable.
 */
package com.zalrerio.apk.model.daftar_tiket;

import com.google.gson.annotations.Expose;

public class Result {

    @Expose
    private String tanggal;
    @Expose
    private String status;
    /**
     * A boxed Long, so a missing nominal is null rather than 0. Unboxing it into a long without a
     * null check throws NullPointerException.
     */
    @Expose
    private Long nominal;
    @Expose
    private String tipe;
    @Expose
    private String description;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        // Kept as the raw text from the reply, with no date parsing here.
        this.tanggal = tanggal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getNominal() {
        return nominal;
    }

    public void setNominal(Long nominal) {
        this.nominal = nominal;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
