/*
 * Holds state for a collective-billing tab: a data count, a subtitle, a balance and a bill total
 * as strings. It also keeps failed, successful, paid and select-all flags. Each field is a plain
 * bindable property whose setter stores the value and notifies with a fixed id. Nothing here ties
 * one field to another, so setting sukses leaves gagal and lunas unchanged.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class KolektifTabViewModel extends BaseObservableViewModel {
    @Bindable
    String totalData;
    @Bindable
    String subTitle;
    @Bindable
    boolean gagal;
    @Bindable
    boolean sukses;
    @Bindable
    boolean lunas;
    @Bindable
    boolean selectAll;
    @Bindable
    String saldo;
    @Bindable
    String totalTagihan;

    public String getTotalData() {
        return totalData;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
        notifyPropertyChanged(176);
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        notifyPropertyChanged(165);
    }

    public boolean isGagal() {
        return gagal;
    }

    public void setGagal(boolean gagal) {
        this.gagal = gagal;
        notifyPropertyChanged(34);
    }

    public boolean isSukses() {
        return sukses;
    }

    public void setSukses(boolean sukses) {
        this.sukses = sukses;
        notifyPropertyChanged(166);
    }

    public boolean isLunas() {
        return lunas;
    }

    public void setLunas(boolean lunas) {
        this.lunas = lunas;
        notifyPropertyChanged(90);
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * Only stores and notifies; no row selection changes in this class.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyPropertyChanged(155);
    }

    public String getSaldo() {
        return saldo;
    }

    /**
     * Uses the same id as the saldo setter in LayoutDataMemberViewModel.
     */
    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    public String getTotalTagihan() {
        return totalTagihan;
    }

    public void setTotalTagihan(String totalTagihan) {
        this.totalTagihan = totalTagihan;
        notifyPropertyChanged(182);
    }
}
