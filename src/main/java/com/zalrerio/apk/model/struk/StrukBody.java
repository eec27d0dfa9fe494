/*
 * Request body naming transactions by their Long codes under kode_transaksi, together with a
 * refid.
 */
package com.zalrerio.apk.model.struk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StrukBody {

    /**
     * Several codes can be sent at once; the element type matches Transaksi.kode.
     */
    @SerializedName("kode_transaksi")
    private List<Long> kodeTransaksi;
    /**
     * A primitive int, so it is sent as 0 when never set.
     */
    @Expose
    private int refid;

    public List<Long> getKodeTransaksi() {
        return kodeTransaksi;
    }

    public void setKodeTransaksi(List<Long> kodeTransaksi) {
        this.kodeTransaksi = kodeTransaksi;
    }

    public int getRefid() {
        return refid;
    }

    public void setRefid(int refid) {
        this.refid = refid;
    }
}
