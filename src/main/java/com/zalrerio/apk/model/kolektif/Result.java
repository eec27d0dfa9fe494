/*
 * One page of kolektif entries with page counters that are null when missing. For example, page 1
 * of total_page 1 means there is nothing further to load.
 */
package com.zalrerio.apk.model.kolektif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private List<Kolektif> kolektif;
    @Expose
    private Integer page;
    /**
     * Mapped from total_page.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    public List<Kolektif> getKolektif() {
        return kolektif;
    }

    public void setKolektif(List<Kolektif> kolektif) {
        this.kolektif = kolektif;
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
