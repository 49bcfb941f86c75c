/*
 * Decides whether an on-screen navigation bar is shown, using the system config flag when present.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public class NavigaUtils {

    /** Whether the device shows an on-screen navigation bar. */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        // Without that flag, a device lacking a hardware back key is taken to draw the bar.
        return !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }
}
