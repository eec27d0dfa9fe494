/*
 * Holds one provider entry, with both fields bound by @SerializedName to snake_case keys;
 * kodeProvider matches the key that ProdukPrepaidBody writes.
 */
package com.zalrerio.apk.model.provider;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("kode_provider")
    private String kodeProvider;
    @SerializedName("nama_provider")
    private String namaProvider;

    public String getKodeProvider() {
        return kodeProvider;
    }

    public void setKodeProvider(String kodeProvider) {
        this.kodeProvider = kodeProvider;
    }

    public String getNamaProvider() {
        return namaProvider;
    }

    public void setNamaProvider(String namaProvider) {
        this.namaProvider = namaProvider;
    }
}
