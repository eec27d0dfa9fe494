/*
 * Holds the phone number entered on the login screen as one bindable property whose setter
 * notifies observers.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LoginViewModel extends BaseObservableViewModel {

    @Bindable
    String noHP;

    public String getNoHP() {
        return this.noHP;
    }

    public void setNoHP(String noHP) {
        this.noHP = noHP;
        notifyPropertyChanged(112);
    }
}
