/*
 * Shows one location on a Baidu map with a text marker or, when MapProvider selects AMap, hands
 * the launching intent's extras to AMapShowActivity and closes. On the Baidu path onCreate binds
 * the views and initViews reads a LatLng from the lat_lng extra. It labels that point with the
 * project name from a ForeInfoEntity extra or with a plain house_name string, then centres the
 * camera there. The back button finishes the activity, and the lifecycle overrides pass pause,
 * resume and destroy on to the MapView while allowing it to be absent.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.entity.ForeInfoEntity;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;

/**
 * 查看楼盘位置
 */
public class MapShowActivity extends BaseActivity {

    /**
     * Filled by MapShowActivity$$ViewBinder during ButterKnife.bind; both fields stay null on the
     * AMap path, where bind is never called.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.mv_map)
    MapView mvMap;


    @Override
    protected int getContentViewId() {
        // Under AMap this screen only forwards (see onCreate): no layout, so no Baidu map is made
        // without the Baidu SDK, which is then not initialized.
        return MapProvider.useAMap() ? 0 : R.layout.activity_map_show;
    }

    @Override
    protected void initViews() {
        // Hiding the zoom buttons and disabling the tilt gesture leave the map as a flat,
        // gesture-zoomed view of a single point.
        BaiduMap baiduMap = mvMap.getMap();
        mvMap.showZoomControls(false);
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            String house_name;
            LatLng latlng;
            // Nothing is drawn or centred unless lat_lng is present, because latlng is both the
            // marker position and the camera target for the two label cases below.
            if (intent.hasExtra("lat_lng")) {
                latlng = intent.getParcelableExtra("lat_lng");

            if (intent.hasExtra("project")) {
                ForeInfoEntity mHouse = (ForeInfoEntity) intent.getSerializableExtra("project");
                // The label layout is inflated without a parent only so
                // BitmapDescriptorFactory.fromView can render it into the marker's bitmap icon; it
                // is never attached to the screen.
                View houseThird = LayoutInflater.from(this).inflate(R.layout.map_house_third, null);

                TextView thirdText = (TextView) houseThird.findViewById(R.id.tv_text);
                thirdText.setText(mHouse.getData().getHouse().getProject_name());
                baiduMap.addOverlay(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromView(houseThird)));
                // The fixed zoom is built into a MapStatus and applied with setMapStatus, so the
                // camera jumps to the point without animation.
                MapStatus.Builder builder = new MapStatus.Builder().target(latlng).zoom(15.074501f);
                MapStatus mapStatus = builder.build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                baiduMap.setMapStatus(mMapStatusUpdate);
                }

                // This check is separate from the project check, so an intent carrying both extras
                // gets two markers at the same point and the same camera update twice.
                if (intent.hasExtra("house_name")) {
                    house_name = intent.getStringExtra("house_name");
                    View houseThird = LayoutInflater.from(this).inflate(R.layout.map_house_third, null);
                    TextView thirdText = (TextView) houseThird.findViewById(R.id.tv_text);
                    thirdText.setText(house_name);
                    baiduMap.addOverlay(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromView(houseThird)));
                    MapStatus.Builder builder = new MapStatus.Builder().target(latlng).zoom(15.074501f);
                    MapStatus mapStatus = builder.build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                    baiduMap.setMapStatus(mMapStatusUpdate);
                }
            }
        }

    }



    @Override
    protected void initEvents() {
        // The back icon only finishes this screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * No remote data is loaded here; all input comes from the intent read in initViews.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initVariables() {

    }


    /**
     * The MapView must receive the activity's pause, resume and destroy calls to manage its own
     * rendering. Under AMap no map is bound (see getContentViewId).
     */
    @Override
    protected void onPause() {
        // The map is resumed and paused after the activity's own super call, but in onDestroy it
        // is destroyed before super.
        super.onPause();
        if (mvMap != null) {
            mvMap.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mvMap != null) {
            mvMap.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mvMap != null) {
            mvMap.onDestroy();
        }
        // Clearing the field after destroying the map makes any later lifecycle call see null and
        // skip the map.
        mvMap = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Under AMap, super.onCreate still runs first as Android requires, then all extras are
        // copied to AMapShowActivity and this activity finishes at once, without ever binding
        // views.
        if (MapProvider.useAMap()) {
            super.onCreate(savedInstanceState);
            Intent i = new Intent(this, AMapShowActivity.class);
            i.putExtras(getIntent());
            startActivity(i);
            finish();
        } else {
            super.onCreate(savedInstanceState);
            // Binding runs after super.onCreate and only in this branch, which is why the
            // lifecycle methods null-check mvMap.
            ButterKnife.bind(this);
        }
    }


}
