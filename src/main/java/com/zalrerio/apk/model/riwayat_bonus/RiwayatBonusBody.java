/*
 * Request body for a date-bounded, paged query: two date strings under the keys tanggal_mulai and
 * tanggal_akhir plus a page number, each set through its setter before the object is serialized.
 */
package com.zalrerio.apk.model.riwayat_bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiwayatBonusBody {

    @SerializedName("tanggal_mulai")
    private String tanggalMulai;
    @SerializedName("tanggal_akhir")
    private String tanggalAkhir;
    /**
     * Boxed, so page stays null until it is set.
     */
    @Expose
    private Integer page;

    public String getTanggalMulai() {
        return tanggalMulai;
    }

    public void setTanggalMulai(String tanggalMulai) {
        this.tanggalMulai = tanggalMulai;
    }

    public String getTanggalAkhir() {
        return tanggalAkhir;
    }

    public void setTanggalAkhir(String tanggalAkhir) {
        this.tanggalAkhir = tanggalAkhir;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
