/*
 * Shows a paged list of past broadcast records for one month, with pull-to-refresh, load-more and
 * a month picker. initViews sets the current month as the default filter, builds the list and
 * calls requestMonth. requestMonth fills the years the picker offers. requestRecords fetches one
 * page, replaces or extends mHistorys, and updates the count and the empty view. The refresh
 * listener, the picker's onSure and the paging fields page and mLoadedPage all feed
 * requestRecords, and item clicks read from the same mHistorys list the adapter shows.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.cjj.MaterialRefreshLayout;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.cjj.MaterialRefreshListener;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.DataChoose;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播记录
 */

public class ZhiBoRecordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.l_image)
    ImageView lImage;
    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_counts)
    TextView tvCounts;
    @Bind(R.id.iv_month)
    ImageView ivMonth;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.mrl_layout)
    MaterialRefreshLayout mrlLayout;
    @Bind(R.id.all_empty)
    AutoLinearLayout allEmpty;
    /**
     * The same month in two forms: yyyy年MM月 is the label on tvTime, and yyyy-MM is the value sent
     * as the search filter.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat mForm = new SimpleDateFormat("yyyy-MM");
    private ZhiBoRecordRecycleAdapter mAdapter;
    private DataChoose mDateChoose;
    /**
     * One map is shared by both requests, and each request clears it first so keys such as page or
     * search from one call do not reach the other.
     */
    private Map<String, String> mPramas = new HashMap<>();
    /**
     * A chosen month restarts paging at page 1, becomes the filter for later refresh and load-more
     * calls, and replaces the list.
     */
    private DataChoose.OnSureListener listener = new DataChoose.OnSureListener() {
        @Override
        public void onSure(String time) {
            L.e("onSure: " + time);

            page = 1;
            mMonth = time;
            requestRecords(true, time);
        }
    };
    private String mMonth = "";
    private List<String> mYears = new ArrayList<>();
    /**
     * Pull-down reloads page 1 of the current month. Load-more advances page before requesting,
     * and a failed request sets page back in requestRecords.
     */
    private MaterialRefreshListener mMaterialRefreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            page = 1;
            requestRecords(true, mMonth);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            page += 1;
            requestRecords(false, mMonth);
        }
    };
    /**
     * Backing list for the adapter; click positions index into it, so every change to it must be
     * followed by notifyDataSetChanged.
     */
    private List<ZhiBoRecordBean.HistoryListBean> mHistorys = new ArrayList<>();
    /**
     * Page number sent with the next records request, starting at 1.
     */
    private int page = 1;
    /**
     * The last page that loaded successfully. page falls back to it when a request fails.
     */
    private int mLoadedPage = 0;
    private ZhiBoRecordRecycleAdapter.OnItemClickListen onItemClickListen = new ZhiBoRecordRecycleAdapter.OnItemClickListen() {
        @Override
        public void onBackPlayClick(int postion) {
            // The position comes from the adapter, which displays this same list, so it selects
            // the record that was clicked.
            ZhiBoRecordBean.HistoryListBean historyListBean = mHistorys.get(postion);
            int id = historyListBean.getId();
            // While the replay address is not ready, only a tip is shown. Otherwise the player
            // screen opens with the record id as a string, its avatar address and its replay
            // address.
            if (!AppUtils.isReplayUrlReady(historyListBean.getReplay_url())) {
                ToastMessage.showToast(ZhiBoRecordActivity.this, getString(R.string.replay_generating_tip));
            } else {
                AppUtils.getHistoryPlayAct(ZhiBoRecordActivity.this, "" + id,  historyListBean.getAvatar_url(), historyListBean.getReplay_url());
            }
        }

        @Override
        public void onSeeRecordClick(int postion) {
            ZhiBoRecordBean.HistoryListBean historyListBean = mHistorys.get(postion);
            Intent intent = new Intent(ZhiBoRecordActivity.this, ZhiBoRecordSecodActivity.class);
            // HistoryListBean is Parcelable, so the whole record goes into the Intent under the
            // key zhibo_record.
            intent.putExtra("zhibo_record", historyListBean);
            startActivity(intent);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhi_bo_record;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {

        // mYears is handed to the picker as a list object and filled in place later by
        // requestMonth.
        mDateChoose = new DataChoose(this, tvTime, getWindow(), "recharge", null, mYears);
        mDateChoose.setOnSureListener(listener);
        Date date = new Date(System.currentTimeMillis());
        final String monthLabel = mFormat.format(date);
        // The current month in yyyy-MM form becomes the default search filter, while tvTime shows
        // the same month as yyyy年MM月.
        mMonth = mForm.format(date);
        tvTime.setText(monthLabel);

        UIUtils.setWindowStatusBarColor(ZhiBoRecordActivity.this,getResources().getColor(R.color.blackbutton));
        mainTitle.setText("直播记录");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new ZhiBoRecordRecycleAdapter(mHistorys);
        rvList.setAdapter(mAdapter);

        mrlLayout.setLoadMore(true);
        mrlLayout.setMaterialRefreshListener(mMaterialRefreshListener);

        mrlLayout.autoRefresh();
        requestMonth();

    }

    private void requestMonth() {
        mPramas.clear();
        mPramas.put("type", "live_records");
        NetUtils.request("1252/android", mPramas, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("直播月份：onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("直播月份：" + data);
                // Each returned year gets the suffix 年 before it is stored. A null or empty result
                // leaves mYears empty, and then the month button does nothing.
                List<String> years = JsonUtils.toList(data, String.class);
                mYears.clear();
                if (years != null && years.size() > 0) {
                    for (String year : years) {
                        mYears.add(year + "年");
                    }
                }
            }
        });
    }

    /**
     * isRefresh decides whether the page replaces the list or is appended to it. month is sent as
     * search only when it is non-empty, so an empty month sends no filter.
     */
    private void requestRecords(final boolean isRefresh, String month) {
        mPramas.clear();
        mPramas.put("page", String.valueOf(page));
        // The page number is captured here because page may change before the callback runs, and
        // on success it becomes mLoadedPage. Example: pages 1 and 2 have loaded and load-more sets
        // page to 3. If that request fails, page returns to 2, so the next load-more asks for 3
        // again.
        final int requestedPage = page;
        if (!TextUtils.isEmpty(month)) {
            mPramas.put("search", month);
        }
        NetUtils.request("2060/android", mPramas, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("直播记录：onError");
                page = mLoadedPage;
            }

            @Override
            public void onAfter(int id) {
                // Stops both the refresh and load-more indicators, because this one callback
                // serves both kinds of request.
                mrlLayout.finishRefresh();
                mrlLayout.finishRefreshLoadMore();
            }

            @Override
            public void onSucess(String data) {
                mLoadedPage = requestedPage;
                if (isRefresh) {
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the old list on screen.
                    mHistorys.clear();
                }
                ZhiBoRecordBean zhiBoRecordBean = JsonUtils.toBean(data, ZhiBoRecordBean.class);
                if (zhiBoRecordBean != null) {
                    List<ZhiBoRecordBean.HistoryListBean> list = zhiBoRecordBean.getHistory_list();
                    if (list != null && list.size() > 0) {
                        mHistorys.addAll(list);
                    } else {
                        // An empty page during load-more shows a no-more-data toast. An empty
                        // result on refresh only leads to the empty view below.
                        if (!isRefresh) {
                            ToastMessage.showToast(getApplicationContext(), "没有更多数据了");
                        }
                    }
                }
                // The count shown is the number of records loaded so far, not a server total;
                // after two pages of ten it reads 共有20项直播.
                final int size = mHistorys.size();
                if (size > 0) {
                    tvCounts.setText("共有" + size + "项直播");
                    // INVISIBLE rather than GONE hides each view but keeps its space in the
                    // layout.
                    allEmpty.setVisibility(View.INVISIBLE);
                    mrlLayout.setVisibility(View.VISIBLE);
                } else {
                    allEmpty.setVisibility(View.VISIBLE);
                    mrlLayout.setVisibility(View.INVISIBLE);
                    tvCounts.setText("共有0项直播");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initEvents() {
        lImage.setOnClickListener(this);
        ivMonth.setOnClickListener(this);
        mAdapter.setOnItemClickListen(onItemClickListen);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow closes the screen.
            case R.id.l_image: {
                finish();
            }
            break;
            case R.id.iv_month: {
                // The picker opens only after requestMonth has filled at least one year.
                if (mYears.size() > 0) {
                    mDateChoose.showPop();
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields after super.onCreate; before this call they are null.
        ButterKnife.bind(this);
    }
}
