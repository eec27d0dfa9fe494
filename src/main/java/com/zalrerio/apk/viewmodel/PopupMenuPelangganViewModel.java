/*
 * Holds six bindable boolean flags that a popup menu layout reads to decide its state; the class
 * has no logic beyond getters and setters. Each setter stores the new value first and only then
 * calls notifyPropertyChanged, so any bound view that re-reads the getter during the callback
 * already sees the updated flag.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class PopupMenuPelangganViewModel extends BaseObservableViewModel {

    @Bindable
    boolean buatTransaksi;
    @Bindable
    boolean simpanPelanggan;
    @Bindable
    boolean editNamaPelanggan;
    @Bindable
    boolean simpanKeKolektif;
    @Bindable
    boolean hapus;
    @Bindable
    boolean hapus2;

    public boolean isBuatTransaksi() {
        return buatTransaksi;
    }

    public void setBuatTransaksi(boolean buatTransaksi) {
        this.buatTransaksi = buatTransaksi;
        // The literal ids passed to notifyPropertyChanged are not named constants, so each must
        // match the id the binding layer listens for on that property, or the view will not
        // refresh.
        notifyPropertyChanged(10);
    }

    public boolean isSimpanPelanggan() {
        return simpanPelanggan;
    }

    public void setSimpanPelanggan(boolean simpanPelanggan) {
        this.simpanPelanggan = simpanPelanggan;
        notifyPropertyChanged(162);
    }

    public boolean isEditNamaPelanggan() {
        return editNamaPelanggan;
    }

    public void setEditNamaPelanggan(boolean editNamaPelanggan) {
        this.editNamaPelanggan = editNamaPelanggan;
        notifyPropertyChanged(25);
    }

    public boolean isSimpanKeKolektif() {
        return simpanKeKolektif;
    }

    public void setSimpanKeKolektif(boolean simpanKeKolektif) {
        this.simpanKeKolektif = simpanKeKolektif;
        notifyPropertyChanged(161);
    }

    public boolean isHapus() {
        return hapus;
    }

    public void setHapus(boolean hapus) {
        this.hapus = hapus;
        notifyPropertyChanged(36);
    }

    public boolean isHapus2() {
        return hapus2;
    }

    /**
     * hapus and hapus2 are notified under two different ids, so a layout can bind to each flag on
     * its own and changing one never refreshes views bound to the other.
     */
    public void setHapus2(boolean hapus2) {
        this.hapus2 = hapus2;
        notifyPropertyChanged(37);
    }
}
