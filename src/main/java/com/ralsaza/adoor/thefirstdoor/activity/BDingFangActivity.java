/*
 * Shows a booking screen with two pull-to-refresh lists, switched by a radio group, and fetches
 * their rows page by page from getMoccaApi, filtered by a search keyword. loadData makes the first
 * request for the current tab and attaches an adapter over each list. The search watcher and the
 * tab switch reset page to 1, empty both lists and fetch again through getBroker or getCustomer
 * under a progress dialog. Pull-down refresh and pull-up load go through onRefresh and onLoadMore
 * to loadMoreBroker or loadMoreCustomer, which fill the list and stop its indicators. The fields
 * page, keyword and currentTab are shared by all of these paths.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BDingFangAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.DingFangAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.BReservationEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Two tabs share this screen. With currentTab 0, lv shows BReservationEntity rows; with currentTab 1, lv1
 * shows CReservationEntity rows. Both tabs share one page counter and one search keyword.
 */
public class BDingFangActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.lv)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.lv1)
    PullToRefreshSwipeMenuListView mlistviewCustomer;
    @Bind(R.id.search_search)
    EditText searchName;
    @Bind(R.id.sendOrder)
    RadioButton mSendOrder;
    @Bind(R.id.acceptOrder)
    RadioButton mAcceptOrder;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.havaLayout)
    FrameLayout havaLayout;
    @Bind(R.id.empty_layout)
    LinearLayout empty_layout;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    /**
     * Set only by checkListener. loadData, the search watcher, onRefresh and onLoadMore read it to
     * choose which list to fetch; onRefresh and onLoadMore send any value other than 0 to the
     * second list.
     */
    private int currentTab = 0;
    private BDingFangAdapter mBrokerAdapter;
    private DingFangAdapter mAdapter;
    /**
     * The last page requested, starting at 1. It is reset to 1 on search, tab switch and refresh,
     * raised by onLoadMore, and lowered again by stepBackPage when a load fails.
     */
    private int page = 1;
    /**
     * These lists are only cleared and refilled in place, never reassigned. Each change is
     * followed by notifyDataSetChanged on the adapter that loadData built over the list.
     */
    private List<BReservationEntity.DataBean> listData = new ArrayList<>();
    private List<CReservationEntity.DataBean> listCustomerData = new ArrayList<>();
    /**
     * The search box text, updated on every edit. A reply to getBroker or getCustomer is applied
     * only if the keyword it was sent with still equals this value.
     */
    private String keyword = "";
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 跳转到B订房详情
            Bundle bundle = new Bundle();
            // The list position here is one ahead of the data index, so position 1 reads listData
            // index 0. The id is turned into a String before it goes into the bundle.
            bundle.putString("id", listData.get(position - 1).id + "");
            // The detail screen gets flag 1 for this list and 0 for the customer list, the reverse
            // of this activity's own currentTab.
            bundle.putInt("flag", 1);
            openActivity(DingFangDetailActivity.class, bundle);
        }
    };
    private AdapterView.OnItemClickListener itemCustomer = new AdapterView.OnItemClickListener(){
         @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
             // 跳转到C订房详情
             Bundle bundle = new Bundle();
             // Uses the same one-row offset as the first list: position 2 reads listCustomerData
             // index 1.
             bundle.putString("id", listCustomerData.get(position - 1).id + "");
             bundle.putInt("flag", 0);
             openActivity(DingFangDetailActivity.class, bundle);
         }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_b_ding_fang;
    }

    @Override
    protected void loadData() {
        // The first request can go out before the adapters exist, so the list callbacks need the
        // adapter lines below to have run before any reply arrives.
        MyApplication.addActivity(this);
        // currentTab starts at 0, so the first load fills listData. The request goes out before the
        // adapters below are created.
        switch (currentTab) {
            case 0:
                clearData();
                getBroker(page, "");
                Log.e("onResume", "getBroker");
                break;
            case 1:
                clearData();
                getCustomer(page, "");
                break;
        }
        // Each list gets its own adapter, but both are given the same empty_layout as their empty
        // view.
        mBrokerAdapter = new BDingFangAdapter(listData, this);
        mPulltofreshlistview.setAdapter(mBrokerAdapter);
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
        mAdapter = new DingFangAdapter(listCustomerData, this);
        mlistviewCustomer.setAdapter(mAdapter);
        mlistviewCustomer.setEmptyView(findViewById(R.id.empty_layout));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void clearData() {
        // Both lists end up empty whatever currentTab is, so the hidden tab's rows are dropped
        // too. The size checks only skip clear() on a list that is already empty.
        if (listData.size() > 0) {
            listData.clear();
        }
        if (listCustomerData.size() > 0) {
            listCustomerData.clear();
        }
    }

    @Override
    protected void initViews() {
        // bind must run before any bound field is used; the lines below already use mMainTitle,
        // searchName, mRText and mLImage.
        ButterKnife.bind(this);
        mMainTitle.setText("订房");
        searchName.setHint("请输入楼盘名称");
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every edit, including clearing the box, starts a new page-1 search through watcher.
        searchName.addTextChangedListener(watcher);
    }

    @Override
    protected void initEvents() {
        // Both lists report refresh and load-more to this activity. onRefresh and onLoadMore then
        // pick the list by currentTab, not by which list fired.
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);

        mRadioGroup.setOnCheckedChangeListener(checkListener);

        mlistviewCustomer.setOnItemClickListener(itemCustomer);
        mlistviewCustomer.setPullRefreshEnable(true);
        mlistviewCustomer.setPullLoadEnable(true);
        mlistviewCustomer.setXListViewListener(this);
    }

    @Override
    protected void initVariables() {

    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            keyword = s.toString();

            // While a keyword is set, load-more is turned off on the first list only; it comes
            // back once the box is empty. The second list keeps its setting.
            if (keyword.length() > 0) {
                mPulltofreshlistview.setPullLoadEnable(false);
            } else {
                mPulltofreshlistview.setPullLoadEnable(true);
            }

            // A new keyword starts again at page 1. Both lists are emptied and redrawn before the
            // request, so old rows are not shown while it runs.
            page = 1;
            switch (currentTab) {
                case 0:
                    clearData();
                    // mBrokerAdapter and mAdapter are created in loadData, so this path relies on
                    // loadData having run before the first edit.
                    mBrokerAdapter.notifyDataSetChanged();
                    getBroker(page, keyword);
                    break;
                case 1:
                    clearData();
                    mAdapter.notifyDataSetChanged();
                    getCustomer(page, keyword);
                    break;
            }
        }
    };

    /**
     * Fetches one page for the first list under a progress dialog. The page parameter shadows the
     * field, so the callback tests the page that was asked for. A matching reply fills listData,
     * switches between havaLayout and empty_layout, and redraws the list. The dialog is closed on
     * every reply and on error.
     */
    private void getBroker(int page, final String keyword_house_name) {
        if (listData.size() > 0) {
            listData.clear();
        }
        initProgressDialog(true, "加载中");
        getMoccaApi().getBReservation(page, keyword_house_name, new GenericsCallback<BReservationEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(BReservationEntity response, int id) {
                // Only status "100000" for the current keyword touches the list. Any other reply
                // leaves the list as it is and just closes the dialog.
                if (response.status.equals("100000") && keyword_house_name.equals(keyword)) {
                    // On page 1, any rows added since the request began are dropped first, so the
                    // reply replaces the list instead of adding to it.
                    if (page == 1 && listData.size() > 0) {
                        listData.clear();
                    }
                    listData.addAll(response.data);
                    // If the reply leaves zero rows, havaLayout is hidden and empty_layout is
                    // shown with this tab's message. With one or more rows, the two swap back.
                    if (listData.size() > 0) {
                        havaLayout.setVisibility(View.VISIBLE);
                        empty_layout.setVisibility(View.GONE);
                    } else {
                        havaLayout.setVisibility(View.GONE);
                        empty_layout.setVisibility(View.VISIBLE);
                        mEmptyText.setText("客户在等待呢，亲，你是不是忘啦？");
                    }
                    mBrokerAdapter.notifyDataSetChanged();
                    Log.e("TAG", response.msg);
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Follows the same flow as getBroker but for the second list, with its own empty message and
     * with mAdapter.
     */
    private void getCustomer(int page, final String keyword_house_name) {
        if (listCustomerData.size() > 0) {
            listCustomerData.clear();
        }
        initProgressDialog(true, "加载中");
        getMoccaApi().getCReservation(page, keyword_house_name, new GenericsCallback<CReservationEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(CReservationEntity response, int id) {
                if (response.status.equals("100000") && keyword_house_name.equals(keyword)) {
                    if (page == 1 && listCustomerData.size() > 0) {
                        listCustomerData.clear();
                    }
                    listCustomerData.addAll(response.data);
                    if (listCustomerData.size() > 0) {
                        havaLayout.setVisibility(View.VISIBLE);
                        empty_layout.setVisibility(View.GONE);
                    } else {
                        havaLayout.setVisibility(View.GONE);
                        empty_layout.setVisibility(View.VISIBLE);
                        mEmptyText.setText("客户下的订单都在这查看");
                    }
                    mAdapter.notifyDataSetChanged();
                    Log.e("TAG", response.msg);
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Serves both refresh (page 1) and load-more (page 2 and up), with no progress dialog and no
     * keyword check on the reply. Page 1 replaces listData and later pages add to it. A failure or
     * a non-success status hands the page to stepBackPage, and stopRefresh ends the pull
     * indicators in every case.
     */
    private void loadMoreBroker(int page, String keyword_house_name) {
        getMoccaApi().getBReservation(page, keyword_house_name, new GenericsCallback<BReservationEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                stepBackPage(page);
                stopRefresh();
            }

            @Override
            public void onResponse(BReservationEntity response, int id) {
                if (response.status.equals("100000")) {
                    if (page == 1 && listData.size() > 0) {
                        listData.clear();
                    }
                    listData.addAll(response.data);
                    mBrokerAdapter.notifyDataSetChanged();
                    Log.e("TAG", response.msg);
                } else {
                    stepBackPage(page);
                }
                stopRefresh();
            }
        });
    }

    /**
     * Mirrors loadMoreBroker for listCustomerData, mAdapter and the second list's indicators.
     */
    private void loadMoreCustomer(int page, String keyword_house_name) {
        getMoccaApi().getCReservation(page, keyword_house_name, new GenericsCallback<CReservationEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                stepBackPage(page);
                stopRefreshCustomer();
            }

            @Override
            public void onResponse(CReservationEntity response, int id) {
                // Unlike loadMoreBroker, this stops the indicators before it checks the reply.
                stopRefreshCustomer();
                if (response.status.equals("100000")) {

                    if (page == 1 && listCustomerData.size() > 0) {
                        listCustomerData.clear();
                    }

                    listCustomerData.addAll(response.data);
                    mAdapter.notifyDataSetChanged();
                    Log.e("TAG", response.msg);
                } else {
                    stepBackPage(page);
                }
            }
        });
    }

    /**
     * Reads back the time that onRefresh stored through RefreshTime and shows it on the first
     * list, then ends both its pull-down and pull-up indicators.
     */
    private void stopRefresh() {
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    private void stopRefreshCustomer() {
        mlistviewCustomer.setRefreshTime(RefreshTime.getRefreshTime(this));
        mlistviewCustomer.stopRefresh();
        mlistviewCustomer.stopLoadMore();
    }

    /**
     * Example: onLoadMore raises page to 3 and that request fails. failedPage 3 equals page, so
     * page drops to 2 and the next load asks for 3 again. If a refresh has meanwhile reset page to
     * 1, the pages differ and nothing changes. A failedPage of 1 never lowers page.
     */
    private void stepBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // The refresh time is stored as MM-dd HH:mm in the default locale before page resets to 1.
        // stopRefresh or stopRefreshCustomer shows it once the reply arrives.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        page = 1;
        if (currentTab == 0) {
            loadMoreBroker(page, keyword);
        } else {
            loadMoreCustomer(page, keyword);
        }
    }

    @Override
    public void onLoadMore() {
        // page advances before the request and is stepped back on error or on a non-success
        // status.
        page++;
        // The new page is sent with the current keyword, so paging continues the active search.
        if (currentTab == 0) {
            loadMoreBroker(page, keyword);
        } else {
            loadMoreCustomer(page, keyword);
        }
    }

    private RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // A tab switch shows one list and hides the other, and swaps which underline is
            // visible. It then empties both lists and redraws both adapters before loading page 1
            // of the new tab. The current keyword is kept, so the search text carries over between
            // tabs.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.sendOrder:
                    currentTab = 0;
                    mLine1.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.INVISIBLE);
                    mPulltofreshlistview.setVisibility(View.VISIBLE);
                    mlistviewCustomer.setVisibility(View.GONE);
                    clearData();
                    mBrokerAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                    page = 1;
                    getBroker(page, keyword);
                    break;

                case R.id.acceptOrder:
                    currentTab = 1;
                    mLine1.setVisibility(View.INVISIBLE);
                    mLine2.setVisibility(View.VISIBLE);
                    mPulltofreshlistview.setVisibility(View.GONE);
                    mlistviewCustomer.setVisibility(View.VISIBLE);
                    clearData();
                    mBrokerAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                    page = 1;
                    getCustomer(page, keyword);
                    break;
            }
        }
    };
}
