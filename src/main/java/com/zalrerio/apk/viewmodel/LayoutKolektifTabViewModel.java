/*
 * Holds the display state of one entry as observable fields: six text values and four flags, each
 * with a getter and a setter. Each setter stores its argument first and then calls the inherited
 * notifyPropertyChanged with a fixed integer id, so an observer that reads the getter when
 * notified gets the new value. Setters do no checks: null strings are stored as given, and setting
 * an unchanged value still sends a notification.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutKolektifTabViewModel extends BaseObservableViewModel {

    /**
     * Fields have package access, so code in this package that writes them directly skips the
     * notification the setters send.
     */
    @Bindable
    String nama;
    @Bindable
    String tanggal;
    @Bindable
    String status;
    @Bindable
    String bulanTahun;
    @Bindable
    String nominal;
    @Bindable
    String idPelanggan;
    @Bindable
    boolean gagal;
    @Bindable
    boolean checked;
    @Bindable
    boolean sukses;
    @Bindable
    boolean lunas;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        // Every setter of nama in these view models passes 101, so the id follows the property
        // name rather than the class.
        notifyPropertyChanged(101);
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
        notifyPropertyChanged(51);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(163);
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
        notifyPropertyChanged(168);
    }

    public String getBulanTahun() {
        return bulanTahun;
    }

    public void setBulanTahun(String bulanTahun) {
        this.bulanTahun = bulanTahun;
        notifyPropertyChanged(11);
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
        notifyPropertyChanged(116);
    }

    public boolean isGagal() {
        return gagal;
    }

    public void setGagal(boolean gagal) {
        this.gagal = gagal;
        notifyPropertyChanged(34);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(12);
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
}
