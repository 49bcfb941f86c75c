// Stand-in for the Baidu map SDK: the map's centre, zoom and visible bounds.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    /** The visible area and the target's place in the view; null in a status made with the Builder. */
    public final LatLngBounds bound;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, LatLngBounds bound, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
        this.targetScreen = targetScreen;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) { this.target = target; return this; }
        public Builder zoom(float zoom) { this.zoom = zoom; return this; }

        /** Fields left unset keep the map's current value when the status is applied. */
        public MapStatus build() { return new MapStatus(target, zoom, null, null); }
    }
}
