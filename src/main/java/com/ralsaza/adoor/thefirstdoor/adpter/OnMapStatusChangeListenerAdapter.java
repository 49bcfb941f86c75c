package com.ralsaza.adoor.thefirstdoor.adpter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * BaiduMap.OnMapStatusChangeListener with empty methods, so callers override only what they need.
 */
public class OnMapStatusChangeListenerAdapter implements BaiduMap.OnMapStatusChangeListener {
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }
}
