package com.zalrerio.apk.model.menu;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One section of the menu, with its title and entries.
 */
public class Result {

    @Expose
    private String nama;
    @Expose
    private List<Menu> menu;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }
}
