/*
 * Carries a single type string, which Gson serializes under the key "tipe" taken from the field
 * name.
 */
package com.zalrerio.apk.model.berita;

import com.google.gson.annotations.Expose;

public class BeritaBody {

    @Expose
    private String tipe;

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
