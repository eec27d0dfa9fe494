/*
 * Holds five text values and four flags for one product entry as observable properties. Prices,
 * amounts and points are kept as strings, so the caller formats them before calling the setters.
 * Each setter assigns the field and then calls notifyPropertyChanged with a fixed id; there is no
 * validation and no link between fields, so showPoin and poin are set independently.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutProdukPrepaidViewModel extends BaseObservableViewModel {

    @Bindable
    String description;

    @Bindable
    String nominal;

    @Bindable
    String harga;

    @Bindable
    String provider;

    @Bindable
    String poin;

    @Bindable
    boolean first;

    /**
     * first and last are separate flags; setting one never changes the other, so both must be set
     * when both apply.
     */
    @Bindable
    boolean last;

    @Bindable
    boolean prepaid;

    @Bindable
    boolean showPoin;

    public boolean isShowPoin() {
        return showPoin;
    }

    public void setShowPoin(boolean showPoin) {
        this.showPoin = showPoin;
        // Only this flag's id is sent; views depending on poin are notified separately by setPoin.
        notifyPropertyChanged(159);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(21);
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
        notifyPropertyChanged(116);
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
        notifyPropertyChanged(38);
    }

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

    public void setFirst(boolean first) {
        this.first = first;
        notifyPropertyChanged(30);
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
        notifyPropertyChanged(77);
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public void setPrepaid(boolean prepaid) {
        this.prepaid = prepaid;
        notifyPropertyChanged(131);
    }

    public String getPoin() {
        return poin;
    }

    public void setPoin(String poin) {
        this.poin = poin;
        notifyPropertyChanged(129);
    }
}
