package com.zalrerio.apk.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerio.apk.R;
import com.zalrerio.apk.helper.CacheObject;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;

/**
 * Holds the application context, the cache (CacheObject entries in Prefs), the PIN of this run
 * and whether an activity of the app is in the foreground.
 */
public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MainApplication instance;

    private String pin;

    private int startedActivities = 0;

    /** The activity created or resumed last (until it is destroyed); dialogs without a context use it. */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        RetrofitApiSingleton.getInstance().init();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The server's address, ending in "/". The system property main.url overrides the main_url
     * setting. Each call moves the cached main_url_order on (none or "1" to "2", "2" to "1"), so
     * the splash screen retries a first failure and gives up on the next.
     */
    public static String getMainUrl() {
        putToCache("main_url_order", "2".equals(getFromCache("main_url_order")) ? "1" : "2");
        return System.getProperty("main.url", getContext().getString(R.string.main_url));
    }

    /**
     * The first of the URL prefixes that the splash screen cached; RetrofitApiSingleton moves a
     * failing one out of the list. Null until the list is cached.
     */
    public static String getUrlPrefix() {
        String cacheData = getFromCache("urlprefix");
        if (cacheData == null) return null;
        List<String> urlprefix = new Gson().fromJson(cacheData, new TypeToken<List<String>>() {}.getType());
        return urlprefix.isEmpty() ? null : urlprefix.get(0);
    }

    public static String getUrlPrefix(Activity activity) {
        return getUrlPrefix();
    }

    /**
     * Returns the cached value, or null when there is none or it has expired.
     */
    public static String getFromCache(String key) {
        String json = Prefs.getString(key);
        if (json == null) return null;
        return new Gson().fromJson(json, CacheObject.class).getValue();
    }

    /**
     * Caches the value for 24 hours.
     */
    public static void putToCache(String key, String value) {
        Prefs.putString(key, new CacheObject(key, value).toJson());
    }

    public static void putToCache(String key, String value, boolean withoutExpiredDate) {
        Prefs.putString(key, new CacheObject(key, value, withoutExpiredDate).toJson());
    }

    public static String getPin() {
        return instance.pin;
    }

    public static void setPin(String pin) {
        instance.pin = pin;
    }

    /**
     * Rupiah amounts: "." groups thousands, no decimals ("10.000").
     */
    public static NumberFormat getFormat() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0", symbols);
    }

    public static String getAuth() {
        return getFromCache("auth");
    }

    public static boolean isForeground() {
        return instance.startedActivities > 0;
    }

    public static boolean isBackground() {
        return instance.startedActivities == 0;
    }

    public static Activity getCurrentActivity() {
        return instance.currentActivity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
