/*
 * Shows a paged list of viewing appointments for one of two roles, chosen by the identity extra:
 * "broker" uses the broker adapter and endpoint, and any other value uses the customer ones. The
 * extras read in initViews set the role, the status filter type and whether the title opens a
 * filter popup. initVariables needs identity to be set already so it can pick the adapter. Tapping
 * a filter, pulling to refresh or a handler message resets page to 1 and calls changeDataShow,
 * while load-more increments page. Each request remembers its page and type, so a response that no
 * longer matches them is dropped and a failed later page steps page back.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BNOrderhouseAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNOrderhouse_customerAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OrderLookHouseBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entity.OrderLookHouseBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.OrderLookHouseCustomerEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.StringConverter;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Acts as the listener for both the list's pull gestures and every tappable view, so all input
 * lands in onRefresh, onLoadMore and onClick.
 */
public class BNOrderLookHouseAct extends BaseActivity implements
        PullToRefreshSwipeMenuListView.IXListViewListener, View.OnClickListener {


    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    @Bind(R.id.activity_bnorder_look_house)
    AutoLinearLayout mActivityBnorderLookHouse;
    @Bind(R.id.all)
    TextView mAll;
    @Bind(R.id.bespeak)
    TextView mBespeak;
    @Bind(R.id.sure)
    TextView mSure;
    @Bind(R.id.complete)
    TextView mComplete;
    @Bind(R.id.close)
    TextView mClose;
    @Bind(R.id.borker_screen)
    AutoLinearLayout mBorkerScreen;
    @Bind(R.id.all_c)
    TextView mAllC;
    @Bind(R.id.bespeak_c)
    TextView mBespeakC;
    @Bind(R.id.sure_c)
    TextView mSureC;
    @Bind(R.id.complete_c)
    TextView mCompleteC;
    @Bind(R.id.close_c)
    TextView mCloseC;
    @Bind(R.id.customer_screen)
    AutoLinearLayout mCustomerScreen;
    @Bind(R.id.pop_ll)
    AutoLinearLayout mPopLl;

    /**
     * Backing list for the broker adapter. It is filled in place and never replaced, so the
     * adapter keeps seeing it after notifyDataSetChanged.
     */
    private List<OrderLookHouseBrokerEntity.DataBean> mdata = new ArrayList<>();
    /**
     * Customer counterpart of mdata, used only when identity is not "broker".
     */
    private List<OrderLookHouseCustomerEntity.DataBean> mdata_c = new ArrayList<>();

    private BNOrderhouseAdapter mBNOrderhouseAdapter;
    private BNOrderhouse_customerAdapter mBNOrderhouse_customerAdapter;
    /**
     * Last parsed customer response. onLoadMore treats a non-null value as a sign that a first
     * page has arrived for this role.
     */
    private OrderLookHouseCustomerEntity mOrderLookHouseCustomerEntity;
    private OrderLookHouseBrokerEntity mOrderLookHouseBrokerEntity;
    /**
     * Read once from the intent; only the value "broker" changes behaviour.
     */
    private String identity;
    /**
     * Current status filter, sent with every request and compared again when responses return.
     * initViews overwrites this default with the intent extra.
     */
    private String type = "all";
    /**
     * 1-based page of the most recent request. Page 1 means the next accepted response replaces
     * the list instead of appending to it.
     */
    private int page = 1;
    /**
     * When true, the title shows a down arrow and tapping it toggles the filter popup; otherwise
     * tapping the title does nothing.
     */
    private boolean is_click = false;

    /**
     * The adapters receive this handler. A message with what 1000 reloads from page 1, and any
     * other message is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * type is sent under the key "type" and becomes the initial status filter. Identity
     * "broker" selects the broker endpoint and screen; any other value selects the customer ones.
     */
    public static void actionStart(Activity mActivity, String identity, String type, boolean is_click) {
        // The three extras are read back in initViews under the same keys.
        Intent mIntent = new Intent(mActivity, BNOrderLookHouseAct.class);
        mIntent.putExtra("identity", identity);
        mIntent.putExtra("type", type);
        mIntent.putExtra("is_click", is_click);
        mActivity.startActivity(mIntent);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bnorder_look_house;
    }

    @Override
    protected void initViews() {
        // These extras must be read here, before initVariables picks the adapter from identity.
        identity = getIntent().getStringExtra("identity");
        is_click = getIntent().getBooleanExtra("is_click", false);
        type = getIntent().getStringExtra("type");
        // Picks the initial title from the filter and the role. The last branch covers "all" and
        // any other value, including a missing extra.
        if ("bespeak".equals(type)) {
            if ("broker".equals(identity)) {
                mMainTitle.setText("待处理");
            } else {
                mMainTitle.setText("预约中");
            }
        } else if ("sure".equals(type)) {
            if ("broker".equals(identity)) {
                mMainTitle.setText("用户未确认");
            } else {
                mMainTitle.setText("确认看房");
            }
        } else if ("complete".equals(type)) {
            if ("broker".equals(identity)) {
                mMainTitle.setText("已完成");
            } else {
                mMainTitle.setText("服务评价");
            }
        } else {
            if ("broker".equals(identity)) {
                mMainTitle.setText("看房预约");
            } else {
                mMainTitle.setText("预约看房");
            }
        }

        // Only the arrow changes here; the title tap itself is checked against is_click in
        // onClick.
        if (is_click) {
            mShowMore.setBackgroundResource(R.mipmap.lt_mine_down);
        }
    }

    @Override
    protected void initEvents() {
        // Enables both pull-to-refresh and load-more before any data arrives.
        initEvent();
        mMainTitle.setOnClickListener(this);
        mAll.setOnClickListener(this);
        mBespeak.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mComplete.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mAllC.setOnClickListener(this);
        mBespeakC.setOnClickListener(this);
        mSureC.setOnClickListener(this);
        mCompleteC.setOnClickListener(this);
        mCloseC.setOnClickListener(this);
        mLImage.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Only the adapter for the current role is created and the other stays null. The fetch
        // callbacks rely on the same identity test so each one uses the adapter that exists.
        if ("broker".equals(identity)) {
            mBNOrderhouseAdapter = new BNOrderhouseAdapter(mdata, this, mHandler, 0);
            // Sets the empty view only if none is set yet, so a second call does not replace it.
            // The customer branch sets no empty view.
            if (mRecycleview.getEmptyView()==null) {
                mRecycleview.setEmptyView(findViewById(R.id.empty_layout));
            }
            mRecycleview.setAdapter(mBNOrderhouseAdapter);
        } else {
            mBNOrderhouse_customerAdapter = new BNOrderhouse_customerAdapter(mdata_c, this, mHandler, 0);
            mRecycleview.setAdapter(mBNOrderhouse_customerAdapter);
        }
    }

    @Override
    protected void loadData() {
        // The first fetch uses the state set so far: page 1 and the type taken from the intent.
        changeDataShow();
    }

    @Override
    public void onClick(View v) {
        // Broker tabs (all through close) and customer tabs (ids ending in _c) each switch the
        // filter, set a fixed title, colour the chosen tab orange and colour the rest of its group
        // black. show_data runs first, so the request is sent before the title and colours change.
        switch (v.getId()) {
            case R.id.all:
                show_data("all");
                mMainTitle.setText("看房预约");
                mAll.setTextColor(getResources().getColor(R.color.orange));
                mBespeak.setTextColor(getResources().getColor(R.color.black));
                mSure.setTextColor(getResources().getColor(R.color.black));
                mComplete.setTextColor(getResources().getColor(R.color.black));
                mClose.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.bespeak:
                show_data("bespeak");
                mMainTitle.setText("待处理");
                mAll.setTextColor(getResources().getColor(R.color.black));
                mBespeak.setTextColor(getResources().getColor(R.color.orange));
                mSure.setTextColor(getResources().getColor(R.color.black));
                mComplete.setTextColor(getResources().getColor(R.color.black));
                mClose.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.sure:
                show_data("sure");
                mMainTitle.setText("客户未确认");
                mAll.setTextColor(getResources().getColor(R.color.black));
                mBespeak.setTextColor(getResources().getColor(R.color.black));
                mSure.setTextColor(getResources().getColor(R.color.orange));
                mComplete.setTextColor(getResources().getColor(R.color.black));
                mClose.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.complete:
                show_data("complete");
                mMainTitle.setText("订单已完成");
                mAll.setTextColor(getResources().getColor(R.color.black));
                mBespeak.setTextColor(getResources().getColor(R.color.black));
                mSure.setTextColor(getResources().getColor(R.color.black));
                mComplete.setTextColor(getResources().getColor(R.color.orange));
                mClose.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.close:
                show_data("close");
                mMainTitle.setText("订单已关闭");
                mAll.setTextColor(getResources().getColor(R.color.black));
                mBespeak.setTextColor(getResources().getColor(R.color.black));
                mSure.setTextColor(getResources().getColor(R.color.black));
                mComplete.setTextColor(getResources().getColor(R.color.black));
                mClose.setTextColor(getResources().getColor(R.color.orange));
                break;
            case R.id.all_c:
                show_data("all");
                mMainTitle.setText("全部订单");
                mAllC.setTextColor(getResources().getColor(R.color.orange));
                mBespeakC.setTextColor(getResources().getColor(R.color.black));
                mSureC.setTextColor(getResources().getColor(R.color.black));
                mCompleteC.setTextColor(getResources().getColor(R.color.black));
                mCloseC.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.bespeak_c:
                show_data("bespeak");
                mMainTitle.setText("预约中");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.orange));
                mSureC.setTextColor(getResources().getColor(R.color.black));
                mCompleteC.setTextColor(getResources().getColor(R.color.black));
                mCloseC.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.sure_c:
                show_data("sure");
                mMainTitle.setText("确认看房");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.black));
                mSureC.setTextColor(getResources().getColor(R.color.orange));
                mCompleteC.setTextColor(getResources().getColor(R.color.black));
                mCloseC.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.complete_c:
                show_data("complete");
                mMainTitle.setText("服务评价");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.black));
                mSureC.setTextColor(getResources().getColor(R.color.black));
                mCompleteC.setTextColor(getResources().getColor(R.color.orange));
                mCloseC.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.close_c:
                show_data("close");
                mMainTitle.setText("订单已关闭");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.black));
                mSureC.setTextColor(getResources().getColor(R.color.black));
                mCompleteC.setTextColor(getResources().getColor(R.color.black));
                mCloseC.setTextColor(getResources().getColor(R.color.orange));
                break;
            case R.id.l_image:
                finish();
                break;
            // Without is_click, tapping the title does nothing.
            case R.id.main_title:
                if (is_click) {
                    change_pop_show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 before fetching. The old rows stay on screen until the new response
        // clears them.
        cleanParam();
        changeDataShow();
    }

    @Override
    public void onLoadMore() {
        // Load-more only advances after a response for the current role has been parsed; before
        // that it does nothing. Example: with page 2 loaded, page becomes 3 and page 3 is
        // requested.
        boolean loaded = "broker".equals(identity)
                ? mOrderLookHouseBrokerEntity != null
                : mOrderLookHouseCustomerEntity != null;
        if (loaded) {
            page++;
            changeDataShow();
        }
    }


    /**
     * 清楚各个参数
     */
    private void cleanParam() {
        // Only page is reset and type is kept, so a refresh reloads the current filter.
        page = 1;
    }

    private void rollbackPage(int data_page, String data_type) {
        // Undoes a load-more step after a failure, but only if no newer request has changed page
        // or type since. Example: load-more sets page to 3 and the request fails while page is
        // still 3, so page returns to 2. If a refresh had set page to 1 in the meantime, nothing
        // changes. Page 1 is never lowered.
        if (data_page > 1 && data_page == page && TextUtils.equals(data_type, type)) {
            page--;
        }
    }

    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);

    }

    private void refreshComplete() {
        // Skips when the list field is null; otherwise it stops both the refresh header and the
        // load-more footer.
        if (mRecycleview != null) {
            // 设置最后一次刷新时间
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(this));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    /**
     * 获取经纪人的数据
     *
     * @param data_page
     */
    private void getData_broker(final int data_page) {
        // Captured now because type may change before the response arrives; the callbacks compare
        // it and data_page with the current values.
        final String data_type = type;

        OrderLookHouseBrokerParam orderLookHouseBrokerParam = new OrderLookHouseBrokerParam();
        orderLookHouseBrokerParam.setPage(data_page);
        orderLookHouseBrokerParam.setType(type);

        // getData from the base activity sends the parameter string to this endpoint and calls
        // back with the raw response body.
        getData("1302/android", orderLookHouseBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1302/android", e.toString());
                // Stops the spinners even on failure, then steps the page back if this request was
                // a load-more that is still current.
                refreshComplete();
                rollbackPage(data_page, data_type);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1302/android", response);
                // Called before the staleness check, so the spinners stop even when the response
                // is dropped.
                refreshComplete();
                // A stale response, sent before a filter change or refresh, is ignored and never
                // touches the list.
                if (data_page != page || !TextUtils.equals(data_type, type)) {
                    return;
                }
                try {
                    JSONObject dataJson = new JSONObject(response);

                    // Only the status string "100000" counts as success. Any other status steps
                    // the page back and shows the server's msg as a toast.
                    if (dataJson.getString("status").equals("100000")) {
                        GsonBuilder gb = new GsonBuilder();
                        //注册一个自己写的StringConverter
                        gb.registerTypeAdapter(String.class, new StringConverter());
                        //设置好后重新创建Gson对象，这里就可以使用新的Gson对象解析数据了。
                        Gson gson = gb.create();
                        // Kept in a field so onLoadMore can tell that a first page has arrived.
                        mOrderLookHouseBrokerEntity = gson.fromJson(response, OrderLookHouseBrokerEntity.class);

                        // A response is used only while its data_page and type still match the
                        // current ones. Page 1 replaces the list and any later page appends. Example:
                        // a refresh after page 3 sets page to 1, so the next response clears the
                        // list before adding.
                        if (page == 1) {
                            if (mdata.size() > 0) {
                                mdata.clear();
                            }
                        }
                        mdata.addAll(mOrderLookHouseBrokerEntity.getData());
                        mBNOrderhouseAdapter.notifyDataSetChanged();

                    } else {

                        rollbackPage(data_page, data_type);
                        ToastMessage.showToast(BNOrderLookHouseAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取客户的数据
     *
     * @param data_page
     */
    private void getData_custimer(final int data_page) {
        // Same flow as getData_broker, but it uses the customer endpoint, entity, list and
        // adapter. It builds the same parameter type with the requested page and type.
        final String data_type = type;
        OrderLookHouseBrokerParam orderLookHouseBrokerParam = new OrderLookHouseBrokerParam();
        orderLookHouseBrokerParam.setPage(data_page);
        orderLookHouseBrokerParam.setType(type);

        getData("1301/android", orderLookHouseBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1301/android", e.toString());
                refreshComplete();
                rollbackPage(data_page, data_type);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1301/android", response);
                refreshComplete();
                if (data_page != page || !TextUtils.equals(data_type, type)) {
                    return;
                }
                try {
                    JSONObject dataJson = new JSONObject(response);

                    if (dataJson.getString("status").equals("100000")) {
                        GsonBuilder gb = new GsonBuilder();
                        //注册一个自己写的StringConverter
                        gb.registerTypeAdapter(String.class, new StringConverter());
                        //设置好后重新创建Gson对象，这里就可以使用新的Gson对象解析数据了。
                        Gson gson = gb.create();
                        mOrderLookHouseCustomerEntity = gson.fromJson(response, OrderLookHouseCustomerEntity.class);

                        // As in the broker callback, page 1 replaces the customer list and any
                        // later page appends to it.
                        if (page == 1) {
                            if (mdata_c.size() > 0) {
                                mdata_c.clear();
                            }
                        }
                        mdata_c.addAll(mOrderLookHouseCustomerEntity.getData());
                        mBNOrderhouse_customerAdapter.notifyDataSetChanged();

                    } else {

                        rollbackPage(data_page, data_type);
                        ToastMessage.showToast(BNOrderLookHouseAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void changeDataShow() {
        // Requests the current page for the current role. Every fetch path (loadData, onRefresh,
        // onLoadMore, show_data) goes through here.
        if ("broker".equals(identity)) {
            getData_broker(page);
        } else {
            getData_custimer(page);
        }
    }

    private void change_pop_show() {
        // Opening also shows the filter screen for the current role. Closing hides only the
        // container, so that screen is still visible inside it the next time it opens.
        if (mPopLl.getVisibility() == View.VISIBLE) {
            mPopLl.setVisibility(View.GONE);
        } else {
            mPopLl.setVisibility(View.VISIBLE);
            if ("broker".equals(identity)) {
                mBorkerScreen.setVisibility(View.VISIBLE);
            } else {
                mCustomerScreen.setVisibility(View.VISIBLE);
            }
        }
    }

    private void show_data(String type) {
        // Toggles the popup first, which closes it when a tab is tapped while the popup is open.
        change_pop_show();
        // The parameter shadows the field, hence this.type. Setting it before the fetch makes any
        // pending response for the old filter stale.
        this.type = type;
        cleanParam();
        changeDataShow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the popup is open, back only closes it and returns without calling super, so
            // the activity stays open.
            if (mPopLl.getVisibility() == View.VISIBLE) {
                mPopLl.setVisibility(View.GONE);
                return false;
            } else {
                // Otherwise the activity finishes and super also handles the key.
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }


}
