/*
 * Request body with a type, two numeric codes and a message text. Gson writes the two codes under
 * the snake_case keys set by @SerializedName and the other two fields under their own names.
 */
package com.zalrerio.apk.model.chat.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatBody {

    @Expose
    private String tipe;
    /**
     * Both codes are boxed Long, so an unset code stays null rather than 0.
     */
    @SerializedName("kode_inbox")
    private Long kodeInbox;
    @SerializedName("kode_outbox")
    private Long kodeOutbox;
    @Expose
    private String pesan;

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public Long getKodeInbox() {
        return kodeInbox;
    }

    public void setKodeInbox(Long kodeInbox) {
        this.kodeInbox = kodeInbox;
    }

    public Long getKodeOutbox() {
        return kodeOutbox;
    }

    public void setKodeOutbox(Long kodeOutbox) {
        this.kodeOutbox = kodeOutbox;
    }

    public String getPesan() {
        return pesan;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }
}
