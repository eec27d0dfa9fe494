/*
 * One account entry of the topup Result: three strings read from no_rek, atas_nama and nama_bank,
 * held in its rekening list.
 */
package com.zalrerio.apk.model.topup;

import com.google.gson.annotations.SerializedName;

public class Rekening {

    /**
     * Kept as a String, so leading zeros and long digit runs survive unchanged.
     */
    @SerializedName("no_rek")
    private String noRek;
    @SerializedName("atas_nama")
    private String atasNama;
    @SerializedName("nama_bank")
    private String namaBank;

    public String getNoRek() {
        return noRek;
    }

    public void setNoRek(String noRek) {
        this.noRek = noRek;
    }

    public String getAtasNama() {
        return atasNama;
    }

    public void setAtasNama(String atasNama) {
        this.atasNama = atasNama;
    }

    public String getNamaBank() {
        return namaBank;
    }

    public void setNamaBank(String namaBank) {
        this.namaBank = namaBank;
    }
}
