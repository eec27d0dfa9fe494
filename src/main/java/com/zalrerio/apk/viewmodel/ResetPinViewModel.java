/*
 * Holds two bindable strings, pin and subTitle; each setter notifies bound views with a fixed id
 * after storing the value.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class ResetPinViewModel extends BaseObservableViewModel {
    @Bindable
    String pin;

    @Bindable
    String subTitle;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
        notifyPropertyChanged(128);
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        notifyPropertyChanged(165);
    }
}
