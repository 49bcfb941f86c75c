/*
 * Runs a screen that lists new-house live records in a pull-to-refresh XListView. The list's
 * header holds an image carousel, area and filter controls, and a recommendation list shown when
 * the main list is empty. Every list load in the shown flow goes through filterRequestData. It
 * folds the current Filter list, city_id, area_id, page and the collected ids into a
 * BNNewHouseParam and posts it to the 1201 endpoint. Page 1 replaces listData and later pages
 * append to it. The shared fields page, ids and area_id are reset by refresh, area changes, city
 * events and filter events before a page-1 request, while onLoadMore advances page and extends
 * ids. Tapping a row opens a pay popup, enters a live room through the 1106 endpoint, or opens a
 * replay.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ImageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WebActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.adpter.BNHouseRecommedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNNewHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNNewHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HouseTypeEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BNHouseRecommEntity;
import com.ralsaza.adoor.thefirstdoor.entity.Carousel_FigureEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EventInfo;
import com.ralsaza.adoor.thefirstdoor.entity.LoctionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseList2Entity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftData;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftNew;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.AreaPop;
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
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.ImageCycleView;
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
 * 新房
 */

public class BNNewHouseFrg extends BaseFaragment implements XListView.IXListViewListener, View.OnClickListener {

    public static final String TAG = "BNNewHouseFrg";
    /**
     * Filled by BNNewHouseFrg$$ViewBinder through ButterKnife.bind. Data rows begin at list
     * position 2, so list position p shows listData[p - 2].
     */
    @Bind(R.id.recycleview)
    XListView mListview;
    private BNNewHouseAdapter mBNNewHouseAdapter;
    private  HorizontalScrollView hsvScroll;
    View headerView;
    //图片轮播
    ImageCycleView mImageCycleView;
    /**
     * Carousel entries from the last successful 1009 response; the carousel click listener
     * receives them back one at a time.
     */
    private ArrayList<Carousel_FigureEntity.DataBean> infos;

    /**
     * Last successful 1201 response. onLoadMore does nothing while this is still null, and
     * otherwise reads hot_live_record_ids from it.
     */
    private NewHouseList2Entity mNewHouseList2Entity;//新房
    /**
     * Field page of the next or latest list request, starting at 1. The 1201 callbacks compare it
     * with their own request's page so they can roll it back after a failure.
     */
    private int page = 1;

    //推荐listview
    private ScroListview recommend;
    private List<BNHouseRecommEntity.DataBean> mRecommendData;

    /**
     * Default city used until a cached CityBean or a city event replaces it; onDestroyView puts
     * this value back.
     */
    private int city_id = 90001;
    /**
     * Comma-separated hot_live_record_ids collected across loaded pages and sent with each
     * request. Every page-1 request starts it empty again.
     */
    private String ids = "";
    /**
     * Area filter sent as area_id; an empty string means no area restriction.
     */
    private String area_id =  "";
    /**
     * Backing list handed to BNNewHouseAdapter. Rows are added and cleared in place, followed by
     * notifyDataSetChanged, so the adapter keeps the same list object.
     */
    private List<NewHouseList2Entity.DataBeanX.DataBean> listData = new ArrayList<>();
    /**
     * Handle of the repeating location request started in initView; onDestroyView cancels it.
     */
    private LocaUtils.LocationSession mLocationSession;


    private TextView invite_btn;
    private AutoLinearLayout up_al;
    TextView more_tv;//没有筛选条件时显示的
    private RelativeLayout tuijian_title;

    private int confirmCounterStart = 1;
    private TextView mConfirmCounter;
    private TextView mTextView2;
    private PopSiftNew mPopSift;
    private Handler handler = new Handler();

