/*
 * Lets the user pick a place by keyword search within a chosen city, or pick a city from domestic
 * and overseas tabs. Typing in the input starts a POI search through either the AMap or the Baidu
 * SDK, as MapProvider decides. Both paths fill the shared mDatas list behind the list adapter;
 * AMap results are first converted into Baidu PoiInfo objects. The segment control and the
 * ViewPager mirror each other's selection. Picking a city from a tab updates mCity, which later
 * searches use. A tapped result goes back either through setResult or through an EventBus post,
 * depending on which item listener is installed.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置搜索界面
 */

public class LocationSreachActivity extends BaseActivity implements SegmentCityControlView.OnSegmentChangedListener,
        View.OnClickListener, DomesticCityFrag.OnCitySelectedListener, AdapterView.OnItemClickListener {
    /**
     * Page size for both providers, so each search asks for at most this many results.
     */
    private static final int PAGE_CAPACITY = 30;
    private DomesticCityFrag mDomesFrag;
    private OverseaCityFrag mOverFrag;

    @Bind(R.id.tv_city) TextView tvCity;
    @Bind(R.id.et_input) EditText etInput;
    @Bind(R.id.tv_cancel) TextView tvCancel;
    @Bind(R.id.tv_current_location) TextView tvCurrentLocation;
    @Bind(R.id.scc_control) SegmentCityControlView sccControl;
    @Bind(R.id.vp_pager) ViewPager vpPager;
    @Bind(R.id.all_city_list) AutoLinearLayout allCityList;
    @Bind(R.id.lv_location_list) ListView lvLocationList;
    @Bind(R.id.all_location) AutoLinearLayout allLocation;
    @Bind(R.id.tv_current_city) TextView tvCurrentCity;
    @Bind(R.id.all_city) AutoLinearLayout allCity;


    @Override
    protected int getContentViewId() {
        UIUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.white));
        return R.layout.layout_city_select;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        //当前的位置
        if(intent.hasExtra("location")){
            String location = intent.getStringExtra("location");
            tvCurrentLocation.setText(location);
        }
        //当前城市
        if(intent.hasExtra("location_city")){
            String city = intent.getStringExtra("location_city");
            tvCurrentCity.setText(city);
        }
        // Replaces the field's default search city with the caller's value. The label shows the
        // same value.
        mCity = intent.getStringExtra("city");
        tvCity.setText(mCity);
        // Both fragments are kept here as well as in the adapter, so onClick can ask them to
        // reload history. They report picks back through onCitySelected.
        mDomesFrag = new DomesticCityFrag();
        mOverFrag = new OverseaCityFrag();
        mDomesFrag.setOnCitySelectedListener(this);
        mOverFrag.setOnCitySelectedListener(this);
        vpPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), mDomesFrag, mOverFrag));
        vpPager.addOnPageChangeListener(mOnPagerChange);

        // The adapter is given mDatas. The search callbacks refill that list and then call
        // notifyDataSetChanged.
        mPoiAdapter = new PoiListAdapter(this, mDatas, R.layout.item_poi_search);
        lvLocationList.setAdapter(mPoiAdapter);
        // A ListView holds one item click listener, so this one stays in effect only until another
        // setOnItemClickListener call on the same list.
        lvLocationList.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Serves the two city tabs by position: 0 is the domestic fragment and 1 the overseas one.
     * getCount fixes the tab count at two, so the pager never asks for a position where getItem
     * would return null.
     */
    class PagerFragmentAdapter extends FragmentPagerAdapter {

        private DomesticCityFrag domeFrag;
        private OverseaCityFrag overFrag;

        public PagerFragmentAdapter(FragmentManager fm, DomesticCityFrag domeFrag, OverseaCityFrag overFrag) {
            super(fm);
            this.domeFrag = domeFrag;
            this.overFrag = overFrag;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag = null;
            switch (position) {
                case 0:
                    frag = domeFrag;
                    break;
                case 1:
                    frag = overFrag;
                    break;
            }

            return frag;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Swiping the pager moves the segment highlight, and onSegmentChanged does the reverse.
     * Together they keep the tab index and the page position equal.
     */
    private ViewPager.OnPageChangeListener mOnPagerChange = new OnPageChangeListenerAdapter() {
        @Override
        public void onPageSelected(int position) {
            sccControl.setSelectedIndex(position);
        }
    };

    @Override
    protected void initEvents() {
        sccControl.setOnSegmentChangedListener(this);
        tvCity.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        etInput.addTextChangedListener(mTextWatcher);
        // If this runs after initViews, it replaces the EventBus item listener set there, and taps
        // then return the POI through setResult.
        lvLocationList.setOnItemClickListener(this);
        allCity.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Search city. It starts with this default, initViews and onCitySelected replace it, and every
     * keyword search uses its current value.
     */
    private String mCity = "北京市";
    private TextWatcher mTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            allLocation.setVisibility(View.VISIBLE);
            allCity.setVisibility(View.INVISIBLE);
            allCityList.setVisibility(View.INVISIBLE);
            String keyword = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                lvLocationList.setVisibility(View.INVISIBLE);
            } else {
                poiSreach(mCity, keyword);
                mPoiAdapter.setInput(keyword);
            }
        }
    };
    private PoiSearch mPoiSearch;

    /**
     * Chooses the provider. With AMap enabled it delegates and returns. Otherwise it reuses one
     * Baidu PoiSearch, created on first use and released in onDestroy.
     */
    private void poiSreach(String city, String keyword) {
        if (MapProvider.useAMap()) {
            poiSearchByAMap(city, keyword);
            return;
        }
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(city);
        option.keyword(keyword);
        option.pageCapacity(PAGE_CAPACITY);
        mPoiSearch.searchInCity(option);
        mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchListener);
    }

    /**
     * Each call builds a fresh AMap query with an empty type filter and the chosen city, then runs
     * it asynchronously. Results arrive in the listener below.
     */
    private void poiSearchByAMap(String city, final String input) {
        com.amap.api.services.poisearch.PoiSearch.Query query = new com.amap.api.services.poisearch.PoiSearch.Query(input, "", city);
        query.setPageSize(PAGE_CAPACITY);
        com.amap.api.services.poisearch.PoiSearch amapSearch = new com.amap.api.services.poisearch.PoiSearch(this, query);
        amapSearch.setOnPoiSearchListener(new com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(com.amap.api.services.poisearch.PoiResult poiResult, int rCode) {
                // Drops replies for an outdated keyword. Say the user types "caf", then "cafe": a
                // late reply for "caf" no longer matches the trimmed input and is ignored, so it
                // cannot overwrite newer results.
                if (!input.equals(etInput.getText().toString().trim())) {
                    return;
                }
                // A failed code or a null result leaves the previous list and its visibility
                // unchanged.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
                    mDatas.clear();
                    for (PoiItem poiItem : poiResult.getPois()) {
                        // Items without coordinates are skipped, so the list can hold fewer
                        // entries than the reply returned.
                        if (poiItem.getLatLonPoint() == null) {
                            continue;
                        }
                        // 高德地图(GCJ-02)经纬度转为百度地图(BD-09)经纬度
                        MapCoordTransform.Coordinate newPos = MapCoordTransform.gcj02ToBd09(poiItem.getLatLonPoint().getLatitude(),
                                poiItem.getLatLonPoint().getLongitude());

                        // Copies the AMap fields into a Baidu PoiInfo, so both providers feed the
                        // same list type and the same adapter.
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.name = poiItem.getTitle();
                        poiInfo.uid = poiItem.getPoiId();
                        poiInfo.address = poiItem.getSnippet();
                        poiInfo.city = poiItem.getCityName();
                        poiInfo.phoneNum = poiItem.getTel();
                        poiInfo.postCode = poiItem.getPostcode();
                        poiInfo.location = new LatLng(newPos.latitude, newPos.longitude);
                        mDatas.add(poiInfo);
                    }

                    mPoiAdapter.notifyDataSetChanged();
                    lvLocationList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        amapSearch.searchPOIAsyn();
    }
    private PoiListAdapter mPoiAdapter;
    private List<PoiInfo> mDatas = new ArrayList<>();
    /**
     * Baidu results replace the shared list only when both the result and its POI list are
     * non-null. A null reply keeps the current entries and visibility.
     */
    private OnGetPoiSearchResultListener mPoiSearchListener = new OnGetPoiSearchResultListenerAdapter() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null) {
                return;
            }
            List<PoiInfo> results = poiResult.getAllPoi();
            if (results == null) {
                return;
            }
            mDatas.clear();
            mDatas.addAll(results);
            mPoiAdapter.notifyDataSetChanged();
            lvLocationList.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Called by the segment control; moves the pager to the same index.
     */
    @Override
    public void onSegmentChanged(int newSelectedIndex) {
        vpPager.setCurrentItem(newSelectedIndex);
    }

    @Override
    public void onClick(View v) {
        // tv_city opens the city picker and reloads each tab's history. tv_cancel closes without
        // setting a result here. all_city returns result code 2 with an empty Intent to signal
        // that the current city was chosen.
        switch (v.getId()) {
            case R.id.tv_city://选择城市
                allCityList.setVisibility(View.VISIBLE);
                lvLocationList.setVisibility(View.INVISIBLE);
                allCity.setVisibility(View.VISIBLE);
                allLocation.setVisibility(View.INVISIBLE);
                if (mDomesFrag != null) {
                    mDomesFrag.loadHistory();
                }
                if (mOverFrag != null) {
                    mOverFrag.loadHistory();
                }
                break;
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.all_city://选择了当前城市
                Intent intent = new Intent();
                setResult(2,intent);
                finish();
                break;
        }
    }

    /**
     * Switching city hides the picker and shows the search panel again. The next keyword search
     * uses the new name, but results already listed are not refreshed.
     */
    @Override
    public void onCitySelected(CityBean city) {
        mCity = city.getName();
        tvCity.setText(city.getName());
        allCityList.setVisibility(View.INVISIBLE);
        allCity.setVisibility(View.INVISIBLE);
        allLocation.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the city from the label rather than from mCity, trimmed of surrounding spaces.
     */
    public String getCityText() {

        return tvCity.getText().toString().trim();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
            // Posts the tapped PoiInfo on the default EventBus, then closes. The position indexes
            // mDatas, so that list must still match what the adapter shows.
            EventBus.getDefault().post(mDatas.get(postion));
            finish();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        //带回数据
        Intent intent = new Intent();
        // The tapped PoiInfo goes back under the extra "poi" with result code 0, unlike code 2
        // used for the current city.
        intent.putExtra("poi", mDatas.get(postion));
        setResult(0,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the Baidu search only if a search created it. The AMap path keeps no instance
        // to release.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        super.onDestroy();
    }
}
