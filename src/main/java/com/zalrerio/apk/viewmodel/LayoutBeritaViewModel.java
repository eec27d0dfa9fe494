/*
 * A news-item row with a header, body text and a new flag. Each of these is a bindable property
 * whose setter stores the value and notifies with a fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutBeritaViewModel extends BaseObservableViewModel {
    @Bindable
    String header, berita;
    @Bindable
    boolean baru;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
        notifyPropertyChanged(47);
    }

    public String getBerita() {
        return berita;
    }

    public void setBerita(String berita) {
        this.berita = berita;
        notifyPropertyChanged(9);
    }

    public boolean isBaru() {
        return baru;
    }

    /**
     * baru stays false until this setter runs.
     */
    public void setBaru(boolean baru) {
        this.baru = baru;
        notifyPropertyChanged(7);
    }
}
