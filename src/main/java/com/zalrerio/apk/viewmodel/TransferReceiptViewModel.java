/*
 * Holds two bindable flags for a transfer receipt view, screenshot and pengaturan; each setter
 * assigns its flag first, then notifies observers under that flag's property id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class TransferReceiptViewModel extends BaseObservableViewModel {
    @Bindable
    boolean screenshot;

    public boolean isScreenshot() {
        return screenshot;
    }

    public void setScreenshot(boolean screenshot) {
        this.screenshot = screenshot;
        notifyPropertyChanged(153);
    }

    @Bindable
    boolean pengaturan;

    public boolean isPengaturan() {
        return pengaturan;
    }

    public void setPengaturan(boolean pengaturan) {
        this.pengaturan = pengaturan;
        notifyPropertyChanged(126);
    }
}
