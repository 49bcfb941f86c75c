/*
 * Starts a device location request through either the AMap or the Baidu SDK, chosen by
 * MapProvider.useAMap, and reports results through Baidu's BDLocationListener on both paths. On
 * the AMap path, each successful fix is converted to a bd09ll BDLocation before delivery. Each
 * path returns a LocationSession whose cancel stops the client it started. Every client is built
 * from the Context stored by init.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;

/**
 * 定位工具，按 MapProvider 选择高德或百度定位
 */
public class LocaUtils {
    /**
     * Handle returned to callers so they can stop a request without knowing which SDK served it.
     */
    public interface LocationSession {
        void cancel();
    }

    /**
     * Static and set only by init; location reads it each time it builds a client.
     */
    private static Context sContext;
    private static LocaUtils utils;

    private LocaUtils() {
    }

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * Creates the single instance on the first call, checking again inside the lock before
     * constructing it.
     */
    public static LocaUtils newInstance() {
        if (utils == null) {
            synchronized (LocaUtils.class) {
                if (utils == null) {
                    utils = new LocaUtils();
                }
            }
        }
        return utils;
    }

    public LocationSession location(final BDLocationListener listener, int span) {
        return location(listener, span, false);
    }

    /**
     * span is the repeat interval in milliseconds, and ifNull asks for AMap failures to reach the
     * listener as null instead of being dropped.
     */
    public LocationSession location(final BDLocationListener listener, int span, boolean ifNull) {
        if (MapProvider.useAMap()) {
            return locationByAMap(listener, span, ifNull);
        }

        // On the Baidu path, GPS, a full address and gcj02 coordinates are requested, span is
        // passed unchanged as the scan span, and ifNull is not used.
        final LocationClient client = new LocationClient(sContext);
        final BDLocationListener bdListener = listener;
        client.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("gcj02");
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.start();
        // cancel detaches the listener before stopping the client and swallows any error, so
        // calling it again does not throw.
        return new LocationSession() {
            @Override
            public void cancel() {
                try {
                    client.unRegisterLocationListener(bdListener);
                    client.stop();
                } catch (Throwable ignored) {
                }
            }
        };
    }

    private LocationSession locationByAMap(final BDLocationListener listener,
                                           int span, boolean ifNull) {
        AMapLocationClient client;
        try {
            // Privacy consent flags are set before the client is constructed, and the constructor
            // sits inside the try because it can throw.
            AMapLocationClient.updatePrivacyShow(sContext, true, true);
            AMapLocationClient.updatePrivacyAgree(sContext, true);
            client = new AMapLocationClient(sContext);
        } catch (Exception e) {
            Log.e("OneDoorLocation", "Unable to create AMap location client", e);
            // With ifNull set, the caller is told at once through a null location and gets a null
            // session back, so callers passing true must check the return value before calling
            // cancel.
            if (ifNull) {
                listener.onReceiveLocation(null);
                return null;
            }
            // Without ifNull, the failure is only logged and a no-op session is returned.
            return new LocationSession() {
                @Override
                public void cancel() {
                }
            };
        }

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOffset(true);
        // A span of 0 or less asks for a single fix; a positive span repeats with at least 1000 ms
        // between fixes, so 500 becomes 1000 and 3000 stays 3000.
        option.setOnceLocation(span <= 0);
        if (span > 0) {
            option.setInterval(Math.max(span, 1000));
        }
        client.setLocationOption(option);
        client.setLocationListener(resultListener(listener, ifNull));
        client.startLocation();

        return new LocationSession() {
            @Override
            public void cancel() {
                try {
                    client.stopLocation();
                    client.onDestroy();
                } catch (Throwable ignored) {
                }
            }
        };
    }

    /**
     * Only successful fixes are converted and delivered; a null or failed fix reaches the listener
     * as null when ifNull is set and is otherwise ignored.
     */
    AMapLocationListener resultListener(final BDLocationListener listener, final boolean ifNull) {
        return new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    listener.onReceiveLocation(toBd09Location(amapLocation));
                } else if (ifNull) {
                    listener.onReceiveLocation(null);
                }
            }
        };
    }

    /**
     * Builds a BDLocation so AMap results match the Baidu type. The coordinates are converted to
     * bd09ll using AMap's reported coordinate type, and the loc type is set to network whatever
     * the fix came from. AMap's address parts are copied into a Baidu Address.
     */
    private BDLocation toBd09Location(AMapLocation amapLocation) {
        MapCoordTransform.Coordinate bd09 = MapCoordTransform.amapLocationToBd09(
                amapLocation.getLatitude(),
                amapLocation.getLongitude(),
                amapLocation.getCoordType());

        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setCoorType("bd09ll");
        location.setLatitude(bd09.latitude);
        location.setLongitude(bd09.longitude);
        location.setAddr(new Address.Builder()
                .province(amapLocation.getProvince())
                .city(amapLocation.getCity())
                .cityCode(amapLocation.getCityCode())
                .district(amapLocation.getDistrict())
                .street(amapLocation.getStreet())
                .streetNumber(amapLocation.getStreetNum())
                .build());
        location.setAddrStr(amapLocation.getAddress());
        location.setLocationDescribe(amapLocation.getDescription());
        return location;
    }
}
