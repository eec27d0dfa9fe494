/*
 * Filter request for the transaction list: a date range under tanggal_mulai and tanggal_akhir, a
 * free-text search, a status, a list of product groups under grup_produk, and the page to return.
 */
package com.zalrerio.apk.model.semua_transaksi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SemuaTransaksiBody {

    @SerializedName("tanggal_mulai")
    private String tanggalMulai;
    @SerializedName("tanggal_akhir")
    private String tanggalAkhir;
    @Expose
    private String search;
    @Expose
    private String status;
    /**
     * A list, so several groups can be sent in one request; null and an empty list differ, since
     * Gson by default omits null fields but writes an empty list as [].
     */
    @SerializedName("grup_produk")
    private List<String> grupProduk;
    /**
     * Boxed like the other fields, so nothing forces a page to be set.
     */
    @Expose
    private Integer page;

    public String getTanggalMulai() {
        return tanggalMulai;
    }

    public void setTanggalMulai(String tanggalMulai) {
        this.tanggalMulai = tanggalMulai;
    }

    public String getTanggalAkhir() {
        return tanggalAkhir;
    }

    public void setTanggalAkhir(String tanggalAkhir) {
        this.tanggalAkhir = tanggalAkhir;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getGrupProduk() {
        return grupProduk;
    }

    public void setGrupProduk(List<String> grupProduk) {
        this.grupProduk = grupProduk;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
