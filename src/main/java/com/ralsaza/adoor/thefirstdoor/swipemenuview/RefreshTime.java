package com.ralsaza.adoor.thefirstdoor.swipemenuview;

import android.content.Context;

/**
 * Keeps the time of the last pull refresh in SharedPreferences, so lists can show it in their header.
 */
public class RefreshTime {
    private static final String PREFS = "refresh_time";
    private static final String KEY = "time";

    public static String getRefreshTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void setRefreshTime(Context context, String time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, time).apply();
    }
}
