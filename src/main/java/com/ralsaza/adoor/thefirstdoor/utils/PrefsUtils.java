/*
 * Each method delegates directly to the matching PreferencesUtils call. The save methods discard
 * the boolean that commit returns.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

/**
 * Saves and loads settings in the same file as PreferencesUtils.
 */
public class PrefsUtils {

    public static void savePrefString(Context context, String key, String value) {
        // PreferencesUtils writes with a synchronous commit, so the value is on disk before this
        // returns.
        PreferencesUtils.putString(context, key, value);
    }

    public static String loadPrefString(Context context, String key, String defaultValue) {
        return PreferencesUtils.getString(context, key, defaultValue);
    }

    public static void savePrefBoolean(Context context, String key, boolean value) {
        PreferencesUtils.putBoolean(context, key, value);
    }

    public static boolean loadPrefBoolean(Context context, String key, boolean defaultValue) {
        return PreferencesUtils.getBoolean(context, key, defaultValue);
    }
}
