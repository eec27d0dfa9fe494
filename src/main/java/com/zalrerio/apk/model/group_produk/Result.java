/*
 * One product group entry, with its code, nama and a sub_produk flag mapped by Gson.
 */
package com.zalrerio.apk.model.group_produk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Read from kode_grup_produk, the same key LogPelangganBody sends back when asking for a
     * group's log.
     */
    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String nama;
    /**
     * A primitive boolean, so an entry without sub_produk reads as false.
     */
    @SerializedName("sub_produk")
    private boolean subProduk;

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

    public boolean isSubProduk() {
        return subProduk;
    }

    public void setSubProduk(boolean subProduk) {
        this.subProduk = subProduk;
    }
}
