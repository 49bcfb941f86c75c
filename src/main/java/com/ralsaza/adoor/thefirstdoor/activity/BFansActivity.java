/*
 * Shows a paged list of fans fetched from the server in a pull-to-refresh list, where pulling down
 * reloads page 1 and pulling up appends the next page. initViews binds the views and gives the
 * adapter listData and mHandler, through which the adapter can trigger a reload; loadData fetches
 * the current page. Every request goes through getFans, whose callback parses the JSON with Gson,
 * replaces or extends listData, and then ends the progress dialog and the list's refresh
 * indicators. The page counter is shared by the refresh, load-more and error paths, and it is
 * stepped back when a later page fails.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BFansAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CFansParam;
import com.ralsaza.adoor.thefirstdoor.entity.CFansEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 我粉的
 */
public class BFansActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener{
    @Bind(R.id.toplist)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;

    private BFansActivity context;
    private BFansAdapter mBFansAdapter = null;
    /**
     * Passed to the adapter in initViews; getFans clears or extends it and then notifies the
     * adapter.
     */
    private List<CFansEntity.DataBean> listData = new ArrayList<>();

    /**
     * Page last requested: 1 after a refresh, raised by onLoadMore, and lowered again when a later
     * page fails.
     */
    private int page = 1;

    private String app_uid = "";
    CFansParam param;

    // the adapter posts 1000 to ask for a reload
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1000) {
                onRefresh();
            }
        }
    } ;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_c_fans;
    }

    @Override
    protected void loadData() {
        getFans(page);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        setTopBarTitle(getString(R.string.title_fans));
        context = this;
        app_uid = getIntent().getStringExtra("app_uid");
        mBFansAdapter = new BFansAdapter(listData, BFansActivity.this, mHandler);
        mPulltofreshlistview.setAdapter(mBFansAdapter);
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
    }

    @Override
    protected void initEvents() {
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
    }

    @Override
    protected void initVariables() {

    }

    private void getFans(final int page) {
        param = new CFansParam();
        param.page = page;
        // Only the first page shows a progress dialog.
        if (page == 1) {
            initProgressDialog(true, getString(R.string.progress_show));
        }
        getData("1311/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
               netError();
                // Rolls the counter back only if nothing has changed it since this request
                // started, so a failed page 3 sets page to 2, but if a refresh has already reset
                // page to 1 it stays 1.
                if (page > 1 && BFansActivity.this.page == page) {
                    BFansActivity.this.page = page - 1;
                }
                dissmissProgress();
                stopRefresh();
            }

            @Override
            public void onResponse(String s, int i) {
                Log.i("1311/android", s);
                try{
                    CFansEntity entity = new Gson().fromJson(s, CFansEntity.class);
                    // The ArrayList constructor throws if getData() returns null, so a response
                    // with no data array reaches the catch below the same way a parse error does.
                    List<CFansEntity.DataBean> data = new ArrayList<>(entity.getData());
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        listData.clear();
                    }
                    listData.addAll(data);
                    mBFansAdapter.notifyDataSetChanged();
                }catch(Exception e){
                    netError();
                    if (page > 1 && BFansActivity.this.page == page) {
                        BFansActivity.this.page = page - 1;
                    }
                }

                // Runs after both the success path and the parse-failure path, so the dialog and
                // the indicators end either way.
                dissmissProgress();
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // Shows the time that onRefresh stored, then ends both the pull-down and the load-more
        // indicators, because either one may have started this request.
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Stores the current month, day and time before the request so that stopRefresh can
        // display it.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        page=1;
        getFans(page);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request; getFans steps it back if this page fails.
        page++;

        getFans(page);
    }
}
