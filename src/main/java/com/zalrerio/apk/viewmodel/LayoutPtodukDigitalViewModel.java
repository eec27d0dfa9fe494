/*
 * Observable image text, title and int img, each setter storing the value and then notifying with
 * its own id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutPtodukDigitalViewModel extends BaseObservableViewModel {

    @Bindable
    String image;

    @Bindable
    String title;

    @Bindable
    int img;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(54);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(174);
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
        // Id 55 differs from the 54 sent for image, so the two are separate properties.
        notifyPropertyChanged(55);
    }
}
