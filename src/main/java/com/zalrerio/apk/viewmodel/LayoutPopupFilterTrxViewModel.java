/*
 * A name and a checked flag as observable properties; setters store the value and then notify with
 * a fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutPopupFilterTrxViewModel extends BaseObservableViewModel {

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
        // Notifies even when the flag is unchanged.
        notifyPropertyChanged(12);
    }
}
