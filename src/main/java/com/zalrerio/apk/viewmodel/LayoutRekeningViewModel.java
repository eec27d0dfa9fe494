/*
 * Holds three text values as observable properties; the setters for noRek and atasNama store the
 * value and then notify with ids 114 and 6.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutRekeningViewModel extends BaseObservableViewModel {

    @Bindable
    String noRek;
    @Bindable
    String atasNama;
    @Bindable
    String namaBank;

    public String getNoRek() {
        return noRek;
    }

    public void setNoRek(String noRek) {
        this.noRek = noRek;
        // Assignment precedes notification so a listener reading getNoRek sees the new value.
        notifyPropertyChanged(114);
    }

    public String getAtasNama() {
        return atasNama;
    }

    public void setAtasNama(String atasNama) {
        this.atasNama = atasNama;
        notifyPropertyChanged(6);
    }

    public String getNamaBank() {
        return namaBank;
    }

    public void setNamaBank(String namaBank) {
        this.namaBank = namaBank;
    }
}
