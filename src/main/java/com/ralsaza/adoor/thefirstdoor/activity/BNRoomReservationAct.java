/*
 * Shows a paged, pull-to-refresh list of room reservation orders, filtered by an order type, for
 * either a broker or a customer as chosen by the "identity" launch extra. initViews reads the
 * launch extras. initVariables then picks one of four adapters over one of four lists, based on
 * identity and on whether the type is "not_accepted". loadData, onRefresh, onLoadMore and the
 * filter options all end in changeDataShow, which requests the current page from the broker or
 * customer endpoint. A successful response replaces the list on page 1 and appends to it on later
 * pages, then notifies the adapter; a failed one rolls the page counter back. Every request reads
 * the shared fields identity, type and page, so those must be set before changeDataShow runs.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BNRoomReservationAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNRoomReservationCAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNRoomReservationToAcceptAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNRoomReservationToAcceptCAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RoomReservationParam;
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationCustomerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationCustomerToAcceptEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationToAcceptEntity;
import com.ralsaza.adoor.thefirstdoor.pop.PopOrder;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 订房管理c端和b端
 */

public class BNRoomReservationAct extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener, View.OnClickListener {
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
    /**
     * Only the exact value "broker" selects the broker endpoint and broker adapters. Any other
     * value, including null when the extra is missing, takes the customer path.
     */
    private String identity;
    private BNRoomReservationToAcceptAdapter mBNRoomReservationToAcceptAdapter;
    private BNRoomReservationToAcceptCAdapter mBNRoomReservationToAcceptCAdapter;
    //订单数据
    private RoomReservationToAcceptEntity mReservationToAcceptEntity;
    private RoomReservationCustomerToAcceptEntity mRoomReservationCustomerToAcceptEntity;
    /**
     * These four lists, one per identity and type combination, are mutated in place and never
     * reassigned. So the instance handed to an adapter is the same one the response handlers later
     * clear and fill.
     */
    private List<RoomReservationToAcceptEntity.DataBean> mdata_to_apt = new ArrayList<>();
    private List<RoomReservationCustomerToAcceptEntity.DataBean> mdata_c_to_apt = new ArrayList<>();
    private RoomReservationEntity mRoomReservationEntity;
    private RoomReservationCustomerEntity mRoomReservationCustomerEntity;
    private List<RoomReservationEntity.DataBean> mdata = new ArrayList<>();
    private List<RoomReservationCustomerEntity.DataBean> mdata_c = new ArrayList<>();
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
    @Bind(R.id.view_blank)
    View mViewBlank;
    /**
     * Sent as the order type on every request and tested again when each response arrives. The
     * "all" default is overwritten in initViews, and becomes null if the "type" extra is absent.
     */
    private String type = "all";
    /**
     * One-based page number for the next request. cleanParam resets it to 1, onLoadMore increments
     * it and rollbackPage decrements it.
     */
    private int page = 1;
    /**
     * When false, tapping the main title does not open the filter popup.
     */
    private boolean is_click = false;
    private BNRoomReservationAdapter mBNRoomReservationAdapter;
    private BNRoomReservationCAdapter mBNRoomReservationCAdapter;

