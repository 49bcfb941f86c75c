/*
 * Shows houses on a Baidu map as three levels of markers: a top level, business circles and single
 * projects. It reloads them when the camera settles, the house type changes, the filters arrive or
 * the city changes. Each request is built by getOneParams from the type, the city id, the visible
 * screen rectangle projected to coordinates and that type's grouped filters, and its reply
 * replaces every overlay through addToMap or thirdAddToMap. The extra-info bundle on a marker
 * records its level, so onMarkerClick can zoom in and ask for the next one; at the project level
 * it loads a broker list whose rows open live, call, chat or house screens. The first load waits
 * until both run() and onMapLoaded have fired.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.adpter.OnMapStatusChangeListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUidParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerIsLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click, radio-change, map-loaded, marker-click and Runnable listener; the
 * Runnable is posted on the map view so that run() measures the view bounds after layout.
 */
public class MapHouseFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, BaiduMap.OnMapLoadedCallback, Runnable, BaiduMap.OnMarkerClickListener,MapHousePage {
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.iv_back_current)
    ImageView ivBackCurrent;
    @Bind(R.id.hideMap)
    RelativeLayout hideMap;
    @Bind(R.id.lvLiveHouse)
    ListView lvLiveHouse;
    @Bind(R.id.layoutList)
    LinearLayout layoutList;
    @Bind(R.id.tv_city)
    public TextView tvCity;
    @Bind(R.id.newhouse)
    RadioButton newhouse;
    @Bind(R.id.oldhouse)
    RadioButton oldhouse;
    @Bind(R.id.renthouse)
    RadioButton renthouse;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.btn_filter)
    Button btnFilter;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.all_top)
    AutoLinearLayout allTop;
    @Bind(R.id.all_title)
    AutoLinearLayout allTitle;

    /**
     * Off-screen marker template for the top level and business circles. For each item its two
     * text views are rewritten and the view is turned into a bitmap, so one view serves every
     * marker.
     */
    private AutoFrameLayout allMapViewOne;

    private BaiduMap mBaiduMap;

    /**
     * Item of the last area or circle marker clicked; zoomToPosition passes it on, so the next
     * detail or circle request is narrowed to that item's id.
     */
    private MapHouseOne.DataBean mClickedDataBean;
    /**
     * Selects which filter list, text builder and key map apply, the house_type sent (1, 2 or 3)
     * and the marker level used after a click.
     */
    private FilterView.FILTER_TYPE mFilterType = FilterView.FILTER_TYPE.NEW_HOUSE;
    private Toast mToast;
    private static final float ZOOM_10_KM = 11.1497f;
    private static final float ZOOM_20_KM = 10.2331f;
    private static final int LEVEL_20_KM = 20000;
    /**
     * Zoom band read by onMapStatusChangeFinish: new houses jump to details above MIN, and other
     * types show circles from MIN to MAX inclusive and details above MAX. zoomToPosition also
     * compares a requested zoom exactly with MIN.
     */
    private static final float ZOOM_2_KM_MIN = 13.006502f;
    private static final float ZOOM_2_KM_MAX = 13.976403f;
    private static final int LEVEL_10_KM = 10000;
    private static final int LEVEL_5_KM = 5000;
    private static final int LEVEL_2_KM = 2000;
    private static final float ZOOM_500_M = 15.074501f;
    private static final int LEVEL_500_M = 500;
    /**
     * Last filter selection received for each house type; onPause empties all three.
     */
    private List<Filter> mNewFilters = new ArrayList<>();
    private List<Filter> mUsedFilters = new ArrayList<>();
    private List<Filter> mRentFilters = new ArrayList<>();
    /**
     * These start as defaults. getCityId replaces both. A CityBean event replaces both as well.
     */
    private String mCityName = "北京市";
    private String mCityId = "90001";
    /**
     * Keys of the marker extra-info bundle. BUNDLE_KEY holds the item itself, and whichever of
     * BUNDLE_ONE, BUNDLE_TWO or BUNDLE_THIRD is present tells onMarkerClick which level the marker
     * belongs to.
     */
    private static final String BUNDLE_KEY = "bundle_key";
    private static final String BUNDLE_ONE = "bundle_one";
    private static final String BUNDLE_TWO = "bundle_two";
    private static final String CITY_ID = "city_id";
    private static final String HOUSE_TYPE = "house_type";
    private static final String LAT_TL = "lat_tl";
    private static final String LNG_TL = "lng_tl";
    private static final String LAT_BR = "lat_br";
    private static final String LNG_BR = "lng_br";
    private static final String AREA_ID = "area_id";
    private static final String BUNDLE_THIRD = "bundle_third";

    /**
     * Set in onMapLoaded. While it is null, getOneParams sends no corner coordinates and onPause
     * does not record the camera.
     */
    private Projection mProjection;
    /**
     * Created with the fragment and destroyed in onDestroy, so it outlives view recreation; its
     * results go to mOnGeoListener.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();
    private LocationClient mLocClient;
    private MyLocationListenner myLocationListenner = new MyLocationListenner();
    /**
     * Last device fix and the target of the back-to-current button; before any fix it is null, and
     * zoomToPosition then uses Constant.DEFAULT_LATLNG.
     */
    private LatLng mLocationLatLng;

    /**
     * Center used when the house type changes, and where removeAllOverlays redraws the location
     * marker; set by a location fix or by geocoding a chosen city.
     */
    private LatLng mCurrentLatlng;
    private Overlay mCurrentOverlay;
    /**
     * Milliseconds the server's explain text stays in tvFilter before the label returns to the
     * joined filter text.
     */
    private static final long DELAY = 3000;
    private static final String BUSINESS_CIRCLES_ID = "business_circles_id";
    /**
     * Camera target and zoom saved in onPause and reapplied in onResume.
     */
    private LatLng mPauseLatlng;
    private float mPauseZoom;

    private TextView mTextArea;
    private TextView mTextNum;
    /**
     * Values stored under BUNDLE_ONE or BUNDLE_TWO. LEVEL_THREE makes a click zoom to ZOOM_500_M
     * and load details; LEVEL_TWO makes it zoom to ZOOM_2_KM_MIN and load business circles.
     */
    private static final String LEVEL_TWO = "two";
    private static final String LEVEL_THREE = "three";
    /**
     * Values stored under BUNDLE_THIRD to record the house type of a project marker; onMarkerClick
     * only checks whether that key is present.
     */
    private static final String NEW = "new_one";
    private static final String USED = "used_one";
    private static final String RENT = "rent_one";
    /**
     * Template for project markers; thirdText gets each project name before the view is turned
     * into a bitmap.
     */
    private View houseThird;
    private TextView thirdText;

    private OnMapStatusChangeListenerAdapter mMapStatusChangeListener = new OnMapStatusChangeListenerAdapter() {
        // Runs each time a pan or zoom settles and chooses the level by zoom. For example, at zoom
        // 13.5 a new-house map loads details while a rent map loads circles, and at 12.8 both load
        // the top level. No item is passed here, so those requests are bounded only by the visible
        // rectangle and the filters.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            float zoom = mapStatus.zoom;
            int mapLevel = bmapView.getMapLevel();
            L.e("mapLevel: " + mapLevel + " ,zoom: " + zoom);
            // After a manual move the button shows the plain icon; zoomToPosition switches it to
            // the current-location icon.
            ivBackCurrent.setImageResource(R.mipmap.back_current_potison);
            if (mFilterType == FilterView.FILTER_TYPE.NEW_HOUSE) {
                if (zoom > ZOOM_2_KM_MIN) {
                    getMapDetail(mFilterType, null, false);

                } else {
                    getMapHouseOne(mFilterType);
                }
            } else {
                if (zoom > ZOOM_2_KM_MAX) {
                    getMapDetail(mFilterType, null, true);
                } else if (zoom >= ZOOM_2_KM_MIN) {
                    getMapShoppingArea(mFilterType, null);
                } else {
                    getMapHouseOne(mFilterType);
                }

            }
        }
    };
    /**
     * Text shown per type: filter labels joined with "/", so labels A, B and C give "A/B/C". When
     * the text is empty, tvFilter is hidden.
     */
    private StringBuilder mNewBuilder = new StringBuilder();
    private StringBuilder mUsedBuilder = new StringBuilder();
    private StringBuilder mRentBuilder = new StringBuilder();
    /**
     * Filters of each type grouped by getKey, keeping arrival order within a key; getOneParams
     * turns each group into one request parameter.
     */
    private Map<String, List<Filter>> mNewHouseFilterMap = new HashMap<>();
    private Map<String, List<Filter>> mRentHouseFilterMap = new HashMap<>();
    private Map<String, List<Filter>> mUsedHouseFilterMap = new HashMap<>();
    /**
     * Shared scratch buffer for getOneParams, reset for each key.
     */
    private StringBuilder filterBuilder = new StringBuilder();
    /**
     * Set by whichever of run() and onMapLoaded fires first. The second finds it true and makes
     * the first request, by which time both the screen rectangle and the projection exist.
     */
    private boolean maploadOK = false;
    private MapIniviteBrokerAdapter mLiveAdapter;
    private List<HouseDetialBean.LiveListBean> mLiveBeans = new ArrayList<>();
    /**
     * Told visiable(false) when the broker list opens and visiable(true) when a map tap closes it.
     */
    private OnListChangeListener mOnListChangeListener;

    private BaiduMap.OnMapClickListener mOnMapClickListener = new OnMapClickListenerAdapter() {
        // A tap on empty map closes the broker list and brings back the top bar and back button
        // that showBrokerList hid.
        @Override
        public void onMapClick(LatLng latLng) {
            allTop.setVisibility(View.VISIBLE);
            layoutList.setVisibility(View.GONE);
            ivBackCurrent.setVisibility(View.VISIBLE);
            if (mOnListChangeListener != null) {
                mOnListChangeListener.visiable(true);
            }
        }
    };
    /**
     * Row actions of the broker list; each position indexes mLiveBeans, which showBrokerList
     * refills in place.
     */
    private MapIniviteBrokerAdapter.OnAdapterClickListener mOnAdapterClick = new MapIniviteBrokerAdapter.OnAdapterClickListener() {
        // Asks for the live record's stream data and opens the player if it comes back.
        @Override
        public void onPalyingClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            L.e("onPalyingClick: " + bean.getIs_live());
            getComeLive(bean.getLive_record_id());
        }

        // Checks first whether the broker is already live; only if not does brokerIsLive send the
        // invite.
        @Override
        public void onInviteClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            L.e("onInviteClick: " + bean.getNickname());
            brokerIsLive(bean);
        }

        // The stored uid (empty when absent) is compared with the row's uuid so a broker cannot
        // call themselves; a null number only shows a toast.
        @Override
        public void onPhoneClick(int postion) {
            String strUid = PreferencesUtils.getString(getActivity(), "uid", "");
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            String phoneNum = bean.getSecret_mobile();
            if(phoneNum==null){
                ToastMessage.showToast(getActivity(),"电话号码为空！");
            }else {

                if(strUid.equals(bean.getUuid())){
                    ToastMessage.showToast(getActivity(),"请勿呼叫自己");
                }else {
                    RingUp.getInstance().callPhone(getActivity(),phoneNum);
                }

            }

        }

        // Same self-check as the call action; the chat target id is the broker uid as a string and
        // the title is the nickname.
        @Override
        public void onMessageClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            String strUid = PreferencesUtils.getString(getActivity(), "uid", "");
            if(strUid.equals(bean.getUuid())){
                ToastMessage.showToast(getActivity(),"请勿向自己发送消息");
            }else {
                RongIM.getInstance().startPrivateChat(getActivity(),String.valueOf(bean.getBroker_uid()),bean.getNickname());
            }

        }

        // A tap on one's own avatar does nothing. Other avatars open the broker detail screen and
        // set the isDetail preference to true first.
        @Override
        public void onHeaderImageClick(int postion) {
            String strUid = PreferencesUtils.getString(getActivity(), "uid", "");
            HouseDetialBean.LiveListBean liveBean = mLiveBeans.get(postion);
            if(!strUid.equals(liveBean.getUuid())){
                int userid = liveBean.getBroker_uid();
                Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", userid);
                PreferencesUtils.putBoolean(getActivity(), "isDetail",true);
                startActivity(intent);
            }
        }

        // Opens the same detail screen as the avatar tap, but without the self-check and without
        // setting isDetail.
        @Override
        public void onSeeBackPlayClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            int userid = bean.getBroker_uid();
            Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
            intent.putExtra("broker_id", userid);
            startActivity(intent);

        }

        // The info screen depends on the current type, and the extras carry the house id plus a
        // "map" marker. The switch covers every FILTER_TYPE case shown here.
        @Override
        public void onHouseClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            Bundle bundle = new Bundle();
            bundle.putString("house_id", bean.getHouse_id()+"");
            bundle.putString("map", "map");
            Intent intent = null;
            switch (mFilterType) {
                case NEW_HOUSE:
                    intent = new Intent(getActivity(), HouseNewInfoActivity.class);
                    break;
                case USED_HOUSE:
                    intent = new Intent(getActivity(), HouseOldInfoActivity.class);
                    break;
                case RENT_HOUSE:
                    intent = new Intent(getActivity(), HouseRentInfoActivity.class);
                    break;
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }

    };

    /**
     * Binds the views before anything else, because initList, initMapView and intiListener all use
     * the bound fields. The EventBus registration here is undone in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.house_map, container, false);
        ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        initList();
        initMapView();
        intiListener();
        return inflate;
    }

    private void initList() {
        // mLiveBeans is handed to the adapter here, and showBrokerList clears and refills that
        // same list rather than replacing it.
        mLiveAdapter = new MapIniviteBrokerAdapter(getActivity(), mLiveBeans, R.layout.item_inivite_brloker);
        lvLiveHouse.setAdapter(mLiveAdapter);
        mLiveAdapter.setOnAdapterClickListener(mOnAdapterClick);
        tvCity.setOnClickListener(this);
    }

    /**
     * Reads the city name shown in tvCity, asks the server for its id, stores it in mCityId and
     * reloads the top level if the view still exists. On error nothing changes, so the previous id
     * stays.
     */
    private void getCityId() {
        mCityName = tvCity.getText().toString().trim();
        NetUtils.getCityIdByName(mCityName, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                CityIdBean format = JsonUtils.toBean(data, CityIdBean.class);
                mCityId = format.getCity_id();
                if (bmapView != null) {
                    getMapHouseOne(mFilterType);
                }
            }
        });

    }

    /**
     * Returns the full city name, not the text in tvCity, which CityBean events cut to three
     * characters.
     */
    @Override
    public String getCity() {
        return mCityName;
    }

    /**
     * Requests the top level for a type. New-house markers get BUNDLE_ONE, so a click goes
     * straight to details; other types get BUNDLE_TWO with LEVEL_TWO, so a click opens business
     * circles first.
     */
    private void getMapHouseOne(final FilterView.FILTER_TYPE type) {
        Map<String, String> oneParams = getOneParams(type);
        NetUtils.getMapHouseOne(oneParams, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                L.e("onSucess： " + data);
                MapHouseOne mapHouseOne = JsonUtils.toBean(data, MapHouseOne.class);
                addToMap(mapHouseOne, type, type == FilterView.FILTER_TYPE.NEW_HOUSE, type == FilterView.FILTER_TYPE.NEW_HOUSE ? LEVEL_THREE : LEVEL_TWO);
            }
        });
    }

    /**
     * Replaces every overlay with one marker per item. isMapOne picks BUNDLE_ONE (with value
     * LEVEL_THREE) over BUNDLE_TWO (with value level). For example, getMapShoppingArea passes
     * false and LEVEL_THREE, so circle markers carry BUNDLE_TWO=LEVEL_THREE and a click on one
     * loads details.
     */
    private void addToMap(MapHouseOne mapHouseOne, final FilterView.FILTER_TYPE type, boolean isMapOne, String level) {
        if (mapHouseOne != null) {
            List<MapHouseOne.DataBean> data = mapHouseOne.getData();
            String explain = mapHouseOne.getExplain();
            if (tvFilter != null) {
                // The server's explain text shows at once. The delayed runnable checks tvFilter
                // again because the view may be unbound within DELAY, and it uses the type
                // captured at call time to choose the builder.
                tvFilter.setText(explain);
                tvFilter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tvFilter != null) {
                            StringBuilder mBuilder = null;
                            switch (type) {
                                case NEW_HOUSE:
                                    mBuilder = mNewBuilder;
                                    break;
                                case USED_HOUSE:
                                    mBuilder = mUsedBuilder;
                                    break;
                                case RENT_HOUSE:
                                    mBuilder = mRentBuilder;
                                    break;
                            }
                            String filterString = mBuilder.toString().trim();
                            if (TextUtils.isEmpty(filterString)) {
                                tvFilter.setVisibility(View.GONE);
                            } else {
                                tvFilter.setText(filterString);
                                tvFilter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, DELAY);
                tvFilter.setVisibility(View.VISIBLE);
            }
            // Clears the previous level before drawing, and redraws the location marker at
            // mCurrentLatlng.
            removeAllOverlays();
            for (MapHouseOne.DataBean dataBean : data) {
                String lat = dataBean.getLat();
                String lng = dataBean.getLng();
                // Coordinates that fail to parse throw inside this try, so only that item's marker
                // is skipped and the loop goes on.
                try {
                    Double latitude = Double.valueOf(lat);
                    Double longitude = Double.valueOf(lng);
                    LatLng latLng = new LatLng(latitude, longitude);
                    String name = dataBean.getName();
                    int num = dataBean.getNum();
                    // The shared template must hold this item's name and count before fromView
                    // turns it into a bitmap below, otherwise the marker would show the previous
                    // item's text.
                    if (mTextArea != null) {
                        mTextArea.setText(name);
                    }
                    if (mTextNum != null) {
                        // The unit suffix after the count depends on whether the type is new
                        // houses.
                        mTextNum.setText(num + (type == FilterView.FILTER_TYPE.NEW_HOUSE ? "个" : "套"));
                    }


                    if (mBaiduMap != null && allMapViewOne != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(BUNDLE_KEY, dataBean);
                        bundle.putString(isMapOne ? BUNDLE_ONE : BUNDLE_TWO, isMapOne ? LEVEL_THREE : level);
                        BitmapDescriptor fromView = BitmapDescriptorFactory.fromView(allMapViewOne);
                        mBaiduMap.addOverlay(new MarkerOptions()
                                .position(latLng)
                                .extraInfo(bundle)
                                .icon(fromView));
                        // The bitmap descriptor is recycled right after addOverlay has used it.
                        fromView.recycle();
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Goes through showToast, so it reuses the single Toast.
     */
    private void netError() {
        showToast("网络错误,请检查网络");
    }

    private void intiListener() {
        btnFilter.setOnClickListener(this);
        ivBackCurrent.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
    }

    /**
     * Inflates the two marker templates, sets up the map and registers the map listeners.
     * bmapView.post(this) defers run() until after layout so the view bounds are real. Without
     * location permission the map centers on the default position at 12.5053005F, which matches no
     * branch in zoomToPosition, so the first request comes from the maploadOK handshake instead.
     */
    private void initMapView() {
        allMapViewOne = (AutoFrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.map_house_one, null);
        mTextArea = (TextView) allMapViewOne.findViewById(R.id.tv_area);
        mTextNum = (TextView) allMapViewOne.findViewById(R.id.tv_num);
        AutoUtils.auto(allMapViewOne);
        houseThird = LayoutInflater.from(getActivity()).inflate(R.layout.map_house_third, null);
        thirdText = (TextView) houseThird.findViewById(R.id.tv_text);
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        bmapView.showZoomControls(false);
        bmapView.post(this);
        final UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        mBaiduMap.setOnMapClickListener(mOnMapClickListener);
        mBaiduMap.setOnMapStatusChangeListener(mMapStatusChangeListener);
        mBaiduMap.setOnMarkerClickListener(this);
        if (PermissionUtil.requestLocationPermission(getActivity())) {
            L.e("定位权限：有requestLocationPermission");
            initLocation();
        } else {
            zoomToPosition(Constant.DEFAULT_LATLNG, 12.5053005F);
            L.e("定位权限； 无requestLocationPermission");
        }
        // Sets the zoom limits after the first positioning: minimum 12.505401F, maximum 21.
        mBaiduMap.setMaxAndMinZoomLevel(21,12.505401F);
    }

    /**
     * Fixes arrive in MyLocationListenner, about once an hour after the first, with address data
     * so that the city name is available.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getActivity());//声明LocationClient类
        mLocClient.registerLocationListener(myLocationListenner);//注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(60 * 60 * 1000);  //设置发起定位请求的间隔时间为1小时
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();

    }


    /**
     * Receives a filter selection from EventBus on the main thread and applies it to the current
     * type only. It replaces that type's list, text and key map, then reloads the top level. For
     * example, A(key p), B(key p) and C(key r) give the text "A/B/C" and the map {p:[A,B], r:[C]}.
     * An empty list clears all three.
     */
    public void onEventMainThread(List<Filter> filters) {
        switch (mFilterType) {
            case NEW_HOUSE:
                mNewHouseFilterMap.clear();
                mNewFilters.clear();
                mNewFilters.addAll(filters);
                int count = filters.size();
                mNewBuilder.setLength(0);
                for (int i = 0; i < count; i++) {
                    Filter filter = filters.get(i);
                    // The separator goes only between items, so the text never ends with "/".
                    if (i != count - 1) {
                        mNewBuilder.append(filter.getFilter()).append("/");
                    } else {
                        mNewBuilder.append(filter.getFilter());
                    }
                    String key = filter.getKey();
                    // Filters with the same key share one list, and getOneParams later joins their
                    // values with ",".
                    if (mNewHouseFilterMap.containsKey(key)) {
                        List<Filter> list = mNewHouseFilterMap.get(key);
                        list.add(filter);
                        mNewHouseFilterMap.put(key, list);
                    } else {
                        List<Filter> list = new ArrayList<>();
                        list.add(filter);
                        mNewHouseFilterMap.put(key, list);
                    }
                }
                break;
            case USED_HOUSE:
                mUsedHouseFilterMap.clear();
                mUsedFilters.clear();
                mUsedFilters.addAll(filters);
                mUsedBuilder.setLength(0);
                count = filters.size();
                for (int i = 0; i < count; i++) {
                    Filter filter = filters.get(i);
                    if (i != count - 1) {
                        mUsedBuilder.append(filter.getFilter()).append("/");
                    } else {
                        mUsedBuilder.append(filter.getFilter());
                    }
                    String key = filter.getKey();
                    if (mUsedHouseFilterMap.containsKey(key)) {
                        List<Filter> list = mUsedHouseFilterMap.get(key);
                        list.add(filter);
                        mUsedHouseFilterMap.put(key, list);
                    } else {
                        List<Filter> list = new ArrayList<>();
                        list.add(filter);
                        mUsedHouseFilterMap.put(key, list);
                    }
                }
                break;
            case RENT_HOUSE:
                mRentHouseFilterMap.clear();
                mRentFilters.clear();
                mRentFilters.addAll(filters);
                mRentBuilder.setLength(0);
                count = filters.size();
                for (int i = 0; i < count; i++) {
                    Filter filter = filters.get(i);
                    if (i != count - 1) {
                        mRentBuilder.append(filter.getFilter()).append("/");
                    } else {
                        mRentBuilder.append(filter.getFilter());
                    }
                    String key = filter.getKey();
                    if (mRentHouseFilterMap.containsKey(key)) {
                        List<Filter> list = mRentHouseFilterMap.get(key);
                        list.add(filter);
                        mRentHouseFilterMap.put(key, list);
                    } else {
                        List<Filter> list = new ArrayList<>();
                        list.add(filter);
                        mRentHouseFilterMap.put(key, list);
                    }
                }
                break;

        }
        getMapHouseOne(mFilterType);

    }

    /**
     * Shows at most three characters of the city name plus "…", so a five-character name shows its
     * first three characters and then "…". The full name goes to mCityName and to the geocoder,
     * whose result recenters the map and reloads it. The id comes straight from the event, so
     * getCityId is not needed.
     */
    public void onEventMainThread(CityBean cityBean) {
        if (cityBean != null) {
            String name = cityBean.getName();
            String fullName = name;
            if (name.length() > 3) {
                name = name.substring(0, 3) + "…";
            }
            tvCity.setText(name);
            mCityId = cityBean.getId() + "";
            mCityName = fullName;
            geoCoder.geocode(new GeoCodeOption()
                    .city(fullName)
                    .address(fullName));
        }
    }

    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {

        // Takes the city's coordinates as the new center. The zoom 12.505401F makes zoomToPosition
        // load the top level for the new city id.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if(geoCodeResult!=null&&geoCodeResult.getLocation()!=null){

                LatLng location = geoCodeResult.getLocation();
                if (location != null) {
                    mCurrentLatlng = location;
                    zoomToPosition(location, 12.505401F);
                }
            }

        }
    };

    /**
     * Shows the title again after the city list hid it. It reapplies the paused camera, which only
     * triggers a request if the saved zoom exactly equals one of the values zoomToPosition checks.
     */
    @Override
    public void onResume() {
        allTitle.setVisibility(View.VISIBLE);
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        super.onResume();
        bmapView.onResume();
        if(mPauseLatlng!=null){
            zoomToPosition(mPauseLatlng,mPauseZoom);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Hides the title while the city list is open; onResume shows it again.
                allTitle.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                intent.putExtra("city", tvCity.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.btn_filter:
                openActivityDraw();
                break;
            case R.id.iv_back_current:
                // Returns to the last fix, or to the default position when there is none;
                // 12.505401F reloads the top level.
                zoomToPosition(mLocationLatLng, 12.505401F);
                break;
        }
    }


    /**
     * The host must be an ADoorActivity for this cast. The filter lists, texts and label are
     * cleared, but the grouped maps that getOneParams reads are not.
     */
    @Override
    public void onPause() {
        ADoorActivity activity = (ADoorActivity) getActivity();
        activity.closeAll();

        mNewFilters.clear();
        mUsedFilters.clear();
        mRentFilters.clear();
        mNewBuilder.setLength(0);
        mUsedBuilder.setLength(0);
        mRentBuilder.setLength(0);
        tvFilter.setText("");
        tvFilter.setVisibility(View.GONE);
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        if (mProjection != null) {
            mPauseLatlng = mBaiduMap.getMapStatus().target;
            mPauseZoom = mBaiduMap.getMapStatus().zoom;
        }
        bmapView.onPause();
        super.onPause();
    }

    /**
     * Hands the current type to the host's openDraw, so the host can show the filters for that
     * type.
     */
    private void openActivityDraw() {
        ADoorActivity activity = (ADoorActivity) getActivity();
        activity.openDraw(mFilterType);
    }

    /**
     * Bolds the chosen tab, switches the type and shows that type's own filter text, or hides the
     * label if it has none.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.newhouse:
                newhouse.getPaint().setFakeBoldText(true);
                oldhouse.getPaint().setFakeBoldText(false);
                renthouse.getPaint().setFakeBoldText(false);
                mFilterType = FilterView.FILTER_TYPE.NEW_HOUSE;
                break;
            case R.id.oldhouse:
                newhouse.getPaint().setFakeBoldText(false);
                oldhouse.getPaint().setFakeBoldText(true);
                renthouse.getPaint().setFakeBoldText(false);
                mFilterType = FilterView.FILTER_TYPE.USED_HOUSE;
                break;
            case R.id.renthouse:
                newhouse.getPaint().setFakeBoldText(false);
                oldhouse.getPaint().setFakeBoldText(false);
                renthouse.getPaint().setFakeBoldText(true);
                mFilterType = FilterView.FILTER_TYPE.RENT_HOUSE;
                break;
        }
        if (tvFilter != null) {
            StringBuilder mBuilder = null;
            switch (mFilterType) {
                case NEW_HOUSE:
                    mBuilder = mNewBuilder;
                    break;
                case USED_HOUSE:
                    mBuilder = mUsedBuilder;
                    break;
                case RENT_HOUSE:
                    mBuilder = mRentBuilder;
                    break;
            }
            String filterString = mBuilder.toString().trim();
            if (TextUtils.isEmpty(filterString)) {
                tvFilter.setVisibility(View.GONE);
            } else {
                tvFilter.setText(filterString);
                tvFilter.setVisibility(View.VISIBLE);
            }
        }

        // 12.5053005F matches no branch in zoomToPosition, so the clear and getMapHouseOne below
        // do the reload; a null mCurrentLatlng falls back to the default position.
        zoomToPosition(mCurrentLatlng, 12.5053005F);
        removeAllOverlays();
        getMapHouseOne(mFilterType);
    }

    /**
     * Keeps the projection for the corner coordinates and places the scale control 30 px right of
     * the back button, with y shifted up by the title bar height.
     */
    @Override
    public void onMapLoaded() {
        mProjection = mBaiduMap.getProjection();
        Point point = new Point();
        if (ivBackCurrent != null && bmapView != null) {
            int right = ivBackCurrent.getRight();
            int bottom = ivBackCurrent.getBottom();
            point.x = right + 30;
            point.y = bottom - UIUtils.getTitleBarHeight(getActivity());
            bmapView.setScaleControlPosition(point);
        }
        if (maploadOK) {
            getMapHouseOne(mFilterType);
        } else {
            maploadOK = true;
        }
        L.e(getClass().getSimpleName() + " onMapLoaded");

    }

    /**
     * Builds the request parameters. For example, a used-house request with filters {p:[v1,v2]}
     * gives house_type=2, city_id, the four corner coordinates once the projection exists, and
     * p="v1,v2".
     */
    @NonNull
    private Map<String, String> getOneParams(FilterView.FILTER_TYPE type) {
        Map<String, String> params = new HashMap<>();
        boolean isNewHouse = type == FilterView.FILTER_TYPE.NEW_HOUSE;
        boolean isUsedHouse = type == FilterView.FILTER_TYPE.USED_HOUSE;
        String houseType = isNewHouse ? String.valueOf(1) : isUsedHouse ? String.valueOf(2) : String.valueOf(3);
        params.put(HOUSE_TYPE, houseType);
        params.put(CITY_ID, String.valueOf(mCityId));
        LatLng leftTopPoint = getLeftTopPoint();
        LatLng rigthBottomPoint = getRigthBottomPoint();
        // Before onMapLoaded the corners are omitted, so the query is bounded only by city and
        // filters.
        if (leftTopPoint != null && rigthBottomPoint != null) {
            params.put(LAT_TL, String.valueOf(leftTopPoint.latitude));
            params.put(LNG_TL, String.valueOf(getLeftTopPoint().longitude));
            params.put(LAT_BR, String.valueOf(rigthBottomPoint.latitude));
            params.put(LNG_BR, String.valueOf(getRigthBottomPoint().longitude));
        }
        Map<String, List<Filter>> filters = null;
        switch (type) {
            case NEW_HOUSE:
                filters = mNewHouseFilterMap;
                break;
            case USED_HOUSE:
                filters = mUsedHouseFilterMap;
                break;
            case RENT_HOUSE:
                filters = mRentHouseFilterMap;
                break;
        }
        if (filters != null && filters.size() > 0) {
            Set<String> keySet = filters.keySet();
            for (String key : keySet) {
                // The buffer is shared across keys, so it must be reset here or each value would
                // contain the previous key's values.
                filterBuilder.setLength(0);
                List<Filter> list = filters.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if (i != list.size() - 1) {

                        filterBuilder.append(list.get(i).getValue()).append(",");
                    } else {
                        filterBuilder.append(list.get(i).getValue());
                    }
                }
                params.put(key, filterBuilder.toString());
            }
        }
        // paramsJson is only passed to L.e; the caller gets the map itself.
        String paramsJson = new JSONObject(params).toString();

        L.e("onSucess: " + paramsJson);
        return params;

    }

    /**
     * Converts the rectangle captured by run() into map coordinates; both corners are null until
     * the projection is set.
     */
    private LatLng getLeftTopPoint() {
        return mProjection != null ? mProjection.fromScreenLocation(new Point(visibleLeft, visibleTop)) : null;
    }

    private LatLng getRigthBottomPoint() {
        return mProjection != null ? mProjection.fromScreenLocation(new Point(visibleRight, visibleBottom)) : null;
    }

    /**
     * All zero until run() executes; the bottom edge is the back button's bottom, not the map's.
     */
    private int visibleLeft;
    private int visibleTop;
    private int visibleRight;
    private int visibleBottom;

    /**
     * Records the map view's bounds once layout is done and takes part in the maploadOK handshake
     * with onMapLoaded.
     */
    @Override
    public void run() {
        // 以下代码，在map加载完成之前，都无法获取到正确的值
        if (bmapView != null) {
            visibleLeft = bmapView.getLeft();
            visibleTop = bmapView.getTop();
            visibleRight = bmapView.getRight();
            visibleBottom = ivBackCurrent.getBottom();
            if (maploadOK) {
                getMapHouseOne(mFilterType);
            } else {
                maploadOK = true;
            }
        }
    }

    /**
     * One Toast is kept and retexted, so a new message replaces the current one.
     */
    private void showToast(String toast) {
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT);
        }
        mToast.setText(toast);
        mToast.show();
    }

    /**
     * Moves the camera, then requests the level that matches the exact zoom: 12.505401F loads the
     * top level, ZOOM_500_M loads details narrowed by mClickedDataBean (circle id for used and
     * rent, area id for new), and ZOOM_2_KM_MIN loads the circles in its area. Any other zoom only
     * moves the camera, and float equality means callers must pass these values unchanged.
     */
    private void zoomToPosition(LatLng center, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(zoom);
        if (center != null) {
            builder.target(center);
        } else {
            builder.target(Constant.DEFAULT_LATLNG);
        }
        MapStatus mapStatus = builder.build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        if (zoom == 12.505401F) {
            getMapHouseOne(mFilterType);
        } else if (zoom == ZOOM_500_M) {
            getMapDetail(mFilterType, mClickedDataBean, mFilterType != FilterView.FILTER_TYPE.NEW_HOUSE);
        } else if (zoom == ZOOM_2_KM_MIN) {
            getMapShoppingArea(mFilterType, mClickedDataBean);
        }
        if (ivBackCurrent != null) {
            ivBackCurrent.setImageResource(R.mipmap.curren_location);
        }
    }

    /**
     * Checks the bundle keys in the order BUNDLE_ONE, BUNDLE_THIRD, BUNDLE_TWO. Markers without a
     * bundle, such as the location marker, do nothing.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        float zoom;
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            if (bundle.containsKey(BUNDLE_ONE)) {
                MapHouseOne.DataBean dataBean = (MapHouseOne.DataBean) bundle.getSerializable(BUNDLE_KEY);
                MapHouseOne.DataBean.NearBean near = dataBean.getNear();
                // The zoom target is the item's near point. If there is none, the click does
                // nothing; if it does not parse, getLatLng returns null and the default position
                // is used.
                if (near != null) {
                    String lat = near.getLat();
                    String lng = near.getLng();
                    LatLng position = getLatLng(lat, lng);
                    mClickedDataBean = dataBean;
                    zoom = ZOOM_500_M;
                    zoomToPosition(position, zoom);
                }
            } else if (bundle.containsKey(BUNDLE_THIRD)) {
                MapHouseThird.DataBean dataBean = (MapHouseThird.DataBean) bundle.getSerializable(BUNDLE_KEY);
                // A project marker opens the list, centers on the project, dims that marker and
                // loads the brokers for the project.
                layoutList.setVisibility(View.VISIBLE);
                String lat = dataBean.getLat();
                String lng = dataBean.getLng();
                zoom = 15.0745f;
                LatLng latLng = getLatLng(lat, lng);
                zoomToPosition(latLng, zoom);
                marker.setAlpha(0.5f);
                String project_name = dataBean.getProject_name();
                getMapFindHouse(project_name);

            } else if (bundle.containsKey(BUNDLE_TWO)) {
                MapHouseOne.DataBean dataBean = (MapHouseOne.DataBean) bundle.getSerializable(BUNDLE_KEY);
                MapHouseOne.DataBean.NearBean near = dataBean.getNear();
                String value = bundle.getString(BUNDLE_TWO);
                if (near != null) {
                    String lat = near.getLat();
                    String lng = near.getLng();
                    LatLng position = getLatLng(lat, lng);
                    mClickedDataBean = dataBean;
                    // LEVEL_THREE leads to details and LEVEL_TWO to business circles, through
                    // zoomToPosition's exact-zoom branches.
                    zoom = TextUtils.equals(value, LEVEL_THREE) ? (ZOOM_500_M) : ZOOM_2_KM_MIN;
                    zoomToPosition(position, zoom);
                }
            }
        }

        return true;
    }

    /**
     * Falls back to the text in tvCity when no city name is stored, then loads the brokers for the
     * project; errors go only to L.e.
     */
    private void getMapFindHouse(String project_name) {
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = tvCity.getText().toString().trim();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("city_name", mCityName);
        hashMap.put("project_name", project_name);

        NetUtils.request("1178/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {

                L.e("hhhhhhhhhhh: " + "onError");

            }

            @Override
            public void onE(Exception e) {
                L.e("hhhhhhhhhhh: " + e.toString());
            }

            @Override
            public void onSucess(String data) {
                L.e("hhhhhhhhhhh: " + data);
                HouseDetialBean houseDetialBean = JsonUtils.toBean(data, HouseDetialBean.class);
                showBrokerList(houseDetialBean);
                L.e("hhhhhhhhhhh: " + houseDetialBean);
            }
        });

    }

    /**
     * Switches the screen into list mode and replaces the list contents. A null bean leaves the
     * earlier rows in place.
     */
    private void showBrokerList(HouseDetialBean houseDetialBean) {
        if (allTop != null) {
            allTop.setVisibility(View.INVISIBLE);
        }
        if (ivBackCurrent != null) {
            ivBackCurrent.setVisibility(View.INVISIBLE);
        }
        if (mOnListChangeListener != null) {
            mOnListChangeListener.visiable(false);
        }
        if (houseDetialBean != null) {
            List<HouseDetialBean.LiveListBean> live_list = houseDetialBean.getLive_list();
            mLiveBeans.clear();
            mLiveBeans.addAll(live_list);
            mLiveAdapter.notifyDataSetChanged();


        }
    }


    /**
     * Returns null when either string is null or does not parse, because Double.valueOf throws and
     * the exception is caught.
     */
    private LatLng getLatLng(String lat, String lng) {
        LatLng latLng = null;
        try {
            Double latitude = Double.valueOf(lat);
            Double longitude = Double.valueOf(lng);
            latLng = new LatLng(latitude, longitude);
        } catch (Exception e) {
            e.toString();
        }
        return latLng;
    }

    /**
     * Loads project markers. The item id goes under business_circles_id when hasShoopingArea is
     * true and under area_id otherwise; with no item, only the rectangle and filters apply.
     */
    private void getMapDetail(final FilterView.FILTER_TYPE filterType, MapHouseOne.DataBean dataBean, boolean hasShoopingArea) {
        Map<String, String> params = getOneParams(filterType);
        if (dataBean != null) {
            params.put(hasShoopingArea ? BUSINESS_CIRCLES_ID : AREA_ID, String.valueOf(dataBean.getId()));
        }
        NetUtils.getMapHouses(params, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                MapHouseThird third = JsonUtils.toBean(data, MapHouseThird.class);
                thirdAddToMap(third, filterType);
            }
        });

    }

    /**
     * Loads business circles, limited to the clicked area when an item is given; addToMap tags
     * them BUNDLE_TWO=LEVEL_THREE.
     */
    private void getMapShoppingArea(final FilterView.FILTER_TYPE type, MapHouseOne.DataBean dataBean) {
        Map<String, String> params = getOneParams(type);
        if (dataBean != null) {
            params.put(AREA_ID, String.valueOf(dataBean.getId()));
        }
        NetUtils.getMapShoppingArea(params, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                MapHouseOne mapHouseOne = JsonUtils.toBean(data, MapHouseOne.class);
                addToMap(mapHouseOne, type, false, LEVEL_THREE);
            }
        });


    }

    /**
     * Draws project markers after the same explain-text label handling as addToMap. Each marker
     * carries BUNDLE_THIRD with the type and the item under BUNDLE_KEY.
     */
    private void thirdAddToMap(MapHouseThird mapHouseThird, final FilterView.FILTER_TYPE filterType) {
        if (mapHouseThird != null) {
            removeAllOverlays();
            List<MapHouseThird.DataBean> beanList = mapHouseThird.getData();
            String explain = mapHouseThird.getExplain();
            if (tvFilter != null) {
                tvFilter.setText(explain);
                tvFilter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tvFilter != null) {
                            StringBuilder mBuilder = null;
                            switch (filterType) {
                                case NEW_HOUSE:
                                    mBuilder = mNewBuilder;
                                    break;
                                case USED_HOUSE:
                                    mBuilder = mUsedBuilder;
                                    break;
                                case RENT_HOUSE:
                                    mBuilder = mRentBuilder;
                                    break;
                            }
                            String filterString = mBuilder.toString().trim();
                            if (TextUtils.isEmpty(filterString)) {
                                tvFilter.setVisibility(View.GONE);
                            } else {
                                tvFilter.setText(filterString);
                                tvFilter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, DELAY);
                tvFilter.setVisibility(View.VISIBLE);
            }

            // With a null list, only the location marker that removeAllOverlays redrew stays on
            // the map.
            if (beanList != null) {
                for (MapHouseThird.DataBean third : beanList) {
                    String lat = third.getLat();
                    String lng = third.getLng();
                    String project_name = third.getProject_name();
                    // The project name must be set on the template before fromView turns it into
                    // the marker bitmap.
                    if (thirdText != null) {
                        thirdText.setText(project_name);
                    }

                    try {
                        Double latitude = Double.valueOf(lat);
                        Double longitude = Double.valueOf(lng);
                        LatLng latLng = new LatLng(latitude, longitude);
                        if (mBaiduMap != null && houseThird != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(BUNDLE_THIRD, filterType == FilterView.FILTER_TYPE.NEW_HOUSE ? NEW : filterType == FilterView.FILTER_TYPE.USED_HOUSE ? USED : RENT);
                            bundle.putSerializable(BUNDLE_KEY, third);
                            mBaiduMap.addOverlay(new MarkerOptions()
                                    .position(latLng)
                                    .extraInfo(bundle)
                                    .icon(BitmapDescriptorFactory.fromView(houseThird)));
                        }
                    } catch (Exception e) {

                    }


                }
            }
        }
    }

    /**
     * The map is destroyed before unbind, because unbind nulls bmapView. After this, the callbacks
     * that check bmapView or tvFilter for null stop acting.
     */
    @Override
    public void onDestroyView() {
        bmapView.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // The client exists only if location permission was granted in initMapView.
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myLocationListenner);
        }
        L.e(getClass().getSimpleName() + " : onDestroyView");

        super.onDestroyView();
    }

    /**
     * Releases the geocoder, which belongs to the fragment rather than the view.
     */
    @Override
    public void onDestroy() {
        geoCoder.destroy();
        super.onDestroy();
    }

    /**
     * clear() removes every overlay, including the one held in mCurrentOverlay, and a fresh
     * location marker is then drawn at mCurrentLatlng.
     */
    private void removeAllOverlays() {
        // 删除所有标记物，并重新添加当前位置标记
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            if (mCurrentLatlng != null) {
                mBaiduMap.addOverlay(new MarkerOptions()
                        .position(mCurrentLatlng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));
            }
        }
    }

    /**
     * Keeps a single listener, and a new call replaces the old one.
     */
    @Override
    public void setOnListChangeListener(OnListChangeListener listChangeListener) {
        mOnListChangeListener = listChangeListener;

    }


    /**
     * Receives false when the broker list opens and true when a map tap closes it.
     */
    public interface OnListChangeListener {
        void visiable(boolean visiable);
    }

    /**
     * Takes each fix, updates the city and both positions, recenters the map and redraws the
     * location marker.
     */
    class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null)
                return;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String lat = String.valueOf(latitude);
            String lon = String.valueOf(longitude);
            String city = location.getCity();
            // getCityId is asynchronous, so the zoomToPosition below loads with the previous city
            // id and the getCityId reply then loads again with the new one.
            if (!TextUtils.isEmpty(city)) {
                tvCity.setText(city);
                getCityId();
            }
            // Compares the printed coordinates as strings; if either one matches, both positions
            // fall back to the default.
            if (TextUtils.equals(lat, "4.9E-324") || TextUtils.equals(lon, "4.9E-324")) {
                mCurrentLatlng = Constant.DEFAULT_LATLNG;
                mLocationLatLng = Constant.DEFAULT_LATLNG;
            } else {
                mCurrentLatlng = new LatLng(latitude, longitude);
                mLocationLatLng = new LatLng(latitude, longitude);
            }
            zoomToPosition(mCurrentLatlng, 12.505401F);

            ivBackCurrent.setImageResource(R.mipmap.curren_location);
            // Removes the previous fix's marker so that only one remains.
            if (mCurrentOverlay != null) {
                mCurrentOverlay.remove();
            }
            mCurrentOverlay = mBaiduMap.addOverlay(new MarkerOptions()
                    .position(mCurrentLatlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)));
        }

    }

    /**
     * Sends the invite for the row's house and broker. On a reply it opens the waiting screen with
     * the new record id and a house-type label chosen from the current type.
     */
    private void initBrokerZhiBo(final HouseDetialBean.LiveListBean bean) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.clear();
        parmas.put("house_id", bean.getHouse_id() + "");
        parmas.put("broker_uid", bean.getBroker_uid() + "");
        L.e("request： " + new JSONObject(parmas).toString());
        NetUtils.request("1168/android", parmas, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("onError");
            }

            @Override
            public void onE(Exception e) {
                L.e("request： " + e.toString());
                // Only a RuntimeException is shown to the user; other failures go only to L.e.
                if(e instanceof RuntimeException){
                    ToastUtils.showToast(e.toString());
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("request： " + data);
                InviteBrokerLiveEntity.DataBean dataBean = JsonUtils.toBean(data, InviteBrokerLiveEntity.DataBean.class);
                if (dataBean != null) {

                    String houseTypeName = mFilterType == FilterView.FILTER_TYPE.NEW_HOUSE ? "新房" : mFilterType == FilterView.FILTER_TYPE.USED_HOUSE ? "二手房" : "租房";
                    WaitingLiveactivity.actionStart(getActivity(), bean.getBroker_uid(), bean.getNickname(), bean.getAvatar_image()
                            , bean.getLevel(), dataBean.getLive_record_id() + "", "map", houseTypeName
                            , bean.getProject_name(), bean.getSex(),"");
                }
            }
        });
    }

    /**
     * Joins the given live record and opens the player only when the reply has a child stream id;
     * a null reply shows a toast.
     */
    private void getComeLive(final String record_id) {
        Map<String, String> pamras = new HashMap<>();
        pamras.clear();
        pamras.put("live_record_id", record_id);
        NetUtils.request("1106/android", pamras, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                ComeLiveEntity.DataBean dataBean = JsonUtils.toBean(data, ComeLiveEntity.DataBean.class);
                if (dataBean != null) {
                    if (dataBean.getChild_stream_id() != null) {
                        BN_PlayActivity.actionStart(getActivity(), dataBean.getChannel_id(), dataBean.getStream_id(), dataBean.getChatroom_id()
                                , dataBean.getApp_uid(), dataBean.getApp_nickname(), record_id, dataBean.getChild_stream_id(), "", "",
                                dataBean.is_first_join(), dataBean.getAnchor_status(), dataBean.getAdvert_rand_id(), dataBean.getAvatar(),
                                dataBean.getHouse_id(),dataBean.is_extern(),dataBean.getExtern_stream_id());
                    }
                }else {
                    ToastMessage.showToast(getActivity(),"数据为空");
                }
            }
        });
    }
    /**
     * Posts directly with OkHttp, sending the version code, a bearer token from preferences and
     * the broker uid as data. Status "100000" means success; any other status shows the server's
     * msg.
     */
    public void brokerIsLive(final HouseDetialBean.LiveListBean liveBean){
        BrokerUidParam param = new BrokerUidParam();
        param.setBroker_uid(liveBean.getBroker_uid());
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(getActivity()))).addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_token")).url(Urls.WEB_SERVER_PATH + "1268/android").addParams("data", param.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1268/android", e.toString() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1268/android", response + "");
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        BrokerIsLiveEntity brokerIsLiveEntity = new Gson().fromJson(response, BrokerIsLiveEntity.class);
                        // If the broker is already live, the existing session is offered through
                        // InviteIsLivePop; otherwise initBrokerZhiBo sends a new invite.
                        if (brokerIsLiveEntity.getData().isIs_live()) {
                            InviteIsLivePop.onStartAction(getActivity(),brokerIsLiveEntity.getData().getLive_record_id()+"",brokerIsLiveEntity.getData().getNickname(),brokerIsLiveEntity.getData().getProject_name());
                        } else {
                            initBrokerZhiBo(liveBean);
                        }

                    }else {
                        ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
}

}
