/*
 * Runs the app's main screen. A RadioGroup of six tabs switches between fragments that are created
 * on first use, kept in mPages, and shown or hidden in one container. An end-side drawer holds
 * three FilterViews, one each for new, used and rental housing. Setup is split across
 * BaseActivity's hooks: initVariables registers the simple event bus, initViews builds the filters
 * and starts their label requests, and initEvents wires the tabs and the publish button. loadData
 * picks the opening tab from the intent, connects to RongIM, caches the gift list and may show the
 * update popup. Filter choices leave through filterData as a greenrobot EventBus post, and the
 * close methods let other code reset the filters.
 */
package com.ralsaza.adoor.thefirstdoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsaza.adoor.thefirstdoor.activity.BSaleTaskDetailAct;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.CustomerPublishActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.LookHouseFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.BNAttentionFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNForesShowFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNNewHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNNewestFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRentHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNUsedHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.TopicCreateFragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.Filter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.FilterData;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.FilterView;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.HousePropertyBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapFindHouseFragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew;
import com.ralsaza.adoor.thefirstdoor.rong.UserInfoEngine;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.pop.PopVersion;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import okhttp3.Call;

/**
 * 首页：底部六个标签(首页、房源、地图、看房、消息、我的)和发布按钮，右侧筛选抽屉(新房/二手房/租房)。
 * 登录后连接融云；有新版本时弹出更新提示；推送以 type=msg 打开时显示消息页。
 */
public class ADoorActivity extends BaseActivity implements FilterView.OnFilterDataListener {

    /**
     * Static handle to the running screen so other code can reach openDraw and the close methods.
     * onDestroy clears it only while it still points at that instance.
     */
    public static ADoorActivity instance;

