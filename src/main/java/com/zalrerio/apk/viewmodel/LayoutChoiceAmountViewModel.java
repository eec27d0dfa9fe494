/*
 * A single bindable amount string for an amount-choice item; its setter stores the value and
 * notifies with a fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutChoiceAmountViewModel extends BaseObservableViewModel {
    @Bindable
    String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(5);
    }
}
