/*
 * Shows a searchable, paged list of appointments loaded from the server, and opens a detail screen
 * for a tapped row. The fields page, keyword and dataList are shared by three paths:
 * getAppointment for the first load and each search edit, loadMoreData for pull-to-refresh and
 * load-more, and the item click that reads dataList. The adapter wraps dataList itself, so every
 * path edits that list in place and then calls notifyDataSetChanged.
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
import com.ralsaza.adoor.thefirstdoor.adpter.YuYueKanFangAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.AppointmentEntity;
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

public class YuYueKanFangActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

    @Bind(R.id.lv)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.searchName)
    EditText searchName;
    @Bind(R.id.emptyText)
    TextView mEmptyText;

    /**
     * One-based number of the last page requested. Refresh and search reset it to 1, load-more
     * raises it, and rollBackPage lowers it after a failed load.
     */
    private int page = 1;
    private YuYueKanFangAdapter mAdapter;
    private List<AppointmentEntity.DataBean> dataList = new ArrayList<AppointmentEntity.DataBean>();
    private String keyword = "";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_yu_yue_kan_fang;
    }

    @Override
    protected void loadData() {
        // The adapter is attached right after the request is issued. Results reach the screen only
        // through notifyDataSetChanged on the response.
        getAppointment(page, keyword);
        mAdapter = new YuYueKanFangAdapter(dataList, this);
        mPulltofreshlistview.setAdapter(mAdapter);

        mEmptyText.setText(R.string.c_myAppoint);
    }

    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        ButterKnife.bind(this);

        setTopBarTitle("预约看房");

        searchName.setHint("请输入楼盘名称或经纪人姓名");

        /**
         * 搜索监听
         */
        searchName.addTextChangedListener(wateher);


    }

    @Override
    protected void initEvents() {
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);


        mPulltofreshlistview.setXListViewListener(this);

        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));

    }

    @Override
    protected void initVariables() {

    }

    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle b = new Bundle();
            // Row positions are offset by one from dataList, so position 1 maps to index 0.
            // Position 0 and positions past the last item open nothing. The id goes under the "id"
            // key that the detail screen reads.
            if (position >= 1 && position <= dataList.size()) {
                b.putString("id", "" + dataList.get(position - 1).id);

                openActivity(YuYueKanFangDetailActivity.class, b);
            }
        }
    };

    //得到预约列表
    private void getAppointment(int page, String keyword_house_name) {
        initProgressDialog(true, "加载中...");
        // On the first call from loadData the list is still empty, so the adapter, which is
        // created only afterwards, is not touched here.
        if (dataList.size() > 0) {
            dataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        getMoccaApi().getAppointment(page, keyword_house_name, new GenericsCallback<AppointmentEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {

                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(AppointmentEntity response, int id) {
                // A response is applied only if its status matches and it was requested for the
                // keyword still in the box. If the user types "a" and then "ab", a late reply for
                // "a" is discarded.
                if (response.status.equals("100000") && keyword_house_name.equals(keyword)) {
                    dataList.clear();
                    dataList.addAll(response.data);
                    mAdapter.notifyDataSetChanged();
                }
                dissmissProgress();
            }
        });
    }

    private TextWatcher wateher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit restarts from page 1. While a keyword is set, load-more is switched off,
            // so the list shows only the first page of matches. Clearing the box turns load-more
            // back on.
            if (s.length() > 0) {
                keyword = s.toString();
                Log.e("search", keyword);
                if (dataList.size() > 0) {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                }

                page = 1;

                getAppointment(page, s.toString());

                mPulltofreshlistview.setPullLoadEnable(false);

            } else {

                keyword = "";
                page = 1;
                getAppointment(page, "");
                mPulltofreshlistview.setPullLoadEnable(true);
            }
        }
    };

    //上拉加载和下拉刷新公用
    private void loadMoreData(int page, String keyword_house_name) {
        // The page parameter shadows the field and keeps the page this request was for, which is
        // the value rollBackPage needs on failure.
        getMoccaApi().getAppointment(page, keyword_house_name, new GenericsCallback<AppointmentEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                rollBackPage(page);
                stopRefresh();
            }

            @Override
            public void onResponse(AppointmentEntity response, int id) {
                if (response.status.equals("100000")) {
                    // Page 1 replaces the list, as on refresh; any later page is appended after
                    // the rows already shown.
                    if (page == 1 && dataList.size() > 0) {
                        dataList.clear();
                    }
                    dataList.addAll(response.data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    rollBackPage(page);
                }
                stopRefresh();
            }
        });
    }

    /**
     * Undoes the increment from onLoadMore after a failed load. For example, if page 3 fails while
     * page is still 3, page goes back to 2. Page 1 is never rolled back, and nothing changes if a
     * refresh has already reset page.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }


    /**
     * Ends both the pull-down and the load-more indicators and shows the refresh time stored by
     * onRefresh. It is called after success and failure alike.
     */
    private void stopRefresh() {
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Stores the refresh time as month-day hour:minute text before page 1 is reloaded with the
        // current keyword.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(YuYueKanFangActivity.this, df.format(new Date()));
        page = 1;
        loadMoreData(page, keyword);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; if the request fails, rollBackPage lowers it
        // again.
        page++;
        loadMoreData(page, keyword);
    }

}
