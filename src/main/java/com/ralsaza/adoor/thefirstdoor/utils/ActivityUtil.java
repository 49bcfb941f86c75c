package com.ralsaza.adoor.thefirstdoor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

public class ActivityUtil {

    /** Whether the screen has a notch (display cutout); known only from API 28, on an attached Activity. */
    public static boolean hasNotchInScreen(Context context) {
        if (Build.VERSION.SDK_INT < 28 || !(context instanceof Activity)) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
