/*
 * Request body for a transaksi: pin, kode_grup_produk and tipe_produk, a data list with one Datum
 * per item, plus refid and lokasi, all set through setters before the body is serialized.
 */
package com.zalrerio.apk.model.transaksi.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransaksiBody {

    @Expose
    private String pin;
    @SerializedName("kode_grup_produk")
    private String kodeGrupProduk;
    @SerializedName("tipe_produk")
    private String tipeProduk;
    /**
     * Several Datum entries fit in one request, each with its own kode_produk and id; their order
     * in the list is the order written to the JSON array.
     */
    @Expose
    private List<Datum> data;
    /**
     * Sent as text, unlike the int refid of StrukBody.
     */
    @Expose
    private String refid;
    /**
     * A String like the other text fields; no format is checked here.
     */
    @Expose
    private String lokasi;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getKodeGrupProduk() {
        return kodeGrupProduk;
    }

    public void setKodeGrupProduk(String kodeGrupProduk) {
        this.kodeGrupProduk = kodeGrupProduk;
    }

    public String getTipeProduk() {
        return tipeProduk;
    }

    public void setTipeProduk(String tipeProduk) {
        this.tipeProduk = tipeProduk;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }
}
