/*
 * Shows a single location on a full-screen AMap map with a back button, building its views in code
 * rather than from a layout. The point arrives as a Baidu BD-09 LatLng in the intent extra
 * lat_lng. It is converted to GCJ-02 before being marked, and the marker is titled with the
 * optional house_name extra. The MapView is created in onCreate and is passed the activity's
 * resume, pause and destroy calls.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;

public class AMapShowActivity extends Activity {

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        mapView = new MapView(this);
        // The MapView gets onCreate with the saved state before it is added to the layout and
        // before its map is used.
        mapView.onCreate(savedInstanceState);
        root.addView(mapView, new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT));

        android.widget.ImageView back = new android.widget.ImageView(this);
        back.setImageResource(R.mipmap.back_gray);
        back.setPadding(30, 30, 30, 30);
        // LEFT|TOP pins the back icon to the top-left corner. It is added after the map, so the
        // FrameLayout draws it on top.
        android.widget.FrameLayout.LayoutParams backLp = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.LEFT | android.view.Gravity.TOP);
        root.addView(back, backLp);
        back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        setContentView(root);
        showMarker();
    }

    private void showMarker() {
        LatLng position = getIntent().getParcelableExtra("lat_lng");
        // Without the extra, the map keeps its default camera and UI settings and shows no marker.
        if (position != null) {
            MapCoordTransform.Coordinate gcj = MapCoordTransform.bd09ToGcj02(position.latitude, position.longitude);
            com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(gcj.latitude, gcj.longitude);
            AMap map = mapView.getMap();
            // 设置部分地图控制参数
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setTiltGesturesEnabled(false);
            String houseName = getIntent().getStringExtra("house_name");
            MarkerOptions markerOption = new MarkerOptions()
                    .position(latLng)
                    .title(houseName != null ? houseName : "")
                    .icon(BitmapDescriptorFactory.defaultMarker());
            map.addMarker(markerOption);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.074501f));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused before the activity, the reverse of onResume, where it resumes
        // after.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
