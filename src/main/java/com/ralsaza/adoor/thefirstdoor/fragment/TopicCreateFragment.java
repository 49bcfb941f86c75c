/*
 * Shows a paged, pull-to-refresh list of records fetched from endpoint 1201 with house_type
 * "topics", under a header that holds an image carousel, area and filter controls, and a
 * recommendation list shown only when results are empty. Area picks from AreaPop, filter lists
 * arriving on the event bus, chip deletions and city changes each reset page and ids and then call
 * filterRequestData, which builds the request and replaces or extends listData from the response.
 * Load-more raises page and appends the hot record ids of the last response to ids before asking
 * again. Tapping a row either opens a pay popup or enters the live room or playback; a pay-success
 * event under the "TopicCreateFragment" tag re-enters the same row. setHeader must run before
 * anything touches header views, and city_id, page, ids, area_id and filters are shared state read
 * by every request.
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
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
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

public class TopicCreateFragment extends BaseFaragment implements
        View.OnClickListener, XListView.IXListViewListener {

    public static final String TAG = "BNNewHouseFrg";
    /**
     * ButterKnife fills this in both onCreateView and initView, and onDestroyView unbinds it back
     * to null, so callbacks that arrive late must check it.
     */
    @Bind(R.id.recycleview)
    XListView mRecycleview;
    /**
     * These header views, like the other header fields below, are looked up in setHeader from the
     * inflated header layout and stay null until it runs.
     */
    TextView mLoction;
    TextView mFift;
    ImageCycleView mImageCycleView;
    View headerView;
    TextView more_tv;
    private BNNewHouseAdapter mBNNewHouseAdapter;
    /**
     * Holds the last successful list response; onLoadMore reads its hot record ids and does
     * nothing while this is still null.
     */
    private NewHouseList2Entity mNewHouseList2Entity;
    private PopSiftNew mPopSift;
    private TextView mConfirmCounter, mTextView2;
    /**
     * One-based page sent with each list request: every new search sets it to 1, onLoadMore raises
     * it, and a failed request for that page lowers it again.
     */
    private int page = 1;
    /**
     * Starts at 90001, is replaced by the cached CityBean id in initView or by a CityBean event,
     * and goes back to 90001 in onDestroyView.
     */
    private int city_id = 90001;
    /**
     * Comma-joined hot record ids collected across load-more pages and sent as the ids parameter;
     * it is emptied whenever page returns to 1.
     */
    private String ids = "";
    /**
     * An empty string means no area restriction; AreaPop's id -1 is turned into this empty value.
     */
    private String area_id = "";//板块id
    private ScroListview recommend;
    private RelativeLayout tuijian_title;
    private TextView invite_btn;
    private AutoLinearLayout up_al;
    /**
     * 列表数据，带删除
     */
    private List<NewHouseList2Entity.DataBeanX.DataBean> listData = new ArrayList<>();
    /**
     * Used only as the initial text of mConfirmCounter in setHeader.
     */
    private int confirmCounterStart = 1;
    private Handler handler = new Handler();
    /*推荐列表代码*/
    private List<BNHouseRecommEntity.DataBean> mRecommendData;
    /**
     * 筛选
     */
    private RecyclerView rvFilters;
    private AutoLinearLayout allTiaoJian;
    private HorizontalScrollView hsvScroll;
    private FilterTextAdapter mFilterAdapter;
    private TextView tvQuYu;
    private AreaPop mAreasPop;
    private String avatar_url;
    private int house_id;
    /**
     * Set when onRefresh runs before the header exists (rvFilters still null); initView then calls
     * onRefresh once and clears it.
     */
    private boolean isOne = false;
    /**
     * Returned by the location request in initView and cancelled in onDestroyView.
     */
    private LocaUtils.LocationSession mLocationSession;
    /**
     * 地区回调接口
     */
    private AreaPop.OnAreaClickListener onAreaClickListener = new AreaPop.OnAreaClickListener() {
        @Override
        public void onAreaClick(LoctionEntity.DataBean bean) {
            page = 1;
            ids = "";
            int id = bean.getId();
            // For example, id 12 gives area_id "12", and id -1 gives "" so no area is sent.
            area_id = id == -1 ? "" : "" + id;
            filterRequestData(page, city_id, ids, area_id, filters);//进行数据请求
            // The header chip is updated only when tvQuYu, allTiaoJian and more_tv already exist;
            // the chip shows the area name and more_tv is hidden.
            if (null != tvQuYu && null != allTiaoJian && null != more_tv) {
                tvQuYu.setText(bean.getName());
                tvQuYu.setVisibility(View.VISIBLE);
                allTiaoJian.setVisibility(View.VISIBLE);
                hsvScroll.setVisibility(View.VISIBLE);
                more_tv.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * 地区请求参数
     */
    private Map<String, String> paramas = new HashMap<>();
    /**
     * The list object received by onEventMainThread(List); null means no filter conditions.
     * mFilters holds a copy of its elements for the chip adapter.
     */
    private List<Filter> filters;
    /**
     * 图片轮播监听
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        // Opens a screen chosen by info.getType(); a type outside 1 to 4 does nothing on click.
        @Override
        public void onImageClick(Carousel_FigureEntity.DataBean info,
                                 int position, View imageView) {


            /*
             1.图片 2.h5 3.个人 4.擂台
			 */
            if (info.getType() == 1) {
                // An image item passes its file url together with its width and height to the
                // image screen.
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
            } else if (info.getType() == 4) {
                Intent intent = new Intent(getActivity(), LiveAnswerReadyActivity.class);
                intent.putExtra("live_guess_activity_id", info.getLive_guess_activity_id());
                startActivity(intent);
            }

        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            // Image loading for each carousel page is delegated to the shared ImageLoaderUtil
            // instance.
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };
    /**
     * 轮播图
     */
    private ArrayList<Carousel_FigureEntity.DataBean> infos;

    @Override
    protected int getLayoutId() {
        return R.layout.bnnewhouse_frgs;
    }

    @Override
    protected void loadData() {
        // PopSiftNew receives whatever mConfirmCounter holds at this point; setHeader is where
        // that TextView is created.
        mPopSift = new PopSiftNew(getActivity(), mConfirmCounter);
    }

    @Override
    protected void initViews() {

    }

    private boolean hasLocationPermission(Context context) {
        // Either fine or coarse location counts as granted; a null context counts as no
        // permission.
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 点击直播间--开播过的
     *
     * @param position
     */
    public void mEnterPlayAct(int position) {
        // Takes a list-view row position, not a listData index. A live record stores its avatar
        // and id and asks for the room address through getComeLive; any other record opens history
        // playback with its id, avatar and replay url.
        if (listData.get(position - 2).is_live) {//在直播
            // The dialog opened here is dismissed by getComeLive's callbacks on success, failure
            // and parse errors.
            initProgressDialog(false, "进入中请等待......");
            // 获取直播间地址
            avatar_url = listData.get(position - 2).avatar_url;
            house_id = listData.get(position - 2).id;
            getComeLive("" + listData.get(position - 2).id);
        } else {
            AppUtils.getHistoryPlayAct(getActivity(),
                    "" + listData.get(position - 2).getId(),
                    listData.get(position - 2).getAvatar_url(),
                    listData.get(position - 2).getReplay_url());
        }
    }

    /**
     * 解锁支持成功接收的消息
     *
     * @param position
     */
    @Subscriber(tag = "TopicCreateFragment")
    private void postSuccess(String position) {
        // The string is the row position passed to PayPlayPopsWindows in the item click handler;
        // Integer.parseInt throws if it is not a number.
        mEnterPlayAct(Integer.parseInt(position));
    }

    /**
     * Switching city reloads the area list and starts an unfiltered first-page search: page, ids,
     * area_id, filter chips and filters are all reset. Any exception inside the block is caught
     * and ignored, so a failure partway leaves the steps before it applied.
     */
    public void onEventMainThread(CityBean bean) {
        //这里去显示数据，还有一个cachebean，切换成功之后

        if (null != bean) {
            try {
                city_id = bean.getId();
                loadArea();
                page = 1;
                ids = "";
                area_id = "";
                mFilters.clear();
                // With filters null, filterRequestData sends every filter parameter empty.
                filters = null;
                more_tv.setVisibility(View.VISIBLE);
                hsvScroll.setVisibility(View.GONE);
                mFilterAdapter.notifyDataSetChanged();
                filterRequestData(page, city_id, ids, area_id, filters);//进行数据请求
            } catch (Exception e) {
            }
        }
    }

    /**
     * 这里是获取版块和区域的数据
     */
    private void loadArea() {
        // Fetches the areas of city_id and hands them to mAreasPop; an error is only logged, so
        // the popup keeps its previous list.
        paramas.clear();
        paramas.put("id", city_id + "");
        NetUtils.request("1219/android", paramas, new CustomStringCallBack() {

            @Override
            public void onError() {
                L.e("新房区域：onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("区域： " + data);
                List<LoctionEntity.DataBean> dataBeen = JsonUtils.toList(data, LoctionEntity.DataBean.class);
                mAreasPop.setList(dataBeen);
            }
        });
    }

    /**
     * 判断是否显示条件筛选
     */
    private void isShow() {
        // The header follows mFilters: with no chips, more_tv shows and the chip row, its
        // container and its scroll view hide; otherwise the reverse.
        if (mFilters.size() == 0) {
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

    /**
     * true is passed when listData has rows and hides the recommendation block; false shows it so
     * that an empty result gets suggestions.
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

    private void setHeader(XListView view) {
        mConfirmCounter = new TextView(getActivity());
        mTextView2 = new TextView(getActivity());
        // mConfirmCounter carries confirmCounterStart as text and is handed to PopSiftNew in loadData.
        mConfirmCounter.setText(confirmCounterStart + "");
        // Inflated with attachToRoot false because addHeaderView attaches it to the list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.newhouse_listview_head, view, false);
        // Added before initView calls setAdapter; older platform versions of ListView accept
        // header views only before an adapter is set.
        mRecycleview.addHeaderView(headerView);

        mImageCycleView = (ImageCycleView) headerView.findViewById(R.id.hot_imagecycle);
        mLoction = (TextView) headerView.findViewById(R.id.loction);
        mFift = (TextView) headerView.findViewById(R.id.fift);
        recommend = (ScroListview) headerView.findViewById(R.id.recommend);
        tuijian_title = (RelativeLayout) headerView.findViewById(R.id.tuijian_title);
        invite_btn = (TextView) headerView.findViewById(R.id.invite_btn);
        up_al = (AutoLinearLayout) headerView.findViewById(R.id.up_al);
        rvFilters = (RecyclerView) headerView.findViewById(R.id.rv_filters);
        // The filter chips scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(linearLayoutManager);
        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), IniviteAllZhiBoActivity.class));
            }
        });
        tvQuYu = (TextView) headerView.findViewById(R.id.tv_quyu);
        hsvScroll = (HorizontalScrollView) headerView.findViewById(R.id.hsv_scroll);
        // Clears the area choice: unchecks every area in the popup, hides the chip, resets page,
        // ids and area_id and requests again with the current filters. The chip row collapses only
        // when no filter chips remain either.
        tvQuYu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除原先选择区域的状态
                mAreasPop.setAllUnChecked();
                tvQuYu.setText("");
                tvQuYu.setVisibility(View.GONE);
                page = 1;
                ids = "";
                area_id = "";
                filterRequestData(page, city_id, ids, area_id, filters);//进行数据请求
                if (mFilters.size() == 0) {
                    allTiaoJian.setVisibility(View.GONE);
                    hsvScroll.setVisibility(View.GONE);
                    more_tv.setVisibility(View.VISIBLE);
                }
            }
        });
        allTiaoJian = (AutoLinearLayout) headerView.findViewById(R.id.all_tiaojian);
        // The adapter holds the same mFilters list object, so changes to mFilters appear after
        // notifyDataSetChanged.
        mFilterAdapter = new FilterTextAdapter(mFilters);
        rvFilters.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemOpenDrawListener(new OnItemClickListenerAdapter() {

            @Override
            public void deleteItem(int postion) {
                // Ignores an index past the end of the chip list.
                if (mFilters == null || mFilters.size() <= postion) return;
                Filter filter = mFilters.get(postion);
                mFilters.remove(filter);
                // The host must be an ADoorActivity, otherwise this cast throws; it is told to
                // close the filter with the removed chip's name.
                ADoorActivity adoor = (ADoorActivity) getActivity();
                adoor.newCloseByName(filter.getFilter());
                EventBus.getDefault().post(filter);
                mFilterAdapter.notifyDataSetChanged();
                //进行数据更新
                isShow();
                page = 1;
                ids = "";
                // The new request is built from filters, not from mFilters, and keeps area_id.
                filterRequestData(page, city_id, ids, area_id, filters);//进行数据请求
            }
        });
        // more_tv is looked up last; isShow and the area listener depend on it.
        more_tv = (TextView) headerView.findViewById(R.id.more_tv);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Two buses are used: the first delivers the onEventMainThread methods and the second
        // delivers the @Subscriber method; onDestroyView unregisters both.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // Must run before setAdapter, isShow and the listeners below, which all use header views
        // created here.
        setHeader(mRecycleview);
        mBNNewHouseAdapter = new BNNewHouseAdapter(listData, getActivity());
        mRecycleview.setAdapter(mBNNewHouseAdapter);
        // mFilters is normally empty at this point, so the chip row starts hidden.
        isShow();
        initEvent();
        getCarousel_Figure();

        mFift.setOnClickListener(this);
        mLoction.setOnClickListener(this);
        mRecycleview.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {

                // Header and footer positions are skipped. Any other position is read from listData at position - 2.
                if (position > 1 && position - 2 < listData.size()) {
                    // A fee record that is not yet paid opens the pay popup with its amount, id,
                    // row position and the tag string; postSuccess later receives that position
                    // under the same tag.
                    if (listData.get(position - 2).isIs_fee() && !listData.get(position - 2).isIs_pay()) {//未付款
                        PayPlayPopsWindows popsWindows = new PayPlayPopsWindows(getContext(), listData.get(position - 2).getAmount(), listData.get(position - 2).getId(), position, "TopicCreateFragment");
                        popsWindows.show(mRecycleview);
                    } else {
                        mEnterPlayAct(position);
                    }
                }
            }
        });

        // Created here, after setHeader, so the area chip's click handler relies on it existing by
        // the time the user taps.
        mAreasPop = new AreaPop(getActivity());
        mAreasPop.setOnAreaClickListener(onAreaClickListener);
        //读取切换城市时缓存的cityBean
        CityBean cacheBean = (CityBean) CacheUtils.readObject(getContext(), CacheUtils.CITYBEAN);
        if (cacheBean != null) {
            city_id = cacheBean.getId();
        }
        loadArea();
        // Location is only started when a location permission is already granted; the district of
        // each received location marks the current area in the popup.
        if (hasLocationPermission(getContext())) {
            PermisionUtils.newInstance().checkLocationPermission(getContext(), new PermisionUtils.OnPermissionGrantedLintener() {
                @Override
                public void permissionGranted() {
                    //有位置权限
                    mLocationSession = LocaUtils.newInstance().location(new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            String district = bdLocation.getDistrict();
                            mAreasPop.setCurrentArea(district);
                        }
                    }, 1800000);

                }
            });
        }
        // Runs the refresh that setUserVisibleHint asked for before the header existed.
        if (isOne) {
            onRefresh();
            isOne = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel cycles only while the fragment is resumed.
        mImageCycleView.startImageCycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停轮播
        mImageCycleView.pushImageCycle();
        // Empties the chip list on pause without notifying the adapter; filters, which the
        // requests use, is left unchanged.
        mFilters.clear();
    }


    /**
     * Chip list shown by mFilterAdapter. The adapter holds this same object, so it must be changed
     * in place and never reassigned.
     */
    private List<Filter> mFilters = new ArrayList<>();

    /**
     * Every registered fragment receives filter events, so only the fragment the user is looking
     * at applies them. The list reference is kept only when applied and reused by later requests.
     */
    public void onEventMainThread(List<Filter> filters) {
        boolean isvis = getUserVisibleHint();
        L.e("userVisibleHint: " + isvis + " ,Name: " + this.getClass().getSimpleName());
        if (isvis) {
            this.filters = filters;
            this.mFilters.clear();
            this.mFilters.addAll(filters);
            mFilterAdapter.notifyDataSetChanged();
            // A new filter set restarts paging and drops the collected ids, but keeps area_id.
            page = 1;
            ids = "";
            isShow();
            filterRequestData(page, city_id, ids, area_id, filters);//进行数据请求
        }

    }

    /**
     * Only status 100000 with non-empty data fills the carousel; 600001 calls setExit, any other
     * status shows the server's msg, and parse errors are only printed.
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
                            infos = (ArrayList<Carousel_FigureEntity.DataBean>) carousel_figureEntity.getData();
                            // 设置轮播图资源和点击事件
                            mImageCycleView.setImageResources(infos, mAdCycleViewListener);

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
                }
            }
        });
    }

    /**
     * 请求网络数据:选择参数判断后进行请求
     */
    private void initData(int pageNo, int city_id, String ids, String area_id) {
        // Unlike filterRequestData, this request takes house label, area, price and property from
        // the choices stored in PopSiftData.
        BNNewHouseParam mBNNewHouseParams = new BNNewHouseParam();
        mBNNewHouseParams.setCity_id("" + city_id);
        mBNNewHouseParams.setPage(pageNo);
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
                        mNewHouseList2Entity = new Gson().fromJson(response, NewHouseList2Entity.class);
                        // On page 1 an existing list is cleared for the new results, while an
                        // already empty list instead starts the recommendation fetch.
                        if (page == 1) {
                            if (listData.size() > 0) {
                                listData.clear();
                            } else {
                                getrecommendData();
                            }
                        }
                        listData.addAll(mNewHouseList2Entity.getData().getData());
                        if (listData.size() > 0) {
                            // The recommendation block is hidden as soon as any row exists and
                            // shown when the list stays empty.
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
     * 筛选数据请求
     */
    private void filterRequestData(int page, int city_id, String ids, String area_id, List<Filter> filters) {
        // Groups filter values by key into comma-joined strings; for example property=a, price=p1,
        // property=b gives property "a,b" and price "p1". Unknown keys are dropped, and the key
        // "landbrind" fills the brand parameter.
        StringBuilder propertySb = new StringBuilder();
        StringBuilder brandSb = new StringBuilder();
        StringBuilder priceSb = new StringBuilder();
        StringBuilder buildAreaSb = new StringBuilder();
        StringBuilder houseLableSb = new StringBuilder();
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                Log.i(TAG, "filter----" + filters.get(i).toString());
                switch (filters.get(i).getKey()) {
                    case "property": //物业类型
                        propertySb.append(filters.get(i).getValue() + ",");
                        break;
                    case "landbrind"://楼盘品牌
                        brandSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "price": //价格
                        priceSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "build_area"://建筑面积
                        buildAreaSb.append(filters.get(i).getValue() + ",");
                        break;
                    case "house_label"://楼盘特色标签
                        houseLableSb.append(filters.get(i).getValue() + ",");
                        break;
                    default:
                        break;
                }
            }
        }
        // Each append leaves a trailing comma, which is removed here; empty builders stay empty.
        if (propertySb.length() > 0)
            propertySb.deleteCharAt(propertySb.length() - 1);
        if (brandSb.length() > 0)
            brandSb.deleteCharAt(brandSb.length() - 1);
        if (priceSb.length() > 0)
            priceSb.deleteCharAt(priceSb.length() - 1);
        if (buildAreaSb.length() > 0)
            buildAreaSb.deleteCharAt(buildAreaSb.length() - 1);
        if (houseLableSb.length() > 0)
            houseLableSb.deleteCharAt(houseLableSb.length() - 1);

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
        // The house type is fixed for this list, whatever filters are chosen.
        mBNNewHouseParams.setHouse_type("topics");

        Log.i(TAG, "参数tostring--" + mBNNewHouseParams.toString());
        getData("1201/android", mBNNewHouseParams.toString(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(false, "加载中......");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, "筛选错误---" + e.toString());
                dissmissProgress();
                ToastMessage.showToast(getActivity(), "请求失败");
                // Rolls back the page that onLoadMore raised, but only when page is above 1 and no
                // newer request has changed it. For example, load-more sets page to 3, the request
                // fails, and page returns to 2 so the next load-more asks for 3 again.
                if (page > 1 && TopicCreateFragment.this.page == page) {
                    TopicCreateFragment.this.page = page - 1;
                }

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "1201" + "  筛选成功---" + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mNewHouseList2Entity = new Gson().fromJson(response, NewHouseList2Entity.class);
                        // page here is the requested page captured from the parameter, not the
                        // current field.
                        if (page == 1) {
                            if (listData.size() > 0) {
                                listData.clear();
                            } else {
                                getrecommendData();
                            }
                        }
                        // Later pages are appended to the rows already shown.
                        listData.addAll(mNewHouseList2Entity.getData().getData());
                        Log.i(TAG, "1201——————筛选长度" + mNewHouseList2Entity.getData().getData().size());
                        if (listData.size() > 0) {
                            managerView(true);
                            mBNNewHouseAdapter.notifyDataSetChanged();

                        } else {
                            managerView(false);
                            // The adapter is notified even when the list is empty, so rows cleared
                            // above disappear.
                            mBNNewHouseAdapter.notifyDataSetChanged();
                        }
                        refreshComplete();

                    } else if (dataJson.getString("status").equals("600001")) {

                    } else {
                        refreshComplete();
                        ToastMessage.showToast(getActivity(), "请求失败");
                        if (page > 1 && TopicCreateFragment.this.page == page) {
                            TopicCreateFragment.this.page = page - 1;
                        }
                    }
                    // Reached after every parsed status, including 600001, which otherwise changes
                    // nothing and does not stop the refresh animation.
                    dissmissProgress();
                } catch (JSONException e) {
                    e.printStackTrace();
                    dissmissProgress();
                    refreshComplete();
                    // A response that is not valid JSON is treated as a failure: the refresh
                    // animation stops and the page rollback runs.
                    if (page > 1 && TopicCreateFragment.this.page == page) {
                        TopicCreateFragment.this.page = page - 1;
                    }
                }
            }
        });
        // Reinstalled on every request. A live recommendation enters the room by its live record
        // id; any other opens playback with its id, avatar and replay url.
        recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mRecommendData.size() > 0) {
                    if (mRecommendData.get(position).isIs_live()) {
                        getComeLive(String.valueOf(mRecommendData.get(position).getLive_record_id()));
                    } else {
                        // 不在直播
                        AppUtils.getHistoryPlayAct(getActivity(),"" + mRecommendData.get(position).getLive_record_id(), mRecommendData.get(position).getAvatar_url(), mRecommendData.get(position).getReplay_url());

                    }
                }

            }

        });
    }

    @Override
    public void onRefresh() {
        // Resets page, ids and area_id but keeps the applied filters. If the header is not built
        // yet (rvFilters null), it only sets isOne so that initView refreshes later.
        cleanParam();
        if (rvFilters != null) {
            // The area popup and chip are cleared to match the emptied area_id.
            mAreasPop.setAllUnChecked();
            tvQuYu.setText("");
            tvQuYu.setVisibility(View.GONE);
            isShow();
            if (rvFilters.getChildCount() > 0) {
                filterRequestData(page, city_id, ids, area_id, filters);//请求
            } else {
                filterRequestData(page, city_id, ids, area_id, filters);//请求
            }
        } else {
            isOne = true;
        }

    }

    private void cleanParam() {
        page = 1;
        ids = "";
        area_id = "";
    }

    @Override
    public void onLoadMore() {

        // Does nothing until a first response exists. Hot ids from the last response are appended
        // to ids: ids "" and hot ids "5,6" give "5,6", and a later "7" gives "5,6,7".
        if (mNewHouseList2Entity != null) {
            if (!TextUtils.isEmpty(mNewHouseList2Entity.getData().getHot_live_record_ids())) {
                if (TextUtils.isEmpty(ids)) {
                    ids += (mNewHouseList2Entity.getData().getHot_live_record_ids());
                } else {
                    ids += ("," + mNewHouseList2Entity.getData().getHot_live_record_ids());
                }
            }

            // The page advances before the request. A failed request gives it back.
            page++;
            if (rvFilters.getChildCount() > 0) {
                filterRequestData(page, city_id, ids, area_id, filters);
            } else {
                filterRequestData(page, city_id, ids, area_id, filters);
            }

        }

    }

    @Override
    public void onClick(View v) {
        // The area button shows the area popup under the tapped view; the filter button asks the
        // host activity to open its drawer with the new-house filter type.
        switch (v.getId()) {
            case R.id.loction:
                mAreasPop.show(v);
                break;
            case R.id.fift:
                ADoorActivity activity = (ADoorActivity) getActivity();
                activity.openDraw(FilterView.FILTER_TYPE.NEW_HOUSE);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; binding here fills mRecycleview before initView
        // runs, and an EventInfo(false) is posted each time the view is created.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().post(new EventInfo(false));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The location session is cancelled first so that no location callback reaches mAreasPop
        // after the view is gone.
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        // Stored filter choices are cleared and city_id and area_id return to their defaults; the
        // next initView reads the cached city again.
        PopSiftData.AllTypes.clear();
        city_id = 90001;
        area_id = "";
    }

    /**
     * 初始化监听事件
     */
    private void initEvent() {
        // This fragment receives both pull-to-refresh and load-more callbacks through onRefresh
        // and onLoadMore.
        mRecycleview.setPullRefreshEnable(true);// 设置是否可以下拉刷新
        mRecycleview.setPullLoadEnable(true);// 设置是否可以上拉刷新
        mRecycleview.setXListViewListener(this);// 设置监听事件
    }

    /**
     * 刷新完成时调用
     */
    private void refreshComplete() {
        // Skips the work when mRecycleview is null, as it is after onDestroyView unbinds; network
        // callbacks can still arrive at that point.
        if (null != mRecycleview) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();// 停止刷新动作
            mRecycleview.stopLoadMore();// 停止加载更多动作
        }
    }

    /**
     * 请求直播间地址
     *
     * @param record_id
     */
    private void getComeLive(String record_id) {
        // Fetches the live room for record_id and starts BN_PlayActivity. The dialog opened by the
        // caller is dismissed on error, on any parsed response and on a parse failure; status
        // 600001 is silent and any other non-success status shows the server's msg.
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

                            // The two launches differ only in the child stream ids: a null value
                            // is replaced by an empty list.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(getActivity(),comeLiveEntity.getData().getChannel_id(),comeLiveEntity.getData().getStream_id(),comeLiveEntity.getData().getChatroom_id(),comeLiveEntity.getData().getApp_uid(),comeLiveEntity.getData().getApp_nickname(),record_id,comeLiveEntity.getData().getChild_stream_id(),"","",comeLiveEntity.getData().is_first_join(),comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id(),comeLiveEntity.getData().getAvatar(),comeLiveEntity.getData().getHouse_id(),comeLiveEntity.getData().is_extern(),comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart(getActivity(),comeLiveEntity.getData().getChannel_id(),comeLiveEntity.getData().getStream_id(),comeLiveEntity.getData().getChatroom_id(),comeLiveEntity.getData().getApp_uid(),comeLiveEntity.getData().getApp_nickname(),record_id,new ArrayList<String>(),"","",comeLiveEntity.getData().is_first_join(),comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id(),comeLiveEntity.getData().getAvatar(),comeLiveEntity.getData().getHouse_id(),comeLiveEntity.getData().is_extern(),comeLiveEntity.getData().getExtern_stream_id());
                            }

                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else if (!dataJson.getString("status").equals("600001")) {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dissmissProgress();
                }
            }
        });
    }

    /*推荐列表*/
    private void getrecommendData() {
        // Asks for recommendations with live type "new". An empty result leaves the previous
        // recommendation list and adapter in place.
        HouseTypeEntity houseTypeEntity = new HouseTypeEntity();
        houseTypeEntity.setLive_type("new");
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
                            // The old list is cleared before being replaced, which also empties
                            // the list held by the previous adapter.
                            if (mRecommendData != null && mRecommendData.size() > 0) {
                                mRecommendData.clear();
                            }
                            mRecommendData = recommendEntity.getData();
                            // A new adapter is created on every successful response instead of
                            // reusing the old one.
                            BNHouseRecommedAdapter recommendAdapter = new BNHouseRecommedAdapter(getActivity(), mRecommendData);
                            recommend.setAdapter(recommendAdapter);
                            recommendAdapter.notifyDataSetChanged();


                        } else {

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onRefresh();
        }

    }

}
