/*
 * Runs a rent-house listing screen: a paged XListView of rentals under a header that holds a
 * looping cover flow of featured houses, an area/business-district picker, filter chips and a
 * recommendation block. The listing query lives in shared fields (page, city_id, ids, area_id,
 * business_circles_id) plus the filters list, and filterRequestData turns them into one request.
 * Area picks, chip removal, filter and city events, the area-chip click and pull to refresh each
 * reset page to 1 and ids to empty before calling it, while onLoadMore advances page and extends
 * ids. Each response replaces or extends listData and uses managerView to show or hide the
 * recommendation block. Events arrive on two buses: greenrobot's through methods named
 * onEventMainThread, and org.simple.eventbus through the tagged @Subscriber methods, which also
 * carry the pay-popup results back.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HireHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.NearbyGoodHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.adpter.BNHouseRecommedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNRendHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.cardroll.FancyCoverFlow;
import com.ralsaza.adoor.thefirstdoor.cardroll.FancyCoverFlowAdapter;
import com.ralsaza.adoor.thefirstdoor.cardroll.RoundedImageView;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HouseTypeEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.NearHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RendHouseParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNHouseRecommEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EventInfo;
import com.ralsaza.adoor.thefirstdoor.entity.LoctionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.NearHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.NewRendHouseEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.pop.PopLoction2;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftData;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftRend;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.AreaShoppingArea;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CacheUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.Filter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.FilterTextAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.FilterView;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IniviteAllZhiBoActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.LocaUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.OnItemClickListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.utils.listener.NoDoubleItemClickListener;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the list's refresh/load-more listener and as the shared click listener for the area
 * chip, location, filter and nearby views in the header.
 */
public class BNRentHouseFrg extends BaseFaragment implements XListView.IXListViewListener, View.OnClickListener {
    private static final String TAG = "BNRentHouseFrg";

    /**
     * Bound by ButterKnife and set to null on unbind, which is why refreshComplete checks it
     * before use.
     */
    @Bind(R.id.recycleview)
    XListView mListview;

    View headerView;
    private RecyclerView rvFilters;
    /**
     * Raw filter list from the last filter event, passed unchanged to every filterRequestData
     * call; null until that event arrives and again after a city change.
     */
    private List<Filter> filters;

    TextView mFift;
    TextView mRent, nearby_goodhouse;
    PopLoction2 mPopLoction2;
    PopSiftRend mPopSiftRend;
    FancyCoverFlow mFancyCoverFlow;
    private AutoLinearLayout allTiaoJian;
    private int house_id;
    private BNRendHouseAdapter mBNRendHouseAdapter;
    private String avatar_url;
    private AutoLinearLayout up_al;
    private RelativeLayout tuijian_title;
    private HorizontalScrollView hsvScroll;
    private ScroListview recommend;
    private TextView invite_btn;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both buses are unregistered in onDestroyView, so registration and unregistration must
        // stay paired across the view's lifetime.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // The header is added before any adapter is set, because older Android ListView versions
        // reject headers added after setAdapter; it also creates the views that isShow and the
        // area listener use.
        setHeader(mListview);

