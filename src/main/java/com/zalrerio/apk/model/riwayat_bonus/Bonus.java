/*
 * Holds one bonus row from a riwayat_bonus Result page: idTrx from id_trx and kodeProduk from
 * kode_produk, the strings downline, tujuan and tanggal, and a jumlah amount.
 */
package com.zalrerio.apk.model.riwayat_bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bonus {

    /**
     * This reads the key id_trx, while Pelanggan reads a Long from trx_id, so each class fills
     * only from its own key name.
     */
    @SerializedName("id_trx")
    private Long idTrx;
    @SerializedName("kode_produk")
    private String kodeProduk;
    @Expose
    private String downline;
    @Expose
    private String tujuan;
    @Expose
    private String tanggal;
    /**
     * This is a boxed Long, so it is null when the key is absent and throws if unboxed. Result
     * receives its totals as separate keys rather than summing these amounts.
     */
    @Expose
    private Long jumlah;

    public Long getIdTrx() {
        return idTrx;
    }

    public void setIdTrx(Long idTrx) {
        this.idTrx = idTrx;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public String getDownline() {
        return downline;
    }

    public void setDownline(String downline) {
        this.downline = downline;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public Long getJumlah() {
        return jumlah;
    }

    public void setJumlah(Long jumlah) {
        this.jumlah = jumlah;
    }
}
