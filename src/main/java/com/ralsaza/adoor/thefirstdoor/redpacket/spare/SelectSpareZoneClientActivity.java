/*
 * Lets the user draw freehand areas on a Baidu map and posts them through EventBus when confirmed.
 * A drag on the transparent touch layer is converted to map coordinates through the projection,
 * drawn as a growing polyline, and closed into a polygon on release. The center of each polygon's
 * bounding box is reverse geocoded, and the results group polygons and centers by city. When the
 * map level reaches a threshold, drawn areas are hidden and replaced by one count marker per city,
 * and tapping such a marker zooms back in. Granted location permission adds periodic position
 * fixes.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.OnMapStatusChangeListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.Acp;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.AcpListener;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.AcpOptions;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 发布红包时选区
 */
public class SelectSpareZoneClientActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, BaiduMap.OnMarkerClickListener {


    private BaiduMap mBaiduMap;
    /**
     * Created with the activity and destroyed in onDestroy; each request comes from getAreaPoint
     * and is answered in mOnGetGeoResultListener.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();//反地址编码

    @Bind(R.id.iv_locaiton)
    RGImageView ivLocaiton;//当前位置
    @Bind(R.id.tv_draw)
    ImageView tvDraw;//选区
    @Bind(R.id.tv_clear)
    ImageView tvClear;//清除
    @Bind(R.id.mv_map)
    MapView mvMap;

    /**
     * City count markers now on the map; each is also kept in mOverlays, so tv_clear removes them
     * from the map too.
     */
    private List<Overlay> mBigOverlay = new ArrayList<>();
    /**
     * Inflated once and reused as the icon source for every city marker.
     */
    private View mCityAreaNumView;
    private TextView tvNum;
    @Bind(R.id.v_view)
    ImageView vView;//整个图层
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;//取消
    @Bind(R.id.tv_sure)
    TextView tvSure;

    /**
     * Reused for every touch point before conversion, so it holds only the latest screen position.
     */
    private Point mPoint = new Point();
    /**
     * Null until onMapLoaded runs; the touch listener converts screen points through it.
     */
    private Projection mProjection;//获取映射对象
    /**
     * Holds stroke polylines, area polygons and city markers, but not the current-position marker;
     * tv_clear removes everything in it from the map.
     */
    private List<Overlay> mOverlays = new ArrayList<>();
    private LatLng mCurrentLatlng;
    private Overlay mCurrentOverlay;
    private static final int STROKE_COLOR = Color.parseColor("#ffff7711");// 线的颜色
    private static final int STROKE_WIDTH = 5;// 线的宽度
    /**
     * Map level above which tv_draw zooms the map to MAX_DRAW_ZOOM before drawing starts.
     */
    private static final int MAX_DRAW_SCALE = 5000;
    private static final float MAX_DRAW_ZOOM = 12.59f;
    private static final float currentZoomLevel = 17.2f;
    private static final int MAX_SHOW = 25000;//达到该比例时显示城市区域数量

    /**
     * Always the polygon drawn last.
     */
    private Polygon mPolygon;//画的区域
    /**
     * Polygons waiting for their reverse geocode result, in request order.
     */
    private LinkedList<Polygon> mPendingPolygons = new LinkedList<>();
    /**
     * Its size counts the drawn areas; at five, tv_draw is hidden until tv_clear.
     */
    private List<PolygonOptions> mPolygonOptions = new ArrayList<>();//画多个区域
    private Stroke mStroke = new Stroke(STROKE_WIDTH, STROKE_COLOR);

    /**
     * Keyed by the top-left corner (max latitude, min longitude), with the bottom-right corner
     * (min latitude, max longitude) as the value.
     */
    private Map<LatLng, LatLng> mSelectAeraMap = new HashMap<>();//每个区域的左上角和右下角
    /**
     * Posted through EventBus when the user confirms with tv_sure. The key is the index of each
     * area in drawing order.
     */
    private Map<Integer, List<LatLng>> mSelectAeraListMap = new HashMap<>();//所有区域的经纬度集合
    private Map<String, List<Polygon>> mAllPolygon = new HashMap<>();//按城市分组的区域
    private Map<String, List<LatLng>> mAllLatLng = new HashMap<>();//按城市分组的区域中心点

