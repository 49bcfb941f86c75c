/*
 * Lists the fans of the broker whose app_uid comes in the launching intent, one page at a time,
 * with pull-to-refresh and pull-up loading. getFans is the only request path: it posts page and
 * broker_uid to "1181/android", replaces listData on page 1 and appends on later pages. A page
 * that comes back empty is recorded in lastPage. onLoadMore uses lastPage to stop asking, and the
 * scroll listener uses it to tell the user everything is loaded. Failed later pages roll page back
 * so they are retried.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.CFansAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CFansParam;
import com.ralsaza.adoor.thefirstdoor.entity.CFansEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class CFansActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener{

    private CFansAdapter mCFansAdapter = null;
    private List<CFansEntity.DataBean> listData = new ArrayList<>();
    private int page = 1;
    /**
     * Set from the intent extra in initViews, and loadData sends it as broker_uid, so initViews
     * must run first.
     */
    private String app_uid ="";
    /**
     * Number of the page that returned no rows; 0 means no empty page has been seen yet, since
     * page numbers start at 1.
     */
    private int lastPage = 0;
    @Bind(R.id.toplist)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_c_fans;
    }

    @Override
    protected void loadData() {
        getFans(app_uid,page);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        setTopBarTitle(getString(R.string.title_fans));
        app_uid = getIntent().getStringExtra("app_uid");
        mCFansAdapter = new CFansAdapter(listData, this);
        mPulltofreshlistview.setAdapter(mCFansAdapter);
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
    }

    @Override
    protected void initEvents() {
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
        mPulltofreshlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // The toast appears only when scrolling stops with the last row visible
                        // and the current page is the empty one. For example, after page 3 came
                        // back empty, page is still 3 and the toast shows.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)&&lastPage==page) {
                            ToastMessage.showToast(CFansActivity.this, "加载完毕");
                        }
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Holds the most recent request parameters; each getFans call replaces it.
     */
    CFansParam param ;
    private void getFans(final String app_uid, final int page){
        param = new CFansParam();
        param.page=page;
        param.broker_uid=app_uid;
        // Only a first-page load shows the progress dialog; later pages load without it.
        if (page == 1) {
            initProgressDialog(true, getString(R.string.progress_show));
        }
        getData("1181/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // Rolls back a failed later page only if no newer request has changed page since,
                // so the next pull-up retries the same number.
                if (page > 1 && CFansActivity.this.page == page) {
                    CFansActivity.this.page = page - 1;
                }
                dissmissProgress();
                stopRefresh();
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                        // A parse failure or a missing data list throws into the catch below,
                        // which handles it like a network error.
                        CFansEntity entity = new Gson().fromJson(response,CFansEntity.class);
                        // Clearing happens before the empty check, so an empty first page leaves
                        // the list empty and sets lastPage to 1.
                        if (page == 1) {
                            listData.clear();
                        }
                        if (entity.getData().size() == 0) {
                            // page is not lowered here, so the next onLoadMore finds page equal to
                            // lastPage and stops.
                            lastPage=page;
                        }else {
                            listData.addAll(entity.getData());
                        }
                            mCFansAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    netError();
                    if (page > 1 && CFansActivity.this.page == page) {
                        CFansActivity.this.page = page - 1;
                    }
                }
                // Runs on every response path, whether parsing succeeded or not.
                dissmissProgress();
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        // lastPage is not reset here, so pulling up again stops at the same page number that last
        // came back empty.
        page = 1;
        getFans(app_uid,page);
    }

    @Override
    public void onLoadMore() {
        // The check uses the current page before incrementing, so no request is made once the
        // current page is the one that came back empty.
        if (page != lastPage) {
            page++;
            getFans(app_uid,page);
        } else {
            stopRefresh();
        }
    }
}
