/*
 * Holds one downline record decoded by Gson. Snake_case keys map through @SerializedName and the
 * rest map by field name, plus an expand flag that the JSON need not carry.
 */
package com.zalrerio.apk.model.data_member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Downline {

    /**
     * A primitive int, so a missing count reads as 0 instead of null.
     */
    @SerializedName("jumlah_downline")
    private int jumlahDownline;
    @Expose
    private String kode;
    /**
     * Boxed Float fields stay null when the key is missing, so callers must check for null before
     * unboxing.
     */
    @Expose
    private Float markup;
    @Expose
    private String nama;
    @Expose
    private Float saldo;
    /**
     * Both dates are kept as raw strings and are not parsed here.
     */
    @SerializedName("tgl_aktivitas")
    private String tglAktivitas;
    @SerializedName("tgl_daftar")
    private String tglDaftar;
    /**
     * Under default Gson settings it maps to the key "expand", and it stays false unless the JSON
     * or setExpand sets it.
     */
    private boolean expand;

    public int getJumlahDownline() {
        return jumlahDownline;
    }

    public void setJumlahDownline(int jumlahDownline) {
        this.jumlahDownline = jumlahDownline;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public Float getMarkup() {
        return markup;
    }

    public void setMarkup(Float markup) {
        this.markup = markup;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public Float getSaldo() {
        return saldo;
    }

    public void setSaldo(Float saldo) {
        this.saldo = saldo;
    }

    public String getTglAktivitas() {
        return tglAktivitas;
    }

    public void setTglAktivitas(String tglAktivitas) {
        this.tglAktivitas = tglAktivitas;
    }

    public String getTglDaftar() {
        return tglDaftar;
    }

    public void setTglDaftar(String tglDaftar) {
        this.tglDaftar = tglDaftar;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
