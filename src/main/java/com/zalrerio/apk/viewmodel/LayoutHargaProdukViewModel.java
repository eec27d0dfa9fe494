/*
 * A row in a product price list, showing provider, code, description, price and points, with first
 * and showPoin flags. Each setter stores its value and notifies with a fixed id. The kode setter
 * shares its id with the kode setters in KodeQRViewModel and LayoutDataMemberViewModel.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutHargaProdukViewModel extends BaseObservableViewModel {
    @Bindable
    String provider, kode, keterangan, harga, poin;
    @Bindable
    boolean first, showPoin;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
        notifyPropertyChanged(135);
    }

    public boolean isFirst() {
        return first;
    }

    /**
     * first and showPoin are false until their setters run.
     */
    public void setFirst(boolean first) {
        this.first = first;
        notifyPropertyChanged(30);
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
        notifyPropertyChanged(69);
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
        notifyPropertyChanged(66);
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
        notifyPropertyChanged(38);
    }

    public String getPoin() {
        return poin;
    }

    /**
     * The points text is stored even when showPoin is false; the two are set separately.
     */
    public void setPoin(String poin) {
        this.poin = poin;
        notifyPropertyChanged(129);
    }

    public boolean isShowPoin() {
        return showPoin;
    }

    public void setShowPoin(boolean showPoin) {
        this.showPoin = showPoin;
        notifyPropertyChanged(159);
    }
}
