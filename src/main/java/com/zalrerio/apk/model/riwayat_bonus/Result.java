/*
 * Holds one page of Bonus rows, the totals read from total_transaksi and total_bonus, the page
 * number, and the page count read from total_page.
 */
package com.zalrerio.apk.model.riwayat_bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private List<Bonus> bonus;
    /**
     * Both totals are taken from the JSON as given; nothing here sums the bonus list, so they need
     * not equal the sum of the jumlah values on this page.
     */
    @SerializedName("total_transaksi")
    private Long totalTransaksi;
    @SerializedName("total_bonus")
    private Long totalBonus;
    @Expose
    private Integer page;
    /**
     * Both page and totalPage are boxed Integers, so either is null when its key is absent; check
     * them before comparing or unboxing.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    public List<Bonus> getBonus() {
        return bonus;
    }

    public void setBonus(List<Bonus> bonus) {
        this.bonus = bonus;
    }

    public Long getTotalTransaksi() {
        return totalTransaksi;
    }

    public void setTotalTransaksi(Long totalTransaksi) {
        this.totalTransaksi = totalTransaksi;
    }

    public Long getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(Long totalBonus) {
        this.totalBonus = totalBonus;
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
