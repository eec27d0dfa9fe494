/*
 * Holds nine text values and two flags, mutasi and first, as observable properties. Each setter
 * stores its argument and then calls notifyPropertyChanged with a fixed id, so listeners that read
 * the getter see the new value. Balances and prices stay strings, and nothing here relates
 * saldoAwal, harga and saldoAkhir, so the caller must supply consistent values.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutSemuaTransaksiViewModel extends BaseObservableViewModel {

    @Bindable
    String tanggal;
    @Bindable
    String kodeProduk;
    @Bindable
    String tujuan;
    @Bindable
    String waktu;
    @Bindable
    String saldoAwal;
    @Bindable
    String harga;
    @Bindable
    String saldoAkhir;
    @Bindable
    boolean first;
    @Bindable
    String status;
    @Bindable
    boolean mutasi;
    @Bindable
    String keterangan;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
        notifyPropertyChanged(168);
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
        notifyPropertyChanged(70);
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
        notifyPropertyChanged(184);
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
        notifyPropertyChanged(191);
    }

    public String getSaldoAwal() {
        return saldoAwal;
    }

    public void setSaldoAwal(String saldoAwal) {
        this.saldoAwal = saldoAwal;
        notifyPropertyChanged(152);
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
        notifyPropertyChanged(38);
    }

    public String getSaldoAkhir() {
        return saldoAkhir;
    }

    public void setSaldoAkhir(String saldoAkhir) {
        this.saldoAkhir = saldoAkhir;
        notifyPropertyChanged(151);
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
        notifyPropertyChanged(30);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(163);
    }

    public boolean isMutasi() {
        return mutasi;
    }

    public void setMutasi(boolean mutasi) {
        this.mutasi = mutasi;
        // Toggling mutasi sends only id 100; views bound to other fields are not refreshed by this
        // call, so callers switching a row set the related text values through their own setters.
        notifyPropertyChanged(100);
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
        notifyPropertyChanged(66);
    }
}
