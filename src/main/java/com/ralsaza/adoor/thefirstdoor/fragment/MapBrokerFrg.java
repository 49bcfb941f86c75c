/*
 * Shows the user's position and brokers on a map. initViews sets up the map, starts a location
 * client and listens for map movement. The first location fix centers the map at zoom 17.2, saves
 * the address, and queries brokers inside the coordinates of the screen corners; the client is
 * then stopped. Each finished pan or zoom sends a reverse geocode of the map center. Its result
 * compares the map status before and after the gesture to decide whether to fetch brokers again.
 * Each successful broker response clears the map and draws one marker per broker.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.FilterLiveAct;
import com.ralsaza.adoor.thefirstdoor.entity.CarRunInfo;
import com.ralsaza.adoor.thefirstdoor.entity.LocationEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 地图
 */
public class MapBrokerFrg extends BaseFaragment implements View.OnClickListener, OnGetGeoCoderResultListener, BaiduMap.OnMapLoadedCallback {

    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.btnInvite)
    RelativeLayout mbtnInvite;
    @Bind(R.id.ImgLocation)
    ImageView ImgLocation;

    /**
     * Null until initViews runs. Every overlay, status and projection call goes through it.
     */
    private BaiduMap mBaiduMap = null;
    private List<Marker> mMarkers = new ArrayList<Marker>();
    private Marker mMoveMarker;
    private Polyline mVirtureRoad;
    private Thread mThread;
    private ArrayList<CarRunInfo> CarInfos = new ArrayList<>();
    private List<LatLng> carsLatlngsList = new ArrayList<>();
    boolean isFirstLoc = true;// 是否首次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor bdA;
    private CarRunInfo carInfo;
    /*==========================================定位==========*/
    private GeoCoder mSearch = null; // 搜索模块
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Coordinates of the last location fix. The locate button centers on them; before any fix both
     * are 0.
     */
    private double locationLati, locationRati;
    /**
     * Longitude and latitude, overwritten by both location fixes and reverse geocode results.
     */
    private double rati, lati;
    private final static int TIME_INTERVAL = 80;
    private final static double DISTANCE = 0.0001;
    /**
     * mFrontMapStatus is the baseline captured when a gesture starts, kept until StatusChangeLogic
     * reports a change. mAfterMapStatus is the status where the latest gesture ended.
     */
    private MapStatus mFrontMapStatus;
    private MapStatus mAfterMapStatus;
    private Marker carMarker2, carMarker1;
    /**
     * Last fix from the location client. It stays null until a fix arrives, and while it is null
     * the invite button does not open the next screen.
     */
    private BDLocation locationResult;
    /**
     * Set in onMapLoaded. While it is null, getXY returns without requesting brokers.
     */
    private Projection mProjection;

    /**
     * Replaced by each successful broker response.
     */
    private List<MapFindBrokerEntity.DataBean> listBroker = new ArrayList<>();
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_broker_map;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // Loaded once here and reused for every broker marker.
        bdA = BitmapDescriptorFactory.fromResource(R.mipmap.mapp);

        initEvents();
        initLocation();
        // Registered last. Until this callback fires, mProjection stays null.
        mBaiduMap.setOnMapLoadedCallback(this);


    }

    @Override
    public void onMapLoaded() {
        // getXY uses this projection to turn screen pixels into coordinates.
        mProjection = mBaiduMap.getProjection();
    }

    private void initEvents() {
        mbtnInvite.setOnClickListener(MapBrokerFrg.this);
        ImgLocation.setOnClickListener(this);

        // Results of this geocoder's requests come back to this fragment's callbacks.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 启用GPS
        option.setAddrType("all");
        option.setCoorType("bd09ll");

        // Asks for a fix every 5000 ms, in bd09ll coordinates, with address details. The listener
        // stops the client after handling a fix, so later fixes arrive only if the client is
        // started again.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Only the first gesture start after a reset is kept. Small moves that do not
                // trigger a refresh therefore add up against the same baseline.
                if (mFrontMapStatus == null) {
                    mFrontMapStatus = mapStatus;
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Every finished gesture reverse geocodes the new center. The decision to refresh
            // brokers waits for that result.
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                mAfterMapStatus = mapStatus;
                LatLng cenpt = mBaiduMap.getMapStatus().target;
                // 对地图中心点发起反地理编码请求
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
            }


        });
    }


    /**
     * Returns true, and fetches brokers again, when the zoom changed, or when the zoom is the same
     * and the center moved at least half the diagonal of the visible area. The diagonal is cast to
     * int before halving: 2001.7 m becomes 2001, giving a radius of 1000. At that radius a 1200 m
     * pan refreshes and a 500 m pan does not. A null baseline returns false.
     */
    private boolean StatusChangeLogic(MapStatus frontMapStatus, MapStatus mapStatus) {
        boolean mChange = false;
        double areaLength1;
        int radius;
        if (frontMapStatus != null) {
            //计算两点间的距离
            areaLength1 = DistanceUtil.getDistance(mapStatus.bound.northeast, mapStatus.bound.southwest);
            radius = (int) areaLength1 / 2;
            if (frontMapStatus.zoom == mapStatus.zoom) {
                if (frontMapStatus.bound != null) {
                    //计算两点间的距离
                    double moveLenght = DistanceUtil.getDistance(frontMapStatus.bound.getCenter(), mapStatus.bound.getCenter());
                    if (moveLenght >= radius) {
                        getXY();
                        LatLng cenpt = mBaiduMap.getMapStatus().target;
                        // Also reverse geocodes the center again, which later delivers another
                        // result to onGetReverseGeoCodeResult.
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
                        mChange = true;
                    }
                }
            } else {
                // The zoom differs, so the refresh happens however far the center moved.
                getXY();
                LatLng cenpt = mBaiduMap.getMapStatus().target;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
                mChange = true;
            }
        }
        return mChange;
    }

    LatLng topLeft;
    LatLng bottomRight;

    /**
     * Converts the screen's top-left pixel (0, 0) and bottom-right pixel (width, height) into
     * coordinates, then requests brokers inside that rectangle. It measures the whole display, not
     * the map view. On a 1080 x 1920 display the bottom-right corner is pixel (1080, 1920).
     */
    private void getXY() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int Max_X = dm.widthPixels;
        int Max_Y = dm.heightPixels;
        Log.e("AA", "屏幕宽:" + Max_X + " 高:" + Max_Y);
        Point bottomRightPoint = new Point();
        bottomRightPoint.x = dm.widthPixels;
        bottomRightPoint.y = dm.heightPixels;
        if (bottomRightPoint != null) {
            // Before onMapLoaded there is no projection, so no request is made.
            if (mProjection == null) {
                return;
            } else {
                bottomRight = mProjection.fromScreenLocation(bottomRightPoint);
            }

        }

        Log.e("AA", "右下角经纬度 x:" + bottomRight.latitude + " y:" + bottomRight.longitude);
        Point topLeftPoint = new Point();
        topLeftPoint.x = 0;
        topLeftPoint.y = 0;
        if (mProjection == null) {
        } else {
            topLeft = mProjection.fromScreenLocation(topLeftPoint);
        }
        Log.e("AA", "左上角经纬度 x:" + topLeft.latitude + " y:" + topLeft.longitude);

        getBroker(topLeft.latitude, topLeft.longitude, bottomRight.latitude, bottomRight.longitude);

    }

    /**
     * 在地图上标出经纪人位置
     */
    private void getAllLocationDataFromServer(List<MapFindBrokerEntity.DataBean> allList) {
        MarkerOptions option;
        for (int i = 0; i < allList.size(); i++) {
            // lat and lng arrive as strings. Double.valueOf throws NumberFormatException for a
            // value that is not a number, and that ends the loop before the remaining brokers are
            // drawn.
            LatLng latLng = new LatLng(Double.valueOf(allList.get(i).lat), Double.valueOf(allList.get(i).lng));

            // zIndex 9 places broker markers above overlays that have a lower z index.
            option = new MarkerOptions().position(latLng).icon(bdA).zIndex(9);
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * 编码结果地理地址回调
     *
     * @param geoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Only logs. This fragment issues reverse geocode requests only, so forward results are
        // not used.
        L.e("onGetGeoCodeResult" + geoCodeResult.getLocation().latitude);
    }

    /**
     * 反地理编码查询结果回调函数
     *
     * @param reverseGeoCodeResult
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A result without a location is dropped, and neither the stored preferences nor the map
        // change.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.getLocation() == null) {
            return;
        }
        LocationEntity entity = new LocationEntity();

        if (reverseGeoCodeResult != null) {
            entity.province = reverseGeoCodeResult.getAddressDetail().province;
            entity.city = reverseGeoCodeResult.getAddressDetail().city;
            entity.district = reverseGeoCodeResult.getAddressDetail().district;
            entity.street = reverseGeoCodeResult.getAddressDetail().street;
            entity.detailAdress = reverseGeoCodeResult.getAddress();
            entity.latitude = "" + reverseGeoCodeResult.getLocation().latitude;
            entity.longitude = "" + reverseGeoCodeResult.getLocation().longitude;

            // Stores the resolved address of the map center as the saved map location, replacing
            // what the last location fix stored.
            PrefsConfig.saveMapLocation(getActivity(), entity);

        }

        rati = reverseGeoCodeResult.getLocation().longitude;
        lati = reverseGeoCodeResult.getLocation().latitude;
        // Draws the user's marker again at the last fix, because mBaiduMap.clear in a broker
        // refresh removes it.
        if (locationResult != null) {
            double latitude = locationResult.getLatitude();
            // 获取经度信息
            double longitude = locationResult.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);

            mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));
        }
        // Recenters on the geocoded point before the before-and-after statuses are compared.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
        // A true result resets the baseline, so the next gesture start captures a new one.
        if (StatusChangeLogic(mFrontMapStatus, mAfterMapStatus)) {
            mFrontMapStatus = null;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImgLocation:
                // Animates to the last fix and changes only the center, not the zoom.
                LatLng myLocation = new LatLng(locationLati, locationRati);
                MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(myLocation);
                mBaiduMap.animateMapStatus(statusUpdate);
                break;

            case R.id.btnInvite:
                // A fix is required. Without one, a toast asks the user to locate again and no
                // screen opens.
                if (locationResult != null) {
                    PrefsConfig.saveMapFlag(getActivity());
                    openActivity(FilterLiveAct.class);
                } else {
                    ToastMessage.showToast(getActivity(), "定位失败，请重新定位！");
                }

                break;

            default:
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view, geocoder and location client are released before the bound views are
        // cleared. mMapView is still set here because ButterKnife.unbind runs last.
        if (mMapView != null)
            mMapView.onDestroy();
        if (mSearch != null)
            mSearch.destroy();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        // Passes the fragment lifecycle on to the map view, which needs onResume, onPause and
        // onDestroy calls. The map is shown while resumed and hidden while paused.
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        super.onPause();
    }

    private void getBroker(double lat_tl, double lng_tl, double lat_br, double lng_br) {
        // Sends the top-left and bottom-right corners. The callback runs later, when the response
        // arrives.
        getMoccaApi().getBroker(lat_tl,lng_tl,lat_br,lng_br,
                new GenericsCallback<MapFindBrokerEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure goes to netError, and markers already drawn stay on
                        // the map.
                        netError();
                    }

                    @Override
                    public void onResponse(MapFindBrokerEntity response, int id) {
                        // Only status 100000 counts as success; any other status leaves the map as
                        // it is. On success every overlay is cleared, including the user's marker,
                        // before one marker per broker is drawn.
                        if (response.status.equals("100000")) {
                            //清除覆盖物
                            mBaiduMap.clear();
                            listBroker = response.data;
                            L.e("listBroker: " + listBroker.size());
                            getAllLocationDataFromServer(listBroker);
                        }
                    }
                });
    }

    /**
     * Handles each location fix: saves it, recenters and zooms, marks the user, requests brokers
     * for the visible area, then stops the client.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationResult = location;
            lati = location.getLatitude();
            rati = location.getLongitude();
            locationLati = location.getLatitude();
            locationRati = location.getLongitude();

            LocationEntity entity = new LocationEntity();

            if (location != null) {
                entity.province = location.getProvince();
                entity.city = location.getCity();
                entity.district = location.getDistrict();
                entity.street = location.getStreet();
                // String concatenation writes the text null for any part that is missing.
                entity.detailAdress = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet();
                entity.latitude = "" + location.getLatitude();
                entity.longitude = "" + location.getLongitude();

                PrefsConfig.saveMapLocation(getActivity(), entity);

            }

            LatLng latLng = new LatLng(lati, rati);
            // Zoom 17.2 is set only here. The newLatLng update that follows changes the center and
            // keeps this zoom.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(latLng)
                    .zoom(17.2f)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

            if (mBaiduMap != null) {
                // getXY still does nothing if the map has not loaded yet, so that fix may bring no
                // brokers.
                getXY();
            }

            // The animation to the fix runs only once for each fragment instance.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng myLocation = new LatLng(locationLati, locationRati);
                MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(myLocation);
                mBaiduMap.animateMapStatus(statusUpdate);
            }
            // 关闭定位
            if (mLocClient != null)
                mLocClient.stop();
        }

    }
}
