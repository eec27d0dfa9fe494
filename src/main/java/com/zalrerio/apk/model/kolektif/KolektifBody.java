/*
 * Holds eleven optional request fields covering list data, product groups, type, group code, name,
 * previous name, page, status, kind, search text and month. Gson drops null fields by default, so
 * a body can carry just the subset that is set.
 */
package com.zalrerio.apk.model.kolektif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KolektifBody {

    /**
     * Gson writes this as a JSON array. An empty list produces [], while null drops the key.
     */
    @Expose
    private List<String> data;
    /**
     * In Kolektif the grup_produk key holds one string, but here the same key carries a list of
     * strings.
     */
    @SerializedName("grup_produk")
    private List<String> grupProduk;
    @Expose
    private String tipe;
    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String nama;
    /**
     * Sent as "nama_lama" alongside "nama", so one body can hold both an old and a new name.
     */
    @SerializedName("nama_lama")
    private String namaLama;
    /**
     * Boxed Integer, so leaving it unset omits the page instead of sending 0.
     */
    @Expose
    private Integer page;
    @Expose
    private String status;
    @Expose
    private String jenis;
    @Expose
    private String search;
    @Expose
    private String bulan;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<String> getGrupProduk() {
        return grupProduk;
    }

    public void setGrupProduk(List<String> grupProduk) {
        this.grupProduk = grupProduk;
    }

    public String getKodeGrupProduk() {
        return kodeGrupProduk;
    }

    public void setKodeGrupProduk(String kodeGrupProduk) {
        this.kodeGrupProduk = kodeGrupProduk;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNamaLama() {
        return namaLama;
    }

    public void setNamaLama(String namaLama) {
        this.namaLama = namaLama;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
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

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getBulan() {
        return bulan;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }
}
