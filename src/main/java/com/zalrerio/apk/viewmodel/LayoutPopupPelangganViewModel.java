/*
 * Observable name, id and checked flag for one selectable entry; each setter stores the value,
 * then notifies with the same id its property name uses in the other classes here.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutPopupPelangganViewModel extends BaseObservableViewModel {

    @Bindable
    String nama;
    @Bindable
    String id;
    @Bindable
    boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // No equality check, so repeated calls notify again.
        notifyPropertyChanged(12);
    }
}
