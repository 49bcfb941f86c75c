package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores a value by its runtime type and reads it back by the type of the default, in the same
 * file as PreferencesUtils.
 */
public class SPUtils {

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = PreferencesUtils.get(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.commit();
    }

    /**
     * Returns the stored value, typed like defaultObject. A value stored under another type, such
     * as an int read with a String default, is converted to the default's type when it can be.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = PreferencesUtils.get(context);
        Object value = sp.getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        if (defaultObject == null || defaultObject.getClass() == value.getClass()) {
            return value;
        }
        try {
            String text = value.toString();
            if (defaultObject instanceof String) {
                return text;
            } else if (defaultObject instanceof Integer) {
                return Integer.valueOf(text);
            } else if (defaultObject instanceof Long) {
                return Long.valueOf(text);
            } else if (defaultObject instanceof Float) {
                return Float.valueOf(text);
            } else if (defaultObject instanceof Boolean) {
                return Boolean.valueOf(text);
            }
        } catch (NumberFormatException e) {
            L.e("SPUtils", key + ": " + e);
        }
        return defaultObject;
    }
}
