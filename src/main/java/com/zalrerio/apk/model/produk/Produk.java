/*
 * Holds one product from a produk Result page: kode, nama and harga, where harga is a boxed Long
 * that is null when absent and throws if unboxed.
 */
package com.zalrerio.apk.model.produk;

import com.google.gson.annotations.Expose;

public class Produk {

    @Expose
    private String kode;
    @Expose
    private String nama;
    @Expose
    private Long harga;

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

    public Long getHarga() {
        return harga;
    }

    public void setHarga(Long harga) {
        this.harga = harga;
    }
}
