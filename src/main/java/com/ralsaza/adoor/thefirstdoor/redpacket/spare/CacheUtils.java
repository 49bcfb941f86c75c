package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.utils.L;

/**
 * Keeps small objects across launches, stored as JSON together with their class name.
 */
public class CacheUtils {

    /** The city the user chose last (a CityBean). */
    public static final String CITYBEAN = "city_bean";

    private static final String FILE = "object_cache";

    public static void saveObject(Context context, Object object, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        if (object == null) {
            editor.remove(key + ".class").remove(key);
        } else {
            editor.putString(key + ".class", object.getClass().getName()).putString(key, new Gson().toJson(object));
        }
        editor.commit();
    }

    /** The object saved under key, or null when there is none or it can no longer be read. */
    public static Object readObject(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String className = sp.getString(key + ".class", null);
        String json = sp.getString(key, null);
        if (className == null || json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Class.forName(className));
        } catch (Exception e) {
            L.e("CacheUtils", key + ": " + e);
            return null;
        }
    }
}
