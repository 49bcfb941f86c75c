/*
 * Wraps the AMap GeocodeSearch service for two asynchronous lookups: address text to a coordinate,
 * and a coordinate to an address. Callers work in BD-09 (the Baidu system). Forward results are
 * converted from AMap's GCJ-02 to BD-09 through MapCoordTransform, and reverse inputs are
 * converted from BD-09 to GCJ-02 before the query. Each call builds its own GeocodeSearch and
 * listener, so concurrent calls share no state. Results arrive only through the supplied callback,
 * never as a return value.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

/**
 * 高德地图地理编码工具
 * 用于地址文字解析为经纬度（正地理编码）及经纬度解析为地址（逆地理编码）
 */
public final class AMapGeocode {

    private AMapGeocode() {
    }

    /**
     * Receives the forward-geocode outcome; each listener invocation below calls exactly one of
     * these two methods.
     */
    public interface CoordinateCallback {
        /** coordinate 为百度地图坐标系 */
        void onSuccess(MapCoordTransform.Coordinate coordinate);

        /** errorCode 为高德错误码 */
        void onError(int errorCode);
    }

    /**
     * 按城市范围查询地址对应的经纬度
     *
     * @param context 上下文
     * @param city    城市名称（如北京市、上海市）
     * @param address 地址文字（建议包含省市区+详细地址）
     * @param callback 结果回调
     */
    public static void geocode(Context context, String city, String address, final CoordinateCallback callback) {
        // The application context is used so the search object does not keep the caller's Activity
        // alive while the request is pending.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rcode) {
                // 本方法只用于正地理编码，无需处理
            }

            @Override
            public void onGeocodeSearched(final GeocodeResult geocodeResult, final int rcode) {
                // 1000 为高德成功码
                if (rcode == 1000 && geocodeResult != null) {
                    List<GeocodeAddress> addresses = geocodeResult.getGeocodeAddressList();
                    if (addresses != null && !addresses.isEmpty()) {
                        // Only the first match is used; any further candidates in the list are
                        // ignored.
                        GeocodeAddress address = addresses.get(0);
                        // A success code with an empty list, or a first match without a point,
                        // falls through to onError(1903) below, so onSuccess never receives null.
                        if (address.getLatLonPoint() != null) {
                            LatLonPoint point = address.getLatLonPoint();
                            // 高德返回GCJ-02坐标系，转换为百度坐标系
                            MapCoordTransform.Coordinate bdCoordinate = MapCoordTransform.gcj02ToBd09(point.getLatitude(), point.getLongitude());
                            callback.onSuccess(bdCoordinate);
                            return;
                        }
                    }
                    // 查询成功但无结果
                    callback.onError(1903);
                } else {
                    // The raw code is passed through unchanged, which is 1000 itself when the code
                    // signals success but the result object is null.
                    callback.onError(rcode);
                }
            }
        });
        // 发起正地理编码请求
        GeocodeQuery query = new GeocodeQuery(address, city);
        // Returns immediately; the listener above fires later with the result.
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    // ==================== 逆地址编码 ====================

    public interface ReverseGeocodeCallback {
        /** formatAddress 为完整地址（如 上海市浦东新区XX路XX号） */
        void onSuccess(String formatAddress, String province, String city, String district);

        /** errorCode 为高德错误码 */
        void onError(int errorCode);
    }

    /**
     * 根据经纬度查询详细地址（逆地址编码）
     *
     * @param context 上下文
     * @param bdLatitude  百度纬度
     * @param bdLongitude 百度经度
     * @param callback    结果回调
     */
    public static void reverseGeocode(Context context, double bdLatitude, double bdLongitude, final ReverseGeocodeCallback callback) {
        // 百度坐标系转换为高德坐标系
        MapCoordTransform.Coordinate gcj02 = MapCoordTransform.bd09ToGcj02(bdLatitude, bdLongitude);

        GeocodeSearch geocodeSearch = new GeocodeSearch(context.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(final RegeocodeResult result, final int rcode) {

                // All three checks must pass before the address object is dereferenced; the four
                // strings are handed on exactly as AMap returns them.
                if (rcode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    callback.onSuccess(result.getRegeocodeAddress().getFormatAddress(),
                            result.getRegeocodeAddress().getProvince(),
                            result.getRegeocodeAddress().getCity(),
                            result.getRegeocodeAddress().getDistrict());
                } else {
                    // As in the forward lookup, this is 1000 when the code succeeded but the
                    // result or its address was null.
                    callback.onError(rcode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rcode) {
                // 本方法只用于逆地理编码，无需处理
            }
        });
        // The query must use the converted GCJ-02 point, not the caller's BD-09 input, because
        // AMap works in its own system; skipping the conversion shifts the lookup by the offset
        // between the two.
        LatLonPoint latLonPoint = new LatLonPoint(gcj02.latitude, gcj02.longitude);
        // 200 is the search radius around the point, and GeocodeSearch.AMAP declares the point's
        // coordinate type as AMap's own.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
}
