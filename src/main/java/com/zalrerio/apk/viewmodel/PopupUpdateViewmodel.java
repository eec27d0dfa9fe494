/*
 * Holds one bindable description string for an update popup, notified under the same literal id
 * that the product view models here use for description.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class PopupUpdateViewmodel extends BaseObservableViewModel {

    @Bindable
    String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(21);
    }
}
