package com.ralsaza.adoor.thefirstdoor.view;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the screen an activity shows on, in pixels.
 */
public class ScreenInfo {
    private final DisplayMetrics mMetrics;

    public ScreenInfo(Activity activity) {
        mMetrics = activity.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        return mMetrics.widthPixels;
    }

    public int getHeight() {
        return mMetrics.heightPixels;
    }
}
