/*
 * A member-data row that holds name, code, joined, active, downline, balance and markup as display
 * strings, plus a punyaDownline flag. Strings are stored exactly as given, with no parsing or
 * formatting. Nothing here derives the flag from the downline text, so each has to be set on its
 * own. Every setter notifies with a fixed id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutDataMemberViewModel extends BaseObservableViewModel {
    @Bindable
    String nama, kode, bergabung, aktif, downline, saldo, markup;
    @Bindable
    boolean punyaDownline;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
        notifyPropertyChanged(69);
    }

    public String getBergabung() {
        return bergabung;
    }

    public void setBergabung(String bergabung) {
        this.bergabung = bergabung;
        notifyPropertyChanged(8);
    }

    public String getAktif() {
        return aktif;
    }

    public void setAktif(String aktif) {
        this.aktif = aktif;
        notifyPropertyChanged(3);
    }

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
        notifyPropertyChanged(92);
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    public String getDownline() {
        return downline;
    }

    public void setDownline(String downline) {
        this.downline = downline;
        notifyPropertyChanged(23);
    }

    public boolean isPunyaDownline() {
        return punyaDownline;
    }

    /**
     * Independent of setDownline; setting the text does not change this flag.
     */
    public void setPunyaDownline(boolean punyaDownline) {
        this.punyaDownline = punyaDownline;
        notifyPropertyChanged(137);
    }
}
