/*
 * Shows houses on a Baidu map in two modes chosen by zoom level: at 13.5 or below it draws
 * aggregate markers for a city, above it one marker per project inside the screen box. Radio
 * buttons switch between new, second-hand and rental listings, and a four-tab drop-down filters by
 * region, property type, price and more. Filter changes and larger map moves reach getOverlay,
 * which picks the mode from level. The city is centred by geocoding the saved city name. Clicking
 * a project marker opens its live broadcasts, whose list items post messages to mHandler to enter
 * a room or invite a broker. Filter strings, region ids and level are shared fields read by every
 * reload, and getXY needs the projection stored by onMapLoaded.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.activity.home.CitySelectActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.CityCAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.CityDAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.CityPAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.InviteBrokerAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.PropertyAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.Test;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUidParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteBrokerLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.AddressIDEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerIsLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CoordinateHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FilterResult;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.PropertyEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.HideMenu;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop;
import com.ralsaza.adoor.thefirstdoor.pop.PopLoction;
import com.ralsaza.adoor.thefirstdoor.pop.PopLoction2;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftData;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftNew;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftOld;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftRend;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.DropDownMenu;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.LocationUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PropertyUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.MultiRadioGroup;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The no-argument constructor leaves myCallBack null, and marker clicks, map clicks and back
 * presses then skip it. Only the HideMenu constructor lets those paths hide and show the host menu.
 */
@SuppressLint("ValidFragment")
public class MapHouseFrg extends MBaseFaragment implements View.OnClickListener, OnGetGeoCoderResultListener, BaiduMap.OnMapLoadedCallback {

    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.radioGroup)
    RadioGroup mradioGroup;
    @Bind(R.id.layoutList)
    LinearLayout layoutList;
    @Bind(R.id.lvLiveHouse)
    ListView lvNewHouse;

    /**
     * Rebuilt over listLive on each project-marker click, with mHandler for item actions;
     * getFindLive notifies it after refilling listLive.
     */
    InviteBrokerAdapter inviteBrokerAdapter;
    @Bind(R.id.hideMap)
    RelativeLayout hideMap;


    /**
     * Assigned from mMapView in initViews; every listener and loader below acts on it, so it must
     * be set before they run.
     */
    BaiduMap mBaiduMap;

    @Bind(R.id.newhouse)
    RadioButton mNewhouse;
    @Bind(R.id.oldhouse)
    RadioButton mOldhouse;
    @Bind(R.id.renthouse)
    RadioButton mRenthouse;

    @Bind(R.id.filterLayout)
    DropDownMenu filterLayout;

    //地图定位
    @Bind(R.id.ImgLocation)
    ImageView ImgLocation;
    //筛选框获取城市
    @Bind(R.id.tv_city)
    TextView tvCity;
    //筛选按钮
    @Bind(R.id.btn_filter)
    Button btnFilter;

    @Bind(R.id.tv_filter)
    TextView tvFilter;
    //定位地址数据
    private String city_id;
    /**
     * Starts empty, so until getAddressId answers, clearer sets city_id to an empty string.
     */
    private String addressCityId = "";
    /**
     * Region filter ids. An empty string means no limit; clearer() resets all three, with city_id
     * going back to the id from the address lookup.
     */
    private String area_id;
    private String pro_id;
    /**
     * Raw region JSON, read from the city_data preference or taken from a successful getCity
     * response.
     */
    private String data;

    //定位ListView适配器
    private CityPAdapter mCityPAdapter;
    private CityCAdapter mCityCAdapter;
    private CityDAdapter mCityDAdapter;
    //定位ListView
    private ListView mListview1;
    private ListView mListview2;
    private ListView mListview3;
    private ListView mListview4;
    private ListView mListview5;

    /**
     * One of new, second or rent, set by the radio buttons; it only chooses the price list for
     * mListview5: rent uses mPrices1, the others mPrices2.
     */
    private String live_type = "new";

    /**
     * Province, city and district rows behind the three region columns; each lower list is rebuilt
     * from the one above when an item is picked.
     */
    List<CityDataEntity.DataBean> plist = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean> clist = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean.AreaBean> dlist = new ArrayList<>();


    private CityDataEntity mCityDataEntity;
    /**
     * 物业类型适配器
     */
    private PropertyAdapter mPropertyAdapter;
    /**
     * 价格适配器
     */
    private PropertyAdapter mPriceAdapter1;
    private PropertyAdapter mPriceAdapter2;

    /**
     * 物业类型数据
     */
    ArrayList<PropertyEntity> mProperties = PropertyUtils.getProperties();
    /**
     * 价格数据
     */
    ArrayList<PropertyEntity> mPrices1 = PropertyUtils.getPrice();
    ArrayList<PropertyEntity> mPrices2 = PropertyUtils.getPrice2();

    /**
     * Set in onMapLoaded; getXY uses it to turn screen pixels into coordinates, so viewport
     * queries need the map to have loaded.
     */
    private Projection mProjection;
    private String provinceName = "";
    private String city = "";
    /**
     * Current zoom, 12.1 by default. getOverlay and the marker click compare it with 13.5 to
     * choose between city aggregates and per-project markers; map moves and geocode results update
     * it.
     */
    private double level = 12.1;

    private HideMenu myCallBack;
    private PopSiftNew mPopSiftNew;
    private PopLoction mPopLoction;
    private PopLoction2 mPopLoction2;
    private PopSiftOld mPopSiftOld;
    PopLoction2 mPopLoction3;
    PopSiftRend mPopSiftRend;

    //解析地址---Start
    private GeoCoder mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    private SuggestionSearch mSuggestionSearch = null;
    //解析地址---end

    private int house_type = 1;
    /**
     * Aggregate rows drawn by initOverlay; getHouse empties it before each request.
     */
    private List<MapHouseEntity.DataBean> listData = new ArrayList<>();
    /**
     * Projects inside the current screen box, drawn by initOverlaySmall; the marker click only
     * opens the live list when it is non-empty.
     */
    private List<CoordinateHouseEntity.DataBean> listHouse = new ArrayList<>();

    /**
     * Live entries for the clicked project; mHandler indexes it by the position in each message,
     * so it must hold the rows the adapter shows.
     */
    private List<MapFindLiveEntity.DataBean.LiveListBean> listLive = new ArrayList<>();


    /**
     * Top-left and bottom-right corners of the screen as map coordinates. getXY fills
     * them for the viewport query.
     */
    LatLng topLeft;
    LatLng bottomRight;
    /**
     * Each is one inflated view reused for every marker: its text and background are set, then
     * fromView turns it into a bitmap before the next entry changes it. tvNumHouse stays null
     * until initOverlaySmall first runs.
     */
    TextView houseArae = null;
    TextView tvNumHouse = null;

    /**
     * Filter values sent with every query. An empty string means no limit; ranges are written
     * min-max, for example 200-300.
     */
    private String property;
    private String price;
    private String layout;
    private String build_area;
    private String orient;
    private String rent_type;
    private String order;

    /**
     * Location from the last successful geocode; the listing buttons and the location button
     * recentre on it.
     */
    private LatLng cityLatLng = null;
    /**
     * 0 or 1. When a geocode result arrives, 0 zooms to 12.1 for a whole city and 1 zooms to 16
     * for a district and clears markers.
     */
    private int filtFlag = 0;

    /**
     * Position of the clicked project marker, or null. initOverlaySmall highlights the marker at
     * exactly this position, and getCoordinateHouse moves that project to the end of listHouse.
     */
    private LatLng mLatLng = null;


    /**
     * house_id of the last clicked project marker; inviteLive sends it with the broker id.
     */
    private String hosueId;

    //户型
    private LinearLayout mPositionType;
    private RadioButton mLayoutAll;
    private RadioButton mLayout1;
    private RadioButton mLayout2;
    private RadioButton mLayout3;
    private RadioButton mLayout4;
    private RadioButton mLayout5;
    private RadioButton mLayout6;

    //出租类型
    private LinearLayout mRentType;
    private RadioButton mRentAll;
    private RadioButton mRentZhengzu;
    private RadioButton mRentHezu;

    //房间方向
    private LinearLayout mOrientType;
    private RadioButton mOrientDong;
    private RadioButton mOrientXi;
    private RadioButton mOrientNan;
    private RadioButton mOrientBei;
    private RadioButton mOrientDn;
    private RadioButton mOrientXn;
    private RadioButton mOrientDb;
    private RadioButton mOrientXb;
    private RadioButton mOrientDx;
    private RadioButton mOrientNb;


    //建面面积
    private LinearLayout mBuildAreaType;
    private RadioButton mBuildAreaAll;
    private RadioButton mBuildArea50;
    private RadioButton mBuildArea70;
    private RadioButton mBuildArea90;
    private RadioButton mBuildArea110;
    private RadioButton mBuildArea150;
    private RadioButton mBuildArea200;
    private RadioButton mBuildArea1;


    /**
     * Tab titles in the same order as the panels added to popupViews; the property and price tabs
     * go back to their title when the first row is picked.
     */
    private String[] headers = {"区域", "物业类型", "总价", "更多"};
    private List<View> popupViews = new ArrayList<>();
    private String cityName = "";
    /**
     * Index in clist of the last picked city; the district listener reads the city name through
     * it.
     */
    private int cityPosition = 0;
    private String filtArea;
    private String filtCity;
    /**
     * Reused by onEventMainThread, which resets its length before each build.
     */
    private StringBuilder mBuidler = new StringBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers for the FilterResult events handled by onEventMainThread; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view); // bind view

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_house_map;
    }

    @Override
    protected void loadData() {
        // Reads mBaiduMap, which initViews assigns.
        tvCity.getPaint().setFakeBoldText(true);
        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);
