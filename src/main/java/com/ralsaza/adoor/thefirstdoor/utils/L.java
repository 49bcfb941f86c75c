/*
 * Forwards to android.util.Log only while isDebug is true. String.valueOf turns a null message
 * into the text "null".
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.util.Log;

import com.ralsaza.adoor.thefirstdoor.BuildConfig;

/**
 * Log wrapper that is silent in release builds.
 */
public class L {

    private static final String TAG = "thefirstdoor";
    /**
     * Starts as BuildConfig.DEBUG but is public and mutable, so code can switch logging on or off
     * at runtime.
     */
    public static boolean isDebug = BuildConfig.DEBUG;

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
