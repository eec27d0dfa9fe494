/*
 * Holds one product entry read by Gson, with price, code, name, nominal value, provider name and
 * points. Only the provider name needs an explicit key; the others match their field names.
 */
package com.zalrerio.apk.model.harga_produk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Produk {

    /**
     * Harga and nominal are boxed Long, so either one is null when the JSON omits it.
     */
    @Expose
    private Long harga;
    @Expose
    private String kode;
    @Expose
    private String nama;
    @Expose
    private Long nominal;
    @SerializedName("nama_provider")
    private String namaProvider;
    /**
     * Points come as a Float, so fractional values are kept, and the field is null when absent.
     */
    @Expose
    private Float poin;

    public Long getHarga() {
        return harga;
    }

    public void setHarga(Long harga) {
        this.harga = harga;
    }

    public Float getPoin() {
        return poin;
    }

    public void setPoin(Float poin) {
        this.poin = poin;
    }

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

    public Long getNominal() {
        return nominal;
    }

    public void setNominal(Long nominal) {
        this.nominal = nominal;
    }

    public String getNamaProvider() {
        return namaProvider;
    }

    public void setNamaProvider(String namaProvider) {
        this.namaProvider = namaProvider;
    }
}
