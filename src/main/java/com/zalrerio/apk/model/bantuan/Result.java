/*
 * Holds six contact strings that Gson reads from a JSON object. Each field is bound to its exact
 * JSON key by @SerializedName, and the getters and setters only pass the values through.
 */
package com.zalrerio.apk.model.bantuan;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("Telegram_CS")
    private String telegramCS;

    @SerializedName("Telpon_CS")
    private String telponCS;

    @SerializedName("WhatsApp_CS")
    private String whatsAppCS;

    /**
     * The field starts with a capital letter, but its JSON key comes from the annotation, so Gson
     * still reads "WA_Center" into it.
     */
    @SerializedName("WA_Center")
    private String WaCenter;

    @SerializedName("Instagram")
    private String instagram;

    @SerializedName("Youtube")
    private String youtube;

    public String getTelegramCS() {
        return telegramCS;
    }

    public void setTelegramCS(String telegramCS) {
        this.telegramCS = telegramCS;
    }

    public String getTelponCS() {
        return telponCS;
    }

    public void setTelponCS(String telponCS) {
        this.telponCS = telponCS;
    }

    public String getWhatsAppCS() {
        return whatsAppCS;
    }

    public void setWhatsAppCS(String whatsAppCS) {
        this.whatsAppCS = whatsAppCS;
    }

    public String getWaCenter() {
        return WaCenter;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment reaches the
     * field without this.
     */
    public void setWaCenter(String waCenter) {
        WaCenter = waCenter;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }
}
