/*
 * Wraps the list of Beritum entries that Gson reads from the "berita" key.
 */
package com.zalrerio.apk.model.berita;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Result {

    /**
     * Stays null, not empty, when the key is absent.
     */
    @Expose
    private List<Beritum> berita;

    public List<Beritum> getBerita() {
        return berita;
    }

    public void setBerita(List<Beritum> berita) {
        this.berita = berita;
    }
}
