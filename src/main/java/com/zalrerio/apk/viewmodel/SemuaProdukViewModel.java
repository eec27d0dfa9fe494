/*
 * Holds three bindable values: two menu labels and a flag for when the second menu is empty. Each
 * setter stores its value and notifies bound views, using consecutive ids 94, 95 and 96 for menu1,
 * menu2 and menu2Empty.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class SemuaProdukViewModel extends BaseObservableViewModel {

    @Bindable
    String menu1;

    @Bindable
    String menu2;

    @Bindable
    boolean menu2Empty;

    public String getMenu1() {
        return menu1;
    }

    public void setMenu1(String menu1) {
        this.menu1 = menu1;
        notifyPropertyChanged(94);
    }

    public String getMenu2() {
        return menu2;
    }

    public void setMenu2(String menu2) {
        this.menu2 = menu2;
        notifyPropertyChanged(95);
    }

    public boolean isMenu2Empty() {
        return menu2Empty;
    }

    public void setMenu2Empty(boolean menu2Empty) {
        this.menu2Empty = menu2Empty;
        notifyPropertyChanged(96);
    }

}