        // listData is the same list that the response handlers clear and extend before calling
        // notifyDataSetChanged on this adapter.
        mBNRendHouseAdapter = new BNRendHouseAdapter(listData, getActivity());
        mListview.setAdapter(mBNRendHouseAdapter);
        initEvent();
        // listener
        mListview.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {
                // The code treats rows 0 and 1 as non-data rows, so listing rows start at position
                // 2 and map to listData[position - 2]. For example, position 2 opens listData[0],
                // while taps on position 0 or 1 do nothing.
                if (position > 1) {
                    if (listData.get(position - 2).isIs_fee() && !listData.get(position - 2).isIs_pay()) {
                        // The popup gets the raw row position and the "BNRentHouseFrgList" tag.
                        // postSuccess listens on that tag and passes the position back into
                        // mEnterPlayAct, which subtracts 2 again.
                        PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(), listData.get(position - 2).getAmount(), listData.get(position - 2).getId(), position, "BNRentHouseFrgList");
                        payPlayPopsWindows.show(mListview);
                    } else {
                        mEnterPlayAct(position);
                    }
                }
            }
        });

        // mAreaPop must exist before loadArea runs, because loadArea's callback fills it with
        // setList.
        mAreaPop = new AreaShoppingArea(getActivity());
        // A cached city replaces the default city_id before the first area and banner requests are
        // built.
        CityBean bean = (CityBean) CacheUtils.readObject(getContext(), CacheUtils.CITYBEAN);
        if (bean != null) {
            L.e("CacheUtils: " + bean.getName());
            city_id = bean.getId();
        }
        loadArea();
        getDatas();
        mAreaPop.setOnAreaItemClickListener(mOnAreaItemClick);

        // Location starts only when fine or coarse permission is already granted.
        if (hasLocationPermission(getContext())) {
            PermisionUtils.newInstance().checkLocationPermission(getContext(), new PermisionUtils.OnPermissionGrantedLintener() {
                @Override
                public void permissionGranted() {
                    // The session is kept so onDestroyView can cancel it. The interval argument is
                    // 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes.
                    mLocationSession = LocaUtils.newInstance().location(new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            String district = bdLocation.getDistrict();
                            // The district name from each fix is handed to the picker to mark the
                            // current area.
                            mAreaPop.setCurrentArea(district);
                        }
                    }, 1000 * 60 * 30);
                }
            });
        }

    }

    private boolean hasLocationPermission(Context context) {
        // Returns true if either the fine or the coarse location permission is granted; a null
        // context yields false without any check.
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Takes the raw list position (data index + 2). It shows a progress dialog first. For a live
     * item, getComeLive closes the dialog in its callbacks. For a replay, the dialog is closed
     * right after the history player is launched.
     */
    public void mEnterPlayAct(int position) {
        /**
         * 是否是直播
         */
        initProgressDialog(false, "进入中请等待......");
        if (listData.get(position - 2).is_live) {
            avatar_url = listData.get(position - 2).avatar_url;
            house_id = listData.get(position - 2).id;

            NewRendHouseEntity.DataBeanX.DataBean dataBean = listData.get(position - 2);
            L.e("NewRendHouseEntity: " + dataBean.getNickname() + " : " + dataBean.getPro_name());

            // The listing's id is used as the live record id for entering the room.
            getComeLive(String.valueOf(dataBean.id));
        } else {
            NewRendHouseEntity.DataBeanX.DataBean dataBean = listData.get(position - 2);
            L.e("NewRendHouseEntity: " + dataBean.getNickname() + " : " + dataBean.getPro_name());
            AppUtils.getHistoryPlayAct(getActivity(), "" + listData.get(position - 2).getId(), listData.get(position - 2).getAvatar_url(), listData.get(position - 2).getReplay_url());
            dissmissProgress();
        }

    }

    private void setHeader(XListView view) {
        // The list view is passed as parent only to get layout params; attachToRoot is false
        // because addHeaderView attaches the header itself.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.rendhouse_listview_head, view, false);
        recommend = (ScroListview) headerView.findViewById(R.id.recommend);
        tuijian_title = (RelativeLayout)headerView. findViewById(R.id.tuijian_title);
        invite_btn=(TextView)headerView.findViewById(R.id.invite_btn);
        up_al=(AutoLinearLayout)headerView.findViewById(R.id.up_al);
        mListview.addHeaderView(headerView);
        mFancyCoverFlow = (FancyCoverFlow) headerView.findViewById(R.id.fancyCoverFlow);
        // The cover flow shows arrayListVoice, which is empty here and filled later by getDatas.
        mViewGroupAdapter = new VoiceAdapter(arrayListVoice);
        mFancyCoverFlow.setAdapter(mViewGroupAdapter);
        mFancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cover-flow positions are virtual, so the real item is position % size. With 5
                // items, position 2,500,003 maps to item 3.
                NearHouseEntity.DataBean mVoiceUser = arrayListVoice.get(position % arrayListVoice.size());

                if (mVoiceUser.isIs_fee() && !mVoiceUser.isIs_pay()) {
                    PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(), mVoiceUser.getAmount(),
                            mVoiceUser.getLive_record_id(), position, "BNRentHouseFrgBanner");
                    payPlayPopsWindows.show(mFancyCoverFlow);
                } else {
                    mEnterPlayActs(position);
                }
            }
        });
        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),IniviteAllZhiBoActivity.class));
            }
        });
        // tvQuYu is the chip that shows the chosen area or district; tapping it clears that choice
        // in onClick.
        tvQuYu = (TextView) headerView.findViewById(R.id.tv_quyu);
        hsvScroll = (HorizontalScrollView) headerView.findViewById(R.id.hsv_scroll);
        tvQuYu.setOnClickListener(this);
        allTiaoJian = (AutoLinearLayout) headerView.findViewById(R.id.all_tiaojian);
        mRent = (TextView) headerView.findViewById(R.id.rent);
        mLoction = (TextView) headerView.findViewById(R.id.loction);
        mFift = (TextView) headerView.findViewById(R.id.fift);
        tvMore = (TextView) headerView.findViewById(R.id.tv_more);
        nearby_goodhouse = (TextView) headerView.findViewById(R.id.nearby_goodhouse);

        mFift.setOnClickListener(this);
        mLoction.setOnClickListener(this);
        nearby_goodhouse.setOnClickListener(this);
        mRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HireHouseActivity.class);
            }
        });
        rvFilters = (RecyclerView) headerView.findViewById(R.id.rv_filters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(linearLayoutManager);
        mFilterAdapter = new FilterTextAdapter(mFilters);
        rvFilters.setAdapter(mFilterAdapter);
        // Removing a chip reloads the first page; the header's remaining views are wired below.
        mFilterAdapter.setOnItemOpenDrawListener(new OnItemClickListenerAdapter() {
            @Override
            public void deleteItem(int postion) {
                // The bounds check skips positions that no longer exist in mFilters.
                if (mFilters != null && mFilters.size() > postion) {
                    Filter item = mFilters.get(postion);
                    mFilters.remove(item);
                    // Requires the host to be an ADoorActivity; any other host makes this cast
                    // throw ClassCastException. The activity is told which filter was closed by
                    // its name.
                    ADoorActivity activity = (ADoorActivity) getActivity();
                    activity.rentCloseByName(item.getFilter());

                    // The removed Filter is posted on the greenrobot bus so other subscribers can
                    // react to the removal.
                    EventBus.getDefault().post(item);
                    mFilterAdapter.notifyDataSetChanged();
                    isShow();
                    // Paging and accumulated ids restart, and the listing reloads from page 1 with
                    // the current filters field.
                    page = 1;
                    ids = "";
                    filterRequestData(page, city_id, ids, area_id, filters);
                }
            }
        });
    }

    /**
     * Takes the virtual cover-flow position and maps it to an item with a modulo; unlike
     * mEnterPlayAct it opens no progress dialog itself.
     */
    public void mEnterPlayActs(int position) {

        NearHouseEntity.DataBean mVoiceUser = arrayListVoice.get(position % arrayListVoice.size());
        /**
         * 是否是直播
         */

        boolean is_live = mVoiceUser.isIs_live();
        /**
         * 直播/重播
         */
        if (!is_live) {
            // Replays open the history player with the live record id, avatar and replay URL.
            AppUtils.getHistoryPlayAct(getActivity(), "" + mVoiceUser.getLive_record_id(), mVoiceUser.getAvatar_url(), mVoiceUser.getReplay_url());
        } else {
            // Live items ask the server for room details before opening the player.
            getComeLive(String.valueOf(mVoiceUser.getLive_record_id()));
        }
    }

    // 已选的筛选条件
    private List<Filter> mFilters = new ArrayList<Filter>();
    /**
     * Renders mFilters as chips; every change to mFilters must be followed by notifyDataSetChanged
     * here.
     */
    private FilterTextAdapter mFilterAdapter;

    /**
     * Every registered subscriber receives this event. Only the fragment the user currently sees
     * applies it to the chips and reloads, and stores the raw list, so later refreshes and page
     * loads send it.
     */
    public void onEventMainThread(List<Filter> filters) {
        // getUserVisibleHint reflects the last setUserVisibleHint call, so only the fragment
        // marked visible handles the event.
        boolean userVisibleHint = getUserVisibleHint();
        L.e("userVisibleHint: " + userVisibleHint + " ,Name: " + getClass().getSimpleName());
        if (userVisibleHint) {
            // filters keeps the event's list itself, while mFilters receives a copy for the chips,
            // so clearing the chips does not empty filters.
            this.filters = filters;
            mFilters.clear();
            mFilters.addAll(filters);
            mFilterAdapter.notifyDataSetChanged();
            isShow();
            page = 1;
            ids = "";
            filterRequestData(page, city_id, ids, area_id, filters);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the chips are emptied here; filters keeps its list, so the next refresh still sends
        // those filters. The null check covers a pause before setHeader has created the adapter.
        mFilters.clear();
        if (mFilterAdapter != null) {
            mFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With no chips, only "more" is shown and the filter bar is hidden. With one or more chips,
     * the bar is shown and "more" is hidden.
     */
    private void isShow() {
        if (mFilters.size() == 0) {
            tvMore.setVisibility(View.VISIBLE);
            rvFilters.setVisibility(View.GONE);
            allTiaoJian.setVisibility(View.GONE);
            hsvScroll.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.GONE);
            rvFilters.setVisibility(View.VISIBLE);
            allTiaoJian.setVisibility(View.VISIBLE);
            hsvScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bnrenthome_frg;
    }

    @Override
    protected void loadData() {
        // A detached TextView with text "1" is shared as the counter view of both popups; it is
        // never added to the layout.
        TextView confirmCounter = new TextView(getActivity());
        confirmCounter.setText("1");
        mPopLoction2 = new PopLoction2(getActivity(), confirmCounter);
        mPopSiftRend = new PopSiftRend(getActivity(), confirmCounter);
    }

    private void loadArea() {
        // paramas is one shared map, so it is cleared before each request to keep keys from a
        // previous call out of this one.
        paramas.clear();
        paramas.put("id", city_id + "");
        // Fetches the area list for city_id, then preloads the business districts of the first
        // area.
        NetUtils.request("1219/android", paramas, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("新房区域：onError");
            }

            @Override
            public void onSucess(String data) {
                List<LoctionEntity.DataBean> dataBeen = JsonUtils.toList(data, LoctionEntity.DataBean.class);
                mAreaPop.setList(dataBeen);
                if (dataBeen != null && dataBeen.size() > 0) {
                    // Only a non-empty area list triggers the district request for its first
                    // entry.
                    loadShopping(dataBeen.get(0).getId());
                }
            }
        });
    }

    private void loadShopping(int id) {
        // Same endpoint as loadArea, keyed by an area id, and the result fills the picker's
        // district list. Errors are ignored.
        paramas.clear();
        paramas.put("id", id + "");
        NetUtils.request("1219/android", paramas, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                List<LoctionEntity.DataBean> dataBeen = JsonUtils.toList(data, LoctionEntity.DataBean.class);
                mAreaPop.setShoppings(dataBeen);
            }
        });
    }

    private LocaUtils.LocationSession mLocationSession;
    private VoiceAdapter mViewGroupAdapter;
    private AreaShoppingArea mAreaPop;
    private NearHouseEntity mNearHouseEntity;
    /**
     * 1-based page of the listing; onLoadMore raises it before requesting, and filterRequestData
     * lowers it again on failure.
     */
    private int page = 1;

    private List<NewRendHouseEntity.DataBeanX.DataBean> listData = new ArrayList<>();
    private NewRendHouseEntity mNewRendHouseEntity;
    /**
     * Comma-separated ids gathered from each response's hot_live_record_ids and sent with later
     * page requests. It is reset to empty whenever page goes back to 1.
     */
    private String ids = "";
    private String area_id = "";
    /**
     * Default city until a cached or posted CityBean replaces it; onDestroyView restores it.
     */
    private int city_id = 90001;

    private void getDatas() {
        NearHouseParam nearHouseParam = new NearHouseParam();
        nearHouseParam.setCity_id(city_id);
        nearHouseParam.setPage(1);
        // Loads the cover-flow items once, always as page 1 of city_id.
        getData("1204/android", nearHouseParam.toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, e.toString());
                ToastMessage.showToast(getActivity(), "请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);

                try {
                    JSONObject dataJson = new JSONObject(response);
                    // A missing "status" key makes getString throw JSONException, which the catch
                    // below only prints.
                    if (dataJson.getString("status").equals("100000")) {

                        mNearHouseEntity = new Gson().fromJson(response, NearHouseEntity.class);

                        List<NearHouseEntity.DataBean> data = mNearHouseEntity.getData();
                        if (data != null) {
                            arrayListVoice.clear();
                            arrayListVoice.addAll(data);
                            mViewGroupAdapter.notifyDataSetChanged();
                            // Starting in the middle of the virtual range lets the user scroll
                            // both ways. With 4 items the count is 4,000,000, selection 2,000,000
                            // maps to item 0.
                            mFancyCoverFlow.setSelection(mViewGroupAdapter.getCount() / 2);
                        }
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        ToastMessage.showToast(getActivity(), "请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Builds a listing request from the PopSiftData singleton's selections instead of the filters
     * list, and sets no business district. The page-1 check below reads the field page, not the
     * argument p.
     */
    private void getRendHouseDatas(int p, int city_id, String ids, String area_id) {
        RendHouseParam rendHouseParam = new RendHouseParam();
        rendHouseParam.setCity_id(city_id + "");
        rendHouseParam.setPage(p);
        rendHouseParam.setIds(ids);
        rendHouseParam.setProperty(PopSiftData.getInstance().choosePropertys_Types());
        rendHouseParam.setPrice(PopSiftData.getInstance().choosePriceRend_Types());
        rendHouseParam.setBuild_area(PopSiftData.getInstance().chooseArea_Types());
        rendHouseParam.setHouse_label(PopSiftData.getInstance().chooseChuShuXingSent_Types());
        rendHouseParam.setOrient(PopSiftData.getInstance().chooseChaoXiang_Types());
        rendHouseParam.setRenovation(PopSiftData.getInstance().chooseZhuangXiu_Types());
        rendHouseParam.setRent_type(PopSiftData.getInstance().chooseChuZuXingShi_Types());
        rendHouseParam.setLayout(PopSiftData.getInstance().chooseHuXing_Types());
        rendHouseParam.setPayment(PopSiftData.getInstance().choosePayType_Types());
        rendHouseParam.setArea_id(area_id);
        getData("1203/android", rendHouseParam.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(false, "加载中......");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                Log.i(TAG, e.toString());
                ToastMessage.showToast(getActivity(), "请求失败");
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                Log.i(TAG, response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    refreshComplete();
                    if (dataJson.getString("status").equals("100000")) {
                        mNewRendHouseEntity = new Gson().fromJson(response, NewRendHouseEntity.class);
                        // On the first page, a non-empty listData is cleared before new rows are
                        // added; an empty one triggers the recommendation request instead.
                        if (page == 1) {
                            if (listData.size() > 0) {//判断如果删除标签 page等于1 listData.size() > 0
                                listData.clear();
                            } else {
                                getrecommendData();
                            }
                        }
                        listData.addAll(mNewRendHouseEntity.getData().getData());

                        if (listData.size() > 0) {
                            // With rows present, managerView(true) hides the recommendation block;
                            // with none, it shows it.
                            managerView(true);
                            mBNRendHouseAdapter.notifyDataSetChanged();
                        } else {
                            managerView(false);
                        }

                        refreshComplete();
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        ToastMessage.showToast(getActivity(), "请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * A new city makes the area and business-district selections invalid. Both are cleared, along
     * with paging and the filters and their chips, and the areas are reloaded before the listing is
     * re-requested.
     */
    public void onEventMainThread(CityBean bean) {
        // A null bean is ignored, and the catch logs any exception thrown during the reset or the
        // reload.
        if (bean != null) {
            try {
                city_id = bean.getId();
                loadArea();
                page = 1;
                area_id = "";
                business_circles_id = "";
                ids = "";
                mFilters.clear();
                // With filters null, filterRequestData sends empty values for all filter fields.
                filters = null;
                mFilterAdapter.notifyDataSetChanged();
                isShow();
                filterRequestData(page, city_id, ids, area_id, filters);
            } catch (Exception e) {
                L.e("Exception: " + e.toString());
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by the base class is bound here as well, so mListview is set once
        // onCreateView returns.
        ButterKnife.bind(this, rootView);
        // EventInfo(false) is posted both here and in onStart.
        EventBus.getDefault().post(new EventInfo(false));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The location session is cancelled before the view is torn down, so no more fixes reach
        // mAreaPop.
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        // Clears the PopSiftData.AllTypes selections and restores the default city, area and
        // district, so the next view starts unfiltered; page and ids are not reset here.
        PopSiftData.AllTypes.clear();
        city_id = 90001;
        area_id = "";
        business_circles_id = "";

    }

    /*****************************************Touch to refresh**************************/

    @Override
    public void onRefresh() {
        // cleanParam always runs, but the request runs only once rvFilters exists.
        // setUserVisibleHint can call onRefresh before the header has been built.
        cleanParam();
        if (rvFilters != null) {
            if (rvFilters.getChildCount() > 0) {
                filterRequestData(page, city_id, ids, area_id, filters);
            } else {
                filterRequestData(page, city_id, ids, area_id, filters);
            }
            // A refresh also drops the area choice: the chip is hidden and every picker entry is
            // unchecked.
            tvQuYu.setText("");
            tvQuYu.setVisibility(View.GONE);
            mAreaPop.setAllUnChecked();
            isShow();
        }
    }

    private void cleanParam() {
        page = 1;
        ids = "";
        area_id = "";
        business_circles_id = "";
    }

    @Override
    public void onLoadMore() {
        // Load more does nothing until one listing response has been parsed into
        // mNewRendHouseEntity.
        if (mNewRendHouseEntity != null) {
            // 获取上演过的直播间ID
            if (!TextUtils.isEmpty(mNewRendHouseEntity.getData().getHot_live_record_ids())) {
                // The new hot ids are appended with a comma separator. For example, "" plus "7,8"
                // gives "7,8", then adding "9" gives "7,8,9".
                if (TextUtils.isEmpty(ids)) {
                    ids += mNewRendHouseEntity.getData().getHot_live_record_ids();
                } else {
                    ids += "," + mNewRendHouseEntity.getData().getHot_live_record_ids();
                }
            }
            // page is raised before the request. If the request fails while page is still this
            // value, filterRequestData steps it back, so the next load more asks for the same page
            // again.
            page++;
            if (rvFilters.getChildCount() > 0) {
                filterRequestData(page, city_id, ids, area_id, filters);
            } else {
                filterRequestData(page, city_id, ids, area_id, filters);
            }
        }
    }

    private TextView tvQuYu;

    private String business_circles_id = "";
    /**
     * Gets the picker's area and district choices and turns them into listing reloads and chip
     * updates.
     */
    private AreaShoppingArea.OnAreaItemClickListener mOnAreaItemClick = new AreaShoppingArea.OnAreaItemClickListener() {
        @Override
        public void onAreaClick(LoctionEntity.DataBean dataBean) {
            if (dataBean != null) {
                int id = dataBean.getId();
                // An area id of -1 is the picker's no-restriction entry: area and district are
                // cleared and the listing reloads at once.
                if (id == -1) {
                    page = 1;
                    ids = "";
                    area_id = "";
                    business_circles_id = "";
                    filterRequestData(page, city_id, ids, area_id, filters);
                    // The request is already sent, so null header views only skip the chip update.
                    if (tvQuYu == null || allTiaoJian == null) return;
                    tvQuYu.setText("不限");
                    tvQuYu.setVisibility(View.VISIBLE);
                    allTiaoJian.setVisibility(View.VISIBLE);
                    hsvScroll.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.INVISIBLE);
                } else {
                    // Picking a real area only stores area_id and loads its districts; the listing
                    // is reloaded once a district is clicked.
                    area_id = id + "";
                    loadShopping(id);
                }
            }
        }

        @Override
        public void onShoppingClick(LoctionEntity.DataBean dataBean) {
            page = 1;
            ids = "";
            int id = dataBean.getId();
            // A district id of -1 clears the district filter. Any other id is sent as a string,
            // for example 12 becomes "12".
            business_circles_id = id == -1 ? "" : id + "";
            filterRequestData(page, city_id, ids, area_id, filters);
            if (tvQuYu == null || allTiaoJian == null || tvMore == null) return;
            tvQuYu.setText(dataBean.getName());
            tvQuYu.setVisibility(View.VISIBLE);
            allTiaoJian.setVisibility(View.VISIBLE);
            hsvScroll.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Shared request parameters for loadArea and loadShopping; each call clears the map before
     * adding its id.
     */
    private Map<String, String> paramas = new HashMap<>();
    TextView mLoction;
    private TextView tvMore;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quyu:
                // Tapping the area chip clears the area and district, unchecks the picker and
                // reloads page 1.
                tvQuYu.setText("");
                tvQuYu.setVisibility(View.GONE);
                mAreaPop.setAllUnChecked();
                page = 1;
                ids = "";
                area_id = "";
                business_circles_id = "";
                filterRequestData(page, city_id, ids, area_id, filters);
                // The filter bar stays visible while filter chips remain; only with no chips left
                // does "more" come back.
                if (mFilters.size() == 0) {
                    allTiaoJian.setVisibility(View.GONE);
                    hsvScroll.setVisibility(View.GONE);
                    tvMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.loction:
                mAreaPop.show(v);
                break;
            case R.id.fift:
                ADoorActivity activity = (ADoorActivity) getActivity();
                // Opens the host activity's filter drawer for the rent-house filter type; this
                // requires an ADoorActivity host.
                activity.openDraw(FilterView.FILTER_TYPE.RENT_HOUSE);
                break;

            case R.id.nearby_goodhouse:
                // The nearby-houses screen is opened for the current city_id.
                NearbyGoodHouseAct.actionStart(getActivity(), city_id);
                break;
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 141 dp at density
     * 2.0 gives (int)(282 + 0.5) = 282.
     */
    public int dp2px(float dipValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On each resume, the host window's alpha is set back to fully opaque, whatever value it
        // had before.
        ADoorActivity activity = (ADoorActivity) getActivity();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    private void initEvent() {
        // Makes this fragment the list's listener and turns on both pull to refresh and pull to
        // load more.
        mListview.setAdapter(mBNRendHouseAdapter);
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
    }

    private void refreshComplete() {
        // The null check covers callbacks that arrive after unbind. This stops both the refresh
        // and the load-more indicators and turns load more back on.
        if (mListview != null) {
            mListview.setPullLoadEnable(true);
            mListview.stopRefresh();
            mListview.stopLoadMore();
        }
    }

    /**
     * Asks the server for the room details of record_id and opens BN_PlayActivity with them. A
     * failed or odd response closes the progress dialog and shows a message instead.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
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
                    // The dialog is closed before branching, so every parsed response closes it
                    // whatever its status.
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // When the response has no child stream list, an empty list is passed
                            // in its place; every other argument stays the same.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(getActivity(),
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id,
                                        comeLiveEntity.getData().getChild_stream_id(), "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart(getActivity(),
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id,
                                        new ArrayList<String>(), "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            }
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dissmissProgress();
                }
            }
        });
    }

    /**
     * Feeds the cover flow from mVocies and repeats that list SUM times, so scrolling seems
     * endless.
     */
    class VoiceAdapter extends FancyCoverFlowAdapter {
        private int mItemWidth = 0;
        private int mItemHeight = 0;
        private Drawable defaultDrawable;
        private AnimationDrawable currentAnimDrawable;

        private List<NearHouseEntity.DataBean> mVocies;
        protected ImageLoader imageLoader;
        protected DisplayImageOptions options;

        public VoiceAdapter(List<NearHouseEntity.DataBean> arrayListVoice) {
            mVocies = arrayListVoice;
            // Each item is a square of 141 dp, converted to pixels with dp2px.
            mItemWidth = dp2px(141);//141
            mItemHeight = dp2px(141);//141
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY).build();
        }

        @Override
        public int getCount() {
            // The virtual count is the real size times SUM. For example, 3 items give 3,000,000,
            // and an empty list gives 0.
            return mVocies == null ? 0 : mVocies.size() * SUM;
        }

        @Override
        public NearHouseEntity.DataBean getItem(int position) {
            // A virtual position maps to a real item by modulo. For example, with 3 items,
            // position 7 returns item 1.
            return mVocies.get(position % mVocies.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void updateItem(int index, int position) {
            int visiblePosition = mFancyCoverFlow.getFirstVisiblePosition();
            View itemView = mFancyCoverFlow.getChildAt(position - visiblePosition);
            NearHouseEntity.DataBean bean = arrayListVoice.get(index);

        }

        @Override
        public View getCoverFlowItem(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new item view gets a ViewHolder stored as its tag and fixed cover-flow layout
            // params; recycled views reuse the holder from their tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.view_cover_flow_item, null);
                viewHolder = new ViewHolder();
                viewHolder.itemView = (RelativeLayout) convertView.findViewById(R.id.item_img_view);
                viewHolder.voicePlayView = (RelativeLayout) convertView.findViewById(R.id.voice_play_view);
                viewHolder.itemImg = (RoundedImageView) convertView.findViewById(R.id.item_img);
                viewHolder.project_name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.attributes = (TextView) convertView.findViewById(R.id.attributes);
                viewHolder.watch_num = (TextView) convertView.findViewById(R.id.watch_num);
                viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
                viewHolder.image_point = (ImageView) convertView.findViewById(R.id.image_point);
                convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(mItemWidth, mItemHeight));

                if (null != convertView) {
                    convertView.setTag(viewHolder);
                }
            } else {

                viewHolder = (ViewHolder) convertView.getTag();
            }

            RoundedImageView itemImg = viewHolder.itemImg;
            // Gives the same index as position % size. With 4 items, position 2 stays 2 and
            // position 9 maps to 1.
            int index = position < mVocies.size() ? position : position % mVocies.size();
            NearHouseEntity.DataBean mVoiceUser = mVocies.get(index);
            if (mVoiceUser != null) {
                ImageLoaderUtil.getInstance().loadImage(mVoiceUser.getProject_img(), viewHolder.itemImg);

                viewHolder.project_name.setText("" + mVoiceUser.getProject_name());

                // When there is no layout, a placeholder text is shown, still followed by the
                // price.
                if(mVoiceUser.getLayout()!=null){
                    viewHolder.attributes.setText(mVoiceUser.getLayout() + " " + mVoiceUser.getPrice());
                }else {
                    viewHolder.attributes.setText("暂无居室" + " " + mVoiceUser.getPrice());
                }

                viewHolder.watch_num.setText(mVoiceUser.getWatch_num() + "人");
                boolean is_live = mVoiceUser.isIs_live();
                // Live items show the live label and the dot; replays show the replay label and
                // hide the dot.
                viewHolder.tvStatus.setText(is_live ? "直播中" : "回放");
                viewHolder.image_point.setVisibility(is_live ? View.VISIBLE : View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            RelativeLayout itemView;
            RelativeLayout voicePlayView;
            RoundedImageView itemImg;
            TextView project_name;
            TextView attributes;
            TextView watch_num;
            TextView tvStatus;
            ImageView image_point;
        }
    }

    /**
     * Backing list for the cover flow and for its click handlers; getDatas replaces its contents
     * and then notifies the adapter.
     */
    private List<NearHouseEntity.DataBean> arrayListVoice = new ArrayList<NearHouseEntity.DataBean>();
    /**
     * Repeat factor that VoiceAdapter.getCount multiplies the real item count by.
     */
    private int SUM = 1000000;
    private Handler handler = new Handler();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible, the listing reloads from page 1 with the area
        // choice reset.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().post(new EventInfo(false));
    }

    /**
     * Groups each filter's value by its key into a comma-joined string, trims the trailing comma,
     * and sends them with the paging and location fields in one listing request. For example,
     * price:"1", price:"3" and layout:"2" become price "1,3" and layout "2".
     */
    private void filterRequestData(final int page, int city_id, String ids, String area_id, List<Filter> filters) {
        StringBuilder propertySb = new StringBuilder();
        StringBuilder brandSb = new StringBuilder();
        StringBuilder priceSb = new StringBuilder();
        StringBuilder buildAreaSb = new StringBuilder();
        StringBuilder houseLableSb = new StringBuilder();
        StringBuilder orientSb = new StringBuilder();
        StringBuilder renovationSb = new StringBuilder();

        StringBuilder rent_typeSb = new StringBuilder();
        StringBuilder layoutSb = new StringBuilder();
        StringBuilder paymentSb = new StringBuilder();
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                // Filters with keys not listed here are skipped.
                switch (filters.get(i).getKey()) {
                    case "property":
                        propertySb.append(filters.get(i).getValue() + ",");
                        break;
                    case "brand":
                        brandSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "price":
                        priceSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "build_area":
                        buildAreaSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "house_label":
                        houseLableSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "orient":
                        orientSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "renovation":
                        renovationSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "rent_type":
                        rent_typeSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "layout":
                        layoutSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "payment":
                        paymentSb.append(filters.get(i).getValue() + ",");
                        break;
                    default:
                        break;
                }
            }
        }

        // Every value was appended with a trailing comma, so one last character is removed from
        // each non-empty builder.
        if (propertySb.length() > 0) {
            propertySb.deleteCharAt(propertySb.length() - 1);
        }
        if (brandSb.length() > 0) {
            brandSb.deleteCharAt(brandSb.length() - 1);
        }
        if (priceSb.length() > 0) {
            priceSb.deleteCharAt(priceSb.length() - 1);
        }
        if (buildAreaSb.length() > 0) {
            buildAreaSb.deleteCharAt(buildAreaSb.length() - 1);
        }
        if (houseLableSb.length() > 0) {
            houseLableSb.deleteCharAt(houseLableSb.length() - 1);
        }
        if (orientSb.length() > 0) {
            orientSb.deleteCharAt(orientSb.length() - 1);
        }
        if (renovationSb.length() > 0) {
            renovationSb.deleteCharAt(renovationSb.length() - 1);
        }

        if (rent_typeSb.length() > 0) {
            rent_typeSb.deleteCharAt(rent_typeSb.length() - 1);
        }

        if (layoutSb.length() > 0) {
            layoutSb.deleteCharAt(layoutSb.length() - 1);
        }
        if (paymentSb.length() > 0) {
            paymentSb.deleteCharAt(paymentSb.length() - 1);
        }


        RendHouseParam rendHouseParam = new RendHouseParam();
        rendHouseParam.setCity_id(city_id + "");
        rendHouseParam.setPage(page);
        rendHouseParam.setIds(ids);
        rendHouseParam.setProperty(propertySb.toString());
        rendHouseParam.setPrice(priceSb.toString());
        rendHouseParam.setBuild_area(buildAreaSb.toString());
        rendHouseParam.setHouse_label(houseLableSb.toString());
        rendHouseParam.setOrient(orientSb.toString());
        rendHouseParam.setRenovation(renovationSb.toString());


        rendHouseParam.setRent_type(rent_typeSb.toString());
        rendHouseParam.setLayout(layoutSb.toString());
        rendHouseParam.setPayment(paymentSb.toString());


        rendHouseParam.setArea_id(area_id);
        // business_circles_id comes from the field, since it is not one of the parameters.
        rendHouseParam.setBusiness_circles_id(business_circles_id);
        getData("1203/android", rendHouseParam.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(false, "加载中......");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                Log.i(TAG, e.toString());
                ToastMessage.showToast(getActivity(), "请求失败");
                // page is stepped back only if the field still holds this request's page, so a
                // later reset to 1 is not overwritten. For example, a failed page 3 returns the
                // field to 2.
                if (page > 1 && BNRentHouseFrg.this.page == page) {
                    BNRentHouseFrg.this.page = page - 1;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                Log.i(TAG, response);

                try {
                    JSONObject dataJson = new JSONObject(response);
                    refreshComplete();
                    if (dataJson.getString("status").equals("100000")) {
                        mNewRendHouseEntity = new Gson().fromJson(response, NewRendHouseEntity.class);
                        // 重新加载第一页时清空旧数据，否则请求推荐列表
                        if (page == 1 && listData.size() > 0) {
                            listData.clear();
                        } else {
                            getrecommendData();
                        }
                        // The new rows go after any existing ones, so load-more pages add to the
                        // list.
                        listData.addAll(mNewRendHouseEntity.getData().getData());

                        if (listData.size() > 0) {
                            managerView(true);
                            mBNRendHouseAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result shows the recommendation block and still notifies
                            // the adapter, so rows just cleared disappear.
                            managerView(false);
                            mBNRendHouseAdapter.notifyDataSetChanged();
                        }

                        refreshComplete();
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        ToastMessage.showToast(getActivity(), "请求失败");
                        if (page > 1 && BNRentHouseFrg.this.page == page) {
                            BNRentHouseFrg.this.page = page - 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page > 1 && BNRentHouseFrg.this.page == page) {
                        BNRentHouseFrg.this.page = page - 1;
                    }
                    refreshComplete();
                }
            }
        });

    }

    /**
     * true hides the recommendation list, its title and the up area; false shows all three.
     */
    private void managerView(boolean isusual) {
        if (isusual) {
            recommend.setVisibility(View.GONE);
            tuijian_title.setVisibility(View.GONE);
            up_al.setVisibility(View.GONE);
        } else {
            recommend.setVisibility(View.VISIBLE);
            tuijian_title.setVisibility(View.VISIBLE);
            up_al.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests recommendations of live type "rent". A non-empty result gets a new adapter on the
     * recommend list; an empty one leaves the current adapter in place.
     */
    private void

    getrecommendData() {
        HouseTypeEntity houseTypeEntity = new HouseTypeEntity();
        houseTypeEntity.setLive_type("rent");

        getData("1232/android", houseTypeEntity.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1232/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1232/android", response);

                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        BNHouseRecommEntity recommendEntity = new Gson().fromJson(response, BNHouseRecommEntity.class);
                        if (recommendEntity.getData() != null && recommendEntity.getData().size() > 0) {

                            List<BNHouseRecommEntity.DataBean> mRecommendData = recommendEntity.getData();
                            BNHouseRecommedAdapter recommendAdapter = new BNHouseRecommedAdapter(getActivity(), mRecommendData);
                            recommend.setAdapter(recommendAdapter);
                            recommendAdapter.notifyDataSetChanged();
                        }
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The tag matches the one given to the listing's pay popup; the position arrives as a string
     * and is parsed, so non-numeric text throws NumberFormatException.
     */
    @Subscriber(tag = "BNRentHouseFrgList")
    private void postSuccess(String position) {
        mEnterPlayAct(Integer.parseInt(position));
    }

    /**
     * The tag matches the banner's pay popup, and the parsed virtual position goes to
     * mEnterPlayActs.
     */
    @Subscriber(tag = "BNRentHouseFrgBanner")
    private void postSucces(String position) {
        mEnterPlayActs(Integer.parseInt(position));
    }

}
