/*
 * Lists the broker's viewing appointments in a pull-to-refresh list, filtered by a keyword typed
 * into the search box. Three request paths share dataList, page and keyword. getAppointment clears
 * the list and shows a progress dialog; it runs for the first load and on every search edit.
 * onRefresh and onLoadMore go through loadMoreData, which replaces the rows on page 1 and appends
 * later pages. Tapping a row opens BAppointmentDetailActivity with that row's id.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BAppointmentAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerAppointmentEntity;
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
 * 经纪人预约看房
 */
public class BAppointmentHouseActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

    @Bind(R.id.lv)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.searchName)
    EditText searchName;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    private int page = 1;
    private BAppointmentAdapter mAdapter;
    private List<BrokerAppointmentEntity.DataBean> dataList = new ArrayList<>();
    private String keyword = "";
    /**
     * Incremented by each getAppointment call. A response is used only if no newer getAppointment
     * call has started since, so fast typing shows only the latest keyword's results. loadMoreData
     * does not check it.
     */
    private int requestSeq = 0;
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // List positions run one ahead of dataList, so position 1 maps to dataList index 0.
            bundle.putString("id", dataList.get(position - 1).id + "");
            openActivity(BAppointmentDetailActivity.class, bundle);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yu_yue_kan_fang;
    }

    @Override
    protected void loadData() {
        // On this first call dataList is still empty, so getAppointment does not touch mAdapter
        // before it is created on the next line.
        getAppointment(page, keyword);
        mAdapter = new BAppointmentAdapter(dataList, BAppointmentHouseActivity.this);
        mPulltofreshlistview.setAdapter(mAdapter);
        // The empty_layout view is shown while the list has no rows, with the b_myAppoint text as
        // its message.
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
        mEmptyText.setText(R.string.b_myAppoint);

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTopBarTitle("预约看房");
        searchName.addTextChangedListener(wateher);
        MyApplication.addActivity(this);
        searchName.setHint("请输入楼盘名称/用户姓名/用户电话号码");
    }


    @Override
    protected void initEvents() {
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        // Through this listener, pulling down calls onRefresh and pulling at the bottom calls
        // onLoadMore. The search watcher later turns load-more off while a keyword is present.
        mPulltofreshlistview.setXListViewListener(this);
    }

    @Override
    protected void initVariables() {

    }

    private void getAppointment(int page, String keyword_house_name) {
        initProgressDialog(true, "加载中...");
        // Captures this call's number, because requestSeq may have moved on by the time the
        // callback runs.
        final int seq = ++requestSeq;
        // Clearing before the request means the list stays empty if the request fails or returns a
        // non-success status.
        if (dataList.size() > 0) {
            dataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        getMoccaApi().getBrokerAppointment(page, keyword_house_name, new GenericsCallback<BrokerAppointmentEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(BrokerAppointmentEntity response, int id) {
                // Example: typing "ab" fires calls with seq 2 and 3. If call 2's response arrives
                // last, 2 ≠ requestSeq 3, so it is dropped and only the "ab" results remain.
                if (seq == requestSeq && response.status.equals("100000")) {
                    dataList.addAll(response.data);
                    mAdapter.notifyDataSetChanged();
                }
                dissmissProgress();
            }
        });
    }


    private void loadMoreData(final int page, String keyword_house_name) {
        getMoccaApi().getBrokerAppointment(page, keyword_house_name, new GenericsCallback<BrokerAppointmentEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // The page counter steps back so the next load-more asks for the same page again,
                // but only if no later refresh or load-more has already changed page. Example:
                // page 3 fails while page is still 3, so page becomes 2.
                if (page > 1 && BAppointmentHouseActivity.this.page == page)
                    BAppointmentHouseActivity.this.page = page - 1;
                stopRefresh();
            }

            @Override
            public void onResponse(BrokerAppointmentEntity response, int id) {
                if (response.status.equals("100000")) {
                    // Page 1 means a refresh, so it replaces the current rows; higher pages are
                    // appended.
                    if (page == 1 && dataList.size() > 0) {
                        dataList.clear();
                    }
                    dataList.addAll(response.data);
                    mAdapter.notifyDataSetChanged();
                } else if (page > 1 && BAppointmentHouseActivity.this.page == page) {
                    BAppointmentHouseActivity.this.page = page - 1;
                }
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // Shows the time saved by the last onRefresh, then ends both the refresh and load-more
        // indicators, whichever one was running.
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }


    private TextWatcher wateher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit restarts from page 1. A non-empty box searches for its text with
            // load-more turned off. Clearing the box reloads the unfiltered list with load-more
            // turned back on.
            if (s.length() > 0) {
               keyword=s.toString();
                Log.e("search",keyword);
                if (dataList.size() > 0) {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                page=1;
                getAppointment(page, keyword);
                mPulltofreshlistview.setPullLoadEnable(false);
            } else {
                keyword = "";
                page=1;
                getAppointment(page, "");
                mPulltofreshlistview.setPullLoadEnable(true);
            }

        }
    };

    @Override
    public void onRefresh() {
        // Saves the current time in MM-dd HH:mm form, which stopRefresh displays once the request
        // ends.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        page = 1;
        loadMoreData(page, keyword);

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent. loadMoreData steps it back if that page
        // fails or returns a non-success status.
        page += 1;
        loadMoreData(page,keyword);

    }

}
