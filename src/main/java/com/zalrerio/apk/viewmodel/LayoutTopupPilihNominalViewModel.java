/*
 * Two observable text values, nominal and terbilang; each setter stores its value, then notifies
 * with its own id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutTopupPilihNominalViewModel extends BaseObservableViewModel {

    @Bindable
    String terbilang;

    @Bindable
    String nominal;

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
        notifyPropertyChanged(116);
    }

    public String getTerbilang() {
        return terbilang;
    }

    public void setTerbilang(String terbilang) {
        this.terbilang = terbilang;
        // Nothing derives terbilang from nominal here, so callers set both.
        notifyPropertyChanged(171);
    }
}
