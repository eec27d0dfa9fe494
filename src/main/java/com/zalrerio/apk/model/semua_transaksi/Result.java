/*
 * Payload of the transaction-list answer, held by SemuaTransaksiResponse as result: one page of
 * Transaksi rows, counters with their totals, and paging numbers. Each Transaksi in the list also
 * carries its own status string.
 */
package com.zalrerio.apk.model.semua_transaksi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private List<Transaksi> transaksi;
    /**
     * Each Integer counter here (pending, sukses, gagal) is paired with a Long total_ field, so
     * the counts stay in int range while the totals can go past it.
     */
    @Expose
    private Integer pending;
    @SerializedName("total_pending")
    private Long totalPending;
    @Expose
    private Integer sukses;
    @SerializedName("total_sukses")
    private Long totalSukses;
    @Expose
    private Integer gagal;
    @SerializedName("total_gagal")
    private Long totalGagal;
    /**
     * page together with total_page tells how many pages remain; for page 2 and total_page 5 there
     * are three more. Both are boxed and read as null when their keys are absent.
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

    public Integer getPending() {
        return pending;
    }

    public void setPending(Integer pending) {
        this.pending = pending;
    }

    public Long getTotalPending() {
        return totalPending;
    }

    public void setTotalPending(Long totalPending) {
        this.totalPending = totalPending;
    }

    public Integer getSukses() {
        return sukses;
    }

    public void setSukses(Integer sukses) {
        this.sukses = sukses;
    }

    public Long getTotalSukses() {
        return totalSukses;
    }

    public void setTotalSukses(Long totalSukses) {
        this.totalSukses = totalSukses;
    }

    public Integer getGagal() {
        return gagal;
    }

    public void setGagal(Integer gagal) {
        this.gagal = gagal;
    }

    public Long getTotalGagal() {
        return totalGagal;
    }

    public void setTotalGagal(Long totalGagal) {
        this.totalGagal = totalGagal;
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
