/*
 * A row model for an account list. Each constructor sets its own mix of the header, hasValue,
 * hasIcon, hasDetail and hasMidValue flags, and the layout picks the row variant from them. No
 * constructor sets last, so it stays false until setLast runs. All fields stay bindable, and each
 * setter stores its value and notifies with that property's fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutAkunViewModel extends BaseObservableViewModel {
    @Bindable
    String key, value, midValue, textHeader;
    @Bindable
    int icon;
    @Bindable
    boolean hasIcon, hasValue, header, hasDetail, hasMidValue, last;

    /**
     * Key/value row whose detail and icon flags come from the caller; header is false and hasValue
     * is true.
     */
    public LayoutAkunViewModel(String key, String value, boolean hasDetail, boolean hasIcon) {
        this.key = key;
        this.value = value;
        this.header = false;
        this.hasValue = true;
        this.hasIcon = hasIcon;
        this.hasDetail = hasDetail;
    }

    /**
     * Key-only row: hasValue is false and hasDetail is true, and value stays null.
     */
    public LayoutAkunViewModel(String key) {
        this.key = key;
        this.hasValue = false;
        this.header = false;
        this.hasIcon = false;
        this.hasDetail = true;
    }

    /**
     * Only textHeader is set, and the header flag comes from the caller. Passing false gives a
     * non-header row whose key and value are null.
     */
    public LayoutAkunViewModel(String textHeader, boolean header) {
        this.textHeader = textHeader;
        this.header = header;
        this.hasValue = false;
        this.hasIcon = false;
        this.hasDetail = true;
    }

    public LayoutAkunViewModel(String key, String value) {
        this.key = key;
        this.value = value;
        this.header = false;
        this.hasValue = true;
        this.hasIcon = false;
        this.hasDetail = true;
    }

    /**
     * Stores value and icon but sets hasValue false, unlike the other constructors that take a
     * value.
     */
    public LayoutAkunViewModel(String key, String value, int icon, boolean hasIcon) {
        this.key = key;
        this.value = value;
        this.icon = icon;
        this.hasIcon = hasIcon;
        this.header = false;
        this.hasValue = false;
        this.hasDetail = true;
    }

    /**
     * The only constructor that sets hasMidValue true; it also turns hasDetail off.
     */
    public LayoutAkunViewModel(String key, String value, String midValue) {
        this.key = key;
        this.value = value;
        this.midValue = midValue;
        this.header = false;
        this.hasValue = true;
        this.hasIcon = false;
        this.hasDetail = false;
        this.hasMidValue = true;
    }

    public String getTextHeader() {
        return textHeader;
    }

    public void setTextHeader(String textHeader) {
        this.textHeader = textHeader;
        notifyPropertyChanged(172);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        notifyPropertyChanged(67);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(187);
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * Shares id 47 with LayoutBeritaViewModel.setHeader, where header is a String, not a flag.
     */
    public void setHeader(boolean header) {
        this.header = header;
        notifyPropertyChanged(47);
    }

    public boolean isHasValue() {
        return hasValue;
    }

    public void setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
        notifyPropertyChanged(45);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        notifyPropertyChanged(49);
    }

    public boolean isHasIcon() {
        return hasIcon;
    }

    public void setHasIcon(boolean hasIcon) {
        this.hasIcon = hasIcon;
        notifyPropertyChanged(43);
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
        notifyPropertyChanged(41);
    }

    public String getMidValue() {
        return midValue;
    }

    public void setMidValue(String midValue) {
        this.midValue = midValue;
        notifyPropertyChanged(98);
    }

    public boolean isHasMidValue() {
        return hasMidValue;
    }

    public void setHasMidValue(boolean hasMidValue) {
        this.hasMidValue = hasMidValue;
        notifyPropertyChanged(44);
    }

    public boolean isLast() {
        return last;
    }

    /**
     * No constructor sets this flag, so it must be set here for it to be true.
     */
    public void setLast(boolean last) {
        this.last = last;
        notifyPropertyChanged(77);
    }
}
