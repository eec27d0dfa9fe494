/*
 * Holds one page of Mutasi rows, with the page number and the page count, which is read from the
 * total_page key.
 */
package com.zalrerio.apk.model.mutasi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private List<Mutasi> mutasi;
    @Expose
    private Integer page;
    /**
     * Both page and totalPage are boxed, so either is null when its key is absent, and unboxing it
     * then throws.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    public List<Mutasi> getMutasi() {
        return mutasi;
    }

    public void setMutasi(List<Mutasi> mutasi) {
        this.mutasi = mutasi;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
