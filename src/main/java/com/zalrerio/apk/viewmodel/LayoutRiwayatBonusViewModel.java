/*
 * Holds six text values for one entry as observable properties. Each setter assigns its field and
 * then calls notifyPropertyChanged with a fixed id; none of them checks, trims or parses its
 * input, so jumlah and tanggal are stored exactly as the caller formatted them.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutRiwayatBonusViewModel extends BaseObservableViewModel {

    @Bindable
    String kodeProduk;
    @Bindable
    String idTrx;
    @Bindable
    String downline;
    @Bindable
    String tujuan;
    @Bindable
    String tanggal;
    @Bindable
    String jumlah;

    public String getIdTrx() {
        return idTrx;
    }

    public void setIdTrx(String idTrx) {
        this.idTrx = idTrx;
        notifyPropertyChanged(53);
    }

    public String getDownline() {
        return downline;
    }

    public void setDownline(String downline) {
        this.downline = downline;
        notifyPropertyChanged(23);
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
        // kodeProduk, tujuan and tanggal use ids 70, 184 and 168, the same as the matching setters
        // in the all-transactions view model.
        notifyPropertyChanged(70);
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
        notifyPropertyChanged(184);
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
        notifyPropertyChanged(168);
    }

    public String getJumlah() {
        return jumlah;
    }

    public void setJumlah(String jumlah) {
        this.jumlah = jumlah;
        notifyPropertyChanged(59);
    }
}
