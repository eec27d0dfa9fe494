package com.zalrerio.apk.model.produk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body. The page travels as the page query of getProduk, not in the body.
 */
public class ProdukBody {

    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String search;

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
}
