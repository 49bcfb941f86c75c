/*
 * Shows a Baidu map centred on the device's location, with controls to re-centre, pick a city and
 * open MapBrokerActivity at the map point under the invite button. onCreateView registers with
 * EventBus, binds views, then initView sets up the map and location and initListener wires clicks,
 * the map-loaded callback and the geocoder listener. A CityBean event updates the city label and
 * geocodes the name, and the geocode result moves the map. onMapLoaded stores the projection,
 * which both the invite click and the pause/resume restore depend on. Teardown is split:
 * onDestroyView stops location and the map view, and onDestroy releases the geocoder.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.OnMapStatusChangeListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

/**
 * 实现地图找经纪人界面的地图部分.
 */
public class MapBrokerFrag extends Fragment implements View.OnClickListener ,
        BaiduMap.OnMapLoadedCallback {

    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.ImgLocation)
    ImageView ImgLocation;
    @Bind(R.id.tvInvite)
    TextView tvInvite;
    @Bind(R.id.btnInvite)
    RelativeLayout btnInvite;
    @Bind(R.id.bd_mapView_container)
    RelativeLayout bdMapViewContainer;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.all_city)
    AutoLinearLayout allCity;


    private BaiduMap mBaiduMap;
    /**
     * Created only when location permission is granted, so it stays null otherwise and
     * onDestroyView checks for that.
     */
    private LocationClient mLocClient;
    private MyLocationListenner myLocationListenner;
    /**
     * Last located point or Constant.DEFAULT_LATLNG, and null until the first fix; while null, the
     * locate button only resets the zoom.
     */
    private LatLng mCurrentLatlng;
    private Overlay mCurrentOverlay;
    /**
     * Null until onMapLoaded, and used as the "map is ready" flag by onPause and the invite click.
     */
    private Projection mProjection;
    /**
     * Layout bounds of btnInvite in its parent's coordinates, filled after the first layout pass;
     * until then all four are 0.
     */
    private int mBtnTop;
    private int mBtnBottom;
    private int mBtnLeft;
    private int mBtnRight;
    private View mMarkerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View inflate = inflater.inflate(R.layout.frag_broker_map, container, false);
        // Must come before initView, which dereferences bmapView, btnInvite and the other bound
        // fields.
        ButterKnife.bind(this, inflate);
        initView();
        initListener();
        return inflate;
    }


    /**
     * 初始化view
     */
    private void initView() {
        mMarkerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_map_broker, null);
        myLocationListenner = new MyLocationListenner();
        mBaiduMap = bmapView.getMap();
        bmapView.showZoomControls(false);
        // Posting defers the read until after layout, when getTop and the others return real
        // values. The null check covers the view being unbound before the runnable runs.
        btnInvite.post(new Runnable() {
            @Override
            public void run() {
                if (btnInvite != null) {
                    mBtnTop = btnInvite.getTop();
                    mBtnBottom = btnInvite.getBottom();
                    mBtnLeft = btnInvite.getLeft();
                    mBtnRight = btnInvite.getRight();
                }
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(mOnMapStatuChanged);
        // 12.505401f is also the zoom used for every re-centre in this class, so those always show
        // the widest allowed view.
        mBaiduMap.setMaxAndMinZoomLevel(21, 12.505401f);

        // When the call returns true, location tracking starts; otherwise only the zoom is set and
        // the map keeps its default centre.
        if (PermissionUtil.requestLocationPermission(getActivity())) {
            initLocation();
        } else {
            zoomToPosition(null, 12.505401f);
        }

    }

    @Override
    public void onPause() {
        // The status is saved only once the map has loaded; before that mPauseLatlng stays null
        // and onResume skips the restore.
        if (mProjection != null) {
            mPauseLatlng = mBaiduMap.getMapStatus().target;
            mPauseZoom = mBaiduMap.getMapStatus().zoom;
        }
        // Forwards the fragment lifecycle to the MapView, as the Baidu SDK requires.
        bmapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        bmapView.onResume();
        // Restores the centre and zoom saved in onPause; on the first resume nothing has been
        // saved.
        if (mPauseLatlng != null) {
            zoomToPosition(mPauseLatlng, mPauseZoom);
        }
        super.onResume();
    }

    private LatLng mPauseLatlng;
    private float mPauseZoom;

    /**
     * Builds a status with the given zoom and, only when latLng is non-null, a new target; with a
     * null latLng the current centre is kept.
     */
    private void zoomToPosition(LatLng latLng, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder().zoom(zoom);
        if (latLng != null) {
            builder.target(latLng);
        }
        MapStatus status = builder.build();
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(status);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * 初始化定位地图
     */
    private void initLocation() {
        // Turns on the my-location layer, then registers the listener before start so the first
        // fix is delivered. The coordinate type "bd09ll" matches the map's own coordinates.
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myLocationListenner);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
        // 3600000 ms is one hour between location requests.
        option.setScanSpan(3600000);// 设置发起定位请求的间隔时间为3600000ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    /**
     * Shows or hides the city selector; INVISIBLE keeps its layout space so the other views do not
     * shift.
     */
    public void onEventMainThread(VisableEvent event) {
        boolean state = event.isState();
        if (allCity != null) {
            allCity.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Any finished pan or zoom switches the locate icon to back_current_potison; a location fix
     * sets it back to curren_location.
     */
    private BaiduMap.OnMapStatusChangeListener mOnMapStatuChanged = new OnMapStatusChangeListenerAdapter() {
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            ImgLocation.setImageResource(R.mipmap.back_current_potison);
        }
    };

    /**
     * 初始化监听.
     */
    private void initListener() {
        btnInvite.setOnClickListener(this);
        allCity.setOnClickListener(this);
        // Triggers onMapLoaded, which supplies mProjection.
        mBaiduMap.setOnMapLoadedCallback(this);
        // geoCoder is a field initialised with the fragment, so it already exists here even though
        // its declaration appears further down.
        geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
        ImgLocation.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        // Unregisters first, then unregisters the listener and stops the client, so no event or
        // fix reaches views that are about to be unbound.
        EventBus.getDefault().unregister(this);
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myLocationListenner);
            mLocClient.stop();
            mLocClient = null;
        }
        super.onDestroyView();
        // Must run before ButterKnife.unbind, which nulls bmapView.
        bmapView.onDestroy();
        ButterKnife.unbind(this);
        L.e(getClass().getSimpleName()+" : onDestroyView");
    }

    @Override
    public void onDestroy() {
        // The geocoder belongs to the fragment instance, not its view, so it is released here and
        // outlives view re-creation.
        geoCoder.destroy();
        super.onDestroy();
    }


    /**
     * Labels longer than three characters are cut to three plus an ellipsis; a five-character
     * name, for example, shows its first three characters followed by "…". The full name is sent
     * as both city and address, and mOnGeoListener moves the map when the result arrives.
     */
    public void onEventMainThread(CityBean bean) {
        if(bean!=null) {
            String city = bean.getName();
            if (city.length() > 3) {
                city = city.substring(0, 3) + "\u2026";
            }
            tvCity.setText(city);
            geoCoder.geocode(new GeoCodeOption().city(bean.getName()).address(bean.getName()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_city:
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                // Sends the label exactly as shown, including any ellipsis added in
                // onEventMainThread(CityBean).
                intent.putExtra("city", tvCity.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ImgLocation:
                // Same effect as zoomToPosition(mCurrentLatlng, 12.505401f): re-centres on the
                // last fix, or only resets the zoom before any fix.
                MapStatus.Builder builder = new MapStatus.Builder().zoom(12.505401f);
                if (mCurrentLatlng != null) {
                    builder.target(mCurrentLatlng);
                }
                MapStatus mapStatus = builder.build();
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.setMapStatus(msu);
                break;
            case R.id.btnInvite:
                Intent intentInvite = new Intent(getActivity(), MapBrokerActivity.class);
                // Before onMapLoaded the click does nothing and no activity starts.
                if (mProjection == null) {
                    break;
                }
                // Takes the bottom-centre of the button, for example left 100, right 300 and
                // bottom 500 give (200, 500), and converts it to a map coordinate through the
                // projection.
                Point point = new Point(mBtnLeft + (mBtnRight - mBtnLeft) / 2, mBtnBottom);
                LatLng latLng = mProjection.fromScreenLocation(point);
                intentInvite.putExtra("current_adrress", latLng);
                startActivity(intentInvite);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMapLoaded() {
        // From now on, onPause saves the map status and the invite button works.
        mProjection = mBaiduMap.getProjection();
        L.e(getClass().getSimpleName()+" onMapLoaded");
    }


    /**
     * 定位SDK监听功能
     */
    class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // bmapView is null after unbind, so a late fix is ignored.
            if (location == null || bmapView == null) {
                return;
            }
            double latidute = location.getLatitude();
            double longitude = location.getLongitude();
            String lat = String.valueOf(latidute);
            String lon = String.valueOf(longitude);
            // A coordinate equal to Double.MIN_VALUE, whose string form is "4.9E-324", is treated
            // as no fix and the default point is used instead.
            if (TextUtils.equals(lat, "4.9E-324") || TextUtils.equals(lon, "4.9E-324")) {
                mCurrentLatlng = Constant.DEFAULT_LATLNG;
            } else {
                mCurrentLatlng = new LatLng(latidute, longitude);
            }
            // Each fix re-centres the map at the base zoom and resets the locate icon.
            zoomToPosition(mCurrentLatlng, 12.505401f);
            ImgLocation.setImageResource(R.mipmap.curren_location);
            if (mCurrentOverlay != null) {
                mCurrentOverlay.remove();
            }
        }
    }

    private GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * Moves only the map's target and leaves the zoom as it is; results without a location are
     * ignored.
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
                LatLng latLng = geoCodeResult.getLocation();
                MapStatus.Builder builder = new MapStatus.Builder();
                if (latLng != null) {
                    builder.target(latLng);
                }
                MapStatus status = builder.build();
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(status);
                mBaiduMap.setMapStatus(msu);

            }
        }
    };


}
