/*
 * One row of the transaction list, read inside the semua_transaksi Result.transaksi list. Besides
 * the Long kode and the date string, it carries kode_produk, tujuan, the amounts saldo_awal, harga
 * and saldo_akhir, and a status string; the mutasi flag marks rows where keterangan takes the
 * product's place.
 */
package com.zalrerio.apk.model.semua_transaksi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaksi {

    /**
     * Long, matching the Long entries of StrukBody.kodeTransaksi.
     */
    @Expose
    private Long kode;
    @Expose
    private String tanggal;
    @SerializedName("kode_produk")
    private String kodeProduk;
    @Expose
    private String tujuan;
    /**
     * The three amounts are boxed Long: values beyond int range fit, and a missing key reads as
     * null, so code unboxing them must handle null.
     */
    @SerializedName("saldo_awal")
    private Long saldoAwal;
    @Expose
    private Long harga;
    @SerializedName("saldo_akhir")
    private Long saldoAkhir;
    @Expose
    private String status;
    /**
     * True for a balance movement, which shows keterangan instead of a product.
     */
    @Expose
    private boolean mutasi;
    /**
     * The primitive mutasi above reads false when its key is absent, so a row counts as a movement
     * only when the server sends true.
     */
    @Expose
    private String keterangan;

    public Long getKode() {
        return kode;
    }

    public void setKode(Long kode) {
        this.kode = kode;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public Long getSaldoAwal() {
        return saldoAwal;
    }

    public void setSaldoAwal(Long saldoAwal) {
        this.saldoAwal = saldoAwal;
    }

    public Long getHarga() {
        return harga;
    }

    public void setHarga(Long harga) {
        this.harga = harga;
    }

    public Long getSaldoAkhir() {
        return saldoAkhir;
    }

    public void setSaldoAkhir(Long saldoAkhir) {
        this.saldoAkhir = saldoAkhir;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isMutasi() {
        return mutasi;
    }

    public void setMutasi(boolean mutasi) {
        this.mutasi = mutasi;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }
}
