/*
 * Payload of the pending-transaction answer: a page of transaksi_pending Transaksi rows with page
 * and total_page.
 */
package com.zalrerio.apk.model.transaksi_pending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private List<Transaksi> transaksi;
    /**
     * Compare page with total_page to know whether more rows remain, e.g. page 1 of total_page 3
     * leaves two. Both read null when absent.
     */
    @Expose
    private Integer page;
    @SerializedName("total_page")
    private Integer totalPage;

    public List<Transaksi> getTransaksi() {
        return transaksi;
    }

    public void setTransaksi(List<Transaksi> transaksi) {
        this.transaksi = transaksi;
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
