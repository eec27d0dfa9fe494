/*
 * Holds one page of Log entries that Gson reads from JSON, with the current page number and the
 * page count, which is read from the total_page key.
 */
package com.zalrerio.apk.model.log_pelanggan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @Expose
    private List<Log> log;
    @Expose
    private Integer page;
    /**
     * This is a boxed Integer, so it stays null when total_page is absent, and unboxing it then
     * throws a NullPointerException.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    public List<Log> getLog() {
        return log;
    }

    public void setLog(List<Log> log) {
        this.log = log;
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
