/*
 * Holds a bindable amount string and a clicked flag for a view; each setter stores its value and
 * then notifies observers under that property's own id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class TopupNominalLainnyaViewModel extends BaseObservableViewModel {
    @Bindable
    String amount;

    @Bindable
    boolean clicked;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(5);
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
        notifyPropertyChanged(15);
    }
}
