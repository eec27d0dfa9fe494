/*
 * Carries the filter fields and page of a customer list as a JSON request body, which Gson builds
 * from these fields by name, except kodeGrupProduk.
 */
package com.zalrerio.apk.model.pelanggan.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PelangganBody {

    @Expose
    private String tipe;
    @Expose
    private String nama;
    /**
     * Sent under the key kode_grup_produk, not under the Java field name.
     */
    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String status;
    @Expose
    private String jenis;
    @Expose
    private String bulan;
    @Expose
    private String search;
    /**
     * Boxed so it can stay unset as null. When this body goes through NetworkBoundResource, its
     * serialized text joins the cache key, so each page and filter combination gets its own entry.
     */
    @Expose
    private Integer page;

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKodeGrupProduk() {
        return kodeGrupProduk;
    }

    public void setKodeGrupProduk(String kodeGrupProduk) {
        this.kodeGrupProduk = kodeGrupProduk;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getBulan() {
        return bulan;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
