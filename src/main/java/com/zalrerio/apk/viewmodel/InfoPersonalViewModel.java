/*
 * Holds four bindable text properties for a personal-info form: full name, counter name, pin and
 * email. Each setter stores its value and then calls notifyPropertyChanged with that property's
 * own fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class InfoPersonalViewModel extends BaseObservableViewModel {
    @Bindable
    String namaLengkap;
    @Bindable
    String namaKonter;
    @Bindable
    String pin;
    @Bindable
    String email;

    public String getNamaLengkap() {
        return namaLengkap;
    }

    public void setNamaLengkap(String namaLengkap) {
        this.namaLengkap = namaLengkap;
        notifyPropertyChanged(105);
    }

    public String getNamaKonter() {
        return namaKonter;
    }

    public void setNamaKonter(String namaKonter) {
        this.namaKonter = namaKonter;
        notifyPropertyChanged(104);
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
        notifyPropertyChanged(128);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(26);
    }
}
