/*
 * Gson body that pairs an upline code, sent as "kode_upline", with a search string sent under its
 * field name.
 */
package com.zalrerio.apk.model.data_member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMemberBody {

    @SerializedName("kode_upline")
    private String kodeUpline;
    /**
     * Left null when unset, and by default Gson omits null fields from its output.
     */
    @Expose
    private String search;

    public String getKodeUpline() {
        return kodeUpline;
    }

    public void setKodeUpline(String kodeUpline) {
        this.kodeUpline = kodeUpline;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
