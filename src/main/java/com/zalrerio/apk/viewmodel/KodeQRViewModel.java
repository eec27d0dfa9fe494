/*
 * Two bindable strings, a code and a name, for a QR-code screen. Both setters notify with the ids
 * that the kode and nama setters in LayoutDataMemberViewModel also use.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class KodeQRViewModel extends BaseObservableViewModel {
    @Bindable
    String kode;
    @Bindable
    String nama;

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
        notifyPropertyChanged(69);
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }
}