    //筛选
    private AutoLinearLayout allTiaoJian;
    private TextView tvQuYu;
    private RecyclerView rvFilters;
    private FilterTextAdapter mFilterAdapter;
    /**
     * Filter list last received through the filter event and passed to every request. It can be
     * null, for example after a city change, and then no filter keys are sent.
     */
    private List<Filter> filters;
    private AreaPop mAreasPop;
    /**
     * Area choice from the popup. An id of -1 maps to an empty area_id (no area limit), and any
     * other id, say 12, becomes "12". page and ids are reset so the request starts again at page 1
     * with the current filters. The header views are updated only when they already exist.
     */
    private AreaPop.OnAreaClickListener onAreaClickListener = new AreaPop.OnAreaClickListener() {
        @Override
        public void onAreaClick(LoctionEntity.DataBean bean) {//点击区域的回调
            page = 1;
            ids = "";
            int id = bean.getId();
            area_id = (id == -1) ? "" : (id + "");
            filterRequestData(page,city_id,ids,area_id,filters);

            if (tvQuYu != null && allTiaoJian != null && more_tv != null) {
                tvQuYu.setText(bean.getName());
                tvQuYu.setVisibility(View.VISIBLE);
                allTiaoJian.setVisibility(View.VISIBLE);
                hsvScroll.setVisibility(View.VISIBLE);
                more_tv.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Single map reused for the area request; loadArea clears it first so no keys from an earlier
     * city remain.
     */
    private Map<String, String> paramas = new HashMap<>();
    TextView mLoction;
    TextView mFift;
    /**
     * Copy of the active filters shown as removable chips in rvFilters. isShow decides the bar's
     * visibility from this list alone, not from filters.
     */
    private List<Filter> mFilters = new ArrayList<>();



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers with both event libraries; the city and filter handlers and postSuccess depend
        // on this. onDestroyView unregisters from both.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);

        mListview.setAdapter(mBNNewHouseAdapter);
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        // Must run before isShow and the click wiring below, because it assigns more_tv, mFift,
        // mLoction and the other header fields they use.
        setHeader(mListview);// 添加头部
        // The adapter wraps listData itself, so the 1201 callbacks only change that list and call
        // notifyDataSetChanged.
        mBNNewHouseAdapter = new BNNewHouseAdapter(listData, getActivity());
        mListview.setAdapter(mBNNewHouseAdapter);

        // mFilters is still empty here, so the filter bar starts hidden and more_tv is shown.
        isShow();
        getCarousel_Figure();
        mFift.setOnClickListener(this);
        mLoction.setOnClickListener(this);
        mListview.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {
                // 列表数据从第 2 个位置开始，前面是两个头部
                if(position>1) {
                    // A row that charges a fee and is not yet paid opens PayPlayPopsWindows with
                    // the list position and the tag string "BNNewHouseFrg"; postSuccess subscribes
                    // with that same tag and takes a position string. For example, position 5
                    // reads listData[3].
                    if(listData.get(position-2).isIs_fee()&&!listData.get(position-2).isIs_pay()) {
                        PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(),listData.get(position-2).getAmount(),
                                listData.get(position-2).getId(),position, "BNNewHouseFrg");
                        payPlayPopsWindows.show(mListview);
                    }else {
                        mEnterPlayAct(position);
                    }
                }
            }
        });
        mAreasPop = new AreaPop(getActivity());
        mAreasPop.setOnAreaClickListener(onAreaClickListener);
        // A cached city replaces the default before loadArea, so the area popup is filled for that
        // city.
        CityBean cityBean = (CityBean) CacheUtils.readObject(getContext(), CacheUtils.CITYBEAN);

        if (cityBean != null) {
            city_id = cityBean.getId();
        }
        loadArea();

