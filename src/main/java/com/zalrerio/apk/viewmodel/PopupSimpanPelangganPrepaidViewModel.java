/*
 * Holds three bindable strings and the postpaid flag for a popup form, each exposed through a
 * setter that stores the value and then calls notifyPropertyChanged with a literal id.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class PopupSimpanPelangganPrepaidViewModel extends BaseObservableViewModel {

    @Bindable
    String idPelanggan;

    @Bindable
    String namaPelanggan;

    @Bindable
    String namaKolektif;

    @Bindable
    boolean postpaid;

    public String getIdPelanggan() {
        return idPelanggan;
    }

    /**
     * No setter here validates, trims or copies its input, so null and empty strings are stored
     * and shown as given; the id used for idPelanggan is the same literal the product view models
     * below use for their own idPelanggan.
     */
    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
        notifyPropertyChanged(51);
    }

    public String getNamaPelanggan() {
        return namaPelanggan;
    }

    public void setNamaPelanggan(String namaPelanggan) {
        this.namaPelanggan = namaPelanggan;
        notifyPropertyChanged(106);
    }

    public String getNamaKolektif() {
        return namaKolektif;
    }

    public void setNamaKolektif(String namaKolektif) {
        this.namaKolektif = namaKolektif;
        notifyPropertyChanged(103);
    }

    public boolean isPostpaid() {
        return postpaid;
    }

    public void setPostpaid(boolean postpaid) {
        this.postpaid = postpaid;
        notifyPropertyChanged(130);
    }
}
