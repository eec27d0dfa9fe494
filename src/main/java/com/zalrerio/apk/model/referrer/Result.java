/*
 * Holds one referrer entry: a link string, kodeReferral, which is read from kode_referral, and
 * markup as a boxed Long.
 */
package com.zalrerio.apk.model.referrer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    private String link;
    @SerializedName("kode_referral")
    private String kodeReferral;
    /**
     * This is a boxed Long, so it is null when the key is absent; check for null before unboxing.
     */
    @Expose
    private Long markup;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getKodeReferral() {
        return kodeReferral;
    }

    public void setKodeReferral(String kodeReferral) {
        this.kodeReferral = kodeReferral;
    }

    public Long getMarkup() {
        return markup;
    }

    public void setMarkup(Long markup) {
        this.markup = markup;
    }
}
