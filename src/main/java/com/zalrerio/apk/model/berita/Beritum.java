/*
 * One item of the berita list, with four JSON fields mapped by their own names and plain getters
 * and setters.
 */
package com.zalrerio.apk.model.berita;

import com.google.gson.annotations.Expose;

public class Beritum {

    @Expose
    private String judul;
    @Expose
    private String isi;
    @Expose
    private String gambar;
    /**
     * A primitive boolean, so an item sent without baru reads as false.
     */
    @Expose
    private boolean baru;

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getIsi() {
        return isi;
    }

    public void setIsi(String isi) {
        this.isi = isi;
    }

    /**
     * Kept as the raw string from the reply, with no parsing here.
     */
    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public boolean isBaru() {
        return baru;
    }

    public void setBaru(boolean baru) {
        this.baru = baru;
    }
}
