/*
 * Same shape as the transaction filter entry: a name and a checked flag, each setter storing its
 * value and then notifying with ids 101 and 12.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutPopupSubProdukViewModel extends BaseObservableViewModel {

    @Bindable
    String nama;

    @Bindable
    boolean checked;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(12);
    }
}
