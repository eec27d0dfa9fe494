/*
 * Holds a ticket's nominal and description as bindable strings. Each setter stores its value and
 * then fires a property-change notification so bound views re-read it.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class DetailTiketViewModel extends BaseObservableViewModel {

    @Bindable String
            nominal,
            description;

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
        notifyPropertyChanged(116);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(21);
    }
}
