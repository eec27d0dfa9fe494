/*
 * Holds the title, message and kodeReferral text shown in a popup as bindable properties. Each
 * setter stores its value and notifies observers with its own property id, so the bound views
 * update.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class PopupBelumTerdaftarViewModel extends BaseObservableViewModel {

    @Bindable
    String title;

    @Bindable
    String message;

    @Bindable
    String kodeReferral;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(174);
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(97);
    }

    public String getKodeReferral() {
        return this.kodeReferral;
    }

    public void setKodeReferral(String kodeReferral) {
        this.kodeReferral = kodeReferral;
        notifyPropertyChanged(71);
    }
}
