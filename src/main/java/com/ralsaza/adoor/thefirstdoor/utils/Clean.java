/*
 * Recursively deletes the contents of the internal and external cache folders and keeps the
 * folders themselves.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's caches.
 */
public class Clean {

    /** Deletes everything inside the internal and external cache folders. */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // A null external cache dir (storage unavailable) or a folder that cannot be listed gives
        // null and is skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are removed first because File.delete fails on a non-empty directory.
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
