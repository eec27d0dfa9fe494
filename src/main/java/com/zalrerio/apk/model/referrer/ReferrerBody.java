/*
 * Request body carrying a single tipe string, which Gson omits by default when it is null.
 */
package com.zalrerio.apk.model.referrer;

import com.google.gson.annotations.Expose;

public class ReferrerBody {

    @Expose
    private String tipe;

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
