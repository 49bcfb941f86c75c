// Stand-in for the Baidu map SDK: the user's position shown on the map.
package com.baidu.mapapi.map;

/**
 * Holds only position and direction; the SDK's also carries accuracy and speed.
 */
public final class MyLocationData {
    public final double latitude, longitude;
    public final float direction;

    private MyLocationData(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
        direction = b.direction;
    }

    public static final class Builder {
        private double latitude, longitude;
        private float direction;

        public Builder latitude(double latitude) { this.latitude = latitude; return this; }
        public Builder longitude(double longitude) { this.longitude = longitude; return this; }
        public Builder direction(float direction) { this.direction = direction; return this; }
        public MyLocationData build() { return new MyLocationData(this); }
    }
}
