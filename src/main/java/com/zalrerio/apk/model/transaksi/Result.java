package com.zalrerio.apk.model.transaksi;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Map;

public class Result {

    @Expose
    private String description;
    /**
     * One map per transaction, label to value in the server's order. Null when the
     * server has no details yet.
     */
    @Expose
    private List<Map<String, String>> infos;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Map<String, String>> getInfos() {
        return infos;
    }

    public void setInfos(List<Map<String, String>> infos) {
        this.infos = infos;
    }
}
