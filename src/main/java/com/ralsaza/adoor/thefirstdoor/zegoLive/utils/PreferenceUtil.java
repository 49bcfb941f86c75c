package com.ralsaza.adoor.thefirstdoor.zegoLive.utils;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

/**
 * Live-room settings for the Zego screens, in the app's settings file (see PreferencesUtils).
 */
public class PreferenceUtil {

    private static final PreferenceUtil INSTANCE = new PreferenceUtil();

    public static PreferenceUtil getInstance() {
        return INSTANCE;
    }

    public void setStringValue(String key, String value) {
        PreferencesUtils.get(MyApplication.mContext).edit().putString(key, value).apply();
    }

    /** The name the room is logged in with ("zego_nickname", saved when a live show starts), "" if none. */
    public String getUserName() {
        return PreferencesUtils.get(MyApplication.mContext).getString("zego_nickname", "");
    }
}
