/*
 * Shows brokers for the on-screen area of an AMap map and centres it on the device location or on
 * a picked city. initView swaps the layout placeholder for a MapView, and initViews, which needs
 * that MapView, wires up the listeners. Each finished camera move runs loadBrokers, which sends
 * the visible bounds in BD-09 and redraws markers from the newest reply only. A fix from
 * BaiduLocationManager is kept as currentBd09, saved to prefs and used to recentre, while city
 * picks arrive as CityBean events and are geocoded. onDestroyView undoes the EventBus, location
 * and MapView setup.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.FilterLiveAct;
import com.ralsaza.adoor.thefirstdoor.entity.LocationEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityListActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.BaiduLocationManager;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform.Coordinate;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

public class AMapBrokerFrg extends BaseFaragment implements View.OnClickListener {
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 0x4D48;

    private MapView mapView;
    private AMap map;
    /**
     * The last fix in BD-09 from the location callback. It stays null until then, which blocks the
     * invite button and sends the location button to a new request.
     */
    private Coordinate currentBd09;
    /**
     * Bumped on each loadBrokers call, and each reply compares its captured copy against it.
     */
    private int requestSeq;
    /**
     * Makes requestLocation start only once. Callers set it to false first when they want a fresh
     * fix.
     */
    private boolean locationRequested;
    /**
     * True while a rationale or permission prompt is pending, so repeat taps don't stack prompts.
     * It is cleared on the result and in onDestroyView.
     */
    private boolean locationPermissionRequestInFlight;
    /**
     * Set by a city pick and never reset in this class, so later fixes stop overwriting the city
     * label.
     */
    private boolean userSelectedCity;
    private TextView cityView;
    private ImageView locationButton;
    private RelativeLayout inviteButton;

    /**
     * Must run before initViews, which reads mapView. The new MapView goes in at the placeholder's
     * index with its layout params and id, so order, size and id lookups stay as laid out. It gets
     * onCreate with the saved state before it is used.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Replace the placeholder view from the layout with an AMap view in the same position
        View oldMapView = view.findViewById(R.id.bmapView);
        ViewGroup parent = (ViewGroup) oldMapView.getParent();
        int index = parent.indexOfChild(oldMapView);
        ViewGroup.LayoutParams layoutParams = oldMapView.getLayoutParams();
        parent.removeView(oldMapView);
        mapView = new MapView(getActivity());
        mapView.onCreate(savedInstanceState);
        mapView.setId(R.id.bmapView);
        parent.addView(mapView, index, layoutParams);
        locationButton = (ImageView) view.findViewById(R.id.ImgLocation);
        inviteButton = (RelativeLayout) view.findViewById(R.id.btnInvite);
        cityView = (TextView) view.findViewById(R.id.tv_city);
        if (cityView != null) {
            // Shows the city saved under his_city, or the built-in default name when none is
            // stored.
            String loadPrefString = PrefsUtils.loadPrefString(getActivity(), "his_city", "北京");
            cityView.setText(loadPrefString);
        }
        View cityButton = view.findViewById(R.id.all_city);
        if (cityButton != null) {
            cityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CityListActivity.class);
                    if (cityView != null) {
                        // startActivity returns no result, so this fragment learns of a pick only
                        // through onEventMainThread.
                        intent.putExtra("city", cityView.getText().toString().trim());
                    }
                    startActivity(intent);
                }
            });
        }
        // Lets onEventMainThread receive CityBean picks. onDestroyView holds the matching
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_broker_map_amap;
    }

    /**
     * Locates only when permission is already granted. Otherwise no prompt is shown until the
     * location button is tapped.
     */
    @Override
    protected void loadData() {
        if (hasLocationPermission()) {
            requestLocation();
        }
    }

    @Override
    protected void initViews() {
        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // Runs after every pan, zoom or programmatic move, including recentring and city
            // picks, so each one triggers a new broker query.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                loadBrokers();
            }
        });
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MapFindBrokerEntity.DataBean data;
                // Returning false leaves the click unconsumed for markers without a DataBean and
                // for a detached fragment. Returning true consumes it.
                if (marker == null || !(marker.getObject() instanceof MapFindBrokerEntity.DataBean) || getActivity() == null) {
                    return false;
                }
                data = (MapFindBrokerEntity.DataBean) marker.getObject();
                Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", data.id);
                startActivity(intent);
                return true;
            }
        });
        locationButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
    }

    /**
     * Starts one location fix. The callback stops the manager after its first delivery and
     * locationRequested stays true, so later calls return early until it is reset.
     */
    private void requestLocation() {
        if (locationRequested) {
            return;
        }
        locationRequested = true;
        BaiduLocationManager.init(getActivity().getApplicationContext());
        BaiduLocationManager manager = BaiduLocationManager.getInstance();
        manager.setLocationAddCallBack(new BaiduLocationManager.LocationStrAddCallBack() {
            @Override
            public void locationStrAdd(String proName, String cityName, String disName, String stResult, double lng, double lat) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                currentBd09 = new Coordinate(lat, lng);
                LocationEntity entity = new LocationEntity();
                entity.province = proName;
                entity.city = cityName;
                entity.district = disName;
                entity.street = stResult;
                entity.longitude = String.valueOf(lng);
                entity.latitude = String.valueOf(lat);
                // nz turns nulls into empty strings, so province A, no city, district C and street
                // D join to ACD, not AnullCD.
                entity.detailAdress = nz(proName) + nz(cityName) + nz(disName) + nz(stResult);
                PrefsConfig.saveMapLocation(getActivity(), entity);
                // Prefers the city name and falls back to the province. The label is kept if both
                // are empty or a city was picked.
                if (cityView != null && !userSelectedCity) {
                    if (!TextUtils.isEmpty(cityName)) {
                        cityView.setText(cityName);
                    } else if (!TextUtils.isEmpty(proName)) {
                        cityView.setText(proName);
                    }
                }
                moveToCurrentLocation();
                // Stopping here keeps this a single fix. The camera move above already triggers
                // loadBrokers.
                manager.stopLocation();
            }
        });
        manager.startLocation();
    }

    /**
     * Only the rationale's callback asks the system for both location permissions, and only while
     * the fragment is still added.
     */
    private void requestLocationPermission() {
        if (locationPermissionRequestInFlight || getActivity() == null) {
            return;
        }
        locationPermissionRequestInFlight = true;
        PermissionUtil.showLocationRationale(getActivity(), new Runnable() {
            @Override
            public void run() {
                if (!AMapBrokerFrg.this.isAdded()) {
                    return;
                }
                AMapBrokerFrg.this.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, REQUEST_LOCATION_PERMISSION);
            }
        });
    }

    /**
     * Fine or coarse permission alone is enough, and a detached fragment counts as having neither.
     */
    private boolean hasLocationPermission() {
        return getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Rechecks the live permission state instead of grantResults, so a coarse-only grant is
     * enough. A grant resets locationRequested so that requestLocation really starts again. A
     * denial shows a toast pointing to system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION_PERMISSION) {
            return;
        }
        PermissionPurpose.dismiss(getActivity());
        locationPermissionRequestInFlight = false;
        if (!hasLocationPermission()) {
            if (getActivity() != null) {
                ToastMessage.showToast(getActivity(), "未授予定位权限，请在系统设置中允许定位");
            }
            return;
        }
        locationRequested = false;
        requestLocation();
    }

    /**
     * Fixes are stored in BD-09 but the map takes GCJ-02, so the point is converted before
     * animating to zoom 17. With no fix or no map it does nothing.
     */
    private void moveToCurrentLocation() {
        if (currentBd09 == null || map == null) {
            return;
        }
        Coordinate gcj = MapCoordTransform.bd09ToGcj02(currentBd09.latitude, currentBd09.longitude);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gcj.latitude, gcj.longitude), 17f));
    }

    private void loadBrokers() {
        if (map == null || map.getCameraPosition() == null) {
            return;
        }
        // Only the latest request may update the map; older responses are ignored
        final int seq = ++requestSeq;
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        // The server gets BD-09 bounds, the same system its lat and lng come back in. They are
        // ordered north latitude, west longitude, south latitude, east longitude.
        Coordinate northEast = MapCoordTransform.gcj02ToBd09(bounds.northeast.latitude, bounds.northeast.longitude);
        Coordinate southWest = MapCoordTransform.gcj02ToBd09(bounds.southwest.latitude, bounds.southwest.longitude);
        getMoccaApi().getBroker(northEast.latitude, southWest.longitude, southWest.latitude, northEast.longitude,
                new GenericsCallback<MapFindBrokerEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq == requestSeq) {
                            netError();
                        }
                    }

                    @Override
                    public void onResponse(MapFindBrokerEntity response, int id) {
                        // Any reply without status 100000 and a data list leaves the current
                        // markers untouched.
                        if (seq != requestSeq || map == null || response == null || !"100000".equals(response.status) || response.data == null) {
                            return;
                        }
                        map.clear();
                        for (MapFindBrokerEntity.DataBean item : response.data) {
                            // lat and lng must parse as numbers. They are BD-09 and get converted
                            // to GCJ-02 for placing.
                            Coordinate gcj = MapCoordTransform.bd09ToGcj02(Double.parseDouble(item.lat), Double.parseDouble(item.lng));
                            Marker marker = map.addMarker(new MarkerOptions()
                                    .position(new LatLng(gcj.latitude, gcj.longitude))
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mapp)));
                            // The marker click listener reads this back to get the broker id.
                            marker.setObject(item);
                        }
                    }
                });
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    /**
     * The location button asks for permission when it is missing, recentres on a known fix, or
     * resets the guard to fetch one. The invite button needs a fix and shows a location failure
     * toast without one. With a fix it saves the map flag and opens FilterLiveAct.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ImgLocation) {
            if (!hasLocationPermission()) {
                requestLocationPermission();
                return;
            }
            if (currentBd09 != null) {
                moveToCurrentLocation();
            } else {
                locationRequested = false;
                requestLocation();
            }
        }
        if (v.getId() == R.id.btnInvite) {
            if (currentBd09 == null) {
                ToastMessage.showToast(getActivity(), "定位失败，请重新定位！");
                return;
            }
            PrefsConfig.saveMapFlag(getActivity());
            openActivity(FilterLiveAct.class);
        }
    }

    /**
     * Called for each CityBean posted on EventBus, and ignored until the map exists.
     */
    public void onEventMainThread(final CityBean city) {
        if (city == null || map == null) {
            return;
        }
        userSelectedCity = true;
        if (cityView != null) {
            cityView.setText(city.getName());
        }
        AMapGeocode.geocode(getActivity(), city.getName(), city.getName(), new AMapGeocode.CoordinateCallback() {
            @Override
            public void onSuccess(Coordinate bd09) {
                Coordinate gcj = MapCoordTransform.bd09ToGcj02(bd09.latitude, bd09.longitude);
                if (map == null) {
                    return;
                }
                // If the label changed during geocoding, a newer pick owns the camera, so this
                // older result is dropped.
                if (cityView != null && !city.getName().equals(cityView.getText().toString().trim())) {
                    return;
                }
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gcj.latitude, gcj.longitude), 12.1f));
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * The location callback is detached only if a request was made. map is set to null so late
     * network or geocode callbacks hit their null checks and return.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        PermissionPurpose.dismiss(getActivity());
        locationPermissionRequestInFlight = false;
        if (locationRequested) {
            BaiduLocationManager manager = BaiduLocationManager.getInstance();
            manager.stopLocation();
            manager.setLocationAddCallBack(null);
            // Cleared so a recreated view starts a fresh location request.
            locationRequested = false;
        }
        if (mapView != null) {
            mapView.onDestroy();
            map = null;
        }
        super.onDestroyView();
    }
}
