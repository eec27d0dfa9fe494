/*
 * One item of TransaksiBody.data, pairing a product code under kode_produk with an id string.
 */
package com.zalrerio.apk.model.transaksi.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("kode_produk")
    private String kodeProduk;
    @Expose
    private String id;

    /**
     * The only constructor takes both values, so each item is built complete; the setters can
     * change them later.
     */
    public Datum(String kodeProduk, String id) {
        this.kodeProduk = kodeProduk;
        this.id = id;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
