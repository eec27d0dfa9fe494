/*
 * Holds two text values and three flags for one entry as observable properties; each setter stores
 * its argument and then notifies with a fixed id, and all flags start false.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutNotifikasiViewModel extends BaseObservableViewModel {

    @Bindable
    String pesan;

    @Bindable
    String tanggal;

    @Bindable
    boolean read;

    @Bindable
    boolean first;

    @Bindable
    boolean firstRead;

    public String getPesan() {
        return pesan;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
        notifyPropertyChanged(127);
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
        notifyPropertyChanged(168);
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
        // Setting read does not touch firstRead or first; each flag changes only through its own
        // setter, so callers set related flags separately.
        notifyPropertyChanged(139);
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
        notifyPropertyChanged(30);
    }

    public boolean isFirstRead() {
        return firstRead;
    }

    public void setFirstRead(boolean firstRead) {
        this.firstRead = firstRead;
        notifyPropertyChanged(31);
    }
}
