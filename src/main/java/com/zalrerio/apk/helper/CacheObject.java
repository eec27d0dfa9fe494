/*
 * Holds one cached string with its key and an expiry time, and is itself serialised to JSON with
 * Gson for storage. The value is kept JSON-encoded and decoded again in getValue, which also
 * checks the expiry and removes the key from Prefs once it has passed. The constructors differ
 * only in how the expiry is set: 24 hours ahead, none, a number of milliseconds, or any Calendar
 * field and amount.
 */
package com.zalrerio.apk.helper;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

public class CacheObject {

    private String key;

    private String value;

    private Calendar expiry;

    public CacheObject(String key, String value) {
        this.key = key;
        // Stored JSON-encoded, so abc is held as "abc" with the quotes; getValue decodes it back.
        this.value = new Gson().toJson(value);

        Calendar expiredDate = Calendar.getInstance();
        expiredDate.add(Calendar.HOUR, 24);

        setExpiry(expiredDate);
    }

    /**
     * With a null expiry, getValue never treats the entry as expired.
     */
    public CacheObject(String key, String value, boolean withoutExpiredDate) {
        this.key = key;
        this.value = new Gson().toJson(value);

        if (withoutExpiredDate) {
            setExpiry(null);
        }
    }

    /**
     * For example, 60000 gives an expiry one minute from now; an int caps this at about 24.8 days.
     */
    public CacheObject(String key, String value, int expiredMillis) {
        this.key = key;
        this.value = new Gson().toJson(value);

        Calendar expiredDate = Calendar.getInstance();
        expiredDate.add(Calendar.MILLISECOND, expiredMillis);

        setExpiry(expiredDate);
    }

    /**
     * For example, Calendar.DAY_OF_MONTH with 7 expires a week from now.
     */
    public CacheObject(String key, String value, int calendarField, int amount) {
        this.key = key;
        this.value = new Gson().toJson(value);

        Calendar expiredDate = Calendar.getInstance();
        expiredDate.add(calendarField, amount);

        setExpiry(expiredDate);
    }

    public String toJson() {
        // Gson writes every field, including key, the encoded value and the expiry Calendar.
        return new Gson().toJson(this);
    }


    /**
     * Returns cache value. If cache expired, returns null value
     * @return String Value of cache
     */
    public String getValue() {
        if (value != null) {
            String decodedValue = new Gson().fromJson(value, String.class);

            // check if expired
            if (this.expiry == null || !this.expiry.getTime().before(new Date()))
                return decodedValue;
            else
                Prefs.remove(this.key);
        }

        return null;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Calendar getExpiry() {
        return expiry;
    }

    public void setExpiry(Calendar expiry) {
        this.expiry = expiry;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
