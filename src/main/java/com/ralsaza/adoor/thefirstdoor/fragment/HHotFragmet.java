/*
 * Shows a pull-to-refresh list of live and replay items, with an image carousel header, for the
 * area saved under "his_city". Loading fetches the carousel and turns the saved name into area_id.
 * Each accepted lookup resets paging and the stored ids and then requests page 1; load-more
 * requests page_http. Paging state lives in page_http, ids and the "ids_hot" preference. It is
 * reset on start, on stop, on each lookup and on the update broadcast. Tapping a row fetches
 * live-room or replay details, then opens the matching player screen.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HomeSearchActivty;
import com.ralsaza.adoor.thefirstdoor.activity.ImageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WebActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.HHotAdapter;
import com.ralsaza.adoor.thefirstdoor.citypicker.CityPickerActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddressCodeParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HotListParam;
import com.ralsaza.adoor.thefirstdoor.entity.AddressID;
import com.ralsaza.adoor.thefirstdoor.entity.Carousel_FigureEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeHistory;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HotListEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.PopWindowLoction;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.ImageCycleView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * As the list's IXListViewListener, pull-down calls onRefresh and pull-up calls onLoadMore, and
 * both end in getHotList.
 */
public class HHotFragmet extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {

    @Bind(R.id.hot_live)
    PullToRefreshSwipeMenuListView mHotLive;

