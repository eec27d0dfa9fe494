/*
 * Makes sure a "cache" subfolder exists inside the app's cache directory when constructed, and
 * fails with IOException if it cannot be made.
 */
package com.zalrerio.apk.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The app's cache folder.
 */
public class CacheSystem {

    private final File dir;

    public CacheSystem(Context context) throws IOException {
        dir = new File(context.getCacheDir(), "cache");
        // isDirectory is checked first so an existing folder is accepted. mkdirs returning false
        // then means creation failed, for example when a plain file already has that name.
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("Cannot create " + dir);
    }
}
