package com.zalrerio.apk.model.pelanggan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pelanggan {

    @Expose
    private String id;
    @Expose
    private String nama;
    @SerializedName("kode_produk")
    private String kodeProduk;
    /**
     * Long, not Double: KolektifTab adds tagihan and modal to a Float total, and a
     * Double sum cannot go back into it. Unboxing a null throws.
     */
    @Expose
    private Long tagihan;
    @Expose
    private Long modal;
    /**
     * The transaction id of a paid bill; the receipt screen asks for a list of these Long ids.
     */
    @SerializedName("trx_id")
    private Long trxId;
    @Expose
    private String status;
    @Expose
    private String bulan;
    @Expose
    private String tanggal;
    /**
     * It carries no annotation and stays false unless set or present in the JSON.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public Long getTagihan() {
        return tagihan;
    }

    public void setTagihan(Long tagihan) {
        this.tagihan = tagihan;
    }

    public Long getModal() {
        return modal;
    }

    public void setModal(Long modal) {
        this.modal = modal;
    }

    public Long getTrxId() {
        return trxId;
    }

    public void setTrxId(Long trxId) {
        this.trxId = trxId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBulan() {
        return bulan;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
