/*
 * Payload of a virtual-account answer, held by VirtualAccountResponse: a kode_bayar string, a
 * nominal amount, and rincian as a list of text lines.
 */
package com.zalrerio.apk.model.topup.va_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("kode_bayar")
    private String kodeBayar;
    @Expose
    private Long nominal;
    /**
     * Entries keep the JSON array's order; a missing key leaves the list null rather than empty.
     */
    @Expose
    private List<String> rincian;

    public String getKodeBayar() {
        return kodeBayar;
    }

    public void setKodeBayar(String kodeBayar) {
        this.kodeBayar = kodeBayar;
    }

    public Long getNominal() {
        return nominal;
    }

    public void setNominal(Long nominal) {
        this.nominal = nominal;
    }

    public List<String> getRincian() {
        return rincian;
    }

    public void setRincian(List<String> rincian) {
        this.rincian = rincian;
    }
}
