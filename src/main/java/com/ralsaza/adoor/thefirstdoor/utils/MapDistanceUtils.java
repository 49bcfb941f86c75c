/*
 * Measures the straight-line distance between two BD09 points with the map SDK that MapProvider
 * selects. Baidu's DistanceUtil takes the BD09 points directly. For AMap, both points are first
 * converted to GCJ02 before calling AMapUtils.calculateLineDistance.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import com.amap.api.maps.AMapUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 地图距离计算工具：输入为百度 BD09 坐标。
 */
public final class MapDistanceUtils {

    private MapDistanceUtils() {
    }

    public static double calculateBd09Distance(double firstLatitude, double firstLongitude,
                                               double secondLatitude, double secondLongitude) {
        if (!MapProvider.useAMap()) {
            return DistanceUtil.getDistance(
                    new LatLng(firstLatitude, firstLongitude),
                    new LatLng(secondLatitude, secondLongitude)
            );
        }

        MapCoordTransform.Coordinate first =
                MapCoordTransform.bd09ToGcj02(firstLatitude, firstLongitude);
        MapCoordTransform.Coordinate second =
                MapCoordTransform.bd09ToGcj02(secondLatitude, secondLongitude);
        // The float result is widened to double on return.
        return AMapUtils.calculateLineDistance(
                new com.amap.api.maps.model.LatLng(first.latitude, first.longitude),
                new com.amap.api.maps.model.LatLng(second.latitude, second.longitude)
        );
    }
}
