/*
 * Carries a pin string and an error message for a popup, and each setter stores its value before
 * notifying data binding under its own literal id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class PopupPinViewModel extends BaseObservableViewModel {

    @Bindable
    String pin;

    @Bindable
    String errorMessage;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
        notifyPropertyChanged(128);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }
}
