/*
 * Request body holding only the provider code, which Gson writes under the key "kode_provider".
 */
package com.zalrerio.apk.model.harga_produk;

import com.google.gson.annotations.SerializedName;

public class HargaProdukBody {

    @SerializedName("kode_provider")
    private String kodeProvider;

    public String getKodeProvider() {
        return kodeProvider;
    }

    public void setKodeProvider(String kodeProvider) {
        this.kodeProvider = kodeProvider;
    }
}
