/*
 * Shows a paged list of house items in a fragment, each opening a live room or a replay, under a
 * header with a carousel, area and filter buttons, filter chips and a recommendation list. Every
 * list query goes through filterRequestData, which reads the shared fields city_id, area_id,
 * business_circles_id, ids, page and filters. The area popup, filter and city events,
 * pull-to-refresh, load-more and becoming visible each change those fields first and then call it.
 * A page-1 response replaces listData and later pages append to it, and an empty first page brings
 * up the recommendation section. initView registers on two event buses and builds the header,
 * which the later handlers need. onDestroyView undoes that registration and resets the city and
 * area state.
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
import com.ralsaza.adoor.thefirstdoor.activity.SaleHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WebActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.adpter.BNHouseRecommedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNOldHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HouseTypeEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.NewHouseParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNHouseRecommEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BNUsedHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.Carousel_FigureEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EventInfo;
import com.ralsaza.adoor.thefirstdoor.entity.LoctionEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.pop.PopLoction2;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftData;
import com.ralsaza.adoor.thefirstdoor.pop.PopSiftOld;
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
 * 二手房
 */
public class BNUsedHouseFrg extends BaseFaragment implements XListView.IXListViewListener, View.OnClickListener {
    public static final String TAG = "BNUsedHouseFrg";

    /**
     * Assigned by the generated view binder and set to null on unbind, which is why
     * refreshComplete checks it.
     */
    @Bind(R.id.recycleview)
    XListView mListview;
    /**
     * Backing list of mBNOldHouseAdapter. Page-1 responses replace it and later pages append, and
     * a row at list position p is listData index p minus 2.
     */
    private List<BNUsedHouseEntity.DataBeanX.DataBean> listData = new ArrayList<>();
    private boolean isRefreshing = false;
    private boolean isLoadMore = false;
    private BNOldHouseAdapter mBNOldHouseAdapter;
    private Boolean first = true;
    private Handler handler = new Handler();
    private PopLoction2 mPopLoction2;
    /**
     * Page last requested. Every fresh query resets it to 1, onLoadMore increases it, and it steps
     * back when that page's request fails.
     */
    private int page = 1;
    /**
     * Last successful list response. onLoadMore needs it to be non-null and reads the hot live
     * record ids from it.
     */
    private BNUsedHouseEntity mBNUsedHouseEntity;
    /**
     * Replaced by the cached CityBean in initView and by city events, and set back to this literal
     * in onDestroyView.
     */
    private String city_id = "90001";
    /**
     * Comma-joined record ids gathered over the loaded pages and sent with the next page. It is
     * cleared whenever page returns to 1.
     */
    private String ids = "";
    /**
     * Selected area id as text. Empty means no area limit.
     */
    private String area_id = "";
    /**
     * Kept so that onDestroyView can cancel the location updates.
     */
    private LocaUtils.LocationSession mLocationSession;
    /**
     * Area popup callbacks. An area with id -1 clears area and circle and queries at once. Any
     * other area only records area_id and loads its circles, so the list changes only when a
     * circle is picked.
     */
    private AreaShoppingArea.OnAreaItemClickListener mOnAreaItemClick = new AreaShoppingArea.OnAreaItemClickListener() {
        @Override
        public void onAreaClick(LoctionEntity.DataBean dataBean) {

            if (dataBean != null) {
                int id = dataBean.getId();
                if (id == -1) {
                    page = 1;
                    ids = "";
                    area_id = "";
                    business_circles_id = "";
                    filterRequestData(page, city_id, ids, area_id, filters);
                    // The header views are assigned in setHeader, hence the null check before they
                    // are touched.
                    if (tvQuYu != null && allTiaoJian != null) {
                        tvQuYu.setText("不限");
                        tvQuYu.setVisibility(View.VISIBLE);
                        allTiaoJian.setVisibility(View.VISIBLE);
                        hsvScroll.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.INVISIBLE);
                    }
                } else {
                    area_id = String.valueOf(id);
                    loadShopping(id);
                }
            }
        }