    /**
     * Not bound by ButterKnife: it sits inside the inflated list header and stays null until
     * initViews looks it up.
     */
    ImageCycleView mHotImagecycle;


    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.search)
    EditText mSearch;
    @Bind(R.id.ci)
    View mCi;
    /**
     * Carousel entries from the last carousel reply that carried data, the list given to
     * mHotImagecycle.
     */
    private ArrayList<Carousel_FigureEntity.DataBean> infos;
    public static final String TAG = "HHotFragmet";
    private PopWindowLoction mPopWindowLoction;
    private HHotAdapter mHHotAdapter;
    /**
     * Last parsed list reply; getHotList reads each page's rows and record ids from it.
     */
    private HotListEntity hotListEntity;
    /**
     * Handed to mHHotAdapter in initViews. getHotList clears, fills or extends this same list in
     * place and then calls notifyDataSetChanged.
     */
    private List<HotListEntity.DataBean.UDataBean> hotlistdata = new ArrayList<>();
    /**
     * Example: a refresh loads page 1 and sets this to 2. A load-more that returns rows appends
     * them and sets 3, while an empty page leaves 3, so the next load-more asks for page 3 again.
     */
    private int page_http = 1;  //热门列表的请求是第几页
    private String search_name = "";
    /**
     * Sent with every list request. It comes from the province or city id of an address lookup and
     * keeps its previous value (0 at first) when a lookup reply has no data.
     */
    private int area_id;
    /**
     * Set when scrolling stops with the last row visible. An empty later page shows the
     * no-more-data toast only while this is set and then clears it; onRefresh clears it too.
     */
    private boolean isFooter;
    /**
     * Comma-joined record ids of pages already loaded, mirrored in the "ids_hot" preference.
     * getHotList reloads it from that preference before each request, so the preference decides
     * what is sent.
     */
    private String ids = "";
    /**
     * Created with the fragment, so it posts to the looper of the thread that built the fragment;
     * the update broadcast runs its reload through it.
     */
    private Handler handler = new Handler();


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void loadData() {
        // The carousel and the list load independently; the list only starts after getcityID has
        // turned "his_city" into area_id.
        getCarousel_Figure();

        Log.i(TAG, "his_city==" + PrefsUtils.loadPrefString(getActivity(), "his_city", "") + "    restartapp==" + PreferencesUtils.getBoolean(getActivity(), "restartapp", false));


        getcityID(PrefsUtils.loadPrefString(getActivity(), "his_city", ""));

        // Glide's main-thread check: the popup is only built, and later only shown, when loadData
        // runs on the main thread.
        if (Util.isOnMainThread()) {
            mPopWindowLoction = new PopWindowLoction(getActivity(), getActivity().getWindow(), mCity);
        }


        Log.i("loction", "city===" + PrefsUtils.loadPrefString(getActivity(), "city", "") + "        his_city===" + PrefsUtils.loadPrefString(getActivity(), "his_city", ""));


        // The location popup is shown at most once per "restartapp" flag. It shows only when the
        // flag is set, a "city" is stored, that city differs from "his_city", and the host
        // activity was not started with the "city_picker" extra. Showing it clears the flag.
        if (PreferencesUtils.getBoolean(getActivity(), "restartapp", false) && !TextUtil.isEmpty(PrefsUtils.loadPrefString(getActivity(), "city", ""))) {

            if (!PrefsUtils.loadPrefString(getActivity(), "his_city", "").equals(PrefsUtils.loadPrefString(getActivity(), "city", ""))) {

                if (!"city_picker".equals(getActivity().getIntent().getStringExtra("city_picker"))) {

                    if (Util.isOnMainThread()) {
                        mPopWindowLoction.showPopupWindow();
                        PreferencesUtils.putBoolean(getActivity(), "restartapp", false);
                    }

                }

            }

        }


    }


    @Override
    protected void initViews() {

        // Inflated without a parent and added as a list header, so the carousel scrolls with the
        // rows.
        View hot_head = LayoutInflater.from(getActivity()).inflate(R.layout.listview_head, null);
        mHotImagecycle = (ImageCycleView) hot_head.findViewById(R.id.hot_imagecycle);
        mHotLive.addHeaderView(hot_head);

        mHotLive.setPullRefreshEnable(true);
        mHotLive.setPullLoadEnable(true);
        mHotLive.setXListViewListener(this);

        // The search box never takes input here; the search screen is opened from the mCi click
        // handler below.
        mSearch.setFocusable(false);
        mSearch.setEnabled(false);

        //初始化数据
        if (TextUtil.isEmpty(PrefsUtils.loadPrefString(getActivity(), "his_city", ""))) {
            // Only the label falls back to this default. getcityID reads "his_city" itself, so
            // with no saved city the area request carries no province or city name.
            mCity.setText("北京市");
        } else {
            mCity.setText(PrefsUtils.loadPrefString(getActivity(), "his_city", ""));
        }

        mHHotAdapter = new HHotAdapter(getActivity(), hotlistdata);
        mHotLive.setAdapter(mHHotAdapter);

        mCi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeSearchActivty.class);
                intent.putExtra("city", "");
                startActivity(intent);
            }
        });

        mCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished right after the picker starts, so this fragment is
                // destroyed instead of waiting for a result, and onDestroy unregisters the
                // receiver.
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // Later label changes reload the list, but the lookup uses the saved "his_city" value, not
        // the new text. The watcher is added after the initial setText, so that first text does
        // not trigger it.
        mCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"city_picker".equals(getActivity().getIntent().getStringExtra("city_picker"))) {
                    getcityID(PrefsUtils.loadPrefString(getActivity(), "his_city", ""));
                }

            }
        });


        mHotLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tap positions count the rows above the data, including the carousel header added
                // in initViews, so subtracting 2 maps a tapped row onto hotlistdata. Header and
                // footer positions are skipped.
                if (position < 2 || position - 2 >= hotlistdata.size()) return;
                // Live rows enter the live room through getComeLive; other rows open a replay
                // through come_history. Both request callbacks dismiss the progress dialog shown
                // here.
                if (hotlistdata.get(position - 2).is_live() == true) {

                    initProgressDialog(false, "直播进入中请等待......");
                    getComeLive(String.valueOf(hotlistdata.get(position - 2).getId()));

                } else {

                    initProgressDialog(false, "回放进入中请等待......");
                    come_history(String.valueOf(hotlistdata.get(position - 2).getId()));


                }

            }
        });


        // Lets an outside sender force a page-1 reload. The receiver is registered on the host
        // activity, so onDestroy unregisters it there.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("onedoor:update:live_hot");

        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);


        mHotLive.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:

                        // 判断是否滚到最底部
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            isFooter = true;
                        }


                        break;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });


    }


    @Override
    public void onRefresh() {
        // Stores the refresh time as month-day hour:minute; stopRefresh later passes it to the
        // list through setRefreshTime.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(getActivity(), df.format(new Date()));
        // The refresh re-resolves the area first. The page-1 request comes from the lookup
        // callback, which also resets page_http and the stored ids.
        getcityID(PrefsUtils.loadPrefString(getActivity(), "his_city", ""));
        isFooter = false;

    }

    @Override
    public void onLoadMore() {
        // No search text is sent. When page_http is 0 or 1 (after onStart or onStop), getHotList
        // treats the reply as a first page and replaces the list.
        getHotList("", page_http);

    }


    /**
     * Called from the list and lookup callbacks to show the stored refresh time and close both the
     * pull-down and load-more indicators. The null check covers replies that arrive after unbind
     * has cleared mHotLive.
     */
    private void stopRefresh() {
        if (mHotLive != null) {
            mHotLive.setRefreshTime(RefreshTime.getRefreshTime(getActivity()));
            mHotLive.stopRefresh();
            mHotLive.stopLoadMore();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this, the bound fields are null and stopRefresh does nothing.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start, and each stop, drops paging state and the stored ids. Example: a load-more
        // right after returning asks for page 0, takes the first-page branch, rebuilds the list
        // and sets page_http to 1.
        ids = "";
        page_http = 0;
        PreferencesUtils.putString(getActivity(), "ids_hot", "");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Carousel cycling starts when the fragment resumes; onPause calls pushImageCycle to
        // match.
        mHotImagecycle.startImageCycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHotImagecycle.pushImageCycle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(Carousel_FigureEntity.DataBean info, int position, View imageView) {
            // Routes a carousel tap by entry type. Type 1 opens ImageActivity with the inner
            // file's url, width and height, type 2 opens WebActivity at the H5 url, and type 3
            // opens broker details for app_uid. Other types do nothing.
            if (info.getType() == 1) {
                Intent intent = new Intent(getActivity(), ImageActivity.class);
                intent.putExtra("img_url", info.getInner_url().getFile_url());
                intent.putExtra("width", info.getInner_url().getFile_width());
                intent.putExtra("height", info.getInner_url().getFile_height());
                startActivity(intent);
            } else if (info.getType() == 2) {

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", info.getH5_url());
                startActivity(intent);
            } else if (info.getType() == 3) {
                Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", info.getApp_uid());
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };

    /**
     * Requests carousel entries with no parameters. A reply is used only when its status equals
     * "100000" and its data is non-null; otherwise a toast shows the server message or an
     * empty-data notice. Network errors do nothing, so any earlier carousel stays.
     */
    public void getCarousel_Figure() {
        getData("1009/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1009/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Carousel_FigureEntity carousel_figureEntity = new Gson().fromJson(response, Carousel_FigureEntity.class);
                        if (carousel_figureEntity.getData() != null) {
                            infos = (ArrayList<Carousel_FigureEntity.DataBean>) carousel_figureEntity.getData();
                            mHotImagecycle.setImageResources(infos, mAdCycleViewListener);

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
     * Requests one page for area_id and the stored "live_type", adding the stored "ids_hot" ids
     * when there are any. A reply for page 1 or lower replaces hotlistdata and restarts the id
     * list. A later page is appended, and its ids are joined on with a comma.
     */
    private void getHotList(String search_name, final int page) {

        HotListParam hotListParam = new HotListParam();
        hotListParam.setSearch_name(search_name);
        hotListParam.setPage(page);
        hotListParam.setLive_type(PreferencesUtils.getString(getActivity(), "live_type"));
        hotListParam.setArea_id(area_id);
        // Read back from preferences rather than from the field, so resets made elsewhere through
        // "ids_hot" take effect here.
        ids = PreferencesUtils.getString(getActivity(), "ids_hot");
        if (!TextUtil.isEmpty(ids)) {
            hotListParam.setIds(ids);
        }
        Log.i("1174/android", "=======" + hotListParam.toString());
        getData("1174/android", hotListParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1174/android", e.toString());
                stopRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1174/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        stopRefresh();
                        hotListEntity = new Gson().fromJson(response, HotListEntity.class);

                        // Example: after page 1 stored ids "a", a reply for page 2 with ids "b"
                        // stores "a,b". The join happens even when page 2 has no rows.
                        if (page > 1) {
                            List<HotListEntity.DataBean.UDataBean> mdata1 = hotListEntity.getData().getData();
                            // An empty later page leaves page_http and the list unchanged.
                            if (mdata1.size() == 0) {
                                if (isFooter == true) {
                                    ToastMessage.showToast(getActivity(), "没有更多数据");
                                    isFooter = false;
                                }

                            } else {
                                page_http++;
                                for (int i = 0; i < mdata1.size(); i++) {
                                    hotlistdata.add(mdata1.get(i));
                                }

                                mHHotAdapter.notifyDataSetChanged();
                            }

                            ids = ids + "," + hotListEntity.getData().getHot_live_record_ids();

                            PreferencesUtils.putString(getActivity(), "ids_hot", ids);
                        } else {
                            // A first page rebuilds the list in place, replaces rather than
                            // extends the stored ids, and moves page_http on by one.
                            hotlistdata.clear();
                            hotlistdata.addAll(hotListEntity.getData().getData());
                            ids = hotListEntity.getData().getHot_live_record_ids();
                            PreferencesUtils.putString(getActivity(), "ids_hot", ids);
                            page_http++;
                            mHHotAdapter.notifyDataSetChanged();
                        }


                    } else {
                        stopRefresh();
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }


    /**
     * Turns an area name into area_id and then reloads the list from page 1. A name ending in "省",
     * or equal to "海外", is sent as pro_name and read back as pro_id. Any other non-empty name goes
     * as city_name and reads back as city_id. An empty name sends neither, and if the reply has
     * data its city_id is used.
     */
    private void getcityID(final String areaName) {
        AddressCodeParam param = new AddressCodeParam();
        if (!TextUtil.isEmpty(areaName)) {
            // 获取areaName的最后一个字
            if ("省".equals(areaName.substring(areaName.length() - 1, areaName.length())) || "海外".equals(areaName)) {
                param.pro_name = areaName;
            } else {
                if ("city_picker".equals(getActivity().getIntent().getStringExtra("city_picker"))) {
                    param.city_name = areaName;
                } else {
                    param.city_name = areaName;
                }
            }
        }
        Log.i("1110/android", "hhotfragment" + param.toString());
        getData("1110/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1110/android", e.toString());
                stopRefresh();
                // An error stops the indicators and leaves area_id and the list as they were.
                ToastMessage.showToast(getActivity(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1110/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {

                        AddressID addressID = new Gson().fromJson(response, AddressID.class);
                        if (addressID.getData() != null) {
                            // 获取areaName的最后一个字
                            if (areaName.endsWith("省") || "海外".equals(areaName)) {
                                area_id = addressID.getData().getPro_id();
                            } else {
                                if ("city_picker".equals(getActivity().getIntent().getStringExtra("city_picker"))) {
                                    area_id = addressID.getData().getCity_id();
                                } else {
                                    area_id = addressID.getData().getCity_id();
                                }
                            }
                        }

                        // Every accepted lookup, with or without data, restarts paging: page_http
                        // goes back to 1 and both copies of the ids are cleared before page 1 is
                        // requested.
                        page_http = 1;
                        ids = "";
                        PreferencesUtils.putString(getActivity(), "ids_hot", "");
                        getHotList(search_name, page_http);

                    } else {
                        stopRefresh();
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reacts only to the update action. The reload runs through handler instead of inside
     * onReceive and repeats getcityID's reset, but it keeps the current area_id and sends no
     * search text.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent.getAction().equals("onedoor:update:live_hot")) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG + "极光推送", "=====热门列表更新");
                        //这里请求热门直播列表一级刷新
                        page_http = 1;
                        ids = "";
                        PreferencesUtils.putString(getActivity(), "ids_hot", "");
                        getHotList("", page_http);
                    }
                });

            }

        }
    };

    @Override
    public void onDestroy() {


        if (mBroadcastReceiver != null) {
            try {
                getActivity().unregisterReceiver(mBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                    // Ignore this exception. This is exactly what is desired
                } else {
                    // unexpected, re-throw
                    throw e;
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields against the root view returned by the base class; initView
        // also binds, using the view it is given.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        butterknife.ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Same reset as in onStart.
        ids = "";
        page_http = 0;
        PreferencesUtils.putString(getActivity(), "ids_hot", "");
    }


    /**
     * Asks for the live room of the tapped record and starts BN_PlayActivity with the reply's
     * channel, stream, chat room, host and advert details. The dialog shown by the item click is
     * dismissed on a network error, or once the reply parses as JSON, before the status is
     * checked.
     */
    private void getComeLive(final String record_id) {

        final ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);

        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {

                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);


                        if (comeLiveEntity.getData() != null) {


                            // A null child stream id becomes an empty list, so BN_PlayActivity
                            // gets a non-null value in that slot. The two calls differ only in
                            // that argument.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                            } else {

                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());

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
     * liveRecordId carries the record id of the tapped item and is passed on as the "historylive"
     * extra.
     */
    private void come_history(final String liveRecordId) {

        // Sends no parameters. The record id passed on comes from the tapped row, and only
        // advert_rand_id is taken from the reply.
        getData("1183/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1183/android", e.toString());
                dissmissProgress();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1183/android", response);

                try {
                    JSONObject dataJson = new JSONObject(response);

                    dissmissProgress();


                    if (dataJson.getString("status").equals("100000")) {

                        ComeHistory comeLiveEntity = new Gson().fromJson(response, ComeHistory.class);
                        if (comeLiveEntity.getData() != null) {

                            Intent intent = new Intent(getActivity(), HistoryPlayActivity.class);
                            intent.putExtra("historylive", liveRecordId);
                            intent.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
                            startActivity(intent);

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


}
