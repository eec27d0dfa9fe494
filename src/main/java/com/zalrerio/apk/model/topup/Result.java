/*
 * Payload of a top-up answer, held by TopUpResponse as result: a nominal amount, a description and
 * the list of Rekening entries.
 */
package com.zalrerio.apk.model.topup;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Result {

    /**
     * Boxed Long: amounts past int range fit, and a missing value reads as null.
     */
    @Expose
    private Long nominal;
    @Expose
    private String description;
    @Expose
    private List<Rekening> rekening;

    public Long getNominal() {
        return nominal;
    }

    public void setNominal(Long nominal) {
        this.nominal = nominal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Rekening> getRekening() {
        return rekening;
    }

    public void setRekening(List<Rekening> rekening) {
        this.rekening = rekening;
    }
}
