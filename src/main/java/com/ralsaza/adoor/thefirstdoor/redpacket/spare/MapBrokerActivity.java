/*
 * Shows brokers on a map around a starting point passed in the intent, lets the user choose house
 * type, property type and price, and sends an invitation whose reply lists the notified brokers.
 * onMapLoaded records the map view's bounds and zooms to the start. Every zoom and every finished
 * pan calls getBrokers, which turns those bounds into a latitude/longitude box and redraws avatar
 * markers from the reply. sureInvite posts the filters, radius and centre and stores the returned
 * invite id. requestBrokers then fills the list, and its first reply starts the spinning animation
 * and the 2-second counter. getBrokers, sureInvite, goZhiBo and the invite click each clear and
 * refill the shared pamras map. initEvents needs mBaiduMap, which initViews creates, so initViews
 * must run first.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.OnMapStatusChangeListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.pop.BNInvitePop;
import com.ralsaza.adoor.thefirstdoor.pop.Popforsake;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the map-loaded callback, so the projection and screen bounds are read only once the
 * map is ready. One click handler serves every control and switches on the view id.
 */
public class MapBrokerActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.mv_map)
    MapView mvMap;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.range)
    SeekBar range;
    @Bind(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @Bind(R.id.tv_sreach)
    TextView tvSreach;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.all_house_type)
    AutoLinearLayout allHouseType;
    @Bind(R.id.tv_wuye_type)
    TextView tvWuyeType;
    @Bind(R.id.all_wuye_type)
    AutoLinearLayout allWuyeType;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.all_price)
    AutoLinearLayout allPrice;
    @Bind(R.id.tv_sure_invite)
    TextView tvSureInvite;
    @Bind(R.id.afl_bottom)
    AutoFrameLayout aflBottom;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.all_layout)
    AutoLinearLayout allLayout;
    /**
     * Holds the last fix from the location listener. The search click reads its city and uses a
     * fixed default city while it is still null.
     */
    private BDLocation mLocation;
    /**
     * The scan span is in milliseconds: 3600 * 1000 = 3,600,000 ms, so after the first fix the
     * client asks for one fix per hour.
     */
    private static int LOCATION_TIME = 3600 * 1000;
    private static final int START_CODE = 1;
    private LocationClient mLocClient;
    private BDLocationListener myLocationListenner = new MyLocationListenner();
    private BaiduMap mBaiduMap;
    private Overlay mLocationOverlay;
    /**
     * 定位到当前位置,通过定位获取值
     */
    private LatLng mLocationLatLng;
    /**
     * The starting point read from the "current_adrress" extra. onMapLoaded zooms to it.
     */
    private LatLng mCurrentLatLng;
    /**
     * Set only in onMapLoaded. getBrokers sends nothing while it is null, so no broker query runs
     * before the map has loaded.
     */
    private Projection mProjection;
    /**
     * A single inflated view is reused for every broker marker. Each avatar is drawn into
     * markerHeader and the view is then captured as that marker's icon, so the image must be set
     * before fromView is called.
     */
    private View mMarkerView;
    private CirImageView markerHeader;
    /**
     * Screen bounds of the map view, captured in onMapLoaded. getBrokers turns the top-left and
     * bottom-right corners into coordinates.
     */
    private int visibleTop;
    private int visibleLeft;
    private int visibleRight;
    private int visibleBottom;
    /**
     * Search radius in kilometres, sent with the invitation. It stays 1 until the seek bar is
     * first released.
     */
    private int max_range = 1;
    /**
     * The last target passed to zoomToPotison. It can be null when that target was null.
     */
    private LatLng mUsedPostion;
    private GeoCoder geoCoder = GeoCoder.newInstance();
    private Random mRandom = new Random();
    /**
     * The seek bar range in metres: from 1000 to 100000, that is, 1 km to 100 km.
     */
    private static final int MIN = 1000;
    private static final int MAX = 100000;
    @Bind(R.id.iv_rotation)
    ImageView ivRotation;
    @Bind(R.id.tv_broker_num)
    TextView tvBrokerNum;
    /**
     * Becomes true 2 s after initViews posts mRunnable. Until then, back is ignored while no
     * invitation exists.
     */
    private boolean initOK = false;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initOK = true;
        }
    };
    @Bind(R.id.afl_rotation)
    AutoFrameLayout aflRotation;
    @Bind(R.id.tv_notifcation_num)
    TextView tvNotifcationNum;
    @Bind(R.id.all_broker_list)
    AutoLinearLayout allBrokerList;
    @Bind(R.id.tv_zhibo_num)
    TextView tvZhiboNum;
    @Bind(R.id.lv_broker_list)
    ListView lvBrokerList;
    private SeeBrokerListAdapter mSeeBrokerStatusAdapter;
    private RotateAnimation animation;
    private OptionsPopupWindow mHouseOptions;
    private OptionsPopupWindow mWuYeOptions;
    private OptionsPopupWindow mPriceOptions;
    /**
     * Picking a house type resets the price text to the first price entry. It marks rent as chosen
     * only when the last entry is picked: with three types, options1 = 2 gives 2 == 3 - 1, which
     * is true.
     */
    private OptionsPopupWindow.OnOptionsSelectListener mHouseSelectedListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            tvHouseType.setText(mHouseData.get(options1));
            tvPrice.setText(mHousePriceData.get(0));
            rentTypeSelected = options1 == mHouseData.size() - 1;
        }
    };
    /**
     * The index applies to whichever list the picker was given. onClick loads the picker from the
     * same rentTypeSelected flag, so the two stay in step.
     */
    private OptionsPopupWindow.OnOptionsSelectListener mPricSelectedListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            tvPrice.setText(rentTypeSelected ? mRentPriceData.get(options1) : mHousePriceData.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mWuYeSelectedListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            tvWuyeType.setText(mWuYeData.get(options1));
        }
    };
    private boolean rentTypeSelected = false;
    /**
     * Each finished pan or zoom reloads brokers for the box that is now visible.
     */
    private BaiduMap.OnMapStatusChangeListener mOnMapChangeListener = new OnMapStatusChangeListenerAdapter() {
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            getBrokers();
        }
    };
    /**
     * The radius is worked out only when the thumb is released, not while it is dragged.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListenerAdapter() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            int max = seekBar.getMax();
            int sum = MAX - MIN;
            // Example: progress 50 of max 100 gives 99000 * 0.5 + 1000 = 50500 m, which becomes
            // 50.5 and truncates to 50 km. Progress 0 gives 1 km and full progress gives 100 km.
            int current = (int) (sum * (progress * 1.0f / max)) + MIN;
            Float i = current * 1.0f / 1000;
            int intValue = i.intValue();
            L.e("current: " + current + " ,i: " + i + " ,intValue: " + intValue);
            max_range = intValue;
            tvStart.setText(intValue + "公里");
        }
    };
    private Timer timer = new Timer();
    /**
     * brokerNum is the count shown so far. TOTAL_BROKER is the cap, taken from notice_num in the
     * broker reply, and stays 0 until that reply arrives.
     */
    private int brokerNum = 0;
    private int TOTAL_BROKER = 0;
    /**
     * Runs every 2 s on the Timer thread and draws a random 1..10. Adding it to the count, the clamp
     * to TOTAL_BROKER and the view updates happen on the main thread. A TimerTask can be scheduled
     * only once, so startNotifcation must not run twice (see isFirst).
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            final int i = mRandom.nextInt(10) + 1;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The clamp comes after the add, so the count never passes TOTAL_BROKER and
                    // stays 0 while the cap is 0. Example: 95 + 7 = 102 with a cap of 120 shows
                    // "99+" on the badge, while the notice text still carries 102.
                    brokerNum += i;
                    // The view fields are null after unbind, and this runnable can still arrive
                    // afterwards.
                    if (tvBrokerNum != null) {
                        if (brokerNum >= TOTAL_BROKER) {
                            brokerNum = TOTAL_BROKER;
                        }
                        if (brokerNum >= 99) {
                            tvBrokerNum.setText(String.valueOf("99+"));
                        } else {
                            tvBrokerNum.setText(String.valueOf(brokerNum));
                        }
                        tvNotifcationNum.setText("已通知" + brokerNum + "个经纪人,");
                    }

                }
            });

        }
    };
    /**
     * Makes the first broker reply the only one that calls startNotifcation, although broadcasts
     * can call requestBrokers again.
     */
    private boolean isFirst = true;
    private List<SeeBroker.DataBean> mbrokerList = new ArrayList<>();
    /**
     * -1 means no invitation has been created. sureInvite's success sets it, and both the
     * broadcast handler and onBackPressed branch on it.
     */
    private int inviteHouseId = -1;
    /**
     * When the "mission:live:agree" broadcast arrives after an invitation exists, the broker list
     * is fetched again so it shows the change.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.e("action： " + action);
            if ("mission:live:agree".equals(action)) {
                if (inviteHouseId != -1) {
                    requestBrokers(inviteHouseId);
                }
            }
        }
    };
    /**
     * Written only by requestLiveList's success callback, with the JSON body it sent.
     */
    private String lastSentRequest = "";

    @Override
    protected int getContentViewId() {
        // The receiver is registered here, while the layout id is being supplied, and onDestroy
        // unregisters it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("mission:live:agree");
        //registerReceiver方法来注册广播接收器
        registerReceiver(mBroadcastReceiver, myIntentFilter);

        return R.layout.activity_map_broker;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // Inflated without a parent. It is never attached to the screen and serves only as the
        // source for marker bitmaps.
        mMarkerView = LayoutInflater.from(this).inflate(R.layout.item_map_broker, null);
        markerHeader = (CirImageView) mMarkerView.findViewById(R.id.civ_header);

        // If the extra is absent this is null. reverPositon then skips the lookup, and
        // zoomToPotison changes only the zoom.
        mCurrentLatLng = getIntent().getParcelableExtra("current_adrress");
        reverPositon(mCurrentLatLng);

        // 初始化经纪人列表
        mSeeBrokerStatusAdapter = new SeeBrokerListAdapter(this, mbrokerList, R.layout.item_broker_user_seebroker);
        mSeeBrokerStatusAdapter.setUserSeeBrokerListClickListener(mUserSeeBrokerItemClickListener);
        lvBrokerList.setAdapter(mSeeBrokerStatusAdapter);

        // 房屋类型
        mHouseOptions = new OptionsPopupWindow(this, getWindow());
        mHouseOptions.setOnoptionsSelectListener(mHouseSelectedListener);

        // 房屋价格


        mPriceOptions = new OptionsPopupWindow(this, getWindow());
        mPriceOptions.setOnoptionsSelectListener(mPricSelectedListener);

        // 房屋物业类型
        mWuYeOptions = new OptionsPopupWindow(this, getWindow());
        mWuYeOptions.setOnoptionsSelectListener(mWuYeSelectedListener);

        initMapView();
        initData();

        // Posting through ivBack delays mRunnable by 2000 ms on the main thread.
        ivBack.postDelayed(mRunnable, 2000);
        //禁止地图滑动

        allLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Starts an asynchronous reverse lookup. The result arrives in mOnGetGeoResultListener, which
     * writes the address into tvCurrentLocation. Null input or a null coder sends nothing.
     */
    private void reverPositon(final LatLng mLatLng) {
        if (geoCoder != null && mLatLng != null) {
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLatLng));
        }
    }

    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        ivLocation.setOnClickListener(this);
        range.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        allHouseType.setOnClickListener(this);
        allWuyeType.setOnClickListener(this);
        allPrice.setOnClickListener(this);

        tvSreach.setOnClickListener(this);
        tvSureInvite.setOnClickListener(this);

        // Needs mBaiduMap, which initMapView sets during initViews.
        mBaiduMap.setOnMapStatusChangeListener(mOnMapChangeListener);
        geoCoder.setOnGetGeoCodeResultListener(mOnGetGeoResultListener);


    }


    @Override
    protected void initVariables() {

    }

    private void initMapView() {
        mvMap.showZoomControls(false);
        mBaiduMap = mvMap.getMap();
        // Registers this activity so onMapLoaded runs once the map is ready.
        mBaiduMap.setOnMapLoadedCallback(this);
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setOverlookingGesturesEnabled(false);
        initLocation();
    }

    /**
     * Fixes are requested in bd09ll coordinates with address details, so onReceiveLocation can
     * read the country, province and city.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getApplicationContext()); //声明LocationClient类
        mLocClient.registerLocationListener(myLocationListenner);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开GPS
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setScanSpan(LOCATION_TIME);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
        // The bottom bar is hidden while paused and shown again in onResume.
        aflBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
        aflBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapLoaded() {
        // The projection taken here is the one getBrokers uses for every later corner conversion.
        mProjection = mBaiduMap.getProjection();
        // 设置比例尺位置
        Point mPoint = new Point();
        int right = ivLocation.getRight();
        int bottom = ivLocation.getBottom();
        // The scale control sits 30 px to the right of the location button. Its y is the button's
        // bottom minus the title bar height.
        mPoint.x = right + 30;
        mPoint.y = bottom - UIUtils.getTitleBarHeight(this);
        mvMap.setScaleControlPosition(mPoint);

        aflBottom.setVisibility(View.VISIBLE);

        // The map view's edges, taken from its layout position in its parent.
        visibleLeft = mvMap.getLeft();
        visibleTop = mvMap.getTop();
        visibleRight = mvMap.getRight();
        visibleBottom = mvMap.getBottom();

        // The first zoom also triggers the first broker query through getBrokers.
        zoomToPotison(mCurrentLatLng, 15.074501f);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sure_invite:
                sureInvite();
                break;
            case R.id.iv_location:
                // If no location fix has arrived yet, the target is null and only the zoom
                // changes.
                zoomToPotison(mLocationLatLng, 15.0f);
                break;
            case R.id.tv_sreach:
                // The search screen gets the fix's city or the default, the current address text
                // if there is any, and LOCATION_CITY. Its result comes back to onActivityResult
                // under START_CODE.
                Intent intent = new Intent(this, LocationSreachActivity.class);
                String textLocation = tvCurrentLocation.getText().toString().trim();
                String city = "北京市";
                if (mLocation != null) {
                    city = mLocation.getCity();
                }
                intent.putExtra("city", city);
                if (!TextUtils.isEmpty(textLocation)) {
                    intent.putExtra("location", textLocation);
                }
                intent.putExtra("location_city", LOCATION_CITY);

                startActivityForResult(intent, START_CODE);

                break;

            case R.id.all_house_type:
                mHouseOptions.setPicker(mHouseData);
                mHouseOptions.showAtLocation(allHouseType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.all_wuye_type:
                mWuYeOptions.setPicker(mWuYeData);
                mWuYeOptions.showAtLocation(tvWuyeType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.all_price:
                // The price picker opens only after the house-type text matches an entry of
                // mHouseData, because the price list depends on the rent flag.
                if (!mHouseData.contains(tvHouseType.getText().toString().trim())) {
                    ToastMessage.showToast(this, "请选择房屋类型");
                    return;
                }
                if (rentTypeSelected) {
                    mPriceOptions.setPicker(mRentPriceData);
                } else {
                    mPriceOptions.setPicker(mHousePriceData);
                }
                mPriceOptions.showAtLocation(tvPrice, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With no invitation, back finishes the activity only after the 2-second delay has passed.
        // With one, it shows a confirmation popup carrying the invite id and does not finish.
        Popforsake mPopforsake;
        if (inviteHouseId == -1) {
            if (initOK) {
                finish();
                return;
            } else {
                return;
            }
        } else {
            mPopforsake = new Popforsake(this, getWindow(), String.valueOf(inviteHouseId));
            mPopforsake.showPopupWindow();
            mPopforsake.setContent("你是否要放弃邀请经纪人直播?");
        }
    }

    /**
     * 开始通知经纪人动画
     */
    private void startNotifcation() {
        startAnim();
        // Runs the task at once and then every 2000 ms on the timer's background thread.
        timer.schedule(timerTask, 0, 2000);
    }



    private void startAnim() {
        // Fifty turns over 100000 ms is one turn every 2 s. The repeat count of -1 makes the
        // animation repeat without end, and the linear interpolator keeps the speed even.
        animation = new RotateAnimation(0, 50 * 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100000);
        animation.setRepeatCount(-1);//动画的反复次数
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());//设置插值器
        ivRotation.startAnimation(animation);
        aflRotation.setVisibility(View.VISIBLE);
        allBrokerList.setVisibility(View.VISIBLE);
    }

    private void sureInvite() {
        // A result of 0 is treated as no house type chosen, and nothing is sent.
        int houseType = InviteZhiBoType.getHouseType(tvHouseType.getText().toString().trim());
        if (houseType == 0) {
            ToastMessage.showToast(this, "请选择房屋类型");
            return;
        }
        pamras.clear();
        pamras.put("house_type", houseType + "");
        String wuye = tvWuyeType.getText().toString().trim();
        // "不限" first sets the property to "all". A non-empty result from getWuYe then overwrites
        // it.
        if (TextUtils.equals("不限", wuye)) {
            pamras.put("property", "all");
        }
        wuye = InviteZhiBoType.getWuYe(wuye);
        if (!TextUtils.isEmpty(wuye)) {
            pamras.put("property", wuye);
        }

        // Examples: "150-200万" gives min "150" and max "200". "150万以下" gives 0 and "150".
        // "1000万以上" gives "1000" and 0. "不限" leaves both at 0. The part before "-" is used as it
        // is, without stripping.
        String peiceMin = "0";
        String priceMax = "0";
        String price = tvPrice.getText().toString().trim();
        if (price.contains("-")) {
            String[] split = price.split("-");
            peiceMin = split[0];
            String max = split[1];
            priceMax = deleteNotNumber(max);
        } else if (price.contains("以下")) {
            peiceMin = "0";
            priceMax = deleteNotNumber(price);
        } else if (price.contains("以上")) {
            priceMax = "0";
            peiceMin = deleteNotNumber(price);
        }

        pamras.put("price_min", peiceMin);
        pamras.put("price_max", priceMax);
        // mUsedPostion is the last centre passed to zoomToPotison, not necessarily where the map
        // has since been panned. Without one, the map's current centre is used.
        LatLng invitePosition = mUsedPostion != null ? mUsedPostion : mBaiduMap.getMapStatus().target;
        pamras.put("lat", invitePosition.latitude + "");
        pamras.put("lng", invitePosition.longitude + "");
        pamras.put("max_range", max_range + "");
        pamras.put("version", "1.1.4");
        NetUtils.request("1247/android", pamras, new CustomStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog();
            }

            @Override
            public void onError() {
                dissmissProgress();
            }

            @Override
            public void onSucess(String data) {
                dissmissProgress();
                try {
                    JSONObject object = new JSONObject(data);
                    // On success the id is stored and the broker list is requested. If the JSON
                    // fails to parse, the id stays as it was and no list request is made.
                    int invite_house_id = object.getInt("invite_house_id");

                    inviteHouseId = invite_house_id;
                    requestBrokers(invite_house_id);
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * Uses its own map, so pamras is left as it is.
     */
    private void requestBrokers(int invite_house_id) {
        Map<String, String> map = new HashMap<>();
        map.put("invite_house_id", String.valueOf(invite_house_id));
        NetUtils.request("1267/android", map, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String data) {
                L.e("个人资料：" + data);
                SeeBroker seeBroker = JsonUtils.toBean(data, SeeBroker.class);
                if (isFirst) {
                    startNotifcation();
                    isFirst = false;
                }

                // The text after the first ";" goes into tvZhiboNum. Example: "a; b" shows "b".
                // Without a second part the view is not changed.
                String describe = seeBroker.getDescribe();
                if (!TextUtils.isEmpty(describe)) {
                    String[] split = describe.split(";");
                    if (split != null && split.length > 1 && tvZhiboNum != null) {
                        tvZhiboNum.setText(split[1].toString().trim());
                    }
                }

                showBrokerList(seeBroker);
            }
        });
    }


    /**
     * An empty or missing data list leaves the current list in place. TOTAL_BROKER is still
     * updated from notice_num whenever the reply is non-null.
     */
    private void showBrokerList(SeeBroker seeBroker) {
        if (seeBroker != null) {
            List<SeeBroker.DataBean> data = seeBroker.getData();
            if (data != null && data.size() > 0) {
                mbrokerList.clear();
                mbrokerList.addAll(data);
                mSeeBrokerStatusAdapter.notifyDataSetChanged();
            }
            TOTAL_BROKER = seeBroker.getNotice_num();
        }
    }

    /**
     * Posts {"invite_house_id": n} as JSON under "data", with the app version code and a bearer
     * token read from preferences. A non-numeric id throws NumberFormatException before any
     * request is sent.
     */
    private void requestLiveList(final String inviteHouseId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("invite_house_id", Integer.valueOf(inviteHouseId));
        final String requestData = new JSONObject(map).toString();
        L.e("BBB: " + requestData);

        String appCode = String.valueOf(AppUtils.getVersionCode(this));
        token = PreferencesUtils.getString(this, "app_token");

        OkHttpUtils.post().addParams("app_version", appCode).addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1267/android").addParams("data", requestData).build().execute(new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("BBBB: onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("BBBB: data: " + data);

                lastSentRequest = requestData ;

            }
        });
    }



    /**
     * Removes every character that is not a digit. "200万" gives "200", "5500以上" gives "5500", and
     * text with no digits gives "".
     */
    public String deleteNotNumber(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(str).replaceAll("").trim();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored, even one whose result code is 2.
        if (data == null) return;
        // Result code 2 goes back to the device's own fix. Any other result code, under
        // START_CODE, reads the chosen place from the "poi" extra.
        if (resultCode == 2) {
            reverPositon(mLocationLatLng);
            zoomToPotison(mLocationLatLng, 15.074501f);
        } else {
            switch (requestCode) {
                case START_CODE:
                    PoiInfo poi = data.getParcelableExtra("poi");
                    LatLng location = poi.location;
                    reverPositon(location);
                    zoomToPotison(location, 15.074501f);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated binder once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Records the target, always applies the zoom, and moves the centre only when the target is
     * non-null. It then asks for brokers in the new view straight away.
     */
    private void zoomToPotison(LatLng potison, float zoom) {
        mUsedPostion = potison;
        MapStatus.Builder statusBuilder = new MapStatus.Builder().zoom(zoom);

        if (potison != null) {
            statusBuilder.target(potison);
        }

        MapStatus mapStatus = statusBuilder.build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        getBrokers();
    }

    /**
     * 请求网络
     */
    private void getBrokers() {
        // The map view's top-left and bottom-right corners become the box corners. Example: the
        // bounds 0,0 and 1080,1500 are converted by the projection into lat_tl/lng_tl and
        // lat_br/lng_br.
        pamras.clear();
        if (mProjection != null) {
            LatLng topLeft = mProjection.fromScreenLocation(new Point(visibleLeft, visibleTop));
            LatLng bottomRight = mProjection.fromScreenLocation(new Point(visibleRight, visibleBottom));
            pamras.put("lat_tl", "" + topLeft.latitude);
            pamras.put("lng_tl", "" + topLeft.longitude);
            pamras.put("lat_br", "" + bottomRight.latitude);
            pamras.put("lng_br", "" + bottomRight.longitude);

            NetUtils.request("1189/android", pamras, new CustomStringCallBack() {
                @Override
                public void onError() {

                }

                @Override
                public void onSucess(String data) {
                    // The reply is parsed as a list of brokers, and addToMap draws them.
                    List<MapBrokerBean> mapBrokerBeen = JsonUtils.toList(data, MapBrokerBean.class);
                    addToMap(mapBrokerBeen);
                }
            });
        }
    }

    /**
     * 添加数据到地图
     */
    private void addToMap(List<MapBrokerBean> mapBrokerBeen) {
        // An empty response leaves the existing markers in place. A non-empty one clears every
        // overlay before redrawing, and the own-position marker is added back.
        if (mapBrokerBeen == null || mapBrokerBeen.size() == 0) {
            return;
        }
        mBaiduMap.clear();
        if (mLocationLatLng != null) {
            mLocationOverlay = mBaiduMap.addOverlay(new MarkerOptions()
                    .position(mLocationLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.location)));
        }
        // Brokers whose coordinates fail to parse are skipped. Glide loads each avatar
        // asynchronously, so markers appear one by one as their images arrive.
        for (MapBrokerBean broker : mapBrokerBeen) {
            String lat = broker.getLat();
            String lng = broker.getLng();
            final LatLng latLng = getLatLng(lat, lng);
            if (latLng != null) {
                String thumb_avatar = broker.getThumb_avatar();
                Glide.with(MyApplication.mContext).load(thumb_avatar)
                        .asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The shared header view gets this avatar and is captured at once in the
                        // same callback. This keeps each marker's image from mixing with another
                        // broker's.
                        markerHeader.setImageBitmap(resource);

                        mBaiduMap.addOverlay(new MarkerOptions().
                                position(latLng).
                                icon(BitmapDescriptorFactory.fromView(mMarkerView)));

                    }
                });
            }
        }

    }

    /**
     * Any parse failure, whether from null or non-numeric text, returns null instead of throwing.
     */
    private LatLng getLatLng(String lat, String lng) {
        try {
            Double latitude = Double.valueOf(lat);
            Double lngtitude = Double.valueOf(lng);
            return new LatLng(latitude, lngtitude);
        } catch (Exception e) {
            e.toString();
            return null;
        }

    }


    /**
     * Receives each location fix. It stores the fix, updates LOCATION_CITY and replaces the
     * own-position marker.
     */
    class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mvMap == null)
                return;
            mLocation = location;
            double latitude = location.getLatitude(); //获取纬度信息
            double longitude = location.getLongitude(); //获取经度信息
            mLocationLatLng = new LatLng(latitude, longitude);

            String addrStr = location.getAddrStr();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            LOCATION_CITY = city;
            String addressLocation = "";
            if (!TextUtils.isEmpty(country)) {
                // Strips the country prefix from the address. For the four cities listed it then
                // strips the city name, and otherwise the province and then the city.
                addressLocation = addrStr.substring(country.length());
                if (city.contains("北京") || city.contains("天津") || city.contains("上海") || city.contains("重庆")) {
                    addressLocation = addressLocation.substring(city.length());
                } else {
                    addressLocation = addressLocation.substring(province.length());
                    addressLocation = addressLocation.substring(city.length());
                }

            }


            // Removes the earlier own-position marker so that only one is shown.
            if (mLocationOverlay != null) {
                mLocationOverlay.remove();
            }
            mLocationOverlay = mBaiduMap.addOverlay(new MarkerOptions()
                    .position(mLocationLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.location)));
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the timer and its task, the animation and the broadcast receiver, then releases
        // the geocoder, the location client and the map view.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (ivRotation != null) {
            ivRotation.clearAnimation();
        }
        if (animation != null) {
            animation.cancel();
        }
        unregisterReceiver(mBroadcastReceiver);

        geoCoder.destroy();
        mLocClient.stop(); //停止定位
        mLocClient.unRegisterLocationListener(myLocationListenner);
        mBaiduMap.setMyLocationEnabled(false);
        mvMap.onDestroy();
        mvMap = null;
        super.onDestroy();
    }

    private OnGetGeoCoderResultListenerAdapter mOnGetGeoResultListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Results without a location are dropped. Otherwise the full address string is shown
            // once the address details are present.
            if (result == null || result.getLocation() == null) {
                return;
            } else {
                ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                if (addressDetail != null) {
                    String address = result.getAddress();
                    String province = addressDetail.province;
                    String city = addressDetail.city;
                    String district = addressDetail.district;
                    String street = addressDetail.street;
                    String streetNumber = addressDetail.streetNumber;

                    if (tvCurrentLocation != null) {
                        tvCurrentLocation.setText(address);
                    }
                }

            }

        }
    };
    private SeeBrokerListAdapter.UserSeeBrokerListClickListener mUserSeeBrokerItemClickListener = new SeeBrokerListAdapter.UserSeeBrokerListClickListener() {
        @Override
        public void onHeaderClick(int postion) {
            // 如果是自己本人,
            String strUid = PreferencesUtils.getString(getApplicationContext(), "uid", "");
            // A tap on the user's own entry does nothing. The uid comes from preferences and is
            // compared as text.
            int brokerUid = mbrokerList.get(postion).getBroker_uid();
            if (strUid.equals(String.valueOf(brokerUid))) {
                return;
            }
            // 查看经纪人详情
            int userid = mbrokerList.get(postion).getBroker_uid();
            Intent intent = new Intent(getApplicationContext(), BNBorkerDetailActivity.class);
            intent.putExtra("broker_id", userid);
            // Sets an "isDetail" flag in preferences before opening the broker detail screen.
            PreferencesUtils.putBoolean(getApplicationContext(), "isDetail", true);
            startActivity(intent);

        }

        @Override
        public void onZhiBoingCLick(int postion) {
            // Enters the live session of the tapped broker's live record.
            SeeBroker.DataBean dataBean = mbrokerList.get(postion);
            int live_record_id = dataBean.getLive_record_id();
            goZhiBo(live_record_id);
        }

        @Override
        public void onInviteZhiBo(int postion) {
            // 弹出邀请直播PopWindow
            SeeBroker.DataBean dataBean = mbrokerList.get(postion);
            L.e("邀请经纪人：" + dataBean.getBroker_name() + " : " + dataBean.getHouse_name());
            int invite_house_waiting_id = dataBean.getInvite_house_waiting_id();
            // The waiting id goes into pamras, and the popup receives the broker's fields
            // directly.
            pamras.clear();
            pamras.put("invite_house_waiting_id", invite_house_waiting_id + "");
            BNInvitePop.onStartAction(MapBrokerActivity.this, dataBean.getBroker_avatar(), dataBean.getBroker_name()
                    , dataBean.getBroker_sex(), dataBean.getHouse_name(), dataBean.getProperty(), dataBean.getBroker_level()
                    , dataBean.getInvite_house_waiting_id(), dataBean.getBroker_uid());
        }


    };
    private Map<String, String> pamras = new HashMap<>();
    private String LOCATION_CITY = "北京";


    /**
     * Option lists filled by initData. The pickers show them and the select listeners read from
     * them by index.
     */
    private ArrayList<String> mHouseData = new ArrayList();
    private ArrayList<String> mWuYeData = new ArrayList();
    private ArrayList<String> mHousePriceData = new ArrayList();
    private ArrayList<String> mRentPriceData = new ArrayList();

    /**
     * The order is relied on: rent must stay the last house type for mHouseSelectedListener's
     * check, and each price list's first entry is the reset value.
     */
    private void initData() {
        mHouseData.clear();
        mHouseData.add("新房");
        mHouseData.add("二手房");
        mHouseData.add("租房");

        mWuYeData.clear();
        mWuYeData.add("不限");
        mWuYeData.add("住宅");
        mWuYeData.add("经济适用房");
        mWuYeData.add("别墅");
        mWuYeData.add("写字楼");
        mWuYeData.add("商铺");
        mWuYeData.add("商业");
        mWuYeData.add("公寓");
        mWuYeData.add("综合体");
        mWuYeData.add("企业独栋");

        mHousePriceData.clear();
        mHousePriceData.add("不限");
        mHousePriceData.add("150万以下");
        mHousePriceData.add("150-200万");
        mHousePriceData.add("200-300万");
        mHousePriceData.add("300-400万");
        mHousePriceData.add("400-500万");
        mHousePriceData.add("500-1000万");
        mHousePriceData.add("1000万以上");

        mRentPriceData.clear();
        mRentPriceData.add("不限");
        mRentPriceData.add("1500以下");
        mRentPriceData.add("1500-2000");
        mRentPriceData.add("2000-2500");
        mRentPriceData.add("2500-3500");
        mRentPriceData.add("3500-4500");
        mRentPriceData.add("4500-5500");
        mRentPriceData.add("5500以上");

    }


    /**
     * Fetches the live session for the record and opens the player if the reply parses to a
     * non-null bean.
     */
    private void goZhiBo(final int live_record_id) {
        pamras.clear();
        pamras.put("live_record_id", String.valueOf(live_record_id));
        NetUtils.request("1106/android", pamras, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("直播中客户进入直播: onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("直播中客户进入直播: onSucess" + data);
                ComeLiveEntity.DataBean dataBean = JsonUtils.toBean(data, ComeLiveEntity.DataBean.class);
                if (dataBean != null) {
                    // Two of the player's arguments are passed as empty strings.
                    BN_PlayActivity.actionStart(MapBrokerActivity.this, dataBean.getChannel_id(), dataBean.getMix_stream_id(), dataBean.getChatroom_id()
                            , dataBean.getApp_uid(), dataBean.getApp_nickname(), String.valueOf(live_record_id)
                            , dataBean.getChild_stream_id(), ""
                            , "", dataBean.is_first_join(), dataBean.getAnchor_status(), dataBean.getAdvert_rand_id()
                            , dataBean.getAvatar(), dataBean.getHouse_id(), dataBean.is_extern(), dataBean.getExtern_stream_id());
                }
            }
        });
    }
}
