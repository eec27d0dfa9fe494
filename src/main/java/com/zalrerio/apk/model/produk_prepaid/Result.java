/*
 * Holds one page of prepaid Produk entries, with the page number and the page count, which is read
 * from the total_page key.
 */
package com.zalrerio.apk.model.produk_prepaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private List<Produk> produk;
    @Expose
    private Integer page;
    /**
     * Both page and totalPage are boxed Integers, so either one is null when its key is absent,
     * and unboxing it then throws.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    public List<Produk> getProduk() {
        return produk;
    }

    public void setProduk(List<Produk> produk) {
        this.produk = produk;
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