    /**
     * The three extra keys written here must match the keys read back in initViews, or the
     * activity falls back to null type, non-broker identity and is_click false.
     */
    public static void actionStart(Activity activity, String identity, String type, boolean is_click) {
        Intent mIntent = new Intent(activity, BNRoomReservationAct.class);
        mIntent.putExtra("identity", identity);
        mIntent.putExtra("type", type);
        mIntent.putExtra("is_click", is_click);
        activity.startActivity(mIntent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_room_reservation;
    }

    @Override
    protected void initViews() {
        identity = getIntent().getStringExtra("identity");
        // The comparisons put the constant first, so a null type skips every branch and gets the
        // default title.
        type = getIntent().getStringExtra("type");
        if ("not_accepted".equals(type)) {
            mMainTitle.setText("待受理");
        } else if ("wait_pay".equals(type)) {
            mMainTitle.setText("待付订金");
        } else if ("apply_refund".equals(type)) {
            mMainTitle.setText("申请退款");
        } else if ("custom_service_appeal".equals(type)) {
            mMainTitle.setText("客服/申诉");
        } else if ("order_receive".equals(type)) {
            mMainTitle.setText("收到订单");
        } else if ("order_finish".equals(type)) {
            mMainTitle.setText("已发订单");
        } else {
            mMainTitle.setText("订房管理");
        }
        is_click = getIntent().getBooleanExtra("is_click", false);
        // Only when the title is clickable does it show the down-arrow resource. Otherwise the
        // show_more icon keeps its layout default.
        if (is_click) {
            mShowMore.setBackgroundResource(R.mipmap.lt_mine_down);
        }
    }

    @Override
    protected void initEvents() {
        // Enables pull-down refresh and pull-up load-more, and registers this activity as the list
        // listener, so the list gesture calls onRefresh and onLoadMore.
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
        mViewBlank.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Reads identity and type, so it depends on initViews having already stored them. Only the
        // broker "not_accepted" branch attaches the empty-layout view, and only if the list has
        // none yet.
        if ("broker".equals(identity)) {
            if ("not_accepted".equals(type)) {
                mBNRoomReservationToAcceptAdapter = new BNRoomReservationToAcceptAdapter(mdata_to_apt, this);
                if (mRecycleview.getEmptyView() == null) {
                    mRecycleview.setEmptyView(findViewById(R.id.empty_layout));
                }
                mRecycleview.setAdapter(mBNRoomReservationToAcceptAdapter);
            } else {
                // For any type other than "not_accepted", the broker list starts with the general
                // adapter. If the activity started on "not_accepted" instead, this adapter is null
                // until getData_broker creates it lazily.
                mBNRoomReservationAdapter = new BNRoomReservationAdapter(mdata, this);
                mRecycleview.setAdapter(mBNRoomReservationAdapter);
            }
        } else {
            if ("not_accepted".equals(type)) {
                mBNRoomReservationToAcceptCAdapter = new BNRoomReservationToAcceptCAdapter(mdata_c_to_apt, this);
                mRecycleview.setAdapter(mBNRoomReservationToAcceptCAdapter);
            } else {
                mBNRoomReservationCAdapter = new BNRoomReservationCAdapter(mdata_c, this);
                mRecycleview.setAdapter(mBNRoomReservationCAdapter);
            }
        }
    }

    @Override
    protected void loadData() {
        // The first load uses whatever page holds at this point, which is 1 unless something
        // changed it earlier.
        changeDataShow();
    }

    @Override
    public void onClick(View v) {
        // The five ids without suffix form the broker filter row, and the five ending in "_c" form
        // the customer row. Each filter case requests its order type, sets a title, and highlights
        // the tapped option orange with the other four in its row black. For example, close sends
        // "order_cancel", while close_c sends "order_finish", the same value as complete.
        switch (v.getId()) {
            case R.id.all:
                show_data("all");
                mMainTitle.setText("订房管理");
                mAll.setTextColor(getResources().getColor(R.color.orange));
                mBespeak.setTextColor(getResources().getColor(R.color.black));
                mSure.setTextColor(getResources().getColor(R.color.black));
                mComplete.setTextColor(getResources().getColor(R.color.black));
                mClose.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.bespeak:
                show_data("order_receive");
                mMainTitle.setText("收到订单");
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
                show_data("order_finish");
                mMainTitle.setText("订单已完成");
                mAll.setTextColor(getResources().getColor(R.color.black));
                mBespeak.setTextColor(getResources().getColor(R.color.black));
                mSure.setTextColor(getResources().getColor(R.color.black));
                mComplete.setTextColor(getResources().getColor(R.color.orange));
                mClose.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.close:
                show_data("order_cancel");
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
                show_data("wait_pay");
                mMainTitle.setText("待付订金");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.orange));
                mSureC.setTextColor(getResources().getColor(R.color.black));
                mCompleteC.setTextColor(getResources().getColor(R.color.black));
                mCloseC.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.sure_c:
                show_data("apply_refund");
                mMainTitle.setText("申请退款");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.black));
                mSureC.setTextColor(getResources().getColor(R.color.orange));
                mCompleteC.setTextColor(getResources().getColor(R.color.black));
                mCloseC.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.complete_c:
                show_data("custom_service_appeal");
                mMainTitle.setText("客服/申诉");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.black));
                mSureC.setTextColor(getResources().getColor(R.color.black));
                mCompleteC.setTextColor(getResources().getColor(R.color.orange));
                mCloseC.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.close_c:
                show_data("order_finish");
                mMainTitle.setText("订单已完成");
                mAllC.setTextColor(getResources().getColor(R.color.black));
                mBespeakC.setTextColor(getResources().getColor(R.color.black));
                mSureC.setTextColor(getResources().getColor(R.color.black));
                mCompleteC.setTextColor(getResources().getColor(R.color.black));
                mCloseC.setTextColor(getResources().getColor(R.color.orange));
                break;
            case R.id.l_image:
                finish();
                break;
            case R.id.main_title:
                // Tapping the title does nothing unless the activity was launched with is_click
                // true.
                if (is_click) {
                    change_pop_show();
                }
                break;
            case R.id.view_blank:
                // Tapping the blank area only hides the popup; type and page stay as they were.
                mPopLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the response handler clear the list before adding, so a
        // refresh replaces the rows instead of duplicating them.
        cleanParam();
        changeDataShow();
    }

    /**
     * Page advances only after a response for the current branch has been parsed. Before the first
     * successful load, pulling up sends no request. Page is incremented before the request and is
     * rolled back if the request fails.
     */
    @Override
    public void onLoadMore() {
        if ("broker".equals(identity)) {
            if ("not_accepted".equals(type)) {
                if (mReservationToAcceptEntity != null) {
                    // For example, with an entity already loaded and page at 2, page becomes 3 and
                    // page 3 is requested.
                    page++;
                    changeDataShow();
                }
            } else {
                if (mRoomReservationEntity != null) {
                    page++;
                    changeDataShow();
                }
            }
        } else {
            if ("not_accepted".equals(type)) {
                if (mRoomReservationCustomerToAcceptEntity != null) {
                    page++;
                    changeDataShow();
                }
            } else {
                if (mRoomReservationCustomerEntity != null) {
                    page++;
                    changeDataShow();
                }
            }
        }
    }

    /**
     * Only the page is reset; the current type filter is kept.
     */
    private void cleanParam() {
        page = 1;
    }

    /**
     * 处理上拉下拉刷新等事件.
     */
    private void initEvent() {
        // ListView 设置
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }

    /**
     * Called on both the error and the response path, so the header and footer indicators stop in
     * either outcome. It also stamps the list with the time from RefreshTime.
     */
    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(this));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    /**
     * data_page is the page this request was sent for. It is kept final so the callbacks can
     * compare it with the live page field in rollbackPage.
     */
    private void getData_broker(final int data_page) {
        RoomReservationParam orderLookHouseBrokerParam = new RoomReservationParam();
        orderLookHouseBrokerParam.setPage(data_page);
        orderLookHouseBrokerParam.setOrder_type(type);
        // getData comes from the base class and receives the endpoint string and the serialized
        // parameters; the same endpoint string is used as the log tag.
        getData("1322/android", orderLookHouseBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1322/android", e.toString());
                refreshComplete();
                rollbackPage(data_page);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1322/android", response);
                refreshComplete();
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only a status of "100000" counts as success. Any other status rolls the page
                    // back and shows the server's "msg" text as a toast.
                    if (dataJson.getString("status").equals("100000")) {
                        // The type is checked when the response arrives, not when the request was
                        // sent. So a filter change made in between decides which entity and which
                        // list the response is parsed into.
                        if ("not_accepted".equals(type)) {
                            mReservationToAcceptEntity = new Gson().fromJson(response, RoomReservationToAcceptEntity.class);
                            // On page 1 the list is emptied first, and later pages append. For
                            // example, page 1 with 10 items gives 10 rows, then page 2 with 10
                            // more gives 20.
                            if (page == 1) {
                                if (mdata_to_apt.size() > 0) {
                                    mdata_to_apt.clear();
                                }
                            }
                            mdata_to_apt.addAll(mReservationToAcceptEntity.getData());
                            mBNRoomReservationToAcceptAdapter.notifyDataSetChanged();
                        } else {
                            mRoomReservationEntity = new Gson().fromJson(response, RoomReservationEntity.class);
                            if (page == 1) {
                                if (mdata.size() > 0) {
                                    mdata.clear();
                                }
                            }
                            mdata.addAll(mRoomReservationEntity.getData());
                            // initVariables creates this adapter only when the starting type is
                            // not "not_accepted". After switching filters from a "not_accepted"
                            // start, it is built here and swapped onto the list.
                            if (mBNRoomReservationAdapter == null) {
                                mBNRoomReservationAdapter = new BNRoomReservationAdapter(mdata, BNRoomReservationAct.this);
                                mRecycleview.setAdapter(mBNRoomReservationAdapter);
                            }
                            mBNRoomReservationAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rollbackPage(data_page);
                        ToastMessage.showToast(BNRoomReservationAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Mirrors getData_broker but calls the customer endpoint and parses customer entity types into
     * the customer lists.
     */
    private void getData_custimer(final int data_page) {
        RoomReservationParam orderLookHouseBrokerParam = new RoomReservationParam();
        orderLookHouseBrokerParam.setPage(data_page);
        orderLookHouseBrokerParam.setOrder_type(type);
        getData("2050/android", orderLookHouseBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2050/android", e.toString());
                refreshComplete();
                rollbackPage(data_page);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2050/android", response);
                refreshComplete();
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if ("not_accepted".equals(type)) {
                            mRoomReservationCustomerToAcceptEntity = new Gson().fromJson(response, RoomReservationCustomerToAcceptEntity.class);
                            if (page == 1) {
                                if (mdata_c_to_apt.size() > 0) {
                                    mdata_c_to_apt.clear();
                                }
                            }
                            mdata_c_to_apt.addAll(mRoomReservationCustomerToAcceptEntity.getData());
                            mBNRoomReservationToAcceptCAdapter.notifyDataSetChanged();
                        } else {
                            mRoomReservationCustomerEntity = new Gson().fromJson(response, RoomReservationCustomerEntity.class);
                            // This branch decides whether to clear based on the page the request
                            // was sent for, not the live page field.
                            if (data_page == 1) {
                                if (mdata_c.size() > 0) {
                                    mdata_c.clear();
                                }
                            }
                            mdata_c.addAll(mRoomReservationCustomerEntity.getData());
                            // Created lazily for the same reason as the broker adapter: it is
                            // missing when the activity started on "not_accepted" and the filter
                            // later changed.
                            if (mBNRoomReservationCAdapter == null) {
                                mBNRoomReservationCAdapter = new BNRoomReservationCAdapter(mdata_c, BNRoomReservationAct.this);
                                mRecycleview.setAdapter(mBNRoomReservationCAdapter);
                            }
                            mBNRoomReservationCAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rollbackPage(data_page);
                        ToastMessage.showToast(BNRoomReservationAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Undoes an increment only for a failed page above 1 that is still the current page. For
     * example, if page 3 fails while page is 3, page returns to 2. If a refresh has reset page to
     * 1 in the meantime, 3 no longer equals 1 and nothing changes. Page 1 is never rolled back.
     */
    private void rollbackPage(int data_page) {
        if (data_page > 1 && data_page == page) {
            page--;
        }
    }

    /**
     * Every load path funnels through here, always requesting the current value of page for the
     * current type.
     */
    private void changeDataShow() {
        if ("broker".equals(identity)) {
            getData_broker(page);
        } else {
            getData_custimer(page);
        }
    }

    /**
     * Toggles the popup. When opening it, only the filter row that matches identity is made
     * visible; this code never hides either row.
     */
    private void change_pop_show() {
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

    /**
     * The parameter shadows the field, hence this.type. The popup is toggled first, which closes
     * it when it is open. Then the type is stored and page is reset to 1 before requesting, so the
     * new filter's results replace the old rows.
     */
    private void show_data(String type) {
        change_pop_show();
        this.type = type;
        cleanParam();
        changeDataShow();
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PopOrder popOrder = new PopOrder(BNRoomReservationAct.this, getWindow());
            if (msg.what == 1) {
                popOrder.setContent("申请退款的相关操作");
            } else {
                popOrder.setContent("客服/申诉的相关操作");
            }
            popOrder.showPopupWindow();
        }
    }

    MyHandler mMyHandler;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the popup open only closes the popup and returns false without finishing.
        // Otherwise the activity finishes, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopLl.getVisibility() == View.VISIBLE) {
                mPopLl.setVisibility(View.GONE);
                return false;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated view binder, which fills every @Bind field from this activity's view
        // hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
