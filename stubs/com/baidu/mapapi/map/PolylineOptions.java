// Stand-in for the Baidu map SDK: describes a polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5, color = 0xFF000000;

    /**
     * Fewer than two points pass here; the SDK throws IllegalArgumentException.
     */
    public PolylineOptions points(List<LatLng> points) { this.points = new ArrayList<>(points); return this; }
    public PolylineOptions width(int width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }

    @Override
    Overlay newOverlay() {
        Polyline p = new Polyline();
        p.points = points;
        p.width = width;
        p.color = color;
        return p;
    }
}
