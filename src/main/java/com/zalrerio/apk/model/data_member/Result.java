/*
 * One page of downline entries with its page counters. page and totalPage are boxed, so missing
 * values come back null. With page 2 of total_page 3, one more page can be requested with page=3
 * on the paged getDataMember.
 */
package com.zalrerio.apk.model.data_member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private Long komisi;
    /**
     * null when the key is absent, and an empty list when the reply sends [].
     */
    @Expose
    private List<Downline> downline;
    @Expose
    private Integer page;
    /**
     * Mapped from total_page.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    public Long getKomisi() {
        return komisi;
    }

    public void setKomisi(Long komisi) {
        this.komisi = komisi;
    }

    public List<Downline> getDownline() {
        return downline;
    }

    public void setDownline(List<Downline> downline) {
        this.downline = downline;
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
