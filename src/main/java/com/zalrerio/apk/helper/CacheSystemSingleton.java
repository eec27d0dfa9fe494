/*
 * Lazily creates one CacheSystem on the first getInstance call and hands out that same instance
 * afterwards. The context passed to later calls is ignored.
 */
package com.zalrerio.apk.helper;

import android.content.Context;

import java.io.IOException;

public class CacheSystemSingleton {

    private static CacheSystemSingleton singleton = null;

    private CacheSystem cacheSystem;

    public static CacheSystemSingleton getInstance(Context context) {
        if (singleton == null) {
            singleton = new CacheSystemSingleton();
            singleton.init(context);
        }

        return singleton;
    }

    public void init(Context context) {
        try {
            cacheSystem = new CacheSystem(context);
        } catch (IOException exception) {
            // The singleton is already assigned, so after an IOException init is not retried and
            // getCacheSystem returns null.
            exception.printStackTrace();
        }
    }

    public CacheSystem getCacheSystem() {
        return cacheSystem;
    }

}
