/*
 * Holds one prepaid product: the strings kode and nama, the amounts nominal and harga as boxed
 * Long, poin as a Float, and namaProvider, which is read from nama_provider.
 */
package com.zalrerio.apk.model.produk_prepaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Produk {

    @Expose
    private String kode;
    @Expose
    private String nama;
    @Expose
    private Long nominal;
    @Expose
    private Long harga;
    /**
     * A Float keeps about seven significant digits, so a poin of 16777217 decodes as 16777216. It
     * is also null when absent.
     */
    @Expose
    private Float poin;
    /**
     * This reads the same nama_provider key as provider.Result, so the two hold matching text when
     * the server sends the same provider.
     */
    @SerializedName("nama_provider")
    private String namaProvider;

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

    public String getNamaProvider() {
        return namaProvider;
    }

    public void setNamaProvider(String namaProvider) {
        this.namaProvider = namaProvider;
    }
}
