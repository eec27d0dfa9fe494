/*
 * Builds the header map passed with API requests, reading the auth value and cached device and
 * account entries through MainApplication each time it is asked, plus a fixed version string.
 */
package com.zalrerio.apk.helper;

import android.app.Activity;

import com.zalrerio.apk.application.MainApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every request sends, from the cache. A value that is not cached is left out.
 */
public class HeadersUtil {

    private static HeadersUtil singleton;

    public static HeadersUtil getInstance(Activity activity) {
        // Created on the first call; later calls return the same instance.
        if (singleton == null) singleton = new HeadersUtil();
        return singleton;
    }

    /**
     * A new HashMap is built on every call, so an entry cached since the last request, such as a
     * new token, appears in the next map.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        put(headers, "Authorization", MainApplication.getAuth());
        put(headers, "Imei", MainApplication.getFromCache("imei"));
        put(headers, "NomorHP", MainApplication.getFromCache("no_hp"));
        // A literal rather than a cached value, so this header is always present.
        put(headers, "Version", "0.164.0001");
        put(headers, "KodeReseller", MainApplication.getFromCache("kodereseller"));
        return headers;
    }

    private static void put(Map<String, String> headers, String name, String value) {
        // Dropping nulls keeps null values out of the map, because Retrofit's @HeaderMap rejects
        // them.
        if (value != null) headers.put(name, value);
    }
}
