package com.ralsaza.adoor.thefirstdoor.zegoLive.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ralsaza.adoor.thefirstdoor.MyApplication;

public class WindowManagerUtils {

    /** Height of the default display in pixels. */
    public static int getScreenHight() {
        WindowManager wm = (WindowManager) MyApplication.mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
