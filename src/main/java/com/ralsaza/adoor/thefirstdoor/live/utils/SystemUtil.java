package com.ralsaza.adoor.thefirstdoor.live.utils;

import android.app.Activity;
import android.os.Build;

public class SystemUtil {

    /** Whether the activity is gone or going: null, finishing or (API 17+) destroyed. */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }
}
