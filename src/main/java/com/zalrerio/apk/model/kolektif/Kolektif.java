/*
 * Holds one row read by Gson: a product group name and code, a name, a sub-product flag and a
 * customer count. It also has a header flag with no explicit JSON key.
 */
package com.zalrerio.apk.model.kolektif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kolektif {

    @SerializedName("grup_produk")
    private String grupProduk;
    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @Expose
    private String nama;
    /**
     * A primitive boolean, so it is false when the key is missing or null.
     */
    @SerializedName("sub_produk")
    private boolean subProduk;
    /**
     * The count is stored as a string, not a number.
     */
    @SerializedName("jumlah_pelanggan")
    private String jumlahPelanggan;
    /**
     * Has no annotation, so under default Gson settings it maps to the key "header" and stays
     * false unless set.
     */
    private boolean header;

    public String getGrupProduk() {
        return grupProduk;
    }

    public void setGrupProduk(String grupProduk) {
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

    public boolean isSubProduk() {
        return subProduk;
    }

    public void setSubProduk(boolean subProduk) {
        this.subProduk = subProduk;
    }

    public String getJumlahPelanggan() {
        return jumlahPelanggan;
    }

    public void setJumlahPelanggan(String jumlahPelanggan) {
        this.jumlahPelanggan = jumlahPelanggan;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
