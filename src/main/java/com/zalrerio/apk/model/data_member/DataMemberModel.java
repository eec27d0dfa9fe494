/*
 * Holds the downline reply from both getDataMember overloads. A komisi can arrive in two places:
 * at top level here, or inside result with the page data. The caller reads whichever one the reply
 * filled.
 */
package com.zalrerio.apk.model.data_member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMemberModel {

    @Expose
    private String status;
    /**
     * Mapped from error_code and left at 0 when the reply omits it.
     */
    @SerializedName("error_code")
    private int errorCode;
    @Expose
    private String description;
    /**
     * Read from an error response, where result may be missing.
     */
    @Expose
    private Long komisi;
    /**
     * Carries the downline list with its page counters. It is null when the reply has no result
     * key, in which case only the top-level fields hold data.
     */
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

    public Long getKomisi() {
        return komisi;
    }

    public void setKomisi(Long komisi) {
        this.komisi = komisi;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
