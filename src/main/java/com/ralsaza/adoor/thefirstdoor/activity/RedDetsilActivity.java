/*
 * Shows a paged list of detail records for one month, with a month picker and pull-to-refresh and
 * load-more gestures. initViews connects the list to an adapter that shares mRedData and loads the
 * first page, and initEvents builds the picker. Every fetch goes through getRedDetailList, which
 * sends the current page and mSearch and then either replaces or extends mRedData. The picker
 * callback, onRefresh and onLoadMore only adjust page and mSearch before calling that method, so
 * those two fields are the state the whole screen shares.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.RedDetsilAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.bean.RedDetsilBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.DataChoose;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * @Description : 明细
 */

public class RedDetsilActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.l_image)
    ImageView lImage;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_month)
    AutoLinearLayout ivMonth;
    @Bind(R.id.xlistview)
    XListView mXListView;
    @Bind(R.id.all_empty)
    AutoLinearLayout allEmpty;

    private RedDetsilAdapter redDetsilAdapter;
    /**
     * One-based page number sent with each request. onLoadMore raises it before fetching and a
     * failed request lowers it again, so it tracks the last page successfully asked for.
     */
    private int page = 1;
    /**
     * This is the same list instance the adapter was given, so it is changed in place and never
     * reassigned. Page 1 clears it and later pages append to it.
     */
    private List<RedDetsilBean> mRedData = new ArrayList<>();
    private DataChoose mDateChoose;
    List<String> mYears = new ArrayList<String>();
    /**
     * The initial search key is "year-month", built when the instance is created. The month is not
     * zero-padded, so March gives a key ending in "-3". The picker's onSure later replaces the key
     * with whatever string it reports.
     */
    private String mSearch = getYear() + "-" + getMonth();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_red_details;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        mainTitle.setText("明细");
        lImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTime.setText(getYear() + "年" + getMonth() + "月");
        redDetsilAdapter = new RedDetsilAdapter(getContext(), mRedData, R.layout.adapter_red_detsil);
        // Both gestures start enabled, and getRedDetailList turns load-more off once a page comes
        // back short.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mXListView.setAdapter(redDetsilAdapter);
        getRedDetailList();
    }

    @Override
    protected void initEvents() {
        // This call has to come first because it creates mDateChoose, which the click handler
        // below dereferences.
        setYearList();
        ivMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateChoose.showPop();
            }
        });
    }

    private void setYearList() {

        // The list is cleared first so that a repeated call doesn't add a second run of years.
        if (mYears.size() > 0) {
            mYears.clear();
        }
        int year = getYear();
        // Adds 21 entries, from the current year back to twenty years before it, each with the 年
        // suffix.
        for (int i = 0; i <= 20; i++) {
            int y = year - i;
            mYears.add(y + "年");
        }

        mDateChoose = new DataChoose(this, tvTime, getWindow(), "recharge", null, mYears);
        mDateChoose.setOnSureListener(listener);
    }

    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 number that is shown and
        // sent to the server.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    private DataChoose.OnSureListener listener = new DataChoose.OnSureListener() {
        @Override
        public void onSure(String date) {
            // A new month restarts paging at page 1, so the success handler clears the old month's
            // rows instead of appending to them.
            page = 1;
            mSearch = date;
            getRedDetailList();
        }
    };

    @Override
    protected void initVariables() {

    }

    public void getRedDetailList() {
        initProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("page", page + "");
        mHashMap.put("search", mSearch);
        NetUtils.request("2847/android", mHashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
                // Undoes the increment made by onLoadMore so a retry asks for the same page, and
                // page 1 is never lowered. For example, if loading page 3 fails, page goes back to
                // 2.
                if (page > 1) {
                    page--;
                }
                // Both indicators are stopped because this callback doesn't know which gesture
                // started the request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

            @Override
            public void onSucess(String data) {
                dissmissProgress();
                List<RedDetsilBean> redDetailList = null;
                redDetailList = JsonUtils.toList(data, RedDetsilBean.class);
                // The empty view appears only when the first page is empty. An empty later page
                // leaves the rows already loaded on screen.
                if (redDetailList.size() < 1 && (page == 1)) {
                    mXListView.setVisibility(View.GONE);
                    allEmpty.setVisibility(View.VISIBLE);
                } else {
                    mXListView.setVisibility(View.VISIBLE);
                    allEmpty.setVisibility(View.GONE);
                }
                // Page 1 replaces the list, whether it comes from the first load, a refresh or a
                // new month. Later pages append.
                if (page == 1) {
                    mRedData.clear();
                }
                // A page of fewer than 10 rows is taken as the last one. Seven rows turn load-more
                // off, while exactly 10 leave it on, so one more request is possible and may
                // return nothing.
                if (redDetailList.size() < 10) {
                    mXListView.setPullLoadEnable(false);
                } else {
                    mXListView.setPullLoadEnable(true);
                }

                mRedData.addAll(redDetailList);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // The adapter reads mRedData directly, so this notification is what makes the new
                // rows appear.
                redDetsilAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are filled only here, after super.onCreate has returned, and are null
        // before this line.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success handler replace the list rather than extend it.
        page = 1;
        getRedDetailList();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, and onError steps back if the request fails.
        page++;
        getRedDetailList();
    }
}
