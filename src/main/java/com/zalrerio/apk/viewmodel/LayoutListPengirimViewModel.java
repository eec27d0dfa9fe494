/*
 * Two observable text values; each setter stores the value, then notifies with a fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutListPengirimViewModel extends BaseObservableViewModel {

    @Bindable
    String id;
    @Bindable
    String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // Id 50 matches the id setters in the customer view models.
        notifyPropertyChanged(50);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(185);
    }
}
