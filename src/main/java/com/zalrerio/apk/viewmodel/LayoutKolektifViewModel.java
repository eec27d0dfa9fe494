/*
 * Observable display state of three text values and three flags, each exposed through a getter and
 * a setter that stores the value and then calls notifyPropertyChanged with a fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutKolektifViewModel extends BaseObservableViewModel {

    @Bindable
    String jumlahPelanggan;
    @Bindable
    String header;
    @Bindable
    String nama;
    @Bindable
    boolean first;
    @Bindable
    boolean chooseMode;
    @Bindable
    boolean justOne;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
        // Id 47 is also what the header setter in the customer list view model sends, keeping one
        // id per property name.
        notifyPropertyChanged(47);
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
        // Same id 30 as every other first setter in these classes.
        notifyPropertyChanged(30);
    }

    public String getJumlahPelanggan() {
        return jumlahPelanggan;
    }

    public void setJumlahPelanggan(String jumlahPelanggan) {
        this.jumlahPelanggan = jumlahPelanggan;
        notifyPropertyChanged(61);
    }

    public boolean isChooseMode() {
        return chooseMode;
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        notifyPropertyChanged(13);
    }

    public boolean isJustOne() {
        return justOne;
    }

    public void setJustOne(boolean justOne) {
        this.justOne = justOne;
        notifyPropertyChanged(62);
    }
}
