/*
 * Holds six text values for one pending-transaction row as bindable properties, each with a plain
 * getter and setter. Nothing here fetches or formats data; callers fill the strings and the layout
 * reads them through the getters.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutTransaksiPendingViewModel extends BaseObservableViewModel {

    @Bindable
    String kodeProduk;

    @Bindable
    String tujuan;

    @Bindable
    String date;

    @Bindable
    String saldoAwal;

    @Bindable
    String harga;

    @Bindable
    String saldoAkhir;

    public String getKodeProduk() {
        return this.kodeProduk;
    }

    /**
     * These setters only assign the field and raise no property-change notification, so a bound
     * view shows a new value only when its binding is evaluated again.
     */
    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public String getTujuan() {
        return this.tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSaldoAwal() {
        return this.saldoAwal;
    }

    public void setSaldoAwal(String saldoAwal) {
        this.saldoAwal = saldoAwal;
    }

    public String getHarga() {
        return this.harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
    }

    public String getSaldoAkhir() {
        return this.saldoAkhir;
    }

    public void setSaldoAkhir(String saldoAkhir) {
        this.saldoAkhir = saldoAkhir;
    }
}
