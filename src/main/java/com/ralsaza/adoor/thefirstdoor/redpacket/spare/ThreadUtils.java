/*
 * Queues runnables on the main looper; they run later on the main thread, even when posted from
 * it.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
