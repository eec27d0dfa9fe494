/*
 * Gson data holder for a response with two urlplaystore strings, a list of urlprefix strings, an
 * idlivechat and an idreferral, each read through a plain getter and setter.
 */
package com.zalrerio.apk.model.url_prefix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private String urlplaystore;
    /**
     * The JSON key urlplaystore_2 maps here because that key does not match the field name.
     */
    @SerializedName("urlplaystore_2")
    private String urlplaystore2;
    /**
     * Stays null when the key is absent or null in the JSON, so callers must check before
     * iterating.
     */
    @Expose
    private List<String> urlprefix = null;
    @Expose
    private String idlivechat;
    @Expose
    private String idreferral;

    public String getUrlplaystore() {
        return urlplaystore;
    }

    public void setUrlplaystore(String urlplaystore) {
        this.urlplaystore = urlplaystore;
    }

    public String getUrlplaystore2() {
        return urlplaystore2;
    }

    public void setUrlplaystore2(String urlplaystore2) {
        this.urlplaystore2 = urlplaystore2;
    }

    public List<String> getUrlprefix() {
        return urlprefix;
    }

    public void setUrlprefix(List<String> urlprefix) {
        this.urlprefix = urlprefix;
    }

    public String getIdreferral() {
        return idreferral;
    }

    public void setIdreferral(String idreferral) {
        this.idreferral = idreferral;
    }

    public String getIdlivechat() {
        return idlivechat;
    }

    public void setIdlivechat(String idlivechat) {
        this.idlivechat = idlivechat;
    }
}
