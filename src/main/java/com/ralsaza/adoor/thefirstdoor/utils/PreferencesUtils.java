package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file. PrefsUtils, SPUtils and the live PreferenceUtil classes read and write
 * the same file, so a key saved through one is seen by the others.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "thefirstdoor";

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return get(context).edit().putString(key, value).commit();
    }

    /** Null when the key was never saved. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return get(context).edit().putInt(key, value).commit();
    }

    /** -1 when the key was never saved. */
    public static int getInt(Context context, String key) {
        return get(context).getInt(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return get(context).edit().putBoolean(key, value).commit();
    }

    /** False when the key was never saved. */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }
}
