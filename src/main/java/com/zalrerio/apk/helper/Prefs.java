/*
 * Wraps one private SharedPreferences file named "prefs", looked up through
 * MainApplication.getContext() on every call. Writes use apply, so the in-memory values change at
 * once and the disk write happens in the background.
 */
package com.zalrerio.apk.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrerio.apk.application.MainApplication;

/**
 * The app's SharedPreferences, where the cache entries are kept.
 */
public class Prefs {

    private static SharedPreferences get() {
        return MainApplication.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Returns null, not an empty string, when the key was never stored or has been removed.
        return get().getString(key, null);
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        get().edit().remove(key).apply();
    }

    /**
     * Empties the whole "prefs" file, not only the cache entries.
     */
    public static void clear() {
        get().edit().clear().apply();
    }
}
