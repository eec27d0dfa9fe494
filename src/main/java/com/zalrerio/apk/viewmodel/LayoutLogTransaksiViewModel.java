/*
 * Holds three text values and a first flag as observable properties; every setter assigns the
 * field and then calls notifyPropertyChanged with a fixed id, with no validation or equality
 * check.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutLogTransaksiViewModel extends BaseObservableViewModel {

    @Bindable
    String nomorHp;
    @Bindable
    String nama;
    @Bindable
    String tanggal;
    @Bindable
    boolean first;

    public String getNomorHp() {
        return nomorHp;
    }

    public void setNomorHp(String nomorHp) {
        this.nomorHp = nomorHp;
        notifyPropertyChanged(118);
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
        // The first flag sends id 30 in every class here that declares it.
        notifyPropertyChanged(30);
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
        notifyPropertyChanged(168);
    }
}
