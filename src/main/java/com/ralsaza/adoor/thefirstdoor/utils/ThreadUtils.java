/*
 * Moves work between threads: runOnMainThread posts to a Handler on the main looper, and
 * runOnSubThread runs it on one shared cached pool that reuses idle threads.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService SUB = Executors.newCachedThreadPool();

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnSubThread(Runnable runnable) {
        SUB.execute(runnable);
    }
}
