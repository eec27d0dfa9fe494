/*
 * Answer to a transaksi request: status, error_code and description give the outcome, refid comes
 * back as a Long, and result holds a description plus the infos maps. TransaksiBody holds refid as
 * a String, so carrying it over needs a conversion such as String.valueOf.
 */
package com.zalrerio.apk.model.transaksi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransaksiResponse {

    @Expose
    private String status;
    /**
     * Primitive, so a missing error_code reads as 0.
     */
    @SerializedName("error_code")
    private int errorCode;
    @Expose
    private String description;
    /**
     * The refid to send again when the check is retried; null when absent.
     */
    @Expose
    private Long refid;
    @Expose
    private Result result;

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

    public Long getRefid() {
        return refid;
    }

    public void setRefid(Long refid) {
        this.refid = refid;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
