// Stand-in for the Baidu map SDK: a point marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    float alpha = 1f;
    int period;

    public LatLng getPosition() { return position; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
}
