/*
 * Holds one menu entry that Gson reads from JSON: the strings nama, gambar and tipe, and
 * kodeGrupProduk, which is read from the snake_case key kode_grup_produk.
 */
package com.zalrerio.apk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Menu {

    @Expose
    private String nama;
    @Expose
    private String gambar;
    /**
     * Without this annotation, Gson's default naming would look for the key kodeGrupProduk, and
     * the field would stay null.
     */
    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String tipe;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getKodeGrupProduk() {
        return kodeGrupProduk;
    }

    public void setKodeGrupProduk(String kodeGrupProduk) {
        this.kodeGrupProduk = kodeGrupProduk;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
