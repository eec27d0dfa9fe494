/*
 * Holds an entry with price, code, check code, name and nominal value, decoded by Gson. Only the
 * check code uses a snake_case key, "kode_cek".
 */
package com.zalrerio.apk.model.harga_produk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProduk {

    /**
     * Price and nominal are boxed Long as in Produk and stay null when missing. This type has no
     * provider name or points.
     */
    @Expose
    private Long harga;
    @Expose
    private String kode;
    @SerializedName("kode_cek")
    private String kodeCek;
    @Expose
    private String nama;
    @Expose
    private Long nominal;

    public Long getHarga() {
        return harga;
    }

    public void setHarga(Long harga) {
        this.harga = harga;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getKodeCek() {
        return kodeCek;
    }

    public void setKodeCek(String kodeCek) {
        this.kodeCek = kodeCek;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public Long getNominal() {
        return nominal;
    }

    public void setNominal(Long nominal) {
        this.nominal = nominal;
    }
}
