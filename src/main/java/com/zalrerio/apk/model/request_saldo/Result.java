/*
 * Holds one set of values read by Gson: the strings kodereseller and nama, the amounts saldo and
 * komisi as boxed Long, and poin as a Float.
 */
package com.zalrerio.apk.model.request_saldo;

import com.google.gson.annotations.Expose;

public class Result {

    @Expose
    private String kodereseller;
    @Expose
    private String nama;
    /**
     * Here saldo is a Long, while pelanggan.Result and PelangganResponse decode saldo as a Float,
     * so moving a value between them needs an explicit conversion.
     */
    @Expose
    private Long saldo;
    @Expose
    private Long komisi;
    /**
     * This is a Float and can be null, so unboxing a missing poin throws.
     */
    @Expose
    private Float poin;

    public String getKodereseller() {
        return kodereseller;
    }

    public void setKodereseller(String kodereseller) {
        this.kodereseller = kodereseller;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public Long getSaldo() {
        return saldo;
    }

    public void setSaldo(Long saldo) {
        this.saldo = saldo;
    }

    public Long getKomisi() {
        return komisi;
    }

    public void setKomisi(Long komisi) {
        this.komisi = komisi;
    }

    public Float getPoin() {
        return poin;
    }

    public void setPoin(Float poin) {
        this.poin = poin;
    }
}
