/*
 * Lets the user view or pick a location and hand it back as a LocationMessage. If the intent
 * carries a "location" extra, the screen is read-only: it centers on that message's point, and its
 * button only closes. Otherwise it asks for location permission, takes one fix from the AMap
 * location client, and lets map taps move the choice, reverse-geocoding each tap for an address.
 * The choice is held in BD-09 in selectedBd09 and converted to GCJ-02 only for the map camera.
 * sendOrFinish then passes the built message to the location callback held by DemoContext.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;

import io.rong.message.LocationMessage;

/**
 * 使用高德定位与地图选择位置，替代融云自带的位置 Activity。
 */
public class AMapRongLocationActivity extends Activity {
    /**
     * Request code matched in onRequestPermissionsResult to recognise this screen's own permission
     * request.
     */
    private static final int REQUEST_LOCATION = 1001;

    private MapView mapView;
    private AMap map;
    private TextView addressView;
    /**
     * Replaced by the fix's address, a reverse-geocode result or the incoming message's poi, and
     * sent as the message's address.
     */
    private String selectedAddress = "";
    /**
     * Null until a point is known; sendOrFinish treats null as nothing to send and just closes.
     */
    private MapCoordTransform.Coordinate selectedBd09;
    /**
     * Set from whether the "location" extra is present, and checked by the map-tap handler, the
     * button label and sendOrFinish.
     */
    private boolean readOnly;
    /**
     * Created only in startLocation, so it stays null when permission is refused or creation
     * throws; onDestroy checks for that.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOnly = getIntent().hasExtra("location");
        // Must run before the branch below, because moveToSelected and setText need map and
        // addressView to exist.
        buildView(savedInstanceState);
        LocationMessage location = getIntent().getParcelableExtra("location");
        if (location != null) {
            selectedBd09 = new MapCoordTransform.Coordinate(location.getLat(), location.getLng());
            selectedAddress = location.getPoi();
            moveToSelected();
            addressView.setText(selectedAddress);
        } else {
            requestLocationPermissionThenStart();
        }
    }

    private void buildView(Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(this);
        mapView = new MapView(this);
        // The MapView needs the activity's lifecycle calls: onCreate here, then onResume, onPause
        // and onDestroy in the matching overrides.
        mapView.onCreate(savedInstanceState);
        root.addView(mapView);
        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (!readOnly) {
                    // Map taps come in as GCJ-02 and are stored as BD-09, so the point always
                    // lives in one system; the address is then looked up for the new point.
                    selectedBd09 = MapCoordTransform.gcj02ToBd09(latLng.latitude, latLng.longitude);
                    reverseSelectedAddress();
                }
            }
        });

        addressView = new TextView(this);
        addressView.setTextColor(0xFF333333);
        addressView.setBackgroundColor(0xFFFFFFFF);
        addressView.setPadding(30, 25, 30, 25);
        FrameLayout.LayoutParams addressParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(addressView, addressParams);

        Button action = new Button(this);
        // The label is fixed when the view is built, which works because readOnly is already set
        // in onCreate.
        action.setText(readOnly ? "返回" : "发送");
        FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        root.addView(action, actionParams);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrFinish();
            }
        });
        setContentView(root);
    }

    private void requestLocationPermissionThenStart() {
        // Either fine or coarse permission is enough. Otherwise the rationale is shown first, its
        // Runnable asks for both, and the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            PermissionUtil.showLocationRationale(this, new Runnable() {
                @Override
                public void run() {
                    ActivityCompat.requestPermissions(AMapRongLocationActivity.this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, REQUEST_LOCATION);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            PermissionPurpose.dismiss(this);
            // A single granted entry is enough; a null or empty grantResults counts as refused,
            // leaving manual map picking.
            boolean granted = false;
            if (grantResults != null) {
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                        break;
                    }
                }
            }
            if (granted) {
                startLocation();
            } else {
                addressView.setText("未授予定位权限，可在地图上手动选择位置");
            }
        }
    }

    private void startLocation() {
        try {
            // The privacy calls are made before the client is built. If construction throws, the
            // label says so and the method returns before any option is set.
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            Log.e("OneDoorLocation", "Unable to create AMap location client", e);
            addressView.setText("定位服务启动失败，可在地图上手动选择位置");
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for a single fix with an address, so the listener fires for one result and does not
        // track movement.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setOffset(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result or a non-zero error code is ignored, leaving the earlier label and
                // selection unchanged.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    selectedBd09 = MapCoordTransform.gcj02ToBd09(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    selectedAddress = aMapLocation.getAddress();
                    addressView.setText(selectedAddress);
                    moveToSelected();
                }
            }
        });
        locationClient.startLocation();
    }

    private void moveToSelected() {
        if (selectedBd09 != null) {
            MapCoordTransform.Coordinate gcj = MapCoordTransform.bd09ToGcj02(selectedBd09.latitude, selectedBd09.longitude);
            // The stored BD-09 point is converted back to GCJ-02 for the camera, which moves
            // without animation to zoom 17.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gcj.latitude, gcj.longitude), 17));
        }
    }

    private void reverseSelectedAddress() {
        // Only called from a map tap, right after selectedBd09 is set, so the point is never null
        // here.
        AMapGeocode.reverseGeocode(this, selectedBd09.latitude, selectedBd09.longitude, new AMapGeocode.ReverseGeocodeCallback() {
            @Override
            public void onSuccess(String address, String province, String city, String district) {
                selectedAddress = address;
                addressView.setText(address);
            }

            @Override
            public void onError(int errorCode) {
                // On error only the label changes; selectedAddress keeps whatever it held before.
                addressView.setText("未能获取地址");
            }
        });
    }

    private void sendOrFinish() {
        if (readOnly || selectedBd09 == null) {
            finish();
            return;
        }
        // Builds a static map image URI centered and marked on the BD-09 point, giving longitude
        // before latitude at zoom 17.
        Uri imageUri = Uri.parse("http://api.map.baidu.com/staticimage?width=300&height=200&center="
                + selectedBd09.longitude + "," + selectedBd09.latitude + "&zoom=17&markers="
                + selectedBd09.longitude + "," + selectedBd09.latitude + "&markerStyles=m,A");
        LocationMessage message = LocationMessage.obtain(selectedBd09.latitude, selectedBd09.longitude, selectedAddress, imageUri);
        // If no callback is stored, the message is dropped, but the screen still closes.
        if (DemoContext.getInstance().getLastLocationCallback() != null) {
            DemoContext.getInstance().getLastLocationCallback().onSuccess(message);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        PermissionPurpose.dismiss(this);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

}
