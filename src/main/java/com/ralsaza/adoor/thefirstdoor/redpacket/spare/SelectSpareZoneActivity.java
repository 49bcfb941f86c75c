/*
 * Lets the user draw up to five closed areas on a Baidu map with a finger, and posts their outline
 * points through EventBus on confirm. Tapping the draw button shows a touch layer. Its listener
 * turns screen points into coordinates, draws a growing polyline while the finger moves and adds a
 * filled polygon on release. The center of each polygon's bounding box is reverse-geocoded, and
 * the results are matched to polygons in request order and grouped by city. At or above MAX_SHOW,
 * the drawn overlays are hidden and one marker per city shows how many areas it holds; tapping
 * that marker zooms back in.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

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
 * 选择备用经纪人区域
 */
public class SelectSpareZoneActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, BaiduMap.OnMarkerClickListener {

    // 第一次定位时的 放大级别
    private final static float currentZoomLevel = 17.2f;
    // 存储所有的覆盖物
    private List<Overlay> mOverlays = new ArrayList<>();
    // 所画 多边形的范围
    private List<PolygonOptions> mPolygonOptions = new ArrayList<>();
    // 多边形区域
    private Polygon mPolygon;
    // Polygons waiting for their reverse geocode result, in request order.
    private LinkedList<Polygon> mPendingPolygons = new LinkedList<>();
    // 多边性区内 边界的颜色
    private final static int STROKE_COLOR = Color.parseColor("#ffff7711");
    // 线的宽度
    private final static int STROKE_WIDTH = 5;
    // 线样式
    private Stroke mStroke = new Stroke(STROKE_WIDTH, STROKE_COLOR);
    // 第一次定位标志
    private boolean isFristLocation = true;

    /**
     * Set in initMapView; every listener below acts on it, so nothing may use it before initViews
     * has run.
     */
    private BaiduMap mBaiduMap;
    // 记录所选择的 多边形区域的范围（键值）
    private Map<LatLng, LatLng> mSelectAeraMap = new HashMap<>();
    // 记录所选则的多边形 区域的所有点
    private Map<Integer, List<LatLng>> mSelectAeraListMap = new HashMap<>();
    // 所有区域范围
    private Map<String, List<Polygon>> mAllPolygon = new HashMap<>();
    // String 为市的名称 List<LatLng> 为每个区域的中心点
    private Map<String, List<LatLng>> mAllLatLng = new HashMap<>();
    /**
     * isCurrentPosition on this view decides whether a tap on the locate button re-centers the
     * map.
     */
    @Bind(R.id.iv_locaiton)
    RGImageView ivLocaiton;
    @Bind(R.id.tv_draw)
    ImageView tvDraw;
    @Bind(R.id.tv_clear)
    ImageView tvClear;
    @Bind(R.id.mv_map)
    MapView mvMap;
    /**
     * Inflated once and reused as the icon source for every city count marker; tvNum inside it is
     * rewritten before each marker is created.
     */
    private View mCityAreaNumView;

    /**
     * One geocoder serves all drawn areas; its results arrive through mOnGetGeoResultListener, and
     * it is released in onDestroy.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();
    @Bind(R.id.v_view)
    ImageView vView;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    // 自定义的显示区域范围 人数布局
    private TextView tvNum;

    /**
     * These are compared with mvMap.getMapLevel(): above MAX_DRAW_SCALE the draw button first
     * zooms to MAX_DRAW_ZOOM, and at or above MAX_SHOW the map switches to per-city count markers.
     */
    private static final int MAX_DRAW_SCALE = 5000;
    private static final float MAX_DRAW_ZOOM = 12.59f;
    private static final int MAX_SHOW = 25000;

    /**
     * Stored in mBundle as the extra info of count markers; onMarkerClick treats any marker whose
     * extras contain KEY as a count marker.
     */
    private static final String VALUE = "value";
    private static final String KEY = "KEY";
    // 显示人数时的 所要显示的覆盖物
    private List<Overlay> mBigOverlay = new ArrayList<>();

