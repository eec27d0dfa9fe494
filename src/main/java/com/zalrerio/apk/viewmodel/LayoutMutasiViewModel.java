/*
 * Keeps five text values and a first flag as observable properties. Amounts and the balance are
 * strings, so any number formatting is done before the setters are called and nothing here parses
 * them. Each setter assigns first and then notifies with a fixed id, so a listener reading the
 * getter sees the new value.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutMutasiViewModel extends BaseObservableViewModel {

    @Bindable
    String tanggal;

    @Bindable
    String keterangan;

    @Bindable
    String waktu;

    @Bindable
    String jumlahMutasi;

    @Bindable
    String saldo;

    @Bindable
    boolean first;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
        notifyPropertyChanged(168);
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
        // Id 66 is shared with the keterangan setter in the all-transactions view model.
        notifyPropertyChanged(66);
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
        notifyPropertyChanged(191);
    }

    public String getJumlahMutasi() {
        return jumlahMutasi;
    }

    public void setJumlahMutasi(String jumlahMutasi) {
        this.jumlahMutasi = jumlahMutasi;
        notifyPropertyChanged(60);
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
        notifyPropertyChanged(30);
    }
}