    private DrawerLayout mDrawer;
    private FilterView mNewFilter, mUsedFilter, mRentFilter;
    private RadioGroup mTabs;
    /**
     * One slot for each tab index, 0 to 5, in the same order as the RadioGroup children and
     * createPage. A null slot means that tab's fragment has not been added yet.
     */
    private final Fragment[] mPages = new Fragment[6];
    /**
     * Index of the visible page. It stays -1 until the first showPage, which tells that call to
     * look for fragments the FragmentManager has restored.
     */
    private int mCurrent = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adoor;
    }

    @Override
    protected void initVariables() {
        instance = this;
        // Registers with the simple EventBus, not the greenrobot one used in filterData, so that
        // watchLives receives its tagged event. onDestroy unregisters it.
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    /** 赚小钱页的"去看直播"：回到首页的直播列表。 */
    @org.simple.eventbus.Subscriber(tag = "one-door-watch")
    private void watchLives(String ignored) {
        ((android.widget.RadioButton) mTabs.getChildAt(0)).setChecked(true);
    }

    @Override
    protected void initViews() {
        mDrawer = (DrawerLayout) findViewById(R.id.adoor_drawer);
        mTabs = (RadioGroup) findViewById(R.id.adoor_tabs);
        // Each filter gets its local options now. The house-label options arrive later from the
        // network and are appended through addData.
        mNewFilter = initFilter(R.id.filter_new, FilterData.getNewData(), FilterView.FILTER_TYPE.NEW_HOUSE, "new");
        mUsedFilter = initFilter(R.id.filter_used, FilterData.getOldData(), FilterView.FILTER_TYPE.USED_HOUSE, "second");
        mRentFilter = initFilter(R.id.filter_rent, FilterData.getRentData(), FilterView.FILTER_TYPE.RENT_HOUSE, "rent");
    }

    private FilterView initFilter(int id, java.util.Map<String, List<Filter>> data, final FilterView.FILTER_TYPE type, String houseType) {
        // Returns the view at once and lets the label request finish later. An error adds nothing,
        // so the filter simply has no label options.
        final FilterView view = (FilterView) findViewById(id);
        view.setData(data, type);
        view.setOnFilterDataListener(this);
        // 房屋属性(标签)来自 1169
        NetUtils.getHouseProperty(houseType, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                List<HousePropertyBean> beans = new Gson().fromJson(data, new TypeToken<List<HousePropertyBean>>() {
                }.getType());
                List<Filter> labels = new ArrayList<>();
                // Each property becomes one Filter under key "house_label", using the property's
                // text as the filter and its property_value as the value.
                for (HousePropertyBean bean : beans) {
                    Filter filter = new Filter();
                    filter.setKey("house_label");
                    filter.setFilter(bean.getProperty());
                    filter.setValue(bean.getProperty_value());
                    labels.add(filter);
                }
                // The same type is passed again so the labels are added to the matching filter
                // set.
                view.addData(labels, type);
            }
        });
        return view;
    }

    @Override
    protected void initEvents() {
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked button's id into its position among the RadioGroup
                // children, which is the index createPage expects. For example, the fifth button
                // gives 4, the messages page.
                showPage(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // 发布：经纪人发起直播/预告，用户邀请直播或免费发布房源
        findViewById(R.id.adoor_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ADoorActivity.this, CustomerPublishActivity.class));
            }
        });
    }

    @Override
    protected void loadData() {
        // Runs before the network calls, so a tab is on screen whatever the requests do.
        openFromIntent(getIntent());
        connectIm();
        loadGiftList();
        // The popup appears only when AppConstant.update and the stored "isUpdate" flag are both
        // true. The stored "isForce" flag is passed to setContent after the popup is shown.
        if (AppConstant.update && PreferencesUtils.getBoolean(this, "isUpdate", false)) {
            PopVersion popVersion = new PopVersion(this, getWindow());
            popVersion.showPopupWindow();
            popVersion.setContent(PreferencesUtils.getBoolean(this, "isForce", false));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push delivered to the running screen reselects the tab from its new extras, the same
        // way as at start.
        openFromIntent(intent);
    }

    /** 推送：type=msg 打开消息页，mission:entrust:sell 带 entrusts_house_id 打开出售委托任务。 */
    private void openFromIntent(Intent intent) {
        // Any intent whose type is not "msg" falls back to tab 0, so a new intent also moves the
        // user back to the home page.
        int tab = 0;
        if ("msg".equals(intent.getStringExtra("type"))) {
            tab = 4;
        }
        ((android.widget.RadioButton) mTabs.getChildAt(tab)).setChecked(true);
        // Checking a button that is already checked fires no change event, so showPage is called
        // here directly. When the listener has already switched pages, mCurrent equals tab and
        // this call is skipped.
        if (mCurrent != tab) {
            showPage(tab);
        }
        String entrust = intent.getStringExtra("entrusts_house_id");
        // Opens the entrust detail on top of the home screen whenever the extra is present,
        // whatever the type was.
        if (entrust != null) {
            startActivity(new Intent(this, BSaleTaskDetailAct.class).putExtra("entrusts_house_id", entrust));
        }
    }

    /**
     * Indexes follow the RadioGroup children: 0 home, 1 listings, 2 map, 3 viewings and 4
     * messages. Any other index, in practice 5, gives the profile page.
     */
    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return PagerFragment.of(new String[]{"推荐", "关注", "最新", "预告"},
                        BNRecommendFrg.class, BNAttentionFrg.class, BNNewestFrg.class, BNForesShowFrg.class);
            case 1:
                return PagerFragment.of(new String[]{"新房", "二手房", "租房", "专题"},
                        BNNewHouseFrg.class, BNUsedHouseFrg.class, BNRentHouseFrg.class, TopicCreateFragment.class);
            case 2:
                return new MapFindHouseFragment();
            case 3:
                return new LookHouseFragment();
            case 4:
                return new MyConversationListFragmentNew();
            default:
                return new MMySelfFragment();
        }
    }

    private void showPage(int index) {
        // A -1 index, which indexOfChild returns when the id is not found, or a reselection of the
        // current page changes nothing.
        if (index < 0 || index == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            ft.hide(mPages[mCurrent]);
        } else {
            // After the process is recreated, the FragmentManager restores the pages under the
            // tags "page0" to "page5" while mPages starts empty. The first call picks them back up
            // by tag and hides every page except the target, so only one page shows.
            for (int i = 0; i < mPages.length; i++) {
                mPages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
                if (mPages[i] != null && i != index) {
                    ft.hide(mPages[i]);
                }
            }
        }
        // Each page is created once and afterwards only hidden and shown, so it keeps its state
        // across tab switches.
        if (mPages[index] == null) {
            mPages[index] = createPage(index);
            ft.add(R.id.adoor_content, mPages[index], "page" + index);
        } else {
            ft.show(mPages[index]);
        }
        // commitAllowingStateLoss keeps a switch that happens after onSaveInstanceState, for
        // example from onNewIntent, from throwing. Such a switch is not part of the saved state.
        ft.commitAllowingStateLoss();
        mCurrent = index;
    }

    /** 取融云 token(AppConstant.RONG)并连接；连上后用户信息由 UserInfoEngine 提供。 */
    private void connectIm() {
        getData(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The token is read from data.token. A missing field or a body that is not
                    // valid JSON lands in the catch, and no connection is attempted.
                    String token = new JSONObject(response).getJSONObject("data").getString("token");
                    RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                        }

                        @Override
                        public void onSuccess(String userId) {
                            // 会话列表和聊天页的昵称、头像由 1119 取得
                            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                @Override
                                public UserInfo getUserInfo(String id) {
                                    return UserInfoEngine.getInstance(getApplicationContext()).startEngine(id);
                                }
                            }, true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 礼物列表(1103)：整个回复存为 mGiftListEntity，直播间、回放和开播页从中读取。 */
    private void loadGiftList() {
        getData("1103/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The reply is stored only when its status string equals "100000". Other
                    // replies, request errors and unparseable bodies leave the stored value
                    // unchanged.
                    if ("100000".equals(new JSONObject(response).getString("status"))) {
                        PreferencesUtils.putString(ADoorActivity.this, "mGiftListEntity", response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 打开右侧筛选抽屉，只显示对应房源类型的筛选。 */
    public void openDraw(FilterView.FILTER_TYPE type) {
        // For each of the three known types exactly one filter stays visible. The drawer opens
        // from the END edge, which is the right side in left-to-right layouts.
        mNewFilter.setVisibility(type == FilterView.FILTER_TYPE.NEW_HOUSE ? View.VISIBLE : View.GONE);
        mUsedFilter.setVisibility(type == FilterView.FILTER_TYPE.USED_HOUSE ? View.VISIBLE : View.GONE);
        mRentFilter.setVisibility(type == FilterView.FILTER_TYPE.RENT_HOUSE ? View.VISIBLE : View.GONE);
        mDrawer.openDrawer(GravityCompat.END);
    }

    @Override
    public void filterData(int viewId, List<Filter> checkedDatas) {
        // 可见的房源列表页收到后按条件重新请求
        EventBus.getDefault().post(new ArrayList<>(checkedDatas));
    }

    public void newCloseByName(String name) {
        mNewFilter.closeByName(name);
    }

    public void usedCloseByName(String name) {
        mUsedFilter.closeByName(name);
    }

    public void rentCloseByName(String name) {
        mRentFilter.closeByName(name);
    }

    /**
     * Resets all three filters, including the two that are hidden.
     */
    public void closeAll() {
        mNewFilter.closeAll();
        mUsedFilter.closeAll();
        mRentFilter.closeAll();
    }

    @Override
    protected void onDestroy() {
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        // A newer ADoorActivity may already have replaced instance, so it is cleared only while it
        // still points here.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** 顶部标签 + 左右滑动的子页面。 */
    public static class PagerFragment extends Fragment {

        /**
         * A Bundle holds Strings but not Class objects, so the pages are stored by class name and
         * the fragment can be rebuilt from its arguments. titles needs at least as many entries as
         * pages, because getPageTitle indexes it by page position.
         */
        static PagerFragment of(String[] titles, Class<?>... pages) {
            String[] names = new String[pages.length];
            for (int i = 0; i < pages.length; i++) {
                names[i] = pages[i].getName();
            }
            Bundle args = new Bundle();
            args.putStringArray("titles", titles);
            args.putStringArray("pages", names);
            PagerFragment fragment = new PagerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final String[] titles = getArguments().getStringArray("titles");
            final String[] pages = getArguments().getStringArray("pages");
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            TabLayout tabs = new TabLayout(getContext());
            ViewPager pager = new ViewPager(getContext());
            // FragmentPagerAdapter tags its child fragments with the pager's id, so the pager
            // needs one. A generated id keeps the two PagerFragments apart. generateViewId needs
            // API 17, which the minimum SDK of 19 covers.
            pager.setId(View.generateViewId());
            root.addView(tabs);
            // Height 0 with weight 1 makes the pager fill whatever height the tabs leave.
            root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            // The limit equals the page count, so every child is kept once created and none is
            // destroyed while swiping.
            pager.setOffscreenPageLimit(pages.length);
            pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                // Holds the arguments of a deferred setPrimaryItem call as container, position and
                // fragment, or null when no call is waiting.
                private Object[] mPending;

                // 页面变为可见时会刷新并用到自己的控件：等它的视图建好(finishUpdate 提交之后)再通知
                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    // When the fragment's view does not exist yet, the call is recorded instead of
                    // passed on. A newer call replaces any older record, and the previous primary
                    // item stays as it was until the replay.
                    mPending = ((Fragment) object).getView() == null ? new Object[]{container, position, object} : null;
                    if (mPending == null) {
                        super.setPrimaryItem(container, position, object);
                    }
                }

                @Override
                public void finishUpdate(ViewGroup container) {
                    // super.finishUpdate commits the adapter's pending fragment transaction, which
                    // is what creates a newly added page's view.
                    super.finishUpdate(container);
                    // Replays the recorded call once the view exists, clearing the record first.
                    // If the view is still missing, the record waits for the next finishUpdate.
                    if (mPending != null && ((Fragment) mPending[2]).getView() != null) {
                        Object[] p = mPending;
                        mPending = null;
                        super.setPrimaryItem((ViewGroup) p[0], (Integer) p[1], p[2]);
                    }
                }

                @Override
                public Fragment getItem(int position) {
                    // Each page is rebuilt from its stored class name, so every page class needs a
                    // public no-argument constructor.
                    return Fragment.instantiate(getContext(), pages[position]);
                }

                @Override
                public int getCount() {
                    return pages.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles[position];
                }
            });
            // Creates one tab per page, using getPageTitle for the labels.
            tabs.setupWithViewPager(pager);
            return root;
        }
    }
}
