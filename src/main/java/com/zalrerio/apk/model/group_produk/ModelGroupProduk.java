/*
 * Holds the product-group replies of requestProduk and requestProdukKolektif, with a list of this
 * package's Result entries under result.
 */
package com.zalrerio.apk.model.group_produk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelGroupProduk {

    @Expose
    private String status;
    /**
     * Mapped from error_code; stays 0 when it is missing.
     */
    @SerializedName("error_code")
    private int errorCode;
    @Expose
    private String description;
    /**
     * An empty array gives an empty list and a missing key gives null, so check for null before
     * iterating the groups.
     */
    @Expose
    private List<Result> result;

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

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }
}
