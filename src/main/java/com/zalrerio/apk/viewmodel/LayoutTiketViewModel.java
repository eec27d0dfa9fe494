/*
 * Holds four text values as observable properties; each setter assigns the field and then calls
 * notifyPropertyChanged with a fixed id, so listeners reading the getter get the new value.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutTiketViewModel extends BaseObservableViewModel {

    @Bindable
    String date;

    @Bindable
    String status;

    @Bindable
    String amount;

    @Bindable
    String tipe;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(5);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(20);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        // Id 163 is shared with the status setters of the other classes here.
        notifyPropertyChanged(163);
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
        notifyPropertyChanged(173);
    }
}
