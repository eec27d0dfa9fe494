/*
 * Single observable image text; setImage stores it, then notifies with id 54 as other image
 * setters here do.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutSliderViewModel extends BaseObservableViewModel {

    @Bindable
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(54);
    }
}
