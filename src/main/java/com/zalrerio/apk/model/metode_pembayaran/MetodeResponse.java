/*
 * Wraps the reply that lists payment methods: status, error code and description, plus a list of
 * MetodeItem entries decoded from the result key.
 */
package com.zalrerio.apk.model.metode_pembayaran;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetodeResponse {

    @Expose
    private String status;
    /**
     * This is a primitive int, so an absent error_code key decodes as 0 and can't be told apart
     * from a real 0.
     */
    @SerializedName("error_code")
    private int errorCode;
    @Expose
    private String description;
    /**
     * This is null rather than empty when the key is absent, so guard it before looping or taking
     * its size.
     */
    @Expose
    private List<MetodeItem> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<MetodeItem> getResult() {
        return result;
    }

    public void setResult(List<MetodeItem> result) {
        this.result = result;
    }
}
