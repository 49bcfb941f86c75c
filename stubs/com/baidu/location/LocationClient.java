// Stand-in for the Baidu location SDK's client: reports the fix set by setLocation, or none.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private static volatile BDLocation sLocation;

    /** The stand-in's setting: the fix every started client reports; null (the default) reports none. */
    public static void setLocation(BDLocation location) {
        sLocation = location;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    // Reports the fix on the main thread; a scan span of 1000 ms or more repeats it, as Baidu does.
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            BDLocation fix = sLocation;
            if (!mStarted || fix == null) return;
            for (BDLocationListener l : mListeners) l.onReceiveLocation(fix);
            if (mOption.scanSpan >= 1000) mHandler.postDelayed(this, mOption.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) mOption = option;
    }

    public void start() {
        mStarted = true;
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }
}
