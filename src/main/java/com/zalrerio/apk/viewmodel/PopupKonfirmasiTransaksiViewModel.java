/*
 * Holds the totalTagihan text and a noFooter flag for a confirmation popup. Both setters notify
 * observers, so the layout redraws when a caller changes either value.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class PopupKonfirmasiTransaksiViewModel extends BaseObservableViewModel {

    @Bindable
    String totalTagihan;

    @Bindable
    boolean noFooter;

    public String getTotalTagihan() {
        return totalTagihan;
    }

    public void setTotalTagihan(String totalTagihan) {
        this.totalTagihan = totalTagihan;
        notifyPropertyChanged(182);
    }

    public boolean isNoFooter() {
        return noFooter;
    }

    public void setNoFooter(boolean noFooter) {
        this.noFooter = noFooter;
        notifyPropertyChanged(111);
    }

}
