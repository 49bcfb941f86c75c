/*
 * Runs a repeating vibration through one shared Vibrator until stopViberate cancels it. The
 * Vibrator is taken from the Context on the first start and reused afterwards.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.os.Vibrator;

public class ShakeUtils {

    private static ShakeUtils instance;
    private Vibrator vibrator;


    public synchronized static ShakeUtils getInstance() {
        if (instance == null) {
            instance = new ShakeUtils();
        }
        return instance;
    }


    /**
     * 开启震动（循环）
     */
    public void startVibrate(Context mContext) {
        if (vibrator == null) {
            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Pattern entries alternate off and on times in milliseconds: wait 1000, vibrate 1400.
        // Repeat index 0 restarts at the first entry, so it loops until cancel.
        long[] pattern = {1000, 1400};
        vibrator.vibrate(pattern, 0);
    }

    /**
     * 关闭震动
     */
    public void stopViberate() {
        // Before any start the Vibrator is null, so stopping is then a no-op.
        if (vibrator != null) {
            vibrator.cancel();
        }

    }
}