        // Location is requested only if a location permission is already granted. The district it
        // returns only marks the current area in the area popup and does not change area_id.
        if(hasLocationPermission(getContext())) {
            PermisionUtils.newInstance().checkLocationPermission(getContext(), new PermisionUtils.OnPermissionGrantedLintener() {
                @Override
                public void permissionGranted() {
                    mLocationSession=LocaUtils.newInstance().location(new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            String area = bdLocation.getDistrict();
                            mAreasPop.setCurrentArea(area);
                        }
                    },1800 * 1000);
                }
            });
        }

    }
    /**
     * Either fine or coarse location permission is enough. A null context returns false.
     */
    private boolean hasLocationPermission(Context context){
        boolean hasPermission = false;
        if(context!=null){
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                hasPermission = true;
            }else if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                hasPermission = true;
            }
        }
        return hasPermission;
    }
    /**
     * position is a list position that includes the two header rows. For a live row the progress
     * dialog shown here is dismissed by the getComeLive callbacks. For other rows the replay opens
     * at once with the row's id, avatar and replay URL.
     */
    private void mEnterPlayAct(int position) {
        if (listData.get(position - 2).is_live) {
            initProgressDialog(false, "进入中请等待......");
            avatar_url = listData.get(position - 2).avatar_url;
            house_id = listData.get(position - 2).id;
            getComeLive(String.valueOf(listData.get(position - 2).id));
        } else {
            AppUtils.getHistoryPlayAct(getActivity(), "" + listData.get(position - 2).getId(), listData.get(position - 2).getAvatar_url(), listData.get(position - 2).getReplay_url());
        }
    }
    //城市改变
    public void onEventMainThread(CityBean bean) {
        if (bean != null) {
            try {
                city_id = bean.getId();
                loadArea();
                page = 1;
                ids = "";
                area_id="";
                mFilters.clear();
                filters = null;
                more_tv.setVisibility(View.VISIBLE);
                hsvScroll.setVisibility(View.GONE);
                mFilterAdapter.notifyDataSetChanged();
                filterRequestData(page, city_id, ids,area_id,filters);
            }catch (Exception e){ }
        }
    }

    /**
     * Fetches the areas of the current city_id and hands them to the area popup. On error the
     * popup keeps its previous list.
     */
    private void loadArea() {
        paramas.clear();
        paramas.put("id", city_id + "");
        NetUtils.request("1219/android", paramas, new CustomStringCallBack() {
            @Override
            public void onSucess(String response) {
                L.e("区域： " + response);
                List<LoctionEntity.DataBean> list = JsonUtils.toList(response, LoctionEntity.DataBean.class);
                mAreasPop.setList(list);
            }

            @Override
            public void onError() {
                L.e("新房区域：onError");

            }
        });
    }

    //判断是否需要显示筛选的布局
    private void isShow() {
        if(mFilters.size()==0) {
            more_tv.setVisibility(View.VISIBLE);
            rvFilters.setVisibility(View.GONE);
            allTiaoJian.setVisibility(View.GONE);
            hsvScroll.setVisibility(View.GONE);
        } else {
            more_tv.setVisibility(View.GONE);
            rvFilters.setVisibility(View.VISIBLE);
            allTiaoJian.setVisibility(View.VISIBLE);
            hsvScroll.setVisibility(View.VISIBLE);
        }
    }

    //管理另一个listview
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
     * Creates every header view field the rest of the fragment uses, so it must run before any of
     * them is touched.
     */
    private void setHeader(XListView view) {
        mConfirmCounter = new TextView(getActivity());
        mTextView2 = new TextView(getActivity());
        // mConfirmCounter only carries confirmCounterStart as text and is handed to PopSiftNew in loadData.
        mConfirmCounter.setText(confirmCounterStart + "");
        // Inflated against the list so layout parameters apply, but not attached; addHeaderView
        // attaches it.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.newhouse_listview_head, view, false);
        mListview.addHeaderView(headerView);

        mImageCycleView = (ImageCycleView) headerView.findViewById(R.id.hot_imagecycle);
        mLoction = (TextView) headerView.findViewById(R.id.loction);
        mFift = (TextView) headerView.findViewById(R.id.fift);
        recommend = (ScroListview) headerView.findViewById(R.id.recommend);
        tuijian_title = (RelativeLayout) headerView.findViewById(R.id.tuijian_title);
        invite_btn = (TextView) headerView.findViewById(R.id.invite_btn);
        up_al = (AutoLinearLayout) headerView.findViewById(R.id.up_al);
        rvFilters = (RecyclerView) headerView.findViewById(R.id.rv_filters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(linearLayoutManager);

        //点击邀请直播的按钮
        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),IniviteAllZhiBoActivity.class));
            }
        });

        //筛选条件——区域条件
        tvQuYu = (TextView) headerView.findViewById(R.id.tv_quyu);
        hsvScroll = (HorizontalScrollView) headerView.findViewById(R.id.hsv_scroll);
        // Tapping the area chip clears the area. It unchecks the popup and requests page 1 again
        // with the current filters. The whole bar is hidden only when no filter chips remain.
        tvQuYu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreasPop.setAllUnChecked();
                tvQuYu.setText("");
                tvQuYu.setVisibility(View.GONE);
                page = 1;
                ids = "";
                area_id = "";
                filterRequestData(page, city_id, ids,area_id,filters);
                if(mFilters.size()==0) {
                    allTiaoJian.setVisibility(View.GONE);
                    hsvScroll.setVisibility(View.GONE);
                    more_tv.setVisibility(View.VISIBLE);
                }

            }
        });
        //筛选条件——包括区域的
        allTiaoJian = (AutoLinearLayout) headerView.findViewById(R.id.all_tiaojian);
        mFilterAdapter = new FilterTextAdapter(mFilters);
        rvFilters.setAdapter(mFilterAdapter);
        // Removing a chip checks the index, drops the Filter from mFilters, tells the host
        // activity to uncheck it by name, and posts the Filter on the greenrobot bus. It then
        // reloads page 1 with the filters list and keeps area_id.
        mFilterAdapter.setOnItemOpenDrawListener(new OnItemClickListenerAdapter() {
            @Override
            public void deleteItem(int postion) {
                if (mFilters != null && mFilters.size() > postion) {
                    Filter bean = mFilters.get(postion);
                    mFilters.remove(bean);
                    //这个调用侧滑的关闭和选中状态的取消方法
                    ADoorActivity activity = (ADoorActivity) getActivity();
                    activity.newCloseByName(bean.getFilter());
                    //发送事件
                    EventBus.getDefault().post(bean);
                    mFilterAdapter.notifyDataSetChanged();
                    isShow();
                    page = 1;
                    ids = "";
                    filterRequestData(page,city_id,ids,area_id,filters);
                }
            }
        });
        //没有筛选条件需要显示的
        more_tv = (TextView) headerView.findViewById(R.id.more_tv);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel runs only while the fragment is resumed; onPause stops it again.
        mImageCycleView.startImageCycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImageCycleView.pushImageCycle();
        // Pausing clears only the chips; the filters list sent with requests is left as it was.
        mFilters.clear();
        mFilterAdapter.notifyDataSetChanged();
    }

    //筛选条件改变
    public void onEventMainThread(List<Filter> filterList) {
        boolean userVisibleHint = getUserVisibleHint();
        L.e("userVisibleHint: "+userVisibleHint+" ,Name: "+getClass().getSimpleName());
        if(userVisibleHint) {
            this.filters = filterList;
            mFilters.clear();
            mFilters.addAll(filterList);
            mFilterAdapter.notifyDataSetChanged();
            page = 1;
            ids = "";
            isShow();
            filterRequestData(page,city_id,ids,area_id,filterList);
        }
    }

    /**
     * Loads the carousel. Status "100000" with data fills the carousel, "600001" logs the user
     * out, and any other status shows the server's msg. Network errors are ignored.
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
                        Gson gson = new Gson();
                        Carousel_FigureEntity carousel_figureEntity = gson.fromJson(response, Carousel_FigureEntity.class);
                        if (carousel_figureEntity.getData() != null && carousel_figureEntity.getData().size() > 0) {
                            // The cast assumes Gson built the data list as an ArrayList.
                            infos = (ArrayList<Carousel_FigureEntity.DataBean>) carousel_figureEntity.getData();
                            mImageCycleView.setImageResources(infos, mAdCycleViewListener);
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else if (dataJson.getString("status").equals("600001")) {

                        setExit();//退出登录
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
     * Carousel click by entry type. 1 opens the image with its size, 2 opens the H5 URL, 3 opens
     * broker details by app_uid, and 4 opens the live-answer screen. Any other type does nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(Carousel_FigureEntity.DataBean info, int position, View imageView) {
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
            }else if(info.getType()==4){
                Intent intent = new Intent(getActivity(), LiveAnswerReadyActivity.class);
                intent.putExtra("live_guess_activity_id",info.getLive_guess_activity_id());
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };

    private String avatar_url;
    private int house_id;

    /**
     * Builds the same 1201 request as filterRequestData, but takes the house label, area, price
     * and property choices from the PopSiftData singleton instead of a Filter list. It sends no
     * ids, brand or house type. On a network error it also turns pull-to-load off.
     */
    private void initData(int p, int city_id, String ids, String area_id) {
        BNNewHouseParam mBNNewHouseParams = new BNNewHouseParam();
        mBNNewHouseParams.setCity_id("" + city_id);
        mBNNewHouseParams.setPage(p);
        mBNNewHouseParams.setHouse_label(PopSiftData.getInstance().chooseShuXingNew_Types());
        mBNNewHouseParams.setBuild_area(PopSiftData.getInstance().chooseArea_Types());
        mBNNewHouseParams.setPrice(PopSiftData.getInstance().choosePriceNew_Types());
        mBNNewHouseParams.setProperty(PopSiftData.getInstance().choosePropertys_Types());
        mBNNewHouseParams.setArea_id("" + area_id);
        getData("1201/android", mBNNewHouseParams.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(false, "加载中......");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, e.toString());
                if (mListview != null) {
                    mListview.setPullLoadEnable(false);
                    mListview.stopRefresh();
                    mListview.stopLoadMore();
                }
                ToastMessage.showToast(getActivity(), "请求失败");
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                Log.i(TAG, "1201" + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        mNewHouseList2Entity = gson.fromJson(response, NewHouseList2Entity.class);
                        // On page 1 old rows are cleared. When the list was already empty, the
                        // recommendation list is requested instead.
                        if (page == 1) {
                            if (listData.size() > 0) {
                                listData.clear();
                            } else {
                                //第一次请求这个推荐
                                getrecommendData();
                            }
                        }

                        listData.addAll(mNewHouseList2Entity.getData().getData());
                        if (listData.size() > 0) {
                            managerView(true);
                            mBNNewHouseAdapter.notifyDataSetChanged();
                        } else {
                            managerView(false);
                        }
                        refreshComplete();
                    } else if (dataJson.getString("status").equals("600001")) {
                    } else {
                        refreshComplete();
                        ToastMessage.showToast(getActivity(), "请求失败");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Groups the Filter values by key into comma lists. For example, (price,"a"), (price,"b"),
     * (property,"c") become price "a,b" and property "c". Values under "landbrind" go to brand,
     * and any other key is dropped. The page, city_id, ids and area_id parameters shadow the
     * fields, and the callbacks below work with the parameter values.
     */
    private void filterRequestData(int page, int city_id, String ids, String area_id,List<Filter> filterList) {
        StringBuilder propertySb = new StringBuilder();//业态property
        StringBuilder brandSb = new StringBuilder();//风格brand
        StringBuilder priceSb = new StringBuilder();//总价price
        StringBuilder buildAreaSb = new StringBuilder();//建筑面积
        StringBuilder houseLableSb = new StringBuilder();//属性house_label
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                String key = filterList.get(i).getKey();
                Log.i(TAG, "filter----" + filterList.get(i).toString());
                switch (key) {
                    case "property":
                        propertySb.append(filterList.get(i).getValue() + ",");
                        break;
                    case "landbrind":
                        brandSb.append(filterList.get(i).getValue() + ",");
                        break;
                    case "price":
                        priceSb.append(filterList.get(i).getValue() + ",");
                        break;
                    case "build_area":
                        buildAreaSb.append(filterList.get(i).getValue() + ",");
                        break;
                    case "house_label":
                        houseLableSb.append(filterList.get(i).getValue() + ",");
                        break;

                }
            }
        }

        // Each group is built with a trailing comma; removing one character from a non-empty
        // builder leaves "a,b", and empty groups are sent as "".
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
        BNNewHouseParam mBNNewHouseParams = new BNNewHouseParam();
        mBNNewHouseParams.setCity_id("" + city_id);
        mBNNewHouseParams.setPage(page);
        mBNNewHouseParams.setBuild_area(buildAreaSb.toString());
        mBNNewHouseParams.setPrice(priceSb.toString());
        mBNNewHouseParams.setProperty(propertySb.toString());
        mBNNewHouseParams.setHouse_label(houseLableSb.toString());
        mBNNewHouseParams.setBrand(brandSb.toString());
        mBNNewHouseParams.setArea_id("" + area_id);
        mBNNewHouseParams.setIds(ids);
        mBNNewHouseParams.setHouse_type("new");
        Log.i(TAG, "参数tostring--" + mBNNewHouseParams.toString());
        // The progress dialog opened in onBefore is dismissed on every path below, including a
        // JSON parse failure.
        getData("1201/android", mBNNewHouseParams.toString(), new StringCallback() {

            @Override
            public void onBefore(Request request, int id) {

                initProgressDialog(false, "加载中......");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "筛选错误---" + e.toString());
                // Rolls back a failed load-more. If onLoadMore raised the field to 3 and page 3
                // fails, the field returns to 2, so the next pull retries 3. The equality check
                // leaves the field alone if a refresh has already reset it meanwhile.
                if (page > 1 && BNNewHouseFrg.this.page == page) {
                    BNNewHouseFrg.this.page = page - 1;
                }
                dissmissProgress();
                refreshComplete();
                ToastMessage.showToast(getActivity(), "请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("BNNewHouseFrg", "1201  筛选成功---" + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        mNewHouseList2Entity = gson.fromJson(response, NewHouseList2Entity.class);
                        // Here page is the request's own page, not the field, so a stale page-2
                        // response never clears the list.
                        if (page == 1) {
                            if (listData.size() > 0) {
                                listData.clear();
                            } else {
                                getrecommendData();
                            }
                        }

                        listData.addAll(mNewHouseList2Entity.getData().getData());
                        Log.i("BNNewHouseFrg", "1201——————筛选长度" + mNewHouseList2Entity.getData().getData().size());
                        if (listData.size() > 0) {
                            managerView(true);
                            mBNNewHouseAdapter.notifyDataSetChanged();
                        } else {
                            managerView(false);
                            // Notifying even when empty makes cleared rows disappear after a
                            // page-1 response with no results.
                            mBNNewHouseAdapter.notifyDataSetChanged();
                        }
                        refreshComplete();
                    } else if (dataJson.getString("status").equals("600001")) {
                    } else {
                        refreshComplete();
                        ToastMessage.showToast(getActivity(), "请求失败");
                        if (page > 1 && BNNewHouseFrg.this.page == page) {
                            BNNewHouseFrg.this.page = page - 1;
                        }
                    }
                    dissmissProgress();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page > 1 && BNNewHouseFrg.this.page == page) {
                        BNNewHouseFrg.this.page = page - 1;
                    }
                    dissmissProgress();
                    refreshComplete();
                }

            }
        });

        // The recommendation click handler is set again on every request. A live item enters its
        // room by live_record_id without a progress dialog, and other items open the replay.
        recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mRecommendData.size() > 0) {
                    if (mRecommendData.get(position).isIs_live()) {//直播的
                        getComeLive(String.valueOf(mRecommendData.get(position).getLive_record_id()));
                    } else {//回放的
                        AppUtils.getHistoryPlayAct(getActivity(), "" + mRecommendData.get(position).getLive_record_id(), mRecommendData.get(position).getAvatar_url(), mRecommendData.get(position).getReplay_url());
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.bnnewhouse_frg;
    }

    /**
     * The filter popup is built with mConfirmCounter, so setHeader must already have created that
     * view.
     */
    @Override
    protected void loadData() {
        mPopSift = new PopSiftNew(getActivity(), mConfirmCounter);
    }

    @Override
    protected void initViews() {

    }

    /**
     * A refresh resets page, ids and area, and clears the area popup and chip, but keeps the
     * filters list. Both branches send the same request.
     */
    @Override
    public void onRefresh() {
        cleanParam();
        if(rvFilters.getChildCount()>0) {
            filterRequestData(page, city_id, ids, area_id, filters);
        }else{
            filterRequestData(page, city_id, ids, area_id, filters);
        }
        mAreasPop.setAllUnChecked();
        tvQuYu.setText("");
        tvQuYu.setVisibility(View.GONE);
        isShow();
    }
    private void cleanParam(){
        page = 1;
        ids = "";
        area_id = "";
    }

    /**
     * Nothing happens until a first response exists. Each call appends that response's hot ids, so
     * "" then "7,8" gives "7,8", and a later "9" gives "7,8,9". page is then increased before the
     * request.
     */
    @Override
    public void onLoadMore() {
        if (mNewHouseList2Entity != null) {
            if (!TextUtils.isEmpty(mNewHouseList2Entity.getData().getHot_live_record_ids())) {
                if (TextUtils.isEmpty(ids)) {
                    ids += mNewHouseList2Entity.getData().getHot_live_record_ids();
                } else {
                    ids = ids + "," + mNewHouseList2Entity.getData().getHot_live_record_ids();
                }
            }
            page++;
            if(rvFilters.getChildCount()>0) {
                filterRequestData(page, city_id, ids, area_id, filters);
            }else{
                filterRequestData(page, city_id, ids, area_id, filters);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fift:
                ADoorActivity activity = (ADoorActivity) getActivity();
                activity.openDraw(FilterView.FILTER_TYPE.NEW_HOUSE);//筛选
                break;
            case R.id.loction:
                mAreasPop.show(v);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Each new view posts EventInfo(false) on the greenrobot bus.
        EventBus.getDefault().post(new EventInfo(false));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away so the location callback can no longer reach
        // mAreasPop.
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        // Clears the PopSiftData static type list, and sets city_id and area_id back to their
        // defaults, so a recreated view starts from the default city unless a cached CityBean
        // replaces it.
        PopSiftData.AllTypes.clear();
        city_id = 90001;
        area_id = "";
    }

    /**
     * mListview is null once ButterKnife.unbind has run, so late network callbacks are ignored
     * here.
     */
    private void refreshComplete() {
        if (mListview != null) {
            mListview.stopRefresh();
            mListview.stopLoadMore();
        }
    }

    //直播进入直播间
    private void getComeLive(String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1106/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        ComeLiveEntity comeLiveEntity = gson.fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(),
                                        "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(),
                                        "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            }
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else if (dataJson.getString("status").equals("600001")) {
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

    //第一次请求推荐的方法
    private void getrecommendData() {
        HouseTypeEntity houseTypeEntity = new HouseTypeEntity();
        houseTypeEntity.setLive_type("new");
        getData("1232/android", houseTypeEntity.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1232/android", e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("1232/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        BNHouseRecommEntity recommendEntity = gson.fromJson(response, BNHouseRecommEntity.class);
                        if (recommendEntity.getData() != null && recommendEntity.getData().size() > 0) {
                            if (mRecommendData != null && mRecommendData.size() > 0) {
                                mRecommendData.clear();
                            }
                            mRecommendData = recommendEntity.getData();
                            BNHouseRecommedAdapter recommendAdapter = new BNHouseRecommedAdapter(getActivity(), mRecommendData);
                            recommend.setAdapter(recommendAdapter);
                            recommendAdapter.notifyDataSetChanged();
                        }
                    } else if (dataJson.getString("status").equals("600001")) {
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
     * 对用户可见时刷新数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * Receives the list position as a string under the tag "BNNewHouseFrg"; a non-numeric string
     * makes Integer.parseInt throw NumberFormatException.
     */
    @Subscriber(tag = "BNNewHouseFrg")
    private void postSuccess(String position) {
        mEnterPlayAct(Integer.parseInt(position));
    }

}
