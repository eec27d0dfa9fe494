/*
 * Request body for getLogPelanggan. It selects a product group, an optional search text and a page
 * number, serialized to JSON by the converter.
 */
package com.zalrerio.apk.model.log_pelanggan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogPelangganBody {

    /**
     * Sent under kode_grup_produk, the same key the group_produk Result reads.
     */
    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String search;
    /**
     * The page travels in this body because getLogPelanggan has no page query. Gson leaves a null
     * page out of the JSON by default, so an unset page is simply absent.
     */
    @Expose
    private Integer page;

    public String getKodeGrupProduk() {
        return kodeGrupProduk;
    }

    public void setKodeGrupProduk(String kodeGrupProduk) {
        this.kodeGrupProduk = kodeGrupProduk;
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
