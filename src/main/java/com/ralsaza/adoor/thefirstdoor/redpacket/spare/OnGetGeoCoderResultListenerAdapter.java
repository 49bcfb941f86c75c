/*
 * Gives empty bodies for both Baidu geocoder callbacks, so a caller can subclass it and override
 * only the forward or reverse result it needs.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class OnGetGeoCoderResultListenerAdapter implements OnGetGeoCoderResultListener {
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }
}
