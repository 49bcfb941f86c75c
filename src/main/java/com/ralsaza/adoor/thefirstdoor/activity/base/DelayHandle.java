package com.ralsaza.adoor.thefirstdoor.activity.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay.
 */
public class DelayHandle {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void delay(long delayMillis, Runnable runnable) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
