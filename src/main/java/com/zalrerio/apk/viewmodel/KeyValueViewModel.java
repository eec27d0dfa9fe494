/*
 * A bindable key/value row with optional alignment, bold flags for key and value, and a large
 * flag. Each constructor fills a different subset, and any field it skips keeps the Java default:
 * null for strings, false for flags. Constructor assignments send no change notifications; only
 * the setters notify.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class KeyValueViewModel extends BaseObservableViewModel {

    @Bindable
    String key, value, align;
    @Bindable
    boolean keyBold, valueBold, large;

    public KeyValueViewModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueViewModel(String key, String value, String align) {
        this.key = key;
        this.value = value;
        this.align = align;
    }

    public KeyValueViewModel(String key, String value, boolean large) {
        this.key = key;
        this.value = value;
        this.large = large;
    }

    public KeyValueViewModel(String key, String value, boolean keyBold, boolean valueBold) {
        this.key = key;
        this.value = value;
        this.keyBold = keyBold;
        this.valueBold = valueBold;
    }

    /**
     * Value-only row: key and align stay null and all three flags stay false.
     */
    public KeyValueViewModel(String value) {
        this.value = value;
    }

    /**
     * Everything stays at its default until the setters fill it, and each of those setters
     * notifies.
     */
    public KeyValueViewModel() {
    }

    public String getKey() {
        return key;
    }

    /**
     * Uses the same id as LayoutAkunViewModel.setKey, and setValue below likewise shares 187 with
     * that class.
     */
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

    public boolean isKeyBold() {
        return keyBold;
    }

    public void setKeyBold(boolean keyBold) {
        this.keyBold = keyBold;
        notifyPropertyChanged(68);
    }

    public boolean isValueBold() {
        return valueBold;
    }

    public void setValueBold(boolean valueBold) {
        this.valueBold = valueBold;
        notifyPropertyChanged(188);
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
        notifyPropertyChanged(4);
    }

    public boolean isLarge() {
        return large;
    }

    public void setLarge(boolean large) {
        this.large = large;
        notifyPropertyChanged(76);
    }
}
