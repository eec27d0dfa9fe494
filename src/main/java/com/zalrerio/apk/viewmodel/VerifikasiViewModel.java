/*
 * Holds the bindable state of a verification screen: noHp, countdown text, jenis, and the flags
 * resetPin, resend, manual and resendLoading. Each setter assigns its field and then notifies
 * observers under that property's id, so bound views re-read the value.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class VerifikasiViewModel extends BaseObservableViewModel {
    @Bindable
    String noHp;

    @Bindable
    String countdown;

    @Bindable
    boolean resetPin;

    @Bindable
    boolean resend;

    @Bindable
    boolean manual;

    @Bindable
    String jenis;

    @Bindable
    boolean resendLoading;

    public String getNoHp() {
        return noHp;
    }

    /**
     * Assignment comes before notification in every setter here, because a listener reads the
     * field as soon as it is told.
     */
    public void setNoHp(String noHp) {
        this.noHp = noHp;
        notifyPropertyChanged(113);
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
        notifyPropertyChanged(18);
    }

    public boolean isResetPin() {
        return resetPin;
    }

    public void setResetPin(boolean resetPin) {
        this.resetPin = resetPin;
        notifyPropertyChanged(143);
    }

    public boolean isResend() {
        return resend;
    }

    public void setResend(boolean resend) {
        this.resend = resend;
        notifyPropertyChanged(141);
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
        notifyPropertyChanged(91);
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
        notifyPropertyChanged(58);
    }

    public boolean isResendLoading() {
        return resendLoading;
    }

    public void setResendLoading(boolean resendLoading) {
        this.resendLoading = resendLoading;
        notifyPropertyChanged(142);
    }
}
