// Stand-in for the Baidu map SDK: converts between view pixels and coordinates (Web Mercator).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final double mWorld, mCenterX, mCenterY;
    private final int mWidth, mHeight;

    Projection(LatLng target, float zoom, int width, int height) {
        mWorld = 256 * Math.pow(2, zoom);
        mCenterX = (target.longitude + 180) / 360 * mWorld;
        double lat = Math.toRadians(target.latitude);
        mCenterY = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * mWorld;
        mWidth = width;
        mHeight = height;
    }

    /**
     * Plain Web Mercator; the SDK projects BD-09 coordinates its own way, so results can differ.
     */
    public LatLng fromScreenLocation(Point p) {
        double x = mCenterX + p.x - mWidth / 2.0, y = mCenterY + p.y - mHeight / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / mWorld))));
        return new LatLng(lat, x / mWorld * 360 - 180);
    }
}