    /**
     * Null until onMapLoaded, so drawing with the touch layer depends on the map having loaded
     * first.
     */
    private Projection mProjection; // 关联屏幕坐标与经纬度坐标
    /**
     * Overwritten by each touch event just before it is projected, so it holds no state between
     * events.
     */
    private Point mPoint = new Point(); // 记录屏幕点

    @Override
    protected int getContentViewId() {
        // Registers here so onEventMainThread can receive RedPackFinishEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activty_spare_broker;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Inflated without a parent because it is only ever turned into marker bitmaps and never
        // attached.
        mCityAreaNumView = LayoutInflater.from(this).inflate(R.layout.city_area_num, null);
        tvNum = (TextView) mCityAreaNumView.findViewById(R.id.tv_num);
        initMapView();
        UIUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.black));
    }

    private void initMapView() {
        // Puts KEY into mBundle before any count marker exists, which is how onMarkerClick later
        // recognises those markers.
        mBundle.putString(KEY,VALUE);
        mvMap.showZoomControls(false);
        mBaiduMap = mvMap.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        // Location starts only after coarse location is granted. On denial the map just zooms to
        // currentZoomLevel around its present center, and mLocClient stays null.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions("android.permission.ACCESS_COARSE_LOCATION").build(), new AcpListener() {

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
        // While the layer is visible, it receives the drawing gestures instead of the map.
        vView.setOnTouchListener(mTouchListener);

        mBaiduMap.setOnMapStatusChangeListener(mOnMapStatusChangeListener);
        geoCoder.setOnGetGeoCodeResultListener(mOnGetGeoResultListener);
        mBaiduMap.setOnMarkerClickListener(this);
    }


    /**
     * Runs after each pan or zoom ends. It shows or hides overlays by map level and rebuilds the
     * count markers from mAllLatLng every time.
     */
    private OnMapStatusChangeListenerAdapter mOnMapStatusChangeListener = new OnMapStatusChangeListenerAdapter(){

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            ivLocaiton.setImageResource(R.mipmap.back_current_potison);
            int mapLevel = mvMap.getMapLevel();
            // At or above MAX_SHOW, every drawn overlay is hidden and fresh count markers replace
            // the old ones.
            if(mapLevel >= MAX_SHOW){
                for (Overlay mOverlay : mOverlays) {
                    mOverlay.setVisible(false);
                }
                // 这里判断 若显示每个区域内的人数时，是否原来已经存在
                if(mBigOverlay.size() > 0){
                    // Old count markers are removed from the map and also from mOverlays, so
                    // mOverlays lists only overlays still on the map.
                    for (Overlay overlay : mBigOverlay) {
                        overlay.remove();
                        mOverlays.remove(overlay);
                    }
                    mBigOverlay.clear();
                }

                Set<String> cities = mAllLatLng.keySet();
                for (String city : cities) {
                    List<LatLng> latLngs = mAllLatLng.get(city);
                    LatLng centerLatLng = getCenterLatLng(latLngs);
                    // tvNum is set before fromView because the shared layout is captured into the
                    // icon at that call. Example: a city whose two areas came back at (30,120) and
                    // (32,122) gets a marker at (31,121) with the text 2.
                    tvNum.setText(String.valueOf(latLngs.size()));
                    Overlay overlay = mBaiduMap.addOverlay(new MarkerOptions().position(centerLatLng).extraInfo(mBundle)
                            .icon(BitmapDescriptorFactory.fromView(mCityAreaNumView)));
                    mBigOverlay.add(overlay);
                    mOverlays.add(overlay);
                }
            }else {
                // Below MAX_SHOW, the drawn areas are shown again and the count markers are
                // hidden.
                hiddenCityAeraNumber();
            }
        }
    };
    /**
     * Declared after the listener, but the listener only reads it inside its callback, by which
     * time it is assigned and holds KEY.
     */
    private Bundle mBundle = new Bundle();

    /**
     * 隐藏区域内的人数
     */
    private void hiddenCityAeraNumber(){
        // Shows everything in mOverlays first, count markers included, then hides the count
        // markers again; swapping the two loops would leave the count markers visible.
        if(mOverlays.size() > 0){
            for (Overlay overlay : mOverlays) {
                overlay.setVisible(true);
            }
        }
        if(mBigOverlay.size() > 0){
            for (Overlay overlay : mBigOverlay) {
                overlay.setVisible(false);
            }
        }
    }

    /**
     * Called on every move with the whole path so far, so each move adds one more polyline
     * covering all earlier points. All of them go into mOverlays and are removed only by Clear.
     */
    private void drawLine(List<LatLng> latlngs) {
        PolylineOptions ooPolyline = new PolylineOptions().width(5).color(STROKE_COLOR);
        ooPolyline.points(latlngs);
        Overlay addOverlay = mBaiduMap.addOverlay(ooPolyline);
        mOverlays.add(addOverlay);
    }

    private void drawDistrict(List<LatLng> latlngs) {
        // Fewer than three points cannot enclose an area, so taps and very short strokes leave
        // only their polylines.
        if (latlngs == null) {
            return;
        } else if (latlngs.size() < 3) {
            return;
        }
        PolygonOptions polygonOptions = new PolygonOptions().points(latlngs).stroke(mStroke).fillColor(Color.parseColor("#55ff7711"));
        mPolygon = (Polygon) mBaiduMap.addOverlay(polygonOptions);
        mOverlays.add(mPolygon);
        // Queued before getAreaPoint sends the reverse-geocode request, so the result listener
        // finds this polygon at the head of the queue in request order.
        mPendingPolygons.add(mPolygon);
        tvClear.setVisibility(View.VISIBLE);
        // 获取所选区域的 两个点
        getAreaPoint(latlngs);
        mPolygonOptions.add(polygonOptions);
        tvDraw.setImageResource(R.mipmap.add_area);
        // After the fifth area the draw button is hidden, which caps the selection at five until
        // Clear shows it again.
        if (mPolygonOptions.size() >= 5) {
            tvDraw.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Finds the bounding box of the outline, sends its center for reverse geocoding, and records
     * the box corners and the outline. Example: points (30,120), (31,121) and (30.5,122) give key
     * (31,120), value (30,122) and center (30.5,121).
     */
    private void getAreaPoint(List<LatLng> latLngList) {
        // 纬度
        double maxLatitude = 0;
        double minLatitude = 0;
        // 经度
        double maxLongitude = 0;
        double minLongitude = 0;

        for (int i = 0; i < latLngList.size(); i++) {
            LatLng latLng = latLngList.get(i);
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            // The first point seeds all four extremes, so the zero starting values never take part
            // in a comparison.
            if (i == 0) {
                maxLatitude = minLatitude = latitude;
                maxLongitude = minLongitude = longitude;
                continue;
            }
            if (latitude > maxLatitude) {
                maxLatitude = latitude;
            }
            if (latitude < minLatitude) {
                minLatitude = latitude;
            }
            if (longitude > maxLongitude) {
                maxLongitude = longitude;
            }
            if (longitude < minLongitude) {
                minLongitude = longitude;
            }
        }
        LatLng key = new LatLng(maxLatitude, minLongitude);
        LatLng value = new LatLng(minLatitude, maxLongitude);
        LatLng mCenter = new LatLng((maxLatitude + minLatitude) / 2, (maxLongitude + minLongitude) / 2);
        // The result arrives later and is filed with the polygon of this request.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mCenter));
        mSelectAeraMap.put(key, value);
        // Keyed by the order in which the areas were drawn, so every area is kept. tv_sure posts
        // this map.
        mSelectAeraListMap.put(mSelectAeraListMap.size(), latLngList);
    }


    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Removes every overlay from the map, including polylines and count markers, and
                // empties the selections and city groupings. It then restores the draw button for
                // a new set of five.
                for (Overlay mOverlay : mOverlays) {
                    mOverlay.remove();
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
            case R.id.tv_sure:
                // Sends the task to the back first and then posts the outlines keyed by draw
                // order; the activity stays alive until a RedPackFinishEvent finishes it.
                onBackPressed();
                EventBus.getDefault().post(mSelectAeraListMap);
                break;
            case R.id.iv_cancel:
                onBackPressed();
                break;
            case R.id.iv_locaiton:
                // Re-centers only when the button is not already in its current-position state and
                // a fix exists; without a fix, the tap only restores the drawn areas.
                boolean currentPosition = ivLocaiton.isCurrentPosition();
                if (!currentPosition) {
                    if (mCurrentLatlng != null) {
                        zoomToPotison(mCurrentLatlng, currentZoomLevel);
                        ivLocaiton.setImageResource(R.mipmap.curren_location);
                    }
                }
                hiddenCityAeraNumber();
                break;
            case R.id.tv_draw:
                // Shows the touch layer. If the map level is above MAX_DRAW_SCALE, the map first
                // jumps to MAX_DRAW_ZOOM and keeps its center, because mMapStatus sets only the
                // zoom.
                vView.setVisibility(View.VISIBLE);
                if (getMapLevel() > MAX_DRAW_SCALE) {
                    mBaiduMap.setMapStatus(mMapStatus);
                }
                break;
        }
    }

    private int getMapLevel() {
        // Returns 0 once onDestroy has set mvMap to null.
        return mvMap != null ? mvMap.getMapLevel() : 0;
    }


    /**
     * A zoom-only status, built once and reused by the draw button.
     */
    private MapStatusUpdate mMapStatus = MapStatusUpdateFactory
            .newMapStatus(new MapStatus.Builder().zoom(MAX_DRAW_ZOOM).build());

    private LatLng mCurrentLatlng;
    private LocationClient mLocClient;
    private Overlay mCurrentOverlay;
    private MyLocationListenner myLocationListenner = new MyLocationListenner();

    @Override
    public void onMapLoaded() {
        // Takes the projection that drawing needs. It places the scale control 30 pixels right of
        // the locate button, at a y equal to the button's bottom minus the title bar height.
        mProjection = mBaiduMap.getProjection();
        Point point = new Point();
        int right = ivLocaiton.getRight();
        int bottom = ivLocaiton.getBottom();
        point.x = right + 30;
        point.y = bottom - UIUtils.getTitleBarHeight(this);
        mvMap.setScaleControlPosition(point);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view follows the activity lifecycle; the location client is stopped and
        // restarted only if the permission path created it.
        mvMap.onPause();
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
        // Releases the geocoder, stops location and destroys the map. Setting mvMap to null makes
        // later location callbacks return early and makes getMapLevel report 0.
        geoCoder.destroy();
        // 未授予定位权限时定位客户端不会被创建
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myLocationListenner);
        }
        mBaiduMap.setMyLocationEnabled(false);
        mvMap.onDestroy();
        mvMap = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 收到红包流程结束事件时关闭页面
     */
    public void onEventMainThread(RedPackFinishEvent typeReselect) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back, cancel and confirm all move the task to the back instead of finishing the
        // activity.
        moveTaskToBack(true);
    }


    private OnGetGeoCoderResultListenerAdapter mOnGetGeoResultListener = new OnGetGeoCoderResultListenerAdapter() {

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Polls before checking the result, so a failed or empty result still uses up its
            // polygon and later results stay matched. Example: if area A's request fails, A is
            // dropped here and B's result then polls B.
            Polygon polygon = mPendingPolygons.poll();
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.getLocation() != null) {
                ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                if (addressDetail != null) {
                    List<Polygon> mPolygons;
                    List<LatLng> mLatLngs;
                    String city = addressDetail.city;
                    // Both maps are always written together under the same city, so a city found
                    // in mAllPolygon also has a list in mAllLatLng. New lists are put under the
                    // city below.
                    if (mAllPolygon.containsKey(city)) {
                        mPolygons = mAllPolygon.get(city);
                        mLatLngs = mAllLatLng.get(city);
                    } else {
                        mPolygons = new ArrayList<>();
                        mLatLngs = new ArrayList<>();
                    }
                    mPolygons.add(polygon);
                    mAllPolygon.put(city, mPolygons);
                    // Each result adds one location to its city's list; the size of that list is
                    // the count shown on the city marker.
                    LatLng location = reverseGeoCodeResult.getLocation();
                    mLatLngs.add(location);

                    mAllLatLng.put(city,mLatLngs);
                }
            }
        }
    };

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        Bundle extraInfo = marker.getExtraInfo();
        if(extraInfo != null){
            Set<String> strings = extraInfo.keySet();
            if(strings != null && strings.contains(KEY)) {
                zoomToPotison(position, MAX_DRAW_ZOOM);
                return true;
            }
        }
        return false;
    }


    /**
     * 将屏幕 缩放到指定位置
     */
    private void zoomToPotison(LatLng position, float zoomLevel) {
        MapStatus.Builder builder = new MapStatus.Builder().zoom(zoomLevel);
        // A null position changes only the zoom and keeps the current center, which is how the
        // permission-denied path zooms.
        if (position != null) {
            builder.target(position);
        }
        MapStatus mapStatus = builder.build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // Also restores the drawn areas and hides the count markers directly after moving.
        hiddenCityAeraNumber();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Turns on the my-location layer, then asks for a fix every 5000 ms in bd09ll coordinates
        // with address data; each fix goes to myLocationListenner.
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myLocationListenner);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");// 设置返回的坐标类型
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    /**
     * Holds the stroke in progress between events. ACTION_DOWN must start each stroke because MOVE
     * and UP both use latLngs. Returning true keeps the whole gesture on this layer.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        List<LatLng> latLngs;
        LatLng startLatLng;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    latLngs = new ArrayList<>();
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    mPoint.set(x, y); // 获取屏幕点
                    startLatLng = mProjection.fromScreenLocation(mPoint);
                    latLngs.add(startLatLng);
                    break;
                case MotionEvent.ACTION_UP:
                    vView.setVisibility(View.GONE);
                    // Closes the ring by appending the start point and then dropping the leading
                    // copy. Example: down at A with moves to B and C gives [A,B,C], then
                    // [A,B,C,A], then [B,C,A], a three-point polygon. A tap with no move ends as
                    // [A] and draws nothing.
                    latLngs.add(startLatLng);
                    latLngs.remove(0);
                    drawDistrict(latLngs);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int currentX = (int) event.getX();
                    int currentY = (int) event.getY();
                    mPoint.set(currentX, currentY); // 获取屏幕点
                    LatLng currentLatLng = mProjection.fromScreenLocation(mPoint);
                    latLngs.add(currentLatLng);
                    drawLine(latLngs);
                    break;
            }
            return true;
        }
    };

    /**
     * 计算所画点的中心点
     */
    private LatLng getCenterLatLng(List<LatLng> points) {
        // Takes the plain average of the latitudes and of the longitudes. The lists in mAllLatLng
        // always receive a point when created, so the empty-input exception is not reached from
        // the status listener.
        if (points == null || points.size() == 0) {
            throw new RuntimeException("经纬度不能为空");
        }
        double x = 0;
        double y = 0;
        for (LatLng latlng : points) {
            x += latlng.latitude;
            y += latlng.longitude;
        }
        return new LatLng(x / points.size(), y / points.size());
    }

    /**
     * 定位SDK监听函数
     */
    class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mvMap == null) {
                return;
            }
            double mLatitude = location.getLatitude();
            double mLongitude = location.getLongitude();

            String lat = String.valueOf(mLatitude);
            String lon = String.valueOf(mLongitude);
            // If either coordinate prints as Double.MIN_VALUE, the fix falls back to
            // Constant.DEFAULT_LATLNG; the string comparison matches only that exact value.
            if (TextUtils.equals(lat, "4.9E-324")
                    || TextUtils.equals(lon, "4.9E-324")) {
                mCurrentLatlng = Constant.DEFAULT_LATLNG;
            } else {
                mCurrentLatlng = new LatLng(mLatitude, mLongitude);
            }

            // Only the first fix moves the camera; later fixes just move the marker, so they do
            // not pull the map away after the user pans.
            if (isFristLocation) {
                zoomToPotison(mCurrentLatlng, currentZoomLevel);
                ivLocaiton.setImageResource(R.mipmap.curren_location);
                isFristLocation = false;
            }
            // Replaces the previous location marker so only the latest fix is shown. This marker
            // is not added to mOverlays, so Clear leaves it in place.
            if (mCurrentOverlay != null) {
                mCurrentOverlay.remove();
            }

            mCurrentOverlay = mBaiduMap.addOverlay(new MarkerOptions().position(mCurrentLatlng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));
        }
    }
}
