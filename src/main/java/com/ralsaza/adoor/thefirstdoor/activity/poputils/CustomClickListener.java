/*
 * Abstract click listener that leaves onClick to subclasses and offers static throttle checks.
 * Each check compares the current time with a stored timestamp and returns true only when at least
 * the given gap (500, 1000 or 2000 ms) has passed since the previous call.
 */
package com.ralsaza.adoor.thefirstdoor.activity.poputils;

import android.view.View;

/**
 * 控制用户点击间隔的监听器
 */
public abstract class CustomClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIMES= 1000;
    /**
     * Shared by isFastClicks and isFastClicker, so calling either one restarts the gap that the
     * other measures.
     */
    private static long lastClickTimes;
    private static final int MIN_CLICK_DELAY_TIMEER = 2000;
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();

        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME)
        {
            flag = true;
        }
        // The timestamp updates even when the check fails, so steady taps keep failing: calls at
        // 1000, 1300 and 1600 ms give 300 ms gaps and all return false after the first.
        lastClickTime = curClickTime;
        return flag;
    }
    public static boolean isFastClicks() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTimes) >= MIN_CLICK_DELAY_TIMES)
        {
            flag = true;
        }
        lastClickTimes = curClickTime;
        return flag;
    }
    public static boolean isFastClicker() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTimes) >= MIN_CLICK_DELAY_TIMEER)
        {
            flag = true;
        }
        lastClickTimes = curClickTime;
        return flag;
    }
}
