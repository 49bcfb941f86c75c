package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * BaiduMap.OnMapClickListener with empty methods, so callers override only what they need.
 */
public class OnMapClickListenerAdapter implements BaiduMap.OnMapClickListener {
    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }
}