        @Override
        public void onShoppingClick(LoctionEntity.DataBean dataBean) {
            page = 1;
            ids = "";
            int id = dataBean.getId();
            // A circle id of -1 leaves business_circles_id empty but keeps area_id, so the query
            // is then limited by area alone. For example, id 12 gives "12".
            business_circles_id = "" + ((id == -1) ? "" : id);
            filterRequestData(page, city_id, ids, area_id, filters);
            if (tvQuYu != null && allTiaoJian != null && tvMore != null) {
                tvQuYu.setText(dataBean.getName());
                tvQuYu.setVisibility(View.VISIBLE);
                allTiaoJian.setVisibility(View.VISIBLE);
                hsvScroll.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.INVISIBLE);
            }
        }
    };

    private ArrayList<Carousel_FigureEntity.DataBean> infos;
    private PopSiftOld mPopSift;
    /**
     * Selected circle id, empty for none. filterRequestData reads this field directly instead of
     * taking it as a parameter.
     */
    private String business_circles_id = "";
    private AutoLinearLayout allTiaoJian;
    private TextView tvQuYu;
    private HorizontalScrollView hsvScroll;
    private View headerView;
    TextView mLoction;
    TextView mSell;
    TextView mFift;
    ImageCycleView mImageCycleView;
    /**
     * Header list of recommended houses. managerView shows it only when a query returns no rows.
     */
    private ScroListview recommend;
    private String avatar_url;
    private int house_id;
    private TextView tvMore;
    private RelativeLayout tuijian_title;
    private TextView invite_btn;
    private AutoLinearLayout up_al;
    /**
     * Shared by loadArea and loadShopping. Each one clears it first, so only its own id key is
     * present.
     */
    private Map<String, String> paramas = new HashMap<>();
    /**
     * Area and circle popup. loadArea and loadShopping fill it, and it reports picks to
     * mOnAreaItemClick.
     */
    private AreaShoppingArea mAreaPop;

    /**
     * Order matters here. The header is built before anything reads rvFilters or mFilterAdapter,
     * and city_id is taken from the cache before loadArea, so the areas are for that city.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both buses are unregistered in onDestroyView. The greenrobot bus delivers the
        // onEventMainThread methods, and the other bus delivers postSuccess.
        EventBus.getDefault().register(this);//注册EVentBus
        org.simple.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListview.setAdapter(mBNOldHouseAdapter);
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);

        setHeader();
        getCarousel_Figure();
        // The adapter wraps listData itself, so responses only change listData and then call
        // notifyDataSetChanged.
        mBNOldHouseAdapter = new BNOldHouseAdapter(listData, getActivity());
        mListview.setAdapter(mBNOldHouseAdapter);
        mListview.setOnItemClickListener(new NoDoubleItemClickListener(){
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {
                // Positions 0 and 1 are treated as header rows, so position 2 maps to listData
                // index 0 and positions past the end are ignored. For example, position 5 reads
                // item 3.
                if (position > 1 && position - 2 < listData.size()) {
                    // A paid item that is not yet bought opens the payment popup, which gets the
                    // list position and the tag postSuccess listens on. Any other item is entered
                    // at once.
                    if (listData.get(position-2).isIs_fee()&&!listData.get(position-2).isIs_pay()) {
                        PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(),listData.get(position-2).getAmount(),listData.get(position-2).getId(),position,"BNUsedHouseFrg");
                        payPlayPopsWindows.show(mListview);
                    } else {
                        mEnterPlayAct(position);
                    }
                }
            }
        });

        mAreaPop = new AreaShoppingArea(getActivity());
        // city_id keeps its default when no city is cached.
        CityBean bean = (CityBean) CacheUtils.readObject(getContext(), CacheUtils.CITYBEAN);
        if (bean != null) {
            city_id = String.valueOf(bean.getId());
        }
        loadArea();
        mAreaPop.setOnAreaItemClickListener(mOnAreaItemClick);
        // Location is requested only when a location permission is already held. The district of
        // each fix becomes the popup's current area.
        if (hasLocationPermission(getContext())) {
            PermisionUtils.newInstance().checkLocationPermission(getContext(), new PermisionUtils.OnPermissionGrantedLintener() {
                @Override
                public void permissionGranted() {
                    mLocationSession = LocaUtils.newInstance().location(new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            String district = bdLocation.getDistrict();
                            mAreaPop.setCurrentArea(district);
                        }
                    }, 1800000);
                }
            });
        }


    }

    /**
     * Returns true when either fine or coarse location is granted. A null context gives false.
     */
    private boolean hasLocationPermission(Context context) {
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat
                            .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a list position that counts the header rows. A live item stores its avatar and id and
     * asks the server for room data, and getComeLive's callbacks dismiss the dialog. Any other
     * item dismisses the dialog and opens replay playback with its replay URL.
     */
    public void mEnterPlayAct(int position) {
        initProgressDialog(false, "进入中请等待......");
        if (listData.get(position - 2).is_live) {
            avatar_url = listData.get(position - 2).avatar_url;
            house_id = listData.get(position - 2).id;
            getComeLive(String.valueOf(listData.get(position - 2).id));
        } else {
            dissmissProgress();
            AppUtils.getHistoryPlayAct(getActivity(), listData.get(position - 2).getId() + "", listData.get(position - 2).getAvatar_url(), listData.get(position - 2).getReplay_url());
        }
    }

    /**
     * Listens on the simple event bus under the same tag that is given to PayPlayPopsWindows. It
     * parses the position text back to an int, so non-numeric text throws NumberFormatException.
     */
    @Subscriber(tag = "BNUsedHouseFrg")
    private void postSuccess(String position) {
        mEnterPlayAct(Integer.parseInt(position));
    }

    /**
     * Loads the areas of city_id into the popup, then loads the circles of the first area so the
     * popup shows circles before any pick. A null or empty area list loads no circles.
     */
    private void loadArea() {
        paramas.clear();
        paramas.put("id", "" + city_id);
        NetUtils.request("1219/android", paramas, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("新房区域：onError");
            }

            @Override
            public void onSucess(String data) {
                List<LoctionEntity.DataBean> dataBeen = JsonUtils.toList(data, LoctionEntity.DataBean.class);
                mAreaPop.setList(dataBeen);
                if (dataBeen != null && dataBeen.size() > 0) loadShopping(dataBeen.get(0).getId());
            }
        });
    }

    /**
     * Uses the same endpoint as loadArea, but with an area id, and fills the popup's circle list.
     * Errors are ignored.
     */
    private void loadShopping(int id) {
        paramas.clear();
        paramas.put("id", "" + id);
        NetUtils.request("1219/android", paramas, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                L.e("新房区域：onSucess: " + data);
                List<LoctionEntity.DataBean> dataBeen = JsonUtils.toList(data, LoctionEntity.DataBean.class);
                mAreaPop.setShoppings(dataBeen);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bnoldhouse_frg;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void loadData() {
        // Both popups share one counter view that starts at "1".
        TextView confirmCounter = new TextView(getActivity());
        confirmCounter.setText("1");
        mPopLoction2 = new PopLoction2(getActivity(), confirmCounter);
        mPopSift = new PopSiftOld(getActivity(), confirmCounter);


    }

    /**
     * Takes its selections from the PopSiftData singleton instead of a filter list. For page 1, a
     * non-empty list is cleared, while an empty one fetches recommendations instead. The new rows
     * are then appended.
     */
    private void initData(int p, String city_id, String ids, String area_id) {
        NewHouseParam newHouseParam = new NewHouseParam();
        newHouseParam.setPage(p);
        newHouseParam.setCity_id("" + city_id);
        newHouseParam.setIds(ids);
        newHouseParam.setHouse_label(PopSiftData.getInstance().chooseShuXingOld_Types());
        newHouseParam.setBuild_area(PopSiftData.getInstance().chooseArea_Types());
        newHouseParam.setPrice(PopSiftData.getInstance().choosePriceOld_Types());
        newHouseParam.setProperty(PopSiftData.getInstance().choosePropertys_Types());
        newHouseParam.setArea_id(area_id);
        newHouseParam.setOrient(PopSiftData.getInstance().chooseChaoXiang_Types());
        newHouseParam.setRenovation(PopSiftData.getInstance().chooseZhuangXiu_Types());

        getData("1202/android", newHouseParam.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(false, "加载中......");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, e.toString());
                dissmissProgress();
                refreshComplete();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Stops the list's refresh and load-more indicators before the status is
                    // checked.
                    refreshComplete();
                    if (dataJson.getString("status").equals("100000")) {
                        mBNUsedHouseEntity = new Gson().fromJson(response, BNUsedHouseEntity.class);
                        if (page == 1) {
                            if (listData.size() > 0) {
                                listData.clear();
                            } else {
                                getrecommendData();
                            }
                        }
                        listData.addAll(mBNUsedHouseEntity.getData().getData());

                        if (listData.size() > 0) {
                            managerView(true);
                            mBNOldHouseAdapter.notifyDataSetChanged();
                        } else {
                            managerView(false);

                        }
                        refreshComplete();
                    } else {

                        ToastMessage.showToast(getActivity(), "请求失败");
                    }
                    dissmissProgress();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Inflates the header and adds it to the list. It creates rvFilters and mFilterAdapter, which
     * isShow, onRefresh, onLoadMore and the chip delete path rely on.
     */
    private void setHeader() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.oldhouse_listview_head, null);
        mListview.addHeaderView(headerView);
        mImageCycleView = (ImageCycleView) headerView.findViewById(R.id.hot_imagecycle);
        mLoction = (TextView) headerView.findViewById(R.id.loction);
        tvMore = (TextView) headerView.findViewById(R.id.tv_more);
        mFift = (TextView) headerView.findViewById(R.id.fift);
        mSell = (TextView) headerView.findViewById(R.id.sell);
        recommend = (ScroListview) headerView.findViewById(R.id.recommend);
        tuijian_title = (RelativeLayout) headerView.findViewById(R.id.tuijian_title);
        invite_btn = (TextView) headerView.findViewById(R.id.invite_btn);

        up_al = (AutoLinearLayout) headerView.findViewById(R.id.up_al);
        mFift.setOnClickListener(this);
        mLoction.setOnClickListener(this);
        mSell.setOnClickListener(this);
        tvQuYu = (TextView) headerView.findViewById(R.id.tv_quyu);
        hsvScroll = (HorizontalScrollView) headerView.findViewById(R.id.hsv_scroll);
        tvQuYu.setOnClickListener(this);
        allTiaoJian = (AutoLinearLayout) headerView.findViewById(R.id.all_tiaojian);
        rvFilters = (RecyclerView) headerView.findViewById(R.id.rv_filters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(linearLayoutManager);
        mFilterAdapter = new FilterTextAdapter(mFilters);
        rvFilters.setAdapter(mFilterAdapter);
        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), IniviteAllZhiBoActivity.class));
            }
        });

        // Chip delete: the index is bounds-checked, the removed Filter goes to the host activity
        // by name and is posted on the greenrobot bus, and then page 1 is queried again. The host
        // must be an ADoorActivity for the cast.
        mFilterAdapter.setOnItemOpenDrawListener(new OnItemClickListenerAdapter() {
            @Override
            public void deleteItem(int postion) {
                if (mFilters != null && mFilters.size() > postion) {
                    Filter item = mFilters.get(postion);
                    mFilters.remove(item);

                    ADoorActivity activity = (ADoorActivity) getActivity();
                    activity.usedCloseByName(item.getFilter());

                    EventBus.getDefault().post(item);
                    mFilterAdapter.notifyDataSetChanged();
                    isShow();

                    page = 1;
                    ids = "";
                    filterRequestData(page, city_id, ids, area_id, filters);
                }
            }
        });
    }


    private RecyclerView rvFilters;

    private List<Filter> mFilters = new ArrayList<>();
    private FilterTextAdapter mFilterAdapter;

    /**
     * With no chips, the chip row and its scroller are hidden and tvMore is shown. With chips, it
     * is the reverse.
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

    /**
     * On success with a non-empty list, the entries and mAdCycleViewListener go to the carousel.
     * An empty list or a non-success status shows a toast, and request errors are ignored.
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
                        if (carousel_figureEntity.getData() != null && carousel_figureEntity.getData().size() > 0) {
                            // Gson builds List fields as ArrayList, which this cast relies on.
                            infos = (ArrayList<Carousel_FigureEntity.DataBean>) carousel_figureEntity.getData();
                            mImageCycleView.setImageResources(infos, mAdCycleViewListener);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again on the root view returned by the base class, and posts the same
        // EventInfo(false) that onStart posts.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().post(new EventInfo(false));
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Location updates are cancelled before the view is torn down.
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);//反注册EventBus
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        // Clears the shared PopSiftData selections and resets city, area and circle, so the next
        // view starts again from the cached city.
        PopSiftData.AllTypes.clear();
        city_id = "90001";
        area_id = "";
        business_circles_id = "";
    }

    /**
     * On a city change, reload the areas of the new city and re-query page 1 with no area, circle,
     * ids or filters, and drop the filter chips with them.
     */
    public void onEventMainThread(CityBean bean) {
        if (bean != null) {
            try {
                city_id = String.valueOf(bean.getId());
                loadArea();
                page = 1;
                area_id = "";
                business_circles_id = "";
                ids = "";
                mFilters.clear();
                // A null filter list makes filterRequestData send empty values for every filter
                // key.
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the area chip clears the area selection and queries again. The filter row is
            // hidden only when no filter chips remain.
            case R.id.tv_quyu:
                tvQuYu.setText("");
                tvQuYu.setVisibility(View.GONE);
                mAreaPop.setAllUnChecked();
                page = 1;
                ids = "";
                area_id = "";
                business_circles_id = "";
                filterRequestData(page, city_id, ids, area_id, filters);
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
                // The host must be an ADoorActivity, and the drawer opens with the used-house
                // filter type.
                ADoorActivity activity = (ADoorActivity) getActivity();
                activity.openDraw(FilterView.FILTER_TYPE.USED_HOUSE);
                break;
            case R.id.sell:
                openActivity(SaleHouseActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Reached from pull-to-refresh and from setUserVisibleHint. It resets page, ids, area and
     * circle but keeps city_id and filters. rvFilters is null until setHeader runs, so an earlier
     * call does nothing.
     */
    @Override
    public void onRefresh() {
        cleanParam();
        if (rvFilters != null) {
            if (rvFilters.getChildCount() > 0) {
                filterRequestData(page, city_id, ids, area_id, filters);
            } else {
                filterRequestData(page, city_id, ids, area_id, filters);
            }
            tvQuYu.setText("");
            tvQuYu.setVisibility(View.GONE);
            mAreaPop.setAllUnChecked();
            isShow();
        }
    }

    /**
     * Leaves city_id and filters untouched.
     */
    private void cleanParam() {
        page = 1;
        ids = "";
        area_id = "";
        business_circles_id = "";
    }

    /**
     * Does nothing until one response has arrived. The previous response's hot live record ids are
     * added to ids before page increases. For example, "" plus "4,5" gives "4,5", and a later "6"
     * gives "4,5,6".
     */
    @Override
    public void onLoadMore() {
        if (mBNUsedHouseEntity != null) {
            if (!TextUtils.isEmpty(mBNUsedHouseEntity.getData().getHot_live_record_ids())) {
                if (TextUtils.isEmpty(ids)) ids += mBNUsedHouseEntity.getData().getHot_live_record_ids();
                else ids += "," + mBNUsedHouseEntity.getData().getHot_live_record_ids();
            }
            page++;
            if (rvFilters.getChildCount() > 0) {
                filterRequestData(page, city_id, ids, area_id, filters);
            } else {
                filterRequestData(page, city_id, ids, area_id, filters);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel starts here and is paused in onPause.
        mImageCycleView.startImageCycle();
    }

    /**
     * Carousel tap handler. Types other than 1 to 4 do nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(Carousel_FigureEntity.DataBean info, int postion, View imageView) {
            if (info.getType() == 1) {
                Intent intent1 = new Intent(getActivity(), ImageActivity.class);
                intent1.putExtra("img_url", info.getInner_url().getFile_url());
                intent1.putExtra("width", info.getInner_url().getFile_width());
                intent1.putExtra("height", info.getInner_url().getFile_height());
                startActivity(intent1);
            }
            ///外部H5
            else if (info.getType() == 2) {
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("url", info.getH5_url());
                startActivity(intent1);

            }
            //type为3  经纪人详情
            else if (info.getType() == 3) {
                Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", info.getApp_uid());
                startActivity(intent);

            }
            //有奖竞答  type为4
            else if (info.getType() == 4) {
                Intent intent = new Intent(getActivity(), LiveAnswerReadyActivity.class);
                intent.putExtra("live_guess_activity_id", info.getLive_guess_activity_id());
                startActivity(intent);
            }


        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            // Image loading is delegated to ImageLoaderUtil.
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };


    /**
     * Other fragments on the same bus get this event too. The filters are stored for the next
     * refresh, and the chips and the query change, only when this page is the visible one.
     */
    public void onEventMainThread(List<Filter> filters) {

        boolean userVisibleHint = getUserVisibleHint();
        L.e("userVisibleHint: " + userVisibleHint + " ,Name: " + getClass().getSimpleName());
        if (userVisibleHint) {
            // The parameter hides the field of the same name, and later queries read the field.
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

    /**
     * Last filter list received while visible. It is null until then and after a city change, and
     * every filterRequestData call is given it.
     */
    private List<Filter> filters;

    @Override
    public void onPause() {
        super.onPause();
        L.e("onPause: " + getClass().getSimpleName());
        mImageCycleView.pushImageCycle();
        // Only the chip list is emptied here. The filters field keeps its value.
        mFilters.clear();
        mFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Called after every response. mListview is null once unbound, hence the check. This also
     * keeps pull-to-load on.
     */
    private void refreshComplete() {
        if (mListview != null) {
            mListview.setPullLoadEnable(true);
            mListview.stopRefresh();
            mListview.stopLoadMore();
        }
    }

    /**
     * Requests room data for record_id, and every outcome dismisses the progress dialog. With
     * data, it starts the player, passing an empty list when the child stream id is null. Null
     * data or a non-success status shows a toast.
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
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData()
                                        .getChannel_id(), comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData()
                                                .getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id,
                                        comeLiveEntity.getData().getChild_stream_id(), "", "",
                                        comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData()
                                                .getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData()
                                                .getAvatar(), comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData()
                                                .getChannel_id(), comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData()
                                                .getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id,
                                        new ArrayList<String>(), "", "",
                                        comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData()
                                                .getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData()
                                                .getAvatar(), comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            }
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }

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
     * Each time the page becomes visible, onRefresh resets the area selections and reloads page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onRefresh();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Posted on each start, as it is in onCreateView.
        EventBus.getDefault().post(new EventInfo(false));
    }


    /**
     * The parameters hide the fields of the same names. Filter values are grouped by key into
     * comma-joined strings, and unknown keys are dropped. For example, price "1" and "3" plus
     * orient "2" give price "1,3" and orient "2".
     */
    private void filterRequestData(int page, String city_id, String ids, String area_id, List<Filter> filters) {
        StringBuilder propertySb = new StringBuilder();
        StringBuilder brandSb = new StringBuilder();
        StringBuilder priceSb = new StringBuilder();
        StringBuilder buildAreaSb = new StringBuilder();
        StringBuilder houseLableSb = new StringBuilder();
        StringBuilder orientSb = new StringBuilder();
        StringBuilder renovationSb = new StringBuilder();
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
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
                    default:
                        break;

                }
            }
        }
        // Each non-empty builder ends with a comma from the loop, and that comma is removed. Empty
        // builders stay empty.
        if (propertySb.length() > 0) propertySb.deleteCharAt(propertySb.length() - 1);
        if (brandSb.length() > 0) brandSb.deleteCharAt(brandSb.length() - 1);
        if (priceSb.length() > 0) priceSb.deleteCharAt(priceSb.length() - 1);
        if (buildAreaSb.length() > 0) buildAreaSb.deleteCharAt(buildAreaSb.length() - 1);
        if (houseLableSb.length() > 0) houseLableSb.deleteCharAt(houseLableSb.length() - 1);
        if (orientSb.length() > 0)
            orientSb.deleteCharAt(orientSb.length() - 1);
        if (renovationSb.length() > 0) renovationSb.deleteCharAt(renovationSb.length() - 1);

        NewHouseParam newHouseParam = new NewHouseParam();
        newHouseParam.setPage(page);
        newHouseParam.setCity_id("" + city_id);
        newHouseParam.setIds(ids);
        newHouseParam.setBuild_area(buildAreaSb.toString());
        newHouseParam.setPrice(priceSb.toString());
        newHouseParam.setProperty(propertySb.toString());
        newHouseParam.setHouse_label(houseLableSb.toString());
        newHouseParam.setArea_id("" + area_id);
        newHouseParam.setOrient(orientSb.toString());
        newHouseParam.setRenovation(renovationSb.toString());
        newHouseParam.setBusiness_circles_id(business_circles_id);
        Log.i(TAG, "参数tostring--" + newHouseParam.toString());
        getData("1202/android", newHouseParam.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(false, "加载中......");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, e.toString());
                dissmissProgress();
                // A failed page after the first steps the field back only if no newer request has
                // changed it. For example, if page 3 fails while the field is still 3, it becomes
                // 2, so the next load-more asks for 3 again.
                if (page > 1 && BNUsedHouseFrg.this.page == page) {
                    BNUsedHouseFrg.this.page = page - 1;
                }
                refreshComplete();
            }

            @Override
            public void onAfter(int id) {
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    refreshComplete();
                    if (dataJson.getString("status").equals("100000")) {
                        mBNUsedHouseEntity = new Gson().fromJson(response, BNUsedHouseEntity.class);
                        // Page 1 replaces listData. An empty result fetches recommendations and
                        // shows that section, and a non-empty result hides it.
                        if (page == 1) {
                            listData.clear();
                            listData.addAll(mBNUsedHouseEntity.getData().getData());
                            mBNOldHouseAdapter.notifyDataSetChanged();
                            if (listData.size() == 0) {
                                getrecommendData();
                                managerView(false);

                            } else {
                                managerView(true);
                            }
                        } else {
                            // Later pages append, so rows loaded earlier remain.
                            listData.addAll(mBNUsedHouseEntity.getData().getData());

                            if (listData.size() > 0) {
                                managerView(true);
                                mBNOldHouseAdapter.notifyDataSetChanged();
                            } else {
                                managerView(false);
                            }
                            refreshComplete();
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), "请求失败");
                        // Same rollback as onError, applied here for a non-success status.
                        if (page > 1 && BNUsedHouseFrg.this.page == page) {
                            BNUsedHouseFrg.this.page = page - 1;
                        }
                    }
                } catch (Exception e) {
                    // A parse or mapping failure also rolls the page back and stops the
                    // indicators.
                    e.printStackTrace();
                    if (page > 1 && BNUsedHouseFrg.this.page == page) {
                        BNUsedHouseFrg.this.page = page - 1;
                    }
                    refreshComplete();
                }

            }
        });
    }


    /**
     * On success with a non-empty list, a new adapter is set on recommend. An empty list leaves
     * the earlier adapter, a non-success status shows a toast, and errors are only logged.
     */
    private void getrecommendData() {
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
     * true hides the recommendation list, its title and up_al, and false shows them.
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

}
