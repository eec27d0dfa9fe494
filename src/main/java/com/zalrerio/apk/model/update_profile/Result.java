/*
 * Gson data holder for a response with kodereseller, nama and namapemilik strings and komisi and
 * saldo whole-number amounts, read through plain getters and setters; JSON keys equal the field
 * names.
 */
package com.zalrerio.apk.model.update_profile;

import com.google.gson.annotations.Expose;

public class Result {

    @Expose
    private String kodereseller;
    /**
     * Boxed Long: if the key is absent or null in the JSON this stays null, so unboxing it to long
     * would throw NullPointerException.
     */
    @Expose
    private Long komisi;
    @Expose
    private String nama;
    @Expose
    private String namapemilik;
    @Expose
    private Long saldo;

    public String getKodereseller() {
        return kodereseller;
    }

    public void setKodereseller(String kodereseller) {
        this.kodereseller = kodereseller;
    }

    public Long getKomisi() {
        return komisi;
    }

    public void setKomisi(Long komisi) {
        this.komisi = komisi;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNamapemilik() {
        return namapemilik;
    }

    public void setNamapemilik(String namapemilik) {
        this.namapemilik = namapemilik;
    }

    public Long getSaldo() {
        return saldo;
    }

    public void setSaldo(Long saldo) {
        this.saldo = saldo;
    }

}
