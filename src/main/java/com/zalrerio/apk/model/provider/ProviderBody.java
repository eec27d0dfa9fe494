/*
 * Request body with kode_grup_produk and tujuan; under Gson's default settings, a field left null
 * is omitted, so only the fields that were set appear in the JSON.
 */
package com.zalrerio.apk.model.provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderBody {

    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String tujuan;

    public String getKodeGrupProduk() {
        return kodeGrupProduk;
    }

    public void setKodeGrupProduk(String kodeGrupProduk) {
        this.kodeGrupProduk = kodeGrupProduk;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
