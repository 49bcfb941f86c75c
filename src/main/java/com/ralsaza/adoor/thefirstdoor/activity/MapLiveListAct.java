/*
 * Shows a map beside a house list and a detail panel. Tapping the panel opens
 * NewHouseDetailDetail. Tapping the map closes the screen with a custom exit animation. initViews
 * assigns mBaiduMap and initEvents reads it, so initViews must run first.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;

import java.util.ArrayList;
import java.util.List;

public class MapLiveListAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.lvNewHouse)
    ListView mLvNewHouse;
    @Bind(R.id.layoutDetail)
    LinearLayout layoutDetail;
    @Bind(R.id.mapView)
    MapView mMapView;
    /**
     * Null until initViews takes it from mMapView; initEvents depends on it being set.
     */
    BaiduMap mBaiduMap;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_map_live_list;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        // The click listener in initEvents is attached to this map object.
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        List<String> list=new ArrayList<>();
        list.add("书院万柳");
        list.add("书院万柳");
        list.add("书院万柳");
        list.add("书院万柳");
        list.add("书院万柳");
        list.add("书院万柳");
        list.add("书院万柳");
        // Long presses on list rows now ask this activity to build a context menu.
        registerForContextMenu(mLvNewHouse);
    }

    @Override
    protected void initEvents() {
        layoutDetail.setOnClickListener(this);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Goes through the overridden finish below, so the map is hidden and the exit
                // animation plays.
                finish();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false reports the point-of-interest tap as unhandled, and this
                // callback does not close the screen.
                return false;
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layoutDetail:
                openActivity(NewHouseDetailDetail.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow finish to apply to this exit: no enter animation,
        // with activity_out for the outgoing screen.
        mMapView.setVisibility(View.INVISIBLE);
        overridePendingTransition(0, R.anim.activity_out);
    }
}
