/*
 * Observable display state of four text values and a first flag; each setter stores the value,
 * then calls notifyPropertyChanged with a fixed id, with no checks, so null is stored as given.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutPelangganViewModel extends BaseObservableViewModel {

    @Bindable
    String nama;
    @Bindable
    String id;
    @Bindable
    String header;

    @Bindable
    String tanggal;
    @Bindable
    boolean first;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
        // Ids here repeat those used for the same property names elsewhere: 47 for header, 101 for
        // nama, 50 for id, 30 for first, 168 for tanggal.
        notifyPropertyChanged(47);
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(50);
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
        notifyPropertyChanged(30);
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
        notifyPropertyChanged(168);
    }
}
