package com.zalrerio.apk.model;

import com.google.gson.annotations.Expose;

/**
 * One pushed message, kept as a Gson list in the cache so the next notification of its group
 * can show the earlier lines.
 */
public class NotificationGroup {

    @Expose
    private String type;
    @Expose
    private String title;
    @Expose
    private String message;

    public NotificationGroup(String type, String title, String message) {
        this.type = type;
        this.title = title;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
