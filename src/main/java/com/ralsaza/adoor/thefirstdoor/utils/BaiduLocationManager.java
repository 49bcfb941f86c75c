/*
 * Wraps a single location client that init builds once. The constructor sets high-accuracy,
 * GPS-enabled requests that resolve an address and repeat every 5000 ms, and registers one
 * listener that forwards each result to the current callback. Callers run init before getInstance,
 * set a callback, then call startLocation; stopLocation ends the repeating requests.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One shared Baidu LocationClient. Every fix (BD-09, with address) goes to the callback last set;
 * callers stop it once they have a fix.
 */
public class BaiduLocationManager {
    private static BaiduLocationManager sInstance;

    private final LocationClient mClient;
    private LocationStrAddCallBack mCallBack;

    public interface LocationStrAddCallBack {
        void locationStrAdd(String province, String city, String district, String street, double longitude, double latitude);
    }

    private BaiduLocationManager(Context context) {
        // The application context is used so the shared, long-lived client is not tied to the
        // component whose context was passed to init.
        mClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Requests repeat at this interval until stopLocation, so one start can deliver many fixes
        // to the callback.
        option.setScanSpan(5000);
        mClient.setLocOption(option);
        mClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The callback is read again on each result. Results that arrive before a callback
                // is set, or after it is set to null, are dropped, and replacing the callback
                // redirects all later fixes.
                if (location != null && mCallBack != null) {
                    mCallBack.locationStrAdd(location.getProvince(), location.getCity(), location.getDistrict(),
                            location.getStreet(), location.getLongitude(), location.getLatitude());
                }
            }
        });
    }

    /** Creates the shared manager on the first call; later calls keep it. */
    public static synchronized void init(Context context) {
        // The synchronized check makes concurrent first calls build only one client; a context
        // passed on any later call is ignored.
        if (sInstance == null) {
            sInstance = new BaiduLocationManager(context);
        }
    }

    /** Null until init has run. */
    public static BaiduLocationManager getInstance() {
        return sInstance;
    }

    public void setLocationAddCallBack(LocationStrAddCallBack callBack) {
        mCallBack = callBack;
    }

    public void startLocation() {
        mClient.start();
    }

    public void stopLocation() {
        mClient.stop();
    }
}