//      百度地图中禁止3D视角
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);


        // Each counter TextView goes to both popups of one listing type, so the location and sift
        // popups of that type share it.
        TextView newHouseConfirmCounter = new TextView(getContext());
        mPopSiftNew = new PopSiftNew(getActivity(), newHouseConfirmCounter);
        mPopLoction = new PopLoction(getActivity(), newHouseConfirmCounter);

        TextView usedHouseConfirmCounter = new TextView(getContext());
        mPopLoction2 = new PopLoction2(getActivity(), usedHouseConfirmCounter);
        mPopSiftOld = new PopSiftOld(getActivity(), usedHouseConfirmCounter);

        TextView rentConfirmCounter = new TextView(getContext());
        mPopLoction3 = new PopLoction2(getActivity(), rentConfirmCounter);
        mPopSiftRend = new PopSiftRend(getActivity(), rentConfirmCounter);

    }

    public MapHouseFrg() {
    }

    protected MapHouseFrg(HideMenu myCallBack) {
        this.myCallBack = myCallBack;
    }

    @Override
    protected void initViews() {
        // mBaiduMap must be assigned first: the listeners attached below, initLocation's geocode
        // results and initDropDown's item listeners all act on it.
        mBaiduMap = mMapView.getMap();
        mNewhouse.setOnClickListener(this);
        mOldhouse.setOnClickListener(this);
        mRenthouse.setOnClickListener(this);
        ImgLocation.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        mBaiduMap.setOnMapClickListener(mapClickListener);

//      初始化定位
        initLocation();
        //添加DropDownMenu
        initDropDown();


//        双列表的隐藏view
        filterLayout.setVisibility(View.GONE);
        // With isDetail false, onResume forgets mLatLng after recentring, so no project stays
        // highlighted.
        PreferencesUtils.putBoolean(mContext,"isDetail",false);
        tvCity.setOnClickListener(this);

        // onMapLoaded stores the projection getXY needs; until it runs, viewport queries have
        // nothing to convert with.
        mBaiduMap.setOnMapLoadedCallback(this);

    }


    /**
     * Builds the four filter panels (region, property, price, more) and hands them to filterLayout
     * with a 0x0 content view. Region data comes from the cached JSON when present, otherwise from
     * getCity. The price list depends on live_type at the moment of the call.
     */
    private void initDropDown() {

        final View view = View.inflate(getActivity(), R.layout.filter_area, null);
        final View propertyFilterView = View.inflate(getActivity(), R.layout.filter_property, null);
        final View priceFilterView = View.inflate(getActivity(), R.layout.filter_price, null); //获取总价一级列表
        final View moreFilterView = View.inflate(getActivity(), R.layout.filter_more, null);

        mListview1 = (ListView) view.findViewById(R.id.listview1);
        mListview2 = (ListView) view.findViewById(R.id.listview2);
        mListview3 = (ListView) view.findViewById(R.id.listview3);
        mListview4 = (ListView) propertyFilterView.findViewById(R.id.listview4);
        mListview5 = (ListView) priceFilterView.findViewById(R.id.listview5);

        mPositionType = (LinearLayout) moreFilterView.findViewById(R.id.position_type);
        mBuildAreaType = (LinearLayout) moreFilterView.findViewById(R.id.build_area_type);
        mOrientType = (LinearLayout) moreFilterView.findViewById(R.id.orient_type);
        mRentType = (LinearLayout) moreFilterView.findViewById(R.id.rent_type);

        // Clearing first keeps popupViews at four entries, matching headers, if the menu is built
        // again.
        if (popupViews.size() > 0) {
            popupViews.clear();
        }
        popupViews.add(view);
        popupViews.add(propertyFilterView);
        popupViews.add(priceFilterView);
        popupViews.add(moreFilterView);


        //自定义的视图
        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));

        Log.e("compare", "headers=" + Arrays.asList(headers).size() + "popupViews" + popupViews.size());
        filterLayout.setDropDownMenu(Arrays.asList(headers), popupViews, contentView, 0);

        // 从sp拿到城市信息,做判断
        data = PreferencesUtils.getString(getActivity(), "city_data");

        Log.e("cityData", data + "");
        // A cached region list skips the network; only a successful getCity response writes the
        // cache, so an empty or missing value triggers a fetch.
        if (!TextUtil.isEmpty(data)){
            mCityDataEntity = new Gson().fromJson(data, CityDataEntity.class);
            //填充数据
            getLoctionData();
        }else {
            getCity();
        }


        //Listview的点击事件
        mListview1.setOnItemClickListener(listview1Listener);
        mListview2.setOnItemClickListener(listview2Listener);
        mListview3.setOnItemClickListener(listview3Listener);
        mListview4.setOnItemClickListener(listview4Listener);
        mListview5.setOnItemClickListener(listview5Listener);

        mPropertyAdapter = new PropertyAdapter(getActivity(), mProperties);
        mListview4.setAdapter(mPropertyAdapter);

        if (live_type.equals("rent")) {
            mPriceAdapter1 = new PropertyAdapter(getActivity(), mPrices1);
            mListview5.setAdapter(mPriceAdapter1);
        } else {
            mPriceAdapter1 = new PropertyAdapter(getActivity(), mPrices2);
            mListview5.setAdapter(mPriceAdapter1);
        }
        findViewById(moreFilterView);


    }

    /**
     * Looks up the more panel's buttons and wires four groups that each write one filter field,
     * plus the clear and ok buttons. The groups only store the choice; nothing reloads until ok is
     * pressed.
     */
    private void findViewById(View view) {
        MultiRadioGroup mPositionTypeRg = (MultiRadioGroup) view.findViewById(R.id.position_type_rg);
        mLayoutAll = (RadioButton) view.findViewById(R.id.layout_all);
        mLayout1 = (RadioButton) view.findViewById(R.id.layout1);
        mLayout2 = (RadioButton) view.findViewById(R.id.layout2);
        mLayout3 = (RadioButton) view.findViewById(R.id.layout3);
        mLayout4 = (RadioButton) view.findViewById(R.id.layout4);
        mLayout5 = (RadioButton) view.findViewById(R.id.layout5);
        mLayout6 = (RadioButton) view.findViewById(R.id.layout6);

        //建筑面积选择
        MultiRadioGroup mBuildArea = (MultiRadioGroup) view.findViewById(R.id.build_area);
        mBuildAreaAll = (RadioButton) view.findViewById(R.id.build_area_all);
        mBuildArea50 = (RadioButton) view.findViewById(R.id.build_area_50);
        mBuildArea70 = (RadioButton) view.findViewById(R.id.build_area_70);
        mBuildArea90 = (RadioButton) view.findViewById(R.id.build_area_90);
        mBuildArea110 = (RadioButton) view.findViewById(R.id.build_area_110);
        mBuildArea150 = (RadioButton) view.findViewById(R.id.build_area_150);
        mBuildArea200 = (RadioButton) view.findViewById(R.id.build_area_200);
        mBuildArea1 = (RadioButton) view.findViewById(R.id.build_area_1);

        //朝向选择
        MultiRadioGroup mOrient = (MultiRadioGroup) view.findViewById(R.id.orient);
        mOrientDong = (RadioButton) view.findViewById(R.id.orient_dong);
        mOrientXi = (RadioButton) view.findViewById(R.id.orient_xi);
        mOrientNan = (RadioButton) view.findViewById(R.id.orient_nan);
        mOrientBei = (RadioButton) view.findViewById(R.id.orient_bei);
        mOrientDn = (RadioButton) view.findViewById(R.id.orient_dn);
        mOrientXn = (RadioButton) view.findViewById(R.id.orient_xn);
        mOrientDb = (RadioButton) view.findViewById(R.id.orient_db);
        mOrientXb = (RadioButton) view.findViewById(R.id.orient_xb);
        mOrientDx = (RadioButton) view.findViewById(R.id.orient_dx);
        mOrientNb = (RadioButton) view.findViewById(R.id.orient_nb);

        //出租要求选择
        MultiRadioGroup mRent = (MultiRadioGroup) view.findViewById(R.id.rent);
        mRentAll = (RadioButton) view.findViewById(R.id.rent_all);
        mRentZhengzu = (RadioButton) view.findViewById(R.id.rent_zhengzu);
        mRentHezu = (RadioButton) view.findViewById(R.id.rent_hezu);

        Button clear = (Button) view.findViewById(R.id.clear);
        Button ok = (Button) view.findViewById(R.id.ok);

        /**
         * 获取户型选择的结果
         */
        mPositionTypeRg.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                // Each id is compared in turn; an id matching none leaves layout unchanged.
                if (mLayoutAll.getId() == checkedId) {
                    layout = "";
                } else if (mLayout1.getId() == checkedId) {
                    layout = "1室";
                } else if (mLayout2.getId() == checkedId) {
                    layout = "2室";
                } else if (mLayout3.getId() == checkedId) {
                    layout = "3室";
                } else if (mLayout4.getId() == checkedId) {
                    layout = "4室";
                } else if (mLayout5.getId() == checkedId) {
                    layout = "5室";
                } else if (mLayout6.getId() == checkedId) {
                    layout = "5室以上";
                }
            }
        });

        /**
         * 获取点击的建面面积结果
         */
        mBuildArea.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                // Example: the 90-110 button sets build_area to 90-110, and the last button sets
                // 200-0, the same form the price list uses when 1000万以上 becomes 1000-0.
                if (mBuildAreaAll.getId() == checkedId) {
                    build_area = "";
                } else if (mBuildArea50.getId() == checkedId) {
                    build_area = "0-50";
                } else if (mBuildArea70.getId() == checkedId) {
                    build_area = "50-70";
                } else if (mBuildArea90.getId() == checkedId) {
                    build_area = "70-90";
                } else if (mBuildArea110.getId() == checkedId) {
                    build_area = "90-110";
                } else if (mBuildArea150.getId() == checkedId) {
                    build_area = "110-150";
                } else if (mBuildArea200.getId() == checkedId) {
                    build_area = "150-200";
                } else if (mBuildArea1.getId() == checkedId) {
                    build_area = "200-0";
                }
                Log.e("build_area", build_area);
            }
        });

        /**
         * 获取点击的房间朝向结果
         */
        mOrient.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                // There is no all option here, so once set, orient only returns to empty through
                // setNoButtonChecked.
                if (mOrientDong.getId() == checkedId) {
                    orient = "东";
                } else if (mOrientXi.getId() == checkedId) {
                    orient = "西";
                } else if (mOrientNan.getId() == checkedId) {
                    orient = "南";
                } else if (mOrientBei.getId() == checkedId) {
                    orient = "北";
                } else if (mOrientDn.getId() == checkedId) {
                    orient = "东南";
                } else if (mOrientXn.getId() == checkedId) {
                    orient = "西南";
                } else if (mOrientDb.getId() == checkedId) {
                    orient = "东北";
                } else if (mOrientXb.getId() == checkedId) {
                    orient = "西北";
                } else if (mOrientDx.getId() == checkedId) {
                    orient = "东西";
                } else if (mOrientNb.getId() == checkedId) {
                    orient = "南北";
                }
            }
        });

        /**
         * 获取点击的出租方式
         */
        mRent.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                // Stores entire or share, or an empty string for all.
                if (mRentAll.getId() == checkedId) {
                    rent_type = "";
                } else if (mRentZhengzu.getId() == checkedId) {
                    rent_type = "entire";
                } else if (mRentHezu.getId() == checkedId) {
                    rent_type = "share";
                }
            }
        });
        /**
         * 重置按钮监听
         */
        clear.setOnClickListener(new View.OnClickListener() {
            // Unchecks every button and empties the more fields, but neither closes the menu nor
            // reloads the map.
            @Override
            public void onClick(View v) {
                //清空所以选择

                setNoButtonChecked();
            }
        });
        /**
         * 确定按钮监听
         */
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu, clears the markers, then reloads with all current fields,
                // including those chosen in the other tabs.
                filterLayout.closeMenu();
                mBaiduMap.clear();
                getOverlay();
            }
        });
    }


    /**
     * Resets the buttons and the more-panel strings; property, price and the region ids are left
     * to clearer.
     */
    private void setNoButtonChecked() {
        mLayoutAll.setChecked(false);
        mLayout1.setChecked(false);
        mLayout2.setChecked(false);
        mLayout3.setChecked(false);
        mLayout4.setChecked(false);
        mLayout5.setChecked(false);
        mLayout6.setChecked(false);
        mBuildAreaAll.setChecked(false);
        mBuildArea50.setChecked(false);
        mBuildArea70.setChecked(false);
        mBuildArea90.setChecked(false);
        mBuildArea110.setChecked(false);
        mBuildArea150.setChecked(false);
        mBuildArea200.setChecked(false);
        mBuildArea1.setChecked(false);
        mOrientDong.setChecked(false);
        mOrientXi.setChecked(false);
        mOrientNan.setChecked(false);
        mOrientBei.setChecked(false);
        mOrientDn.setChecked(false);
        mOrientXn.setChecked(false);
        mOrientDb.setChecked(false);
        mOrientXb.setChecked(false);
        mOrientDx.setChecked(false);
        mOrientNb.setChecked(false);
        mRentAll.setChecked(false);
        mRentZhengzu.setChecked(false);
        mRentHezu.setChecked(false);

        order = "";
        rent_type = "";
        build_area = "";
        orient = "";
        layout = "";

    }

    /**
     * Refills plist from mCityDataEntity and gives the province column a new adapter;
     * mCityDataEntity must be parsed first.
     */
    private void getLoctionData() {
        if (plist.size() > 0) {
            plist.clear();
        }
        plist.addAll(mCityDataEntity.getData());
        mCityPAdapter = new CityPAdapter(getActivity(), plist);
        mListview1.setAdapter(mCityPAdapter);
    }

    /**
     * Fetches the region tree from 1146/android. Status 100000 counts as success: the raw response
     * is cached under city_data for the next initDropDown and parsed into the province column.
     * Other statuses show the server msg.
     */
    private void getCity() {
        initProgressDialog(true, "加载中...");
       getData("1146/android",new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
            }
            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Log.e("mapresponse", response);
                        Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                        //把数据保存到Sp里面去
                        PreferencesUtils.putString(getActivity(), "city_data", response);
                        data = response;
                        mCityDataEntity = new Gson().fromJson(response, CityDataEntity.class);
                        getLoctionData();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * Same as getCity but from 1173/android, without a progress dialog or cache, and a network
     * error does nothing.
     */
    private void getCity1() {
        getData("1173/android",new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Log.e("mapresponse", response);
                        Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                        data = response;
                        mCityDataEntity = new Gson().fromJson(response, CityDataEntity.class);
                        getLoctionData();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.getStackTrace();
                }
            }
        });
    }


    /**
     * i indexes plist; the city column is rebuilt from that province's cities.
     */
    private void getCitiesData(int i) {
        clist.clear();
        clist.addAll(plist.get(i).getCity());
        mCityCAdapter = new CityCAdapter(getActivity(), clist);
        mListview2.setAdapter(mCityCAdapter);
    }

    /**
     * Puts a "不限" entry with id 0 at position 0 of the district list. Every real district
     * therefore sits one position later than in clist.get(cityIndex).getArea().
     */
    private void showDistricts(int cityIndex) {
        CityDataEntity.DataBean.CityBean.AreaBean areaBean = new CityDataEntity.DataBean.CityBean.AreaBean();
        areaBean.setName("不限");
        areaBean.setId(0);

        dlist.clear();
        dlist.add(areaBean);
        dlist.addAll(clist.get(cityIndex).getArea());
        mCityDAdapter = new CityDAdapter(getActivity(), dlist);
        mListview3.setAdapter(mCityDAdapter);
    }

    /**
     * Centres the map on the saved city by geocoding its name as both city and address. It also
     * looks up the city id so the aggregate markers can load. This only reaches the location
     * service when no city is saved.
     */
    private void initLocation() {
        // The fragment receives both geocode callbacks; only the forward result is acted on.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        // cityName and hisCity read the same his_city key.
        cityName = PrefsUtils.loadPrefString(getActivity(), "his_city", "");
        String province = PrefsUtils.loadPrefString(getActivity(), "province", "");
        String hisCity = PrefsUtils.loadPrefString(getActivity(), "his_city", "");
        String district = PrefsUtils.loadPrefString(getActivity(), "district", "");
        if (!TextUtil.isEmpty(hisCity)) {
            mSearch.geocode(new GeoCodeOption().city(hisCity).address(hisCity));
            getAddressId(province, hisCity, district);
        } else {
            LocationUtils.getInstance().LocationInfo(getActivity());
        }
    }

    //省份选择
    private AdapterView.OnItemClickListener listview1Listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            // Picking a province clears markers without requesting new ones.
            mBaiduMap.clear();
            pro_id = plist.get(i).getId() + "";
            mCityPAdapter.setSelectItem(i);
            mCityPAdapter.notifyDataSetChanged();
            // 不限 empties the city and district ids, while pro_id still takes that row's id.
            if (plist.get(i).getName().equals("不限")) {
                city_id = "";
                area_id = "";
                // mCityCAdapter only exists once a city list has been shown, so the adapters are
                // touched only when their lists have entries.
                if (clist.size() != 0) {
                    clist.clear();
                    mCityCAdapter.notifyDataSetChanged();
                    if (dlist.size() != 0) {
                        dlist.clear();
                        mCityDAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                getCitiesData(i);
                if (dlist.size() > 0) {
                    dlist.clear();
                    mCityDAdapter.notifyDataSetChanged();
                }
            }
            provinceName=plist.get(i).getName();
        }
    };


    private AdapterView.OnItemClickListener listview2Listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            mBaiduMap.clear();
            // city_id is taken even for 不限; filtCity keeps the last real city name, so district
            // geocoding still has a city.
            city_id = clist.get(i).getId() + "";
            if (!"不限".equals(clist.get(i).getName())) {
                filtCity = clist.get(i).getName();
            }

            mCityCAdapter.setSelectItem(i);
            mCityCAdapter.notifyDataSetChanged();
            if (clist.get(i).getName().equals("不限")) {
                area_id = "";
                if (dlist.size() > 0) {
                    dlist.clear();
                    mCityDAdapter.notifyDataSetChanged();
                }

            } else {
                showDistricts(i);

            }
            city=clist.get(i).getName();
            cityPosition = i;
        }


    };


    private AdapterView.OnItemClickListener listview3Listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            mBaiduMap.clear();
            // Position 0 is the 不限 row added by showDistricts, so picking it sets area_id to 0.
            area_id = dlist.get(i).getId() + "";
            if (!"不限".equals(dlist.get(i).getName())) {
                filtFlag = 1;
                filtArea = dlist.get(i).getName();
                filterLayout.setTabText(i == 0 ? headers[0] : dlist.get(i).getName());
                // When lat is set and lng is not empty, the map moves straight to zoom 16.
                // Otherwise the district name is geocoded within filtCity, and filtFlag 1 makes
                // that result zoom to 16 and clear markers.
                if (dlist.get(i).getLat() != null && !dlist.get(i).getLng().equals("")) {
                    LatLng latLng = new LatLng(Double.valueOf(dlist.get(i).getLat()), Double.valueOf(dlist.get(i).getLng()));
                    setMapShow(latLng, 16);
                } else {
                    mSearch.geocode(new GeoCodeOption().city(filtCity).address(filtArea));
                }
            } else {
                // 不限 geocodes the city name with filtFlag 0, so the result zooms out to 12.1.
                filtFlag = 0;
                String unLimite = clist.get(cityPosition).getName();
                filterLayout.setTabText(i == -1 ? headers[0] : unLimite);
                mSearch.geocode(new GeoCodeOption().city(unLimite).address(unLimite));
            }
            // cityName is sent with the live lookup on marker clicks, so it follows the last
            // district pick.
            cityName = clist.get(cityPosition).getName();
            Log.e("cityName", cityName);
            mCityDAdapter.setSelectItem(i);
            mCityDAdapter.notifyDataSetChanged();
            filterLayout.closeMenu();

        }
    };

    //对应的物业类型
    private AdapterView.OnItemClickListener listview4Listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            mBaiduMap.clear();
            mPropertyAdapter.setSelectItem(i);
            // property takes the row's code; the tab shows the type name, or the header for the
            // first row.
            property = mProperties.get(i).getCode();
            filterLayout.setTabText(i == 0 ? headers[1] : mProperties.get(i).getType());
            mPropertyAdapter.notifyDataSetChanged();
            getOverlay();
            filterLayout.closeMenu();
        }
    };

    //对应的价格选择
    private AdapterView.OnItemClickListener listview5Listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            // The price is read from the clicked row's text, not from the list data, then mapped
            // to a min-max range; text matching no case is sent unchanged.
            TextView strTv = (TextView) view.findViewById(R.id.city_name);
            price = strTv.getText().toString();
            mBaiduMap.clear();
            PropertyAdapter shownAdapter = (PropertyAdapter) mListview5.getAdapter();
            shownAdapter.setSelectItem(i);
            shownAdapter.notifyDataSetChanged();
            // Example: 150万以下 becomes 0-150, 5500元以上 becomes 5500-0 and 不限 becomes empty.
            switch (price) {
                case "不限":
                    price = "";
                    break;
                case "150万以下":
                    price = "0-150";
                    break;
                case "150-200万":
                    price = "150-200";
                    break;
                case "200-300万":
                    price = "200-300";
                    break;
                case "300-400万":
                    price = "300-400";
                    break;
                case "400-500万":
                    price = "400-500";
                    break;
                case "500-1000万":
                    price = "500-1000";
                    break;
                case "1000万以上":
                    price = "1000-0";
                    break;
                case "1500元以下":
                    price = "0-1500";
                    break;
                case "1500-2000元":
                    price = "1500-2000";
                    break;
                case "2000-2500元":
                    price = "2000-2500";
                    break;
                case "2500-3500元":
                    price = "2500-3500";
                    break;
                case "3500-4500元":
                    price = "3500-4500";
                    break;
                case "4500-5500元":
                    price = "4500-5500";
                    break;
                case "5500元以上":
                    price = "5500-0";
                    break;
            }

            Log.e("big", "setSelectItem5=" + i);
            // The tab shows the mapped range, such as 200-300, not the row label.
            filterLayout.setTabText(i == 0 ? headers[2] : price);
            mPropertyAdapter.notifyDataSetChanged();

            getOverlay();
            filterLayout.closeMenu();
        }
    };

    /**
     * 发送消息处理条目点击事件
     */
    private Handler mHandler = new Handler() {
        // Each message carries a listLive index under the key position: 1000 enters that entry's
        // live room, 2000 checks whether its broker is live before inviting. listLive must still
        // hold that index when the message is handled.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    int position = msg.getData().getInt("position");
                    Log.e("liveId", position + "====" + listLive.get(position).live_record_id);
                    //点击进入房间
                    getComeLive(listLive.get(position).live_record_id + "");
                    break;
                case 2000:
                    int position2 = msg.getData().getInt("position");
                    //判断经纪人是否在和客户看房
                    brokerIsLive(listLive.get(position2));
                    break;
            }
        }
    };


    /**
     * 地图状态变化监听器
     */
    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        // Status at the start of the first move since the last reload. It is kept across moves
        // that do not reload, so several small pans add up against the first position.
        private MapStatus mFrontMapStatus;

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            if (mFrontMapStatus == null) {
                mFrontMapStatus = mapStatus;
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // level follows the zoom after every move, before the reload decision.
            level = mapStatus.zoom;
            if (StatusChangeLogic(mFrontMapStatus, mapStatus)) {
                mFrontMapStatus = null;
            }
        }
    };

    private BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Above 13.5 the markers are projects: the click highlights one, hides the menus and
            // radio group, shows the list and loads its live rooms. At 13.5 or below they are
            // aggregates, and a click zooms to 16 on the coordinates stored in the bundle.
            if (level > 13.5) {
                mLatLng = marker.getPosition();
                if (myCallBack != null) myCallBack.conceal_menuitem();
                mradioGroup.setVisibility(View.GONE);
                // This test runs before the list is made visible.
                if (layoutList.getVisibility() == View.GONE) {
                    layoutList.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_in));//in
                }
                layoutList.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.GONE);
                ImgLocation.setVisibility(View.GONE);

                setMapShow(marker.getPosition(), ((float) level));

                String strprojectName = marker.getExtraInfo().getString("project_name");
                hosueId = marker.getExtraInfo().getString("house_id");

                // tvNumHouse is the shared view from initOverlaySmall; restyling it and taking a
                // new bitmap gives this marker the highlight icon, and the next initOverlaySmall
                // sets the background again for each marker.
                tvNumHouse.setBackgroundResource(R.mipmap.zhibolist_huang);
                tvNumHouse.setText(strprojectName);

                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(tvNumHouse);
                marker.setIcon(bd);

                // The adapter is rebuilt over listLive on each click; getFindLive refills listLive
                // and notifies it.
                if (listHouse.size() > 0) {
                    inviteBrokerAdapter = new InviteBrokerAdapter(listLive, getActivity(),
                            mHandler, house_type);
                    lvNewHouse.setAdapter(inviteBrokerAdapter);
                    getFindLive(cityName, strprojectName);
                }

            } else if (level <= 13.5) {
                mBaiduMap.clear();
                // These are the near coordinates that initOverlay put in the marker's bundle.
                String lat = marker.getExtraInfo().getString("lat").trim();
                String lng = marker.getExtraInfo().getString("lng").trim();
                LatLng markerLat = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                setMapShow(markerLat, 16);

            }
            return true;
        }
    };

    /**
     * Decides whether a move reloads markers and returns true when it did, which makes the caller
     * forget the start status. The threshold is half the distance between the bounds' corners.
     * Example: a 4000 m diagonal gives a radius of 2000, so a 2500 m pan reloads and returns true,
     * while a 1500 m pan returns false and reloads only if the project list is open. Any zoom
     * change reloads.
     */
    private boolean StatusChangeLogic(MapStatus mFrontMapStatus, MapStatus mapStatus) {
        boolean shouldReload = false;
        if (mFrontMapStatus != null) {
            //计算地理距离
            double areaLength = DistanceUtil.getDistance(mapStatus.bound.northeast, mapStatus.bound.southwest);
            // The cast applies before the division, so a 4001.7 m diagonal gives 4001 / 2 = 2000.
            int radius = (int) areaLength / 2;
            if (mFrontMapStatus.zoom == mapStatus.zoom) {
                if (mFrontMapStatus.bound != null) {
                    double moveLenght = DistanceUtil.getDistance(mFrontMapStatus.bound.getCenter(), mapStatus.bound.getCenter());
                    if (moveLenght >= radius) {
                        getOverlay();
                        shouldReload = true;

                        return shouldReload;
                    } else {
                        // This reload returns false, so mFrontMapStatus is kept.
                        if (layoutList.getVisibility() == View.VISIBLE) {
                            getOverlay();
                        }
                    }
                }
            } else {
                getOverlay();
                shouldReload = true;
                return shouldReload;
            }
        }
        return shouldReload;
    }


    private BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }

        @Override
        public void onMapClick(LatLng latLng) {
            L.e("onMapClick: " + latLng.toString());
            // Only an open project list changes state: it closes, the selection is forgotten and
            // the viewport reloads through getXY whatever the level.
            if (layoutList.getVisibility() == View.VISIBLE) {
                layoutList.setVisibility(View.GONE);
                layoutList.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_out));//out
                ImgLocation.setVisibility(View.VISIBLE);

                //清空地图
                mBaiduMap.clear();

                if (myCallBack != null) myCallBack.show_menuitem();
                mradioGroup.setVisibility(View.VISIBLE);

                // Cleared before getXY so that all the reloaded markers are drawn unhighlighted.
                mLatLng = null;
                getXY();
            }
            if (filterLayout.isShowing()) {
                filterLayout.closeMenu();
            }

        }
    };

    /**
     * Loads live entries for a project name within a city. Only status 100000 replaces listLive.
     * inviteBrokerAdapter must already exist, because the response notifies it. The dialog closes
     * on any response.
     */
    private void getFindLive(final String city_name, final
    String hosueName) {
        initProgressDialog(true, getString(R.string.progress_show));

        getMoccaApi().getHouseFindLive(city_name, hosueName,
                new GenericsCallback<MapFindLiveEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();

                    }

                    @Override
                    public void onResponse(MapFindLiveEntity response, int id) {

                        if (response.status.equals("100000")) {
                            if (listLive.size() > 0) {
                                listLive.clear();
                            }
                            listLive.addAll(response.data.live_list);
                            inviteBrokerAdapter.notifyDataSetChanged();

                        }
                        dissmissProgress();
                    }
                });

    }

    /**
     * Maps the screen corners (0,0) and (width,height) to coordinates through mProjection, then
     * queries projects in that box with the current filters. The display's pixel size is used, not
     * the map view's. mProjection must have been set by onMapLoaded.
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
            bottomRight = mProjection.fromScreenLocation(bottomRightPoint);//右下角
        }
        Log.e("AA", "右下角经纬度 x:" + bottomRight.latitude + " y:" + bottomRight.longitude);

        Point topLeftPoint = new Point();
        topLeftPoint.x = 0;
        topLeftPoint.y = 0;
        topLeft = mProjection.fromScreenLocation(topLeftPoint);//左上角


        Log.e("AA", "左上角经纬度 x:" + topLeft.latitude + " y:" + topLeft.longitude);


        getCoordinateHouse(topLeft.latitude, topLeft.longitude,
                bottomRight.latitude, bottomRight.longitude, house_type, property, price, layout, build_area, orient, rent_type);

    }


    /**
     * Draws one marker for each aggregate row that has both lat and lng; listShown keeps rows
     * parallel to listLatLng, so index i is the same row in both. New houses show the name and
     * count, other types add 套. Each bundle holds the row's near coordinates for the zoom-in
     * click. An exception such as an unparsable coordinate stops the remaining markers and is
     * logged.
     */
    public void initOverlay() {
        List<LatLng> listLatLng = new ArrayList<>();
        View mView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.map_view, null);
        houseArae = (TextView) mView.findViewById(R.id.houseArea);
        houseArae.setBackgroundResource(R.mipmap.zhaozhibo_yuan);


        try {
            List<MapHouseEntity.DataBean> listShown = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                if (!TextUtil.isEmpty(listData.get(i).lat) && !TextUtil.isEmpty(listData.get(i).lng)) {

                    listLatLng.add(new LatLng(Double.valueOf(listData.get(i).lat.trim()),
                            Double.valueOf(listData.get(i).lng.trim())));
                    listShown.add(listData.get(i));
                }
            }

            for (int i = 0; i < listLatLng.size(); i++) {
                if (house_type == 1) {
                    houseArae.setText(listShown.get(i).name + "\n" + listShown.get(i).num);
                } else {
                    houseArae.setText(listShown.get(i).name + "\n" + listShown.get(i).num + "套");
                }
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(houseArae);
                Bundle bundle = new Bundle();
                bundle.putString("lat", listShown.get(i).near.lat);
                bundle.putString("lng", listShown.get(i).near.lng);

                MarkerOptions ooD = new MarkerOptions().position(listLatLng.get(i)).
                        icon(bd).zIndex(0).period(10).extraInfo(bundle);
                mBaiduMap.addOverlay(ooD);
            }

        } catch (Exception e) {
            Log.e("e", e.getMessage());

        }
    }

    /**
     * Draws one marker per project in listHouse, labelled with its name and carrying project_name
     * and house_id in its bundle. The marker whose position equals mLatLng exactly gets the
     * highlight background and all others the grey one; with no selection all are grey.
     */
    public void initOverlaySmall() {
        List<LatLng> listLatLng = new ArrayList<>();
        if (listHouse.size() > 0) {
            for (int i = 0; i < listHouse.size(); i++) {
                listLatLng.add(new LatLng(Double.valueOf(listHouse.get(i).lat), Double.valueOf(listHouse.get(i).lng)));
            }
        }

        View mView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.map_view_small, null);
        tvNumHouse = (TextView) mView.findViewById(R.id.tvNumHouse);
        for (int i = 0; i < listLatLng.size(); i++) {
            tvNumHouse.setText(listHouse.get(i).project_name);
            Bundle mBundle = new Bundle();
            mBundle.putString("project_name", listHouse.get(i).project_name);
            mBundle.putString("house_id", listHouse.get(i).id + "");
            if (mLatLng != null) {
                if (listLatLng.get(i).latitude == mLatLng.latitude && listLatLng.get(i).longitude == mLatLng.longitude) {

                    tvNumHouse.setBackgroundResource(R.mipmap.zhibolist_huang);
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromView(tvNumHouse);
                    MarkerOptions ooD = new MarkerOptions().position(listLatLng.get(i)).
                            icon(bd).zIndex(0).period(10).extraInfo(mBundle);
                    mBaiduMap.addOverlay(ooD);
                } else {
                    tvNumHouse.setBackgroundResource(R.mipmap.zhaozhibo_hui);
                    BitmapDescriptor bd1 = BitmapDescriptorFactory.fromView(tvNumHouse);
                    MarkerOptions ooD = new MarkerOptions().position(listLatLng.get(i)).
                            icon(bd1).zIndex(0).period(10).extraInfo(mBundle);
                    mBaiduMap.addOverlay(ooD);
                }
            } else {
                tvNumHouse.setBackgroundResource(R.mipmap.zhaozhibo_hui);
                BitmapDescriptor bd1 = BitmapDescriptorFactory.fromView(tvNumHouse);
                MarkerOptions ooD = new MarkerOptions().position(listLatLng.get(i)).
                        icon(bd1).zIndex(0).period(10).extraInfo(mBundle);
                mBaiduMap.addOverlay(ooD);
            }
        }

    }

    /**
     * Looks up the city id for the saved province, city and district, stores it in city_id and
     * addressCityId, and loads that city's aggregate markers. A network error shows netError;
     * other statuses are ignored.
     */
    private void getAddressId(String proName, String cityName, String areaName) {
        getMoccaApi().getAddressID(proName, cityName, areaName,
                new GenericsCallback<AddressIDEntity>(new JsonGenericsSerializator()) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                    }

                    @Override
                    public void onResponse(AddressIDEntity response, int id) {
                        if (response.status.equals("100000")) {
                            city_id = response.data.city_id + "";
                            addressCityId = city_id;
                            if (city_id != null && !city_id.equals("")) {
                                getHouse(city_id, house_type + "", property, price, layout, build_area, orient, rent_type);
                            }

                        }

                    }
                });

    }


    /**
     * Loads aggregate markers for a city. listData is emptied before the request. On status 100000
     * the map is cleared, and initOverlay runs only if rows came back, so an empty result leaves
     * the map cleared.
     */
    private void getHouse(String city_id, String house_type, String property, String price, String layout,
                          String build_area, String orient, String rent_type) {
        if (listData.size() > 0) {
            listData.clear();
        }
        initProgressDialog(true, "加载中...");

        getMoccaApi().getMapHouse(city_id, house_type, property, price, layout, build_area, orient, rent_type,
                new GenericsCallback<MapHouseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();

                    }

                    @Override
                    public void onResponse(MapHouseEntity response, int id) {
                        L.e("二手房：" + response.msg);
                        dissmissProgress();
                        if (response.status.equals("100000")) {

                            mBaiduMap.clear();

                            listData.addAll(response.data);
                            if (listData.size() > 0) initOverlay();
                        }

                    }
                });

    }

    /**
     * Fetches the projects inside the given box. On success the map is cleared and listHouse
     * rebuilt. When a project is selected, entries that do not match mLatLng on both coordinates
     * keep their order, and the matching entry, if any, is appended last. When nothing is selected, the list
     * is used as returned.
     */
    private void getCoordinateHouse(double lat_tl, double lng_tl, double lat_br, double lng_br,
                                    int house_type, String property, String price, String layout,
                                    String build_area, String orient, String rent_type) {
        // Emptied at request time, so until the response arrives listHouse is empty and a marker
        // click skips the live list.
        if (listHouse.size() > 0) {
            listHouse.clear();
        }
        getMoccaApi().getCoordinateHouse(lat_tl, lng_tl, lat_br, lng_br, house_type, property, price,
                layout, build_area, orient, rent_type, new GenericsCallback<CoordinateHouseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                    }

                    @Override
                    public void onResponse(CoordinateHouseEntity response, int id) {
                        if (response.status.equals("100000")) {
                            mBaiduMap.clear();

                            List<CoordinateHouseEntity.DataBean> list = new ArrayList<>();
                            list.addAll(response.data);
                            if (list.size() > 0) {
                                if (mLatLng != null) {
                                    int j = -1;
                                    for (int i = 0; i < list.size(); i++) {
                                        // A row matches only if both parsed coordinates equal
                                        // mLatLng exactly; if several match, j keeps the last and
                                        // the earlier matches are left out.
                                        if (mLatLng.latitude != Double.valueOf(list.get(i).lat)
                                                || mLatLng.longitude != Double.valueOf(list.get(i).lng)) {
                                            listHouse.add(list.get(i));
                                        } else {
                                            j = i;
                                        }
                                    }
                                    // The matching entry, if any, is appended at the end.
                                    if (j >= 0) listHouse.add(list.get(j));
                                } else {
                                    listHouse.addAll(response.data);
                                }

                                initOverlaySmall();
                            }
                        }


                    }
                });
    }


    /**
     * Ignores null or failed results. Otherwise cityLatLng is updated, and filtFlag chooses
     * between the city view at 12.1 and the district view at 16 with markers cleared. level is set
     * too, so the next getOverlay picks the matching mode.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        String strInfo = String.format("纬度：%f 经度：%f", result.getLocation().latitude, result.getLocation().longitude);
        Log.e("strInfo", strInfo);
        cityLatLng = result.getLocation();
        if (filtFlag == 0) { //做缩小 区域范围操作
            level = 12.1;
            setMapShow(result.getLocation(), 12.1f);
        } else { //区选择 区域框清空操作
            level = 16;
            setMapShow(result.getLocation(), 16);
            mBaiduMap.clear();
        }

    }


    /**
     * Builds one status from target and zoom, starts an animation to it and also applies it at
     * once.
     */
    private void setMapShow(LatLng latLng, float zoom) {
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoom)
                .build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }


    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    /**
     * Every click, including the city label and the filter buttons, first geocodes the saved city
     * and sets level to 12.1. filtFlag stays as it was for those two, but the other cases set it
     * to 0. The listing buttons reset all filters, move to cityLatLng and reload, which at 12.1
     * loads city aggregates.
     */
    @Override
    public void onClick(View v) {
        //设置地图状态，始终为default
        String city = PrefsUtils.loadPrefString(getActivity(), "his_city", "");
        mSearch.geocode(new GeoCodeOption().city(city).address(city));
        level = 12.1;
        switch (v.getId()) {
            case R.id.tv_city:
                openActivity(CitySelectActivity.class);
                break;
            case R.id.ImgLocation: //回首页
                mNewhouse.setChecked(true);
                clearer();
                live_type = "new";
                house_type = 1;
                mBaiduMap.clear();
                filtFlag = 0;
                // cityLatLng is the last geocode result; the geocode started above answers later
                // and moves the map again.
                setMapShow(cityLatLng, 12.1f);
                getOverlay();

//              设置筛选页面filterLayout上的总价list   新房二手房和振租显示不一样
                if (live_type.equals("rent")) {
                    mPriceAdapter1 = new PropertyAdapter(getActivity(), mPrices1);
                    mListview5.setAdapter(mPriceAdapter1);
                } else {
                    mPriceAdapter2 = new PropertyAdapter(getActivity(), mPrices2);
                    mListview5.setAdapter(mPriceAdapter2);
                }
                // New and second-hand listings show only the area group of the more panel; rentals
                // show all four groups.
                mBuildAreaType.setVisibility(View.VISIBLE);
                mPositionType.setVisibility(View.GONE);
                mOrientType.setVisibility(View.GONE);
                mRentType.setVisibility(View.GONE);

                break;
            case R.id.newhouse://新房
                mNewhouse.getPaint().setFakeBoldText(true);
                mOldhouse.getPaint().setFakeBoldText(false);
                mRenthouse.getPaint().setFakeBoldText(false);
                clearer();
                live_type = "new";
                house_type = 1;
                mBaiduMap.clear();
                filtFlag = 0;
                // level is 12.1 here, so getOverlay loads aggregates for city_id, which clearer
                // has reset to the located city.
                setMapShow(cityLatLng, (float) level);
                getOverlay();

//              设置筛选页面filterLayout上的总价list   新房二手房和振租显示不一样
                if (live_type.equals("rent")) {
                    mPriceAdapter1 = new PropertyAdapter(getActivity(), mPrices1);
                    mListview5.setAdapter(mPriceAdapter1);
                } else {
                    mPriceAdapter2 = new PropertyAdapter(getActivity(), mPrices2);
                    mListview5.setAdapter(mPriceAdapter2);
                }
                mBuildAreaType.setVisibility(View.VISIBLE);
                mPositionType.setVisibility(View.GONE);
                mOrientType.setVisibility(View.GONE);
                mRentType.setVisibility(View.GONE);

                filterLayout.closeMenu();
                break;

            case R.id.oldhouse: //二手房
                mNewhouse.getPaint().setFakeBoldText(false);
                mOldhouse.getPaint().setFakeBoldText(true);
                mRenthouse.getPaint().setFakeBoldText(false);
                live_type = "second";
                house_type = 2;
                filtFlag = 0;
                clearer();
                // No clear comes first here; getHouse clears the map when its response succeeds.
                setMapShow(cityLatLng, (float) level);
                getOverlay();

//              设置筛选页面filterLayout上的总价list   新房二手房和振租显示不一样
                if (live_type.equals("rent")) {
                    mPriceAdapter1 = new PropertyAdapter(getActivity(), mPrices1);
                    mListview5.setAdapter(mPriceAdapter1);
                } else {
                    mPriceAdapter2 = new PropertyAdapter(getActivity(), mPrices2);
                    mListview5.setAdapter(mPriceAdapter2);
                }
                mBuildAreaType.setVisibility(View.VISIBLE);
                mPositionType.setVisibility(View.GONE);
                mOrientType.setVisibility(View.GONE);
                mRentType.setVisibility(View.GONE);
                filterLayout.closeMenu();
                break;
            case R.id.renthouse://租房
                // Only the rental button is made bold for rentals.
                mNewhouse.getPaint().setFakeBoldText(false);
                mOldhouse.getPaint().setFakeBoldText(false);
                mRenthouse.getPaint().setFakeBoldText(true);
                live_type = "rent";
                house_type = 3;
                filtFlag = 0;
                clearer();
                setMapShow(cityLatLng, (float) level);
                getOverlay();

                //              设置筛选页面filterLayout上的总价list   新房二手房和振租显示不一样
                if (live_type.equals("rent")) {
                    mPriceAdapter1 = new PropertyAdapter(getActivity(), mPrices1);
                    mListview5.setAdapter(mPriceAdapter1);
                } else {
                    mPriceAdapter2 = new PropertyAdapter(getActivity(), mPrices2);
                    mListview5.setAdapter(mPriceAdapter2);
                }
                mBuildAreaType.setVisibility(View.VISIBLE);
                mPositionType.setVisibility(View.VISIBLE);
                mOrientType.setVisibility(View.VISIBLE);
                mRentType.setVisibility(View.VISIBLE);

                filterLayout.closeMenu();
                break;
            case R.id.btn_filter:
            case R.id.tv_filter:
                // The popup follows the checked listing button, not house_type.
                switch (mradioGroup.getCheckedRadioButtonId()) {
                    case R.id.newhouse:
                        ToastMessage.showToast(getContext(), "新房");
                        mPopSiftNew.showPopupWindow();
                        break;
                    case R.id.oldhouse:
                        ToastMessage.showToast(getContext(), "二手房");
                        mPopSiftOld.showPopupWindow();
                        break;
                    case R.id.renthouse:
                        ToastMessage.showToast(getContext(), "租房");
                        mPopSiftRend.showPopupWindow();
                        break;
                }

                break;

        }
    }


    /**
     * Resets the region ids, filter strings and more-panel buttons and empties the city and
     * district columns; the province column and its selection stay.
     */
    private void clearer() {
        pro_id = "";
        city_id = addressCityId;
        area_id = "";

        property = "";
        price = "";
        layout = "";
        build_area = "";
        orient = "";
        rent_type = "";
        order = "";
        setNoButtonChecked();

        // Same guard as the province listener: the city and district adapters exist only once
        // their lists have been filled.
        if (clist.size() != 0) {
            clist.clear();
            mCityCAdapter.notifyDataSetChanged();
            if (dlist.size() != 0) {
                dlist.clear();
                mCityDAdapter.notifyDataSetChanged();
            }
        }

        filterLayout.setTabText1();
    }

    /**
     * Returns true only when it closed the project list; closing the drop-down alone does not
     * consume the press.
     */
    @Override
    public boolean onBackPressed() {
        Log.e("MMap", "MapHouse");
        boolean backConsumed = false;
        if (filterLayout.isShowing()) {
            filterLayout.closeMenu();
        }
        if (layoutList != null && layoutList.getVisibility() == View.VISIBLE) {
            layoutList.setVisibility(View.GONE);
            //显示碎地图的筛选菜单
            if (myCallBack != null) myCallBack.show_menuitem();
            mradioGroup.setVisibility(View.VISIBLE);
            backConsumed = true;
        }

        return backConsumed;
    }


    /**
     * Posts the broker uid and hosueId to 1168/android with the app version and bearer token. On
     * status 100000 it shows the server message and opens the waiting screen with the new
     * live_record_id; otherwise it shows msg.
     */
    public void inviteLive(final MapFindLiveEntity.DataBean.LiveListBean dataBean) {

        Intent intentTo = new Intent(getActivity(), WaitingLiveactivity.class);
        InviteBrokerLiveParam param = new InviteBrokerLiveParam();
        param.setBroker_uid(String.valueOf(dataBean.getBroker_uid()));
        param.setHouse_id(hosueId);

        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1168/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1168/android", "" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1168/android", "" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                InviteBrokerLiveEntity entity = new Gson().fromJson(response, InviteBrokerLiveEntity.class);
                                ToastMessage.showToast(mContext, "" + entity.getData().getMessage());
                                WaitingLiveactivity.actionStart(getActivity(),
                                        dataBean.getBroker_uid(),
                                        dataBean.getProject_name(), dataBean.getAvatar_image(),
                                        dataBean.getLevel(), entity.getData().getLive_record_id() + "", "map",
                                        dataBean.getAvatar_thumb(), dataBean.getProject_name(),
                                        dataBean.getSex(), "");

                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks 1268/android whether the broker is already live. If so, the live-invite popup opens for
     * that record; if not, inviteLive sends an invitation.
     */
    public void brokerIsLive(final MapFindLiveEntity.DataBean.LiveListBean dataBean) {
        BrokerUidParam param = new BrokerUidParam();
        param.setBroker_uid(dataBean.getBroker_uid());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1268/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1268/android", "" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1268/android", "" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                BrokerIsLiveEntity brokerIsLiveEntity = new Gson().fromJson(response, BrokerIsLiveEntity.class);
                                if (brokerIsLiveEntity.getData().isIs_live()) {
                                    InviteIsLivePop.onStartAction(getActivity(), brokerIsLiveEntity.getData().getLive_record_id() + "",
                                            brokerIsLiveEntity.getData().getNickname(), brokerIsLiveEntity.getData().getProject_name());
                                } else {
                                    inviteLive(dataBean);
                                }
                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Asks 1106/android to join a live record and opens the player with the returned stream data.
     * A null child_stream_id is replaced by an empty list, and null data shows 数据为空. Exceptions
     * while parsing or launching are caught and printed.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(),
                                        record_id, comeLiveEntity.getData().getChild_stream_id(), "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(),
                                        record_id, new ArrayList<String>(), "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }

                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Picks the query from level: above 13.5, getXY loads the projects in the visible box;
     * otherwise getHouse loads aggregates for city_id. Example: at 12.1 aggregates load, and after
     * a zoom to 16 projects load.
     */
    private void getOverlay() {
        if (level > 13.5) {
            getXY();

        } else if (level <= 13.5) {
            getHouse(city_id, house_type + "", property, price, layout, build_area, orient, rent_type);
        }

    }


    /**
     * Shows the saved city, or 北京 when none is saved. The map is recentred on mLatLng at level,
     * and mLatLng is then forgotten unless isDetail is true.
     */
    @Override
    public void onResume() {
        String city = PrefsUtils.loadPrefString(getContext(), "his_city", "北京");
        tvCity.setText(city);

        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        super.onResume();
        Log.e("onResume", level + "");
        setMapShow(mLatLng, (float) level);
        boolean isDetail = PreferencesUtils.getBoolean(getActivity(), "isDetail");
        if (!isDetail){
            mLatLng=null;
        }

    }


    @Override
    public void onPause() {
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        filterLayout.closeMenu();
        // clearer runs on every pause, so filters and region columns are reset when the fragment
        // returns.
        clearer();
        super.onPause();
        Log.e("onPause", "onPause");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // AllTypes is static and is emptied here, so the next instance starts with no sift
        // choices.
        PopSiftData.AllTypes.clear();
        //退出时销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mSearch != null)
            mSearch.destroy();
        ButterKnife.unbind(this);
    }


    /**
     * Handles each FilterResult posted to the default EventBus on the main thread; the event
     * itself is not read, only PopSiftData.AllTypes. Example: properties A and B build A／B／, and
     * dropping the last character gives A／B.
     */
    public void onEventMainThread(FilterResult result) {
        List<Test> allTypes = PopSiftData.AllTypes;
        if (allTypes.size() == 0) {
            tvFilter.setText("");
            tvFilter.setVisibility(View.INVISIBLE);
        } else {
            tvFilter.setVisibility(View.VISIBLE);
            mBuidler.setLength(0);
            for (Test test : allTypes) {
                mBuidler.append(test.getProperty()).append("／");
            }
            String filter = mBuidler.toString();
            filter = filter.substring(0, filter.length() - 1);
            tvFilter.setText(filter);
            switch (mradioGroup.getCheckedRadioButtonId()) {
                case R.id.newhouse:

                    break;
                case R.id.oldhouse:
                    break;
                case R.id.renthouse:

                    break;

            }
        }
    }


    @Override
    public void onMapLoaded() {
        // getXY reads this projection, so a viewport query before this call has none to use.
        mProjection = mBaiduMap.getProjection();
    }
}
