/*
 * Lets the user pick a place on a map and return it as a Rong location message, or shows a
 * location message passed in through the "location" extra. In pick mode a LocationClient delivers
 * periodic fixes to myListener, which moves the map on the first fix and then reverse geocodes the
 * map center. GeoListener turns that result into the place list, with a synthesized address row
 * first, and copies that row into the pending latitude, longitude and address. Dragging the map or
 * tapping a list row overwrites the same three fields, and the right title button sends them
 * through DemoContext's last location callback. initview must run before
 * initMapCenterAndPlaceList, because the latter reads baiduMap.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ralsaza.adoor.thefirstdoor.R;

import io.rong.message.LocationMessage;

import java.util.ArrayList;
import java.util.List;

public class RongLocationActivity extends Activity {
    @Bind(R.id.imageView)
    ImageView mImageView;
    // longitude / latitude; 200 means no position has been picked yet
    private double jingdu = 200, weidu = 200;
    /**
     * Address text for the pending position. It is filled from a fix, a geocode result or a tapped
     * row, and is sent as the message's address.
     */
    private String adderss = "";
    @Bind(R.id.l_text)
    TextView mLText;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;

    BaiduMap baiduMap;
    /**
     * True until the first fix arrives; only that fix animates the camera to the user's position.
     */
    boolean isFirstLoc = true;
    LocationClient locationClient;
    /**
     * Screen position of the map center, read once after the map is set up; touchListener does
     * nothing while it is null.
     */
    Point mCenterPoint = null;
    GeoCoder mGeoCoder = null;
    LatLng mLoactionLatLng;
    List<PoiInfo> mInfoList;
    PlaceListAdapter customListAdpter;
    PoiInfo mCurentInfo;
    LocationMessage mMsg;
    LocationMessage locationMessage;
    @Bind(R.id.bmapView)
    MapView mBmapView;

    /**
     * Receives the fixes requested in setLocationOption. Each fix updates the pending coordinates
     * and the location dot. The reverse geocode, however, asks about the map center rather than
     * the fix, so once the user has moved the map the place list follows the map.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mBmapView == null)
                return;

            weidu = location.getLatitude();
            jingdu = location.getLongitude();
            adderss = location.getAddrStr();
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            baiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                Log.i("loction","location.getLatitude="+location.getLatitude()+"location.getLongitude"+location.getLongitude());
                mLoactionLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The first fix uses zoom 20, while view mode uses 16 and the initial map status
                // 17.
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(mLoactionLatLng, 20);
                baiduMap.animateMapStatus(u);
            }
            final LatLng currentLatLng = baiduMap.getMapStatus().target;
            System.out.println("----" + mCenterPoint.x);
            System.out.println("----" + currentLatLng.latitude);
            mGeoCoder
                    .reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));
        }
    };
    /**
     * Only reverse geocode results are used; forward geocode results are ignored.
     */
    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
            }

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A missing or failed result leaves the list and the pending position unchanged.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
                // Synthesized first row for the geocoded address itself, placed ahead of the
                // nearby POIs returned with it.
                mCurentInfo = new PoiInfo();
                mCurentInfo.address = result.getAddress();
                mCurentInfo.location = result.getLocation();
                mCurentInfo.name = "[位置]";
                // Clearing before refilling means each fix or drag replaces the whole list instead
                // of appending to it.
                mInfoList.clear();
                mInfoList.add(mCurentInfo);

                if (result.getPoiList() != null)
                    mInfoList.addAll(result.getPoiList());

                // The synthesized row was just added, so this check passes. The adapter's first
                // item then supplies the pending latitude, longitude and address, and
                // clearSelection is called with index 0.
                if ( mInfoList.size()!= 0) {

                     PoiInfo loc= (PoiInfo) customListAdpter.getItem(0);
                    LatLng la=loc.location;
                    weidu = la.latitude;
                    jingdu = la.longitude;
                    adderss=loc.address;
                    customListAdpter.clearSelection(0);
                }
                customListAdpter.notifyDataSetChanged();

            }

        }
    };
    @Bind(R.id.mymapListView)
    ListView mMymapListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_location);
        // Binding must come first because initview and initMapCenterAndPlaceList use the bound views.
        ButterKnife.bind(this);
        initview();
        initMapCenterAndPlaceList();
    }

    private void initview() {
        mLText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the pick without calling the location callback.
                locationClient.stop();
                finish();
            }
        });
        mRText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 200 lies outside both the latitude and longitude ranges, so it only means no
                // position has been set. If either value is still 200, the callback gets onFailure
                // instead.
                if (weidu != 200 && jingdu != 200) {

                    // The static image query puts longitude first. For example, longitude 116.4
                    // and latitude 39.9 give center and marker 116.4,39.9 at zoom 17, whereas
                    // LocationMessage.obtain takes latitude first.
                    Uri mapImageUri = Uri.parse("http://api.map.baidu.com/staticimage?width=300&height=200&center="
                            + jingdu
                            + ","
                            + weidu
                            + "&zoom=17&markers="
                            + jingdu
                            + ","
                            + weidu
                            + "&markerStyles=m,A");
                    locationMessage = LocationMessage.obtain(weidu, jingdu, adderss, mapImageUri);

                    DemoContext.getInstance().getLastLocationCallback().onSuccess(locationMessage);
                } else {
                    DemoContext.getInstance().getLastLocationCallback().onFailure("定位失败!");
                }
                locationClient.stop();
                finish();
            }
        });

        mBmapView.showZoomControls(false);
        baiduMap = mBmapView.getMap();

        // The map starts at zoom 17 with the location layer enabled, so setMyLocationData calls
        // draw a dot, and touchListener receives drags.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        baiduMap.setMapStatus(msu);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapTouchListener(touchListener);

        try {
            if (getIntent().hasExtra("location")) {
                mMsg = getIntent().getParcelableExtra("location");
            }

            // View mode: a message was passed in, so the send button and place list are hidden and
            // the map centres on the message's coordinates at zoom 16. A LocationClient is created
            // but never started or given a listener. The close, back and row handlers call stop()
            // on it without a null check, so it must exist.
            if (mMsg != null) {
                mRText.setVisibility(View.INVISIBLE);

                mMymapListView.setVisibility(View.GONE);
                locationClient = new LocationClient(getApplicationContext());

                MyLocationData locData = new MyLocationData.Builder()
                        .direction(100).latitude(mMsg.getLat())
                        .longitude(mMsg.getLng()).build();
                baiduMap.setMyLocationData(locData);

                mLoactionLatLng = new LatLng(mMsg.getLat(), mMsg.getLng());
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(mLoactionLatLng, 16);
                baiduMap.animateMapStatus(u);
            } else {

                // Pick mode: myListener is registered and the options applied before start(), so
                // fixes arrive at the listener with these settings.
                locationClient = new LocationClient(getApplicationContext());

                locationClient.registerLocationListener(myListener);

                setLocationOption();

                locationClient.start();

            }
        } catch (Exception e) {

        }

    }

    /**
     * Unregisters and stops the client, releases the geocoder, then destroys the map view. The
     * null checks cover an onCreate that ended before these objects were created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        mBmapView.onDestroy();
    }

    /**
     * The map view has the activity's resume and pause forwarded to it, as the map SDK requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBmapView.onPause();
    }

    /**
     * Back stops location updates and finishes without calling the location callback; the method
     * returns false for every key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            locationClient.stop();
            Log.d("stop", "定位关闭");
            finish();
        }
        return false;
    }

    /**
     * Requests high-accuracy fixes with GPS enabled, in the bd09ll coordinate type, one every 5000
     * ms. The street address and device direction are included, and that address is what
     * myListener stores in adderss.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll");

        option.setScanSpan(5000);

        option.setIsNeedAddress(true);

        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    /**
     * Needs baiduMap from initview. Creates the list storage, the geocoder wired to GeoListener
     * and the list adapter; setting mCenterPoint here enables touchListener.
     */
    private void initMapCenterAndPlaceList() {

        mInfoList = new ArrayList<PoiInfo>();
        mCenterPoint = baiduMap.getMapStatus().targetScreen;
        mLoactionLatLng = baiduMap.getMapStatus().target;

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);
        customListAdpter = new PlaceListAdapter(getLayoutInflater(), mInfoList);
        mMymapListView.setAdapter(customListAdpter);
        mMymapListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stopping the client keeps later fixes from re-running the reverse geocode, which
                // would reset the pending position to the list's first row and discard this
                // choice.
                customListAdpter.clearSelection(position);
                customListAdpter.notifyDataSetChanged();
                locationClient.stop();
                baiduMap.clear();
            // The tapped row's location and address become the pending values, and the map dot and
            // camera move there at zoom 20.
            PoiInfo loc= (PoiInfo) customListAdpter.getItem(position);
                LatLng la=loc.location;
                weidu = la.latitude;
                jingdu = la.longitude;
                adderss=loc.address;
                MyLocationData locData = new MyLocationData.Builder()
                        .direction(100).latitude(la.latitude)
                        .longitude(la.longitude).build();
                baiduMap.setMyLocationData(locData);
                mLoactionLatLng = new LatLng(la.latitude, la.longitude);
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(mLoactionLatLng, 20);
                baiduMap.animateMapStatus(u);

            }
        });
    }

    /**
     * On finger up, the map center becomes the pending position and a LocationMessage is built
     * from it, using whatever address adderss held before. The reverse geocode that follows then
     * replaces both position and address with its first row.
     */
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                if (null != mCenterPoint) {
                    final LatLng currentLatLng = baiduMap.getMapStatus().target;
                    weidu = currentLatLng.latitude;
                    jingdu = currentLatLng.longitude;

                    Uri mapImageUri = Uri.parse("http://api.map.baidu.com/staticimage?width=300&height=200&center="
                            + jingdu
                            + ","
                            + weidu
                            + "&zoom=17&markers="
                            + jingdu
                            + ","
                            + weidu
                            + "&markerStyles=m,A");
                    locationMessage = LocationMessage.obtain(weidu, jingdu, adderss, mapImageUri);

                    System.out.println("----" + mCenterPoint.x);
                    System.out.println("----" + currentLatLng.latitude);

                    mGeoCoder
                            .reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));

                }
            }
        }
    };
}
