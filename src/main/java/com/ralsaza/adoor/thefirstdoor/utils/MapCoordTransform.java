/*
 * Converts points between BD09 and GCJ02 with closed-form offset formulas and leaves points
 * outside a China bounding box unchanged. Each conversion has a raw-number form and a Coordinate
 * form that unpacks and delegates. amapLocationToBd09 chooses between passing a point through and
 * converting it from GCJ02, based on a coordinate-type string.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

/**
 * 坐标转换工具：百度 BD09 <-> 高德 GCJ02
 */
public final class MapCoordTransform {

    /**
     * Scales latitude and longitude inside the small sine and cosine correction terms.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static final class Coordinate {
        public final double latitude;
        public final double longitude;

        public Coordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private MapCoordTransform() {
    }

    /**
     * Removes the fixed offsets (0.0065 longitude, 0.006 latitude), then shrinks the radius and
     * nudges the angle in polar form before converting back.
     */
    public static Coordinate bd09ToGcj02(double bdLat, double bdLon) {
        if (outOfChina(bdLat, bdLon)) {
            return new Coordinate(bdLat, bdLon);
        }

        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);

        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new Coordinate(gcjLat, gcjLon);
    }

    public static Coordinate bd09ToGcj02(Coordinate bd09) {
        return bd09ToGcj02(bd09.latitude, bd09.longitude);
    }

    /**
     * Applies the same radius and angle corrections with the opposite sign, then adds the offsets
     * back, approximately undoing bd09ToGcj02.
     */
    public static Coordinate gcj02ToBd09(double gcjLat, double gcjLon) {
        if (outOfChina(gcjLat, gcjLon)) {
            return new Coordinate(gcjLat, gcjLon);
        }

        double x = gcjLon;
        double y = gcjLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);

        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new Coordinate(bdLat, bdLon);
    }

    public static Coordinate gcj02ToBd09(Coordinate gcj02) {
        return gcj02ToBd09(gcj02.latitude, gcj02.longitude);
    }

    /**
     * Only "WGS84", in any letter case, passes through unchanged; any other value, null included,
     * is treated as GCJ02 and converted.
     */
    public static Coordinate amapLocationToBd09(double latitude, double longitude, String coordType) {
        if ("WGS84".equalsIgnoreCase(coordType)) {
            return new Coordinate(latitude, longitude);
        }
        return gcj02ToBd09(latitude, longitude);
    }

    /**
     * Inside means strictly within the bounding rectangle. For example, lat 39.9, lon 116.4 gives
     * false, and lat 51.5, lon -0.1 gives true because the longitude is not above 73.66.
     */
    public static boolean outOfChina(double lat, double lon) {
        return !(lon > 73.66 && lon < 135.05 && lat > 3.86 && lat < 53.55);
    }
}
