/*
 * Lets the user draw up to five freehand areas on an AMap map and hands them to EventBus
 * subscribers in Baidu BD-09 coordinates. The draw button shows an overlay whose touch listener
 * turns each finger stroke into map points. While the finger moves it draws a draft polyline, and
 * on release saveArea adds a filled polygon. mPolygons holds the shapes on the map and
 * mSelectAeraListMap holds their converted point lists under keys 1, 2, 3 and so on; the clear
 * button empties both together. The camera starts at a default point, then moves to an
 * asynchronously geocoded saved city, then to the first location fix, each later move overriding
 * the earlier one.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 高德地图版选择空置区页面。
 * <p>
 * 使用高德坐标系（GCJ-02）进行地图操作，通过 {@link MapCoordTransform}
 * 将绘制的区域转换回百度坐标系（BD-09）后回传。
 */
public class AMapSelectSpareZoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Once mPolygons holds this many shapes, saveArea hides the draw button. Clearing shows it
     * again.
     */
    private static final int MAX_AREA_COUNT = 5;
    private static final int STROKE_WIDTH = 5;
    /**
     * Both colours share the same RGB. The fill uses alpha 0x55 (85 of 255, about a third opaque)
     * so the map stays visible under a saved area, while the stroke is fully opaque.
     */
    private static final int STROKE_COLOR = Color.parseColor("#ffff7711");
    private static final int FILL_COLOR = Color.parseColor("#55ff7711");
    // 定位到当前位置时的缩放级别
    private static final float CURRENT_ZOOM = 17.2f;
    // 可绘制区域的最小缩放级别
    private static final float MAX_DRAW_ZOOM = 12.59f;
    // 定位权限请求码
    private static final int REQUEST_LOCATION = 81;

    @Bind(R.id.iv_locaiton)
    RGImageView ivLocaiton;
    @Bind(R.id.tv_draw)
    ImageView tvDraw;
    @Bind(R.id.tv_clear)
    ImageView tvClear;
    @Bind(R.id.mv_map)
    MapView mvMap;
    /**
     * Touch overlay used only while drawing: tv_draw makes it visible, and the end of a stroke
     * hides it again.
     */
    @Bind(R.id.v_view)
    ImageView vView;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.tv_sure)
    TextView tvSure;

    /**
     * Reused for every screen-to-map conversion in the touch listener. Its contents are only
     * meaningful for the event being handled.
     */
    private final Point mPoint = new Point();
    /**
     * Kept in step with mSelectAeraListMap: saveArea adds to both and tv_clear empties both.
     */
    private final List<Polygon> mPolygons = new ArrayList<>();
    // 以百度 BD-09 坐标存储已绘制区域
    private final Map<Integer, List<com.baidu.mapapi.model.LatLng>> mSelectAeraListMap = new LinkedHashMap<>();
    private AMap map;
    /**
     * Non-null only while a stroke with at least two points is in progress.
     */
    private Polyline mDraftLine;
    private Bundle mSavedState;
    /**
     * Cleared after the first successful fix, so only that fix moves the camera. Later fixes just
     * move the marker.
     */
    private boolean isFristLocation = true;
    private Marker mLocationMarker;
    private AMapLocationClient locationClient;
    /**
     * Last successful fix, in the map's own coordinates. It stays null until one arrives, and
     * while it is null the location button starts locating instead of moving the camera.
     */
    private com.amap.api.maps.model.LatLng mCurrentLatLng;

    // 保存的 bundle 用于地图恢复初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate so it is already set if the base class calls initViews,
        // which passes it to mvMap.onCreate, from its own onCreate.
        mSavedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        // The matching unregister is in onDestroy. While registered, onEventMainThread closes the
        // page whenever a RedPackFinishEvent is posted.
        EventBus.getDefault().register(this);
        return R.layout.activty_spare_broker_amap;
    }

    @Override
    protected void initViews() {
        // The MapView must receive onCreate before getMap is used. The saved bundle lets it
        // restore its own state.
        mvMap.onCreate(mSavedState);
        map = mvMap.getMap();
        // 隐藏缩放控件，简化界面
        map.getUiSettings().setZoomControlsEnabled(false);
        // 禁止倾斜手势
        map.getUiSettings().setTiltGesturesEnabled(false);
        // 定位到默认坐标（由百度坐标转换）
        MapCoordTransform.Coordinate gcjDefault = MapCoordTransform.bd09ToGcj02(
                Constant.DEFAULT_LATLNG.latitude, Constant.DEFAULT_LATLNG.longitude);
        com.amap.api.maps.model.LatLng gcjLatLng = new com.amap.api.maps.model.LatLng(gcjDefault.latitude, gcjDefault.longitude);
        // Starting at MAX_DRAW_ZOOM means drawing works without zooming in first.
        // centerOnBusinessCity and the first location fix may move the camera again later.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(gcjLatLng, MAX_DRAW_ZOOM));
        // 定位到保存的业务城市
        centerOnBusinessCity();
        // 获取当前位置（有权限则直接获取，否则等待用户点击定位图标）
        if (hasLocationPermission()) {
            // Without permission nothing is requested here; the request is made only from the
            // location button.
            startLocation();
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initEvents() {
        tvDraw.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        ivLocaiton.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        vView.setOnTouchListener(mTouchListener);
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(com.amap.api.maps.model.CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(com.amap.api.maps.model.CameraPosition position) {
                // Every finished camera move resets the location icon to back_current_potison. The
                // location button and the first fix set curren_location after they move the
                // camera.
                ivLocaiton.setImageResource(R.mipmap.back_current_potison);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Each polygon must be removed from the map before the list is cleared; otherwise
                // it would stay drawn with no reference left to remove it.
                for (Polygon polygon : mPolygons) {
                    polygon.remove();
                }
                mPolygons.clear();
                removeDraftLine();
                // Clearing restarts key numbering at 1, because saveArea keys on size()+1.
                mSelectAeraListMap.clear();
                tvClear.setVisibility(View.INVISIBLE);
                tvDraw.setImageResource(R.mipmap.draw_area);
                tvDraw.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:
                // onBackPressed here only moves the task to the back, so the map is still posted
                // afterwards. It is posted even when empty, if nothing was drawn.
                onBackPressed();
                EventBus.getDefault().post(mSelectAeraListMap);
                break;
            case R.id.iv_cancel:
                onBackPressed();
                break;
            case R.id.iv_locaiton:
                // The checks run in order: missing permission starts the request flow, and no fix
                // yet starts locating. Otherwise the camera jumps to the last fix at CURRENT_ZOOM,
                // unless isCurrentPosition() is true.
                if (!hasLocationPermission()) {
                    requestLocationPermissionThenStart();
                    break;
                }
                if (mCurrentLatLng == null) {
                    startLocation();
                    break;
                }
                if (!ivLocaiton.isCurrentPosition()) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(mCurrentLatLng, CURRENT_ZOOM));
                    ivLocaiton.setImageResource(R.mipmap.curren_location);
                }
                break;
            case R.id.tv_draw:
                // The overlay takes the next stroke. Zoom is raised to MAX_DRAW_ZOOM if it is
                // lower: at 10 it jumps to 12.59, while 15 is left as is.
                vView.setVisibility(View.VISIBLE);
                if (map.getCameraPosition().zoom < MAX_DRAW_ZOOM) {
                    map.moveCamera(CameraUpdateFactory.zoomTo(MAX_DRAW_ZOOM));
                }
                break;
        }
    }

    /**
     * 绘制临时折线
     */
    private void drawDraftLine(List<com.amap.api.maps.model.LatLng> latLngs) {
        // A single point cannot form a line, so nothing is drawn until the first move event adds a
        // second point. After that the same polyline is updated in place.
        if (latLngs.size() >= 2) {
            if (mDraftLine == null) {
                mDraftLine = map.addPolyline(new PolylineOptions()
                        .addAll(latLngs)
                        .width(STROKE_WIDTH)
                        .color(STROKE_COLOR));
            } else {
                mDraftLine.setPoints(latLngs);
            }
        }
    }

    /**
     * 删除临时绘制
     */
    private void removeDraftLine() {
        // Nulling the field makes drawDraftLine create a fresh polyline for the next stroke.
        if (mDraftLine != null) {
            mDraftLine.remove();
            mDraftLine = null;
        }
    }

    /**
     * Always discards the draft line first. With three or more GCJ-02 points it adds a filled
     * polygon to the map and stores a BD-09 copy of the points. Fewer points, as from a tap
     * without movement, are dropped silently.
     */
    private void saveArea(List<com.amap.api.maps.model.LatLng> gcj02Points) {
        removeDraftLine();
        if (gcj02Points != null && gcj02Points.size() >= 3) {
            mPolygons.add(map.addPolygon(new PolygonOptions()
                    .addAll(gcj02Points)
                    .strokeWidth(STROKE_WIDTH)
                    .strokeColor(STROKE_COLOR)
                    .fillColor(FILL_COLOR)));
            // 转换回百度坐标系用于回传
            List<com.baidu.mapapi.model.LatLng> bd09Points = new ArrayList<>();
            for (com.amap.api.maps.model.LatLng gcj : gcj02Points) {
                MapCoordTransform.Coordinate bd09 = MapCoordTransform.gcj02ToBd09(gcj.latitude, gcj.longitude);
                bd09Points.add(new com.baidu.mapapi.model.LatLng(bd09.latitude, bd09.longitude));
            }
            // Keys follow the map's size, so the third saved area gets key 3.
            mSelectAeraListMap.put(mSelectAeraListMap.size() + 1, bd09Points);
            tvClear.setVisibility(View.VISIBLE);
            tvDraw.setImageResource(R.mipmap.add_area);
            // After the fifth area, mPolygons.size() is 5, equal to MAX_AREA_COUNT, so no further
            // drawing can start until tv_clear is pressed.
            if (mPolygons.size() >= MAX_AREA_COUNT) {
                tvDraw.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 将地图中心定位到偏好中保存的业务城市（his_city）
     */
    private void centerOnBusinessCity() {
        // The empty default means no city is saved, and the method returns without geocoding.
        String hisCity = PrefsUtils.loadPrefString(this, "his_city", "");
        if (hisCity == null || hisCity.length() == 0) {
            return;
        }
        // The result arrives later in BD-09 and is converted to GCJ-02 before the camera moves.
        AMapGeocode.geocode(this, hisCity, hisCity, new AMapGeocode.CoordinateCallback() {
            @Override
            public void onSuccess(MapCoordTransform.Coordinate bd09) {
                // The callback can run after onDestroy has nulled map, in which case it does
                // nothing.
                if (map == null) return;
                MapCoordTransform.Coordinate gcj = MapCoordTransform.bd09ToGcj02(bd09.latitude, bd09.longitude);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new com.amap.api.maps.model.LatLng(gcj.latitude, gcj.longitude), MAX_DRAW_ZOOM));
            }

            @Override
            public void onError(int errorCode) {
                // 非致命错误，忽略
            }
        });
    }

    private boolean hasLocationPermission() {
        // Either the fine or the coarse location permission is enough.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermissionThenStart() {
        if (hasLocationPermission()) {
            startLocation();
        } else {
            // The system permission prompt appears only when the rationale runs this Runnable.
            // Locating then starts in onRequestPermissionsResult.
            PermissionUtil.showLocationRationale(this, new Runnable() {
                @Override
                public void run() {
                    ActivityCompat.requestPermissions(AMapSelectSpareZoneActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            REQUEST_LOCATION);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            PermissionPurpose.dismiss(this);
            if (grantResults != null) {
                // One granted entry, fine or coarse, is enough to start locating. If all are
                // denied nothing happens, and the next tap on the location button asks again.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        startLocation();
                        return;
                    }
                }
            }
        }
    }

    private void startLocation() {
        // The client is created only once; later calls just restart it.
        if (locationClient != null) {
            locationClient.startLocation();
            return;
        }
        try {
            // The privacy calls are made before the client is constructed. If construction throws,
            // locationClient stays null, so the next call tries again.
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            Log.e("OneDoorLocation", "Unable to create AMap location client", e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOffset(true);
        // Requests one fix every 5000 ms, that is every five seconds, while the client runs.
        option.setInterval(5000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Failed fixes, and fixes that arrive after onDestroy has nulled map, are ignored.
                if (location == null || location.getErrorCode() != 0 || map == null) {
                    return;
                }
                // The fix is used as an AMap position without any coordinate conversion.
                mCurrentLatLng = new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude());
                if (isFristLocation) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(mCurrentLatLng, CURRENT_ZOOM));
                    ivLocaiton.setImageResource(R.mipmap.curren_location);
                    isFristLocation = false;
                }
                // Only one location marker exists at a time: the previous one is removed before
                // the marker for the new fix is added.
                if (mLocationMarker != null) {
                    mLocationMarker.remove();
                }
                mLocationMarker = map.addMarker(new MarkerOptions()
                        .position(mCurrentLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));
            }
        });
        locationClient.startLocation();
    }

    public void onEventMainThread(RedPackFinishEvent redPackFinishEvent) {
        finish();
    }

    /**
     * 绘制坐标监听
     */
    private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        // Holds the stroke in progress. latLngs is null between strokes, so MOVE or UP events
        // without a preceding DOWN are ignored.
        List<com.amap.api.maps.model.LatLng> latLngs;
        com.amap.api.maps.model.LatLng startLatLng;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Projection projection = map.getProjection();
            // When the map has no projection, the event is still consumed but otherwise ignored.
            if (projection != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        latLngs = new ArrayList<>();
                        mPoint.set((int) event.getX(), (int) event.getY());
                        startLatLng = projection.fromScreenLocation(mPoint);
                        latLngs.add(startLatLng);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        vView.setVisibility(View.GONE);
                        // Appending the start point and then removing index 0 moves it from first
                        // to last. For DOWN at A and MOVEs at B and C, the list goes [A, B, C],
                        // then [A, B, C, A], then [B, C, A], which is three points and so a saved
                        // triangle.
                        if (latLngs != null) {
                            latLngs.add(startLatLng);
                            latLngs.remove(0);
                            saveArea(latLngs);
                            latLngs = null;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (latLngs != null) {
                            mPoint.set((int) event.getX(), (int) event.getY());
                            com.amap.api.maps.model.LatLng latLng = projection.fromScreenLocation(mPoint);
                            latLngs.add(latLng);
                            drawDraftLine(latLngs);
                        }
                        break;
                }
            }
            // Returning true for every event keeps the overlay receiving the whole gesture,
            // including MOVE and UP.
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Back, cancel and confirm all send the task to the background instead of finishing. The
        // activity finishes itself only on RedPackFinishEvent.
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
        // Resumes periodic fixes only if a client already exists; permission is not checked again
        // here.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        PermissionPurpose.dismiss(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // map is nulled first so that pending geocode and location callbacks return early instead
        // of using a destroyed map.
        map = null;
        mvMap.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
