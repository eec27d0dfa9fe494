/*
 * Holds one bindable flag, flash, whose setter stores the value and notifies bound views with a
 * fixed property id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class ScanBarcodeViewModel extends BaseObservableViewModel {

    @Bindable
    boolean flash;

    public boolean isFlash() {
        return flash;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
        notifyPropertyChanged(32);
    }

}
