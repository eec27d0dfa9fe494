/*
 * Holds one page of Pelanggan records, with a saldo, the page number and the page count, which is
 * read from total_page.
 */
package com.zalrerio.apk.model.pelanggan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    /**
     * This is null rather than empty when the key is absent, so guard it before summing or
     * iterating.
     */
    @Expose
    private List<Pelanggan> pelanggan;
    /**
     * A Float, because KolektifTab keeps the balance in a Float field.
     */
    @Expose
    private Float saldo;
    @Expose
    private Integer page;
    /**
     * Both page and totalPage are boxed Integers, so they stay null when their keys are absent and
     * throw if unboxed.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    public List<Pelanggan> getPelanggan() {
        return pelanggan;
    }

    public void setPelanggan(List<Pelanggan> pelanggan) {
        this.pelanggan = pelanggan;
    }

    public Float getSaldo() {
        return saldo;
    }

    public void setSaldo(Float saldo) {
        this.saldo = saldo;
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
