/*
 * Holds three text values and a last flag as observable properties; each setter stores its value
 * and then notifies with a fixed id, with no checks on null or empty input.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutTambahPelangganKolektifViewModel extends BaseObservableViewModel {

    @Bindable
    String nama;
    @Bindable
    String idPelanggan;
    @Bindable
    String nomor;
    @Bindable
    boolean last;

    public String getNomor() {
        return nomor;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
        notifyPropertyChanged(117);
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
        notifyPropertyChanged(51);
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
        // Id 77 is the same one the prepaid product view model sends for last.
        notifyPropertyChanged(77);
    }
}
