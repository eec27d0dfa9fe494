/*
 * Holds nine boolean flags that a popup's layout binds to: prepaid, postpaid, kolektif,
 * logPelanggan, riwayat and four riwayat variants. Each setter stores its flag and raises its own
 * property id, so bound views update independently. The class enforces no relation between the
 * flags and setting one never clears another. Callers must therefore set every flag they need, for
 * example turning riwayat on and riwayatGagal off in separate calls.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class PopupLogPelangganViewModel extends BaseObservableViewModel {

    @Bindable
    boolean prepaid;

    @Bindable
    boolean postpaid;

    @Bindable
    boolean riwayat;

    @Bindable
    boolean riwayatSukses;

    @Bindable
    boolean riwayatPostpaid;

    @Bindable
    boolean riwayatPending;

    @Bindable
    boolean riwayatGagal;

    @Bindable
    boolean kolektif;

    @Bindable
    boolean logPelanggan;

    /**
     * The getters use the is prefix, a form data binding accepts for boolean properties.
     */
    public boolean isPrepaid() {
        return prepaid;
    }

    public void setPrepaid(boolean prepaid) {
        this.prepaid = prepaid;
        notifyPropertyChanged(131);
    }

    public boolean isKolektif() {
        return kolektif;
    }

    public void setKolektif(boolean kolektif) {
        this.kolektif = kolektif;
        notifyPropertyChanged(73);
    }

    public boolean isRiwayat() {
        return riwayat;
    }

    public void setRiwayat(boolean riwayat) {
        this.riwayat = riwayat;
        notifyPropertyChanged(145);
    }

    public boolean isRiwayatSukses() {
        return riwayatSukses;
    }

    public void setRiwayatSukses(boolean riwayatSukses) {
        this.riwayatSukses = riwayatSukses;
        notifyPropertyChanged(149);
    }

    public boolean isRiwayatPostpaid() {
        return riwayatPostpaid;
    }

    public void setRiwayatPostpaid(boolean riwayatPostpaid) {
        this.riwayatPostpaid = riwayatPostpaid;
        notifyPropertyChanged(148);
    }

    public boolean isRiwayatPending() {
        return riwayatPending;
    }

    public void setRiwayatPending(boolean riwayatPending) {
        this.riwayatPending = riwayatPending;
        notifyPropertyChanged(147);
    }

    public boolean isRiwayatGagal() {
        return riwayatGagal;
    }

    public void setRiwayatGagal(boolean riwayatGagal) {
        this.riwayatGagal = riwayatGagal;
        notifyPropertyChanged(146);
    }

    public boolean isLogPelanggan() {
        return logPelanggan;
    }

    public void setLogPelanggan(boolean logPelanggan) {
        this.logPelanggan = logPelanggan;
        notifyPropertyChanged(87);
    }

    public boolean isPostpaid() {
        return postpaid;
    }

    public void setPostpaid(boolean postpaid) {
        this.postpaid = postpaid;
        notifyPropertyChanged(130);
    }
}