    private LocationClient mLocClient;
    private MyLocationListenner myLocationListenner = new MyLocationListenner();

    /**
     * Put into mBundle and attached as extra info to city markers; onMarkerClick checks for this
     * key to tell them apart from other markers.
     */
    private static final String KEY = "KEY";
    private static final String VALUE = "value";

    /**
     * Cleared after the first fix, so only that fix moves the camera.
     */
    private boolean isFristLocation = true;

    @Override
    protected int getContentViewId() {
        // Registration here is paired with unregister in onDestroy and lets onEventMainThread
        // receive RedPackFinishEvent.
        EventBus.getDefault().register(this);
        return R.layout.activty_spare_broker;
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Inflated without a parent because it is only rendered into marker icons and never added
        // to the layout.
        mCityAreaNumView = LayoutInflater.from(this).inflate(R.layout.city_area_num, null);
        tvNum = (TextView) mCityAreaNumView.findViewById(R.id.tv_num);
        initMapView();
        UIUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.black));
    }

    private void initMapView() {
        // mBundle was already created during field initialization; its KEY entry marks the city
        // markers that carry this bundle.
        mBundle.putString(SelectSpareZoneClientActivity.KEY, VALUE);
        mvMap.showZoomControls(false);//隐藏缩放控件
        mBaiduMap = mvMap.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);//是否允许俯视
        // Location starts only after coarse-location permission is granted. On denial the map just
        // zooms to the default level around its current center, and mLocClient stays null.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        zoomToPotison(null, currentZoomLevel);
                    }
                });

    }

    @Override
    protected void initEvents() {
        tvDraw.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        ivLocaiton.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        vView.setOnTouchListener(mTouchListener);
        mBaiduMap.setOnMapStatusChangeListener(mOnMapStatusChangeListener);
        geoCoder.setOnGetGeoCodeResultListener(mOnGetGeoResultListener);
        mBaiduMap.setOnMarkerClickListener(this);

    }


    /**
     * 隐藏城市区域数量标记
     */
    private void hiddenCityAeraNumber() {
        //显示所有绘制的区域, 隐藏城市区域数量标记
        if (mOverlays.size() > 0) {
            for (Overlay overlay : mOverlays) {
                overlay.setVisible(true);
            }
        }
        // Must run after the loop above: city markers are also in mOverlays, so that loop makes
        // them visible and this one hides them again.
        if (mBigOverlay.size() > 0) {
            for (Overlay overlay : mBigOverlay) {
                overlay.setVisible(false);
            }
        }
    }

    /**
     * Called on every move event with the whole point list so far, so each call adds a new
     * polyline covering the full stroke to mOverlays.
     */
    private void drawLine(List<LatLng> latLngs) {
        // 绘制线
        OverlayOptions mOverlayOptions = new PolylineOptions().width(STROKE_WIDTH).color(STROKE_COLOR);
        ((PolylineOptions) mOverlayOptions).points(latLngs);
        Overlay mOverlay = mBaiduMap.addOverlay(mOverlayOptions);
        mOverlays.add(mOverlay);
    }

    private void drawDistrict(List<LatLng> latLngs) {
        // Fewer than three points, such as a tap with no movement, cannot form an area, so they
        // are dropped with no overlay and no geocode request.
        if (latLngs == null || latLngs.size() < 3) {
            return;
        }
        OverlayOptions mOverlayOptions = new PolygonOptions().points(latLngs).stroke(mStroke).fillColor(Color.parseColor("#55ff7711"));
        mPolygon = (Polygon) mBaiduMap.addOverlay(mOverlayOptions);
        mOverlays.add(mPolygon);
        // Queued before getAreaPoint sends its request, so the queue order matches the request
        // order seen by the geocode listener.
        mPendingPolygons.add(mPolygon);
        tvClear.setVisibility(View.VISIBLE);
        getAreaPoint(latLngs);
        mPolygonOptions.add((PolygonOptions) mOverlayOptions);
        tvDraw.setImageResource(R.mipmap.add_area);
        // Example: after the fifth area the size is 5, so the draw button is hidden.
        if (mPolygonOptions.size() >= 5) {
            tvDraw.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finds the bounding box of the points, reverse geocodes its center, and records the box and
     * the point list. Example: (30,120), (32,121) and (31,123) give top-left (32,120),
     * bottom-right (30,123) and center (31,121.5).
     */
    private void getAreaPoint(List<LatLng> latLngs) {
        double max_Line, min_Line, max_Column, min_Column, Line, Column;
        max_Line = 0;
        min_Line = 0;
        max_Column = 0;
        min_Column = 0;
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng latLng = latLngs.get(i);
            Line = latLng.latitude;
            Column = latLng.longitude;
            // Seeds all four bounds from the first point, so the zero starting values never take
            // part in a comparison.
            if (i == 0) {
                max_Line = Line;
                min_Line = Line;
                max_Column = Column;
                min_Column = Column;
            } else {
                if (Line > max_Line) max_Line = Line;
                if (Line < min_Line) min_Line = Line;
                if (Column > max_Column) max_Column = Column;
                if (Column < min_Column) min_Column = Column;
            }
        }

        LatLng topLeft = new LatLng(max_Line, min_Column);
        LatLng bottomRight = new LatLng(min_Line, max_Column);
        LatLng mCenter = new LatLng((max_Line + min_Line) / 2, (max_Column + min_Column) / 2);
        //根据经纬度坐标获取省市区
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        geoCoder.reverseGeoCode(option.location(mCenter));
        mSelectAeraMap.put(topLeft, bottomRight);
        // Using the current size as the key numbers areas 0, 1, 2 in drawing order, since entries
        // are only ever added one at a time or all cleared.
        mSelectAeraListMap.put(mSelectAeraListMap.size(), latLngs);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_draw:
                // Shows the touch layer that captures the next drag; the layer hides itself on
                // ACTION_UP, so each tap on tv_draw allows one area.
                vView.setVisibility(View.VISIBLE);
                // Example: a map level of 10000 exceeds 5000, so the map is set to zoom 12.59
                // before drawing.
                if (getMapLevel() > SelectSpareZoneClientActivity.MAX_DRAW_SCALE) {
                    mBaiduMap.setMapStatus(mMapStatus);//设置比例尺
                }
                break;
            case R.id.tv_clear:
                // Removes every drawn line, polygon and city marker, and resets all area data so
                // the area count and the draw button start over.
                for (Overlay overlay : mOverlays) {
                    overlay.remove();
                }
                mOverlays.clear();
                mPolygonOptions.clear();
                mSelectAeraMap.clear();
                mSelectAeraListMap.clear();
                mAllLatLng.clear();
                mAllPolygon.clear();
                tvClear.setVisibility(View.INVISIBLE);
                tvDraw.setImageResource(R.mipmap.draw_area);
                tvDraw.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_locaiton:
                // Recenters only when isCurrentPosition is false and a fix has already arrived; in
                // every case the drawn areas are shown again.
                boolean currentPosition = ivLocaiton.isCurrentPosition();
                if (!currentPosition && mCurrentLatlng != null) {
                    zoomToPotison(mCurrentLatlng, currentZoomLevel);
                    ivLocaiton.setImageResource(R.mipmap.curren_location);
                }
                hiddenCityAeraNumber();
                break;
            case R.id.iv_cancel:
                onBackPressed();
                break;
            case R.id.tv_sure:
                // onBackPressed only moves the task to the back, so the activity still exists when
                // the area map is posted.
                onBackPressed();
                EventBus.getDefault().post(mSelectAeraListMap);
                break;
        }
    }

    private int getMapLevel() {
        // Returns 0 after onDestroy nulls mvMap, so the draw threshold check never reads a
        // destroyed map.
        return mvMap != null ? mvMap.getMapLevel() : 0;
    }

    @Override
    public void onMapLoaded() {
        mProjection = mBaiduMap.getProjection();

        Point rulerPoint = new Point();
        int right = ivLocaiton.getRight();
        int bottom = ivLocaiton.getBottom();
        // Places the scale ruler 30 pixels right of the location button, with y moved up by the
        // title bar height.
        rulerPoint.x = right + 30;
        rulerPoint.y = bottom - UIUtils.getTitleBarHeight(this);
        mvMap.setScaleControlPosition(rulerPoint);
    }

    private Bundle mBundle = new Bundle();

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        // Per-gesture state: the point list is replaced on each ACTION_DOWN, so a new drag never
        // extends the previous one.
        List<LatLng> latLngs;
        LatLng startLatLng;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    latLngs = new ArrayList<>();
                    int startX = (int) event.getX();
                    int startY = (int) event.getY();
                    mPoint.set(startX, startY);
                    // mProjection must already be set by onMapLoaded when this runs.
                    startLatLng = mProjection.fromScreenLocation(mPoint);
                    latLngs.add(startLatLng);
                    break;

                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getX();
                    int moveY = (int) event.getY();
                    mPoint.set(moveX, moveY);
                    LatLng moveLatLng = mProjection.fromScreenLocation(mPoint);
                    latLngs.add(moveLatLng);
                    drawLine(latLngs);
                    break;
                case MotionEvent.ACTION_UP:
                    vView.setVisibility(View.GONE);
                    // Moves the start point from the head of the list to its tail, closing the
                    // ring at the start. Example: down at A and moves to B and C give [B, C, A].
                    latLngs.add(startLatLng);
                    latLngs.remove(0);
                    drawDistrict(latLngs);
                    break;
            }
            // Consumes every event, so the map underneath does not pan while the user draws.
            return true;
        }
    };

    /**
     * Built once; tv_draw applies it to zoom in before drawing.
     */
    private MapStatusUpdate mMapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(MAX_DRAW_ZOOM).build());

    private OnMapStatusChangeListenerAdapter mOnMapStatusChangeListener = new OnMapStatusChangeListenerAdapter() {
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // Every finished camera change switches the location button to its back-to-position
            // icon.
            ivLocaiton.setImageResource(R.mipmap.back_current_potison);
            // At or above MAX_SHOW, the drawn areas are hidden and the per-city count markers are
            // rebuilt from scratch.
            if (mvMap.getMapLevel() >= MAX_SHOW) {
                for (Overlay overlay : mOverlays) {
                    overlay.setVisible(false);
                }
                if (mBigOverlay.size() > 0) {
                    for (Overlay overlay : mBigOverlay) {
                        // Old markers leave both lists before new ones are added, so markers do
                        // not pile up across status changes.
                        overlay.remove();
                        mOverlays.remove(overlay);
                    }
                    mBigOverlay.clear();
                }

                Set<String> cities = mAllLatLng.keySet();
                for (String city : cities) {
                    List<LatLng> latLngs = mAllLatLng.get(city);
                    // Example: two areas in one city geocoded at (30,120) and (32,122) give a
                    // marker at (31,121) labeled 2.
                    LatLng centerLatLng = getCenterLatLng(latLngs);
                    // Set before fromView renders the shared view, so each marker's icon shows its
                    // own city's count.
                    tvNum.setText(String.valueOf(latLngs.size()));

                    Overlay overlay = mBaiduMap.addOverlay(new MarkerOptions()
                            .position(centerLatLng)
                            .extraInfo(mBundle)
                            .icon(BitmapDescriptorFactory.fromView(mCityAreaNumView))
                    );
                    mBigOverlay.add(overlay);
                    mOverlays.add(overlay);

                }

            } else {
                hiddenCityAeraNumber();
            }

        }
    };
    private OnGetGeoCoderResultListenerAdapter mOnGetGeoResultListener = new OnGetGeoCoderResultListenerAdapter() {

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Polled before the null check, so a failed result still consumes its polygon and
            // later results stay paired with their requests.
            Polygon polygon = mPendingPolygons.poll();
            if (result == null || result.getLocation() == null) {
                return;
            }
            ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
            if (addressDetail != null) {
                String city = addressDetail.city;
                List<Polygon> polygons;
                List<LatLng> latLngs;
                if (mAllPolygon.containsKey(city)) {
                    polygons = mAllPolygon.get(city);
                    latLngs = mAllLatLng.get(city);
                } else {
                    polygons = new ArrayList<Polygon>();
                    latLngs = new ArrayList<LatLng>();
                }
                // Pairs the result with the polygon of the matching request and stores the
                // geocoded location under the city.
                polygons.add(polygon);
                mAllPolygon.put(city, polygons);
                LatLng location = result.getLocation();
                latLngs.add(location);
                mAllLatLng.put(city, latLngs);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
        // mLocClient is null when permission was denied or has not been granted yet.
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
        if (mLocClient != null) {
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        //销毁对象
        geoCoder.destroy();
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myLocationListenner);
        }
        mBaiduMap.setMyLocationEnabled(false);
        mvMap.onDestroy();
        // With mvMap null, getMapLevel returns 0 and the location listener ignores late fixes.
        mvMap = null;
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Returns true only for city markers, which carry KEY in their extra info, and zooms to them
     * at MAX_DRAW_ZOOM; other markers, such as the current position, fall through with false.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            Set<String> strings = extraInfo.keySet();
            if (strings != null && strings.contains(KEY)) {//说明点击的是城市区域
                zoomToPotison(position, SelectSpareZoneClientActivity.MAX_DRAW_ZOOM);
                return true;
            }
        }
        return false;
    }

    /**
     * 放大缩小到具体经纬度
     *
     * @param potison
     */
    private void zoomToPotison(LatLng potison, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder().zoom(zoom);
        // A null position keeps the current center and changes only the zoom, as happens on
        // permission denial.
        if (potison != null) {
            builder.target(potison);
        }
        MapStatus mapStatus = builder.build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // Also shows the drawn areas and hides the city markers.
        hiddenCityAeraNumber();
    }

    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myLocationListenner);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//是否打开gps
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        // Requests a new fix about every 5000 ms, so onReceiveLocation runs repeatedly while the
        // client is started.
        option.setScanSpan(5000);//设置发起定位请求的间隔时间为5000ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();

    }


    /**
     * 定位SDK监听函数
     */
    class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mvMap is null after onDestroy, so fixes arriving later are ignored.
            if (null != location && null != mvMap) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String lat = String.valueOf(latitude);
                String lon = String.valueOf(longitude);
                //经纬度无效时使用默认位置
                if (TextUtils.equals(lat, "4.9E-324") || TextUtils.equals(lon, "4.9E-324")) {
                    mCurrentLatlng = Constant.DEFAULT_LATLNG;
                } else {
                    mCurrentLatlng = new LatLng(latitude, longitude);
                }
                if (isFristLocation) {
                    zoomToPotison(mCurrentLatlng, currentZoomLevel);
                    ivLocaiton.setImageResource(R.mipmap.curren_location);
                    isFristLocation = false;
                }

                // Replacing the previous marker keeps exactly one current-position marker on the
                // map; it is not in mOverlays, so tv_clear leaves it in place.
                if (mCurrentOverlay != null) {
                    mCurrentOverlay.remove();
                }
                mCurrentOverlay = mBaiduMap.addOverlay(new MarkerOptions().position(mCurrentLatlng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));

            }
        }


    }

    /**
     * Averages the points and throws on null or empty input. Example: (30,120) and (32,122) give
     * (31,121). The result is ordered (latitude, longitude).
     */
    private LatLng getCenterLatLng(List<LatLng> latLngs) {
        if (latLngs == null || latLngs.size() == 0) {
            throw new RuntimeException("经纬度不能为空");
        }
        double latitudeSum = 0;
        double longitudeSum = 0;
        for (LatLng latLng : latLngs) {
            latitudeSum = latitudeSum + latLng.latitude;
            longitudeSum = longitudeSum + latLng.longitude;
        }
        return new LatLng(latitudeSum / latLngs.size(), longitudeSum / latLngs.size());
    }

    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing; both cancel and confirm use
        // this, and the activity ends only through RedPackFinishEvent.
        moveTaskToBack(true);
    }

    /**
     * EventBus calls this on the main thread when a RedPackFinishEvent is posted, and it ends this
     * activity.
     */
    public void onEventMainThread(RedPackFinishEvent event) {
        finish();
    }

}
