/*
 * Request body for prepaid products: kode_grup_produk and kode_provider are bound with
 * @SerializedName, plus an optional search string and a page number.
 */
package com.zalrerio.apk.model.produk_prepaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProdukPrepaidBody {

    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    /**
     * This uses the same kode_provider key that provider.Result reads, so a kodeProvider received
     * there can be set here unchanged.
     */
    @SerializedName("kode_provider")
    private String kodeProvider;
    @Expose
    private String search;
    /**
     * This is a boxed Integer, so under Gson's default settings a null page is left out of the
     * JSON rather than sent as 0.
     */
    @Expose
    private Integer page;

    public String getKodeGrupProduk() {
        return kodeGrupProduk;
    }

    public void setKodeGrupProduk(String kodeGrupProduk) {
        this.kodeGrupProduk = kodeGrupProduk;
    }

    public String getKodeProvider() {
        return kodeProvider;
    }

    public void setKodeProvider(String kodeProvider) {
        this.kodeProvider = kodeProvider;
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
