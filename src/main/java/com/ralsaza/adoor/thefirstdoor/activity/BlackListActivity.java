/*
 * Shows the user's black list as a pull-to-refresh list whose rows swipe open an unblock button.
 * loadData attaches an adapter over listData and requests page 1. Pull-down (onRefresh) and
 * scroll-to-end (onLoadMore) set the page counter and call getBlackList, whose callback replaces
 * or appends rows and then stops the list's progress indicators. Swiping a row and tapping its
 * button calls removeBlack, which drops that row once the server confirms. The adapter also
 * receives mHandler, and a message with what 1000 on it reruns onRefresh.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BlackListAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.BlackListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.SwipeMenu;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.SwipeMenuCreator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.SwipeMenuItem;
import com.ralsaza.adoor.thefirstdoor.utils.DisplayUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 拉黑名单列表页
 */
public class BlackListActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener{
    @Bind(R.id.r_image) ImageView mRImage;
    @Bind(R.id.main_title) TextView mMainTitle;
    @Bind(R.id.r_text) TextView mRText;
    @Bind(R.id.l_image) ImageView mLImage;
    @Bind(R.id.rl_title) RelativeLayout mRlTitle;
    @Bind(R.id.black_list) PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.empty_layout) LinearLayout empty_layout;//无结果
    @Bind(R.id.emptyText) TextView mEmptyText;
    private BlackListAdapter mBlackListAdapter;
    private BlackListActivity mContext;//上下文对象

    /**
     * Next page to request, starting at 1. onLoadMore raises it before requesting, and failed
     * loads may lower it back.
     */
    private int page = 1;
    /**
     * The adapter and the callbacks share this list, so rows are changed in place and followed by
     * notifyDataSetChanged; the list is never replaced with a new one.
     */
    private List<BlackListEntity.DataBean> listData=new ArrayList<>();//数据源

    @Override
    protected int getContentViewId() {
        return R.layout.activity_blacklist;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        initListview();
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvents() {
        MyApplication.addActivity(this);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新设置
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
        // Lets the list show the empty layout whenever the adapter holds no rows.
        mPulltofreshlistview.setEmptyView(empty_layout);
        // The empty-state text depends on the stored isBroker flag, which is read as false when it
        // was never saved.
        if (PrefsUtils.loadPrefBoolean(this,"isBroker",false)){
            mEmptyText.setText(R.string.c_black_list);
        }else{
            mEmptyText.setText(R.string.b_black_list);
        }
    }

    /**
     * 初始化变量
     */
    @Override
    protected void initVariables() {
        mContext = this;
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        mMainTitle.setText("黑名单");
        mRText.setText("");
        // Handing mHandler to the adapter lets it ask for a reload by sending message 1000.
        mBlackListAdapter = new BlackListAdapter(listData,this, mHandler);
        mPulltofreshlistview.setAdapter(mBlackListAdapter);
        getBlackList(page);
    }

    /**
     * 初始化侧滑list
     */
    private void initListview(){
        // Every row gets the same single menu: one red unblock button 90 dp wide.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "unblock" item
                SwipeMenuItem unblockItem = new SwipeMenuItem(
                        getApplicationContext());
                unblockItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                unblockItem.setWidth(DisplayUtil.dip2px(mContext, 90));
                unblockItem.setTitle("解除拉黑");
                unblockItem.setTitleSize(14);
                unblockItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(unblockItem);
            }
        };
        mPulltofreshlistview.setMenuCreator(creator);
        mPulltofreshlistview.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only button the creator adds, so it is the unblock action. The
                // row's black_app_uid is sent as the id.
                switch (index) {
                    case 0://解除拉黑
                        removeBlack(listData.get(position).black_app_uid+"",position);
                        break;
                }
            }
        });

        // set SwipeListener
        mPulltofreshlistview.setOnSwipeListener(new PullToRefreshSwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });
        mPulltofreshlistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
    }

    /**
     * 下拉回调
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes a successful response clear the old rows before adding the new
        // ones. The time written here is what stopRefresh later shows as the last refresh time.
        page = 1;
        getBlackList(page);
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(mContext, df.format(new Date()));
    }

    /**
     * 加载更多回调
     */
    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded, page becomes 3 and page 3 is requested. If
        // that load fails, page goes back to 2, so the next scroll asks for page 3 again.
        page++;
        getBlackList(page);
    }

    /**
     * 加载停止
     */
    private void stopRefresh() {
        // Stops both the header and the footer indicators, since either a refresh or a load-more
        // may have started the request.
        if(mPulltofreshlistview!=null){
            mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mPulltofreshlistview.stopRefresh();
            mPulltofreshlistview.stopLoadMore();
        }
    }

    /**
     * 黑名单移除异链处理
     */
    @SuppressLint("HandlerLeak")
    @SuppressWarnings("static-access")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Reloads the whole list from page 1.
                case 1000://刷新界面
                    onRefresh();
                    break;
            }
        }
    };

    /**
     * 解除拉黑
     */
    private void removeBlack(String id,final int position){
        // Keeping the row object rather than its index means a reload or another removal that
        // shifts positions meanwhile cannot make the response remove the wrong row.
        final BlackListEntity.DataBean item = listData.get(position);
        getMoccaApi().getRemoveBlack(id, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                // The row is removed only on status "100000". The entry captured at swipe time is
                // removed if it is still in the list when the response arrives.
                if (response.status.equals("100000")){
                    listData.remove(item);
                    mBlackListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取黑名单列表
     */
    private void getBlackList(final int page) {
        getMoccaApi().getBlackList(page, new GenericsCallback<BlackListEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The parameter page is the page this request asked for, while
                // BlackListActivity.this.page is the current counter. The counter is rolled back
                // only when the two still match, so a refresh that reset it to 1 meanwhile is not
                // undone. Page 1 is never rolled back.
                if (page>1&&BlackListActivity.this.page==page){
                    BlackListActivity.this.page--;
                }
                stopRefresh();
            }

            @Override
            public void onResponse(BlackListEntity response, int id) {
                if (response.status.equals("100000")){
                    // Page 1 replaces the list and later pages append to it. A refresh that gets
                    // no success status leaves the old rows on screen.
                    if (page==1&&listData.size()>0) {
                        listData.clear();
                    }
                    listData.addAll(response.data);
                    mBlackListAdapter.notifyDataSetChanged();
                }else if (page>1&&BlackListActivity.this.page==page){
                    BlackListActivity.this.page--;
                }
                // Runs whatever the status, so the loading indicators stop after every response.
                stopRefresh();
            }

        });
    }
}
