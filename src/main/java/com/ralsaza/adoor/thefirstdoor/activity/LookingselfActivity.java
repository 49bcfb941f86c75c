/*
 * Shows a paged, pull-to-refresh list of live replay records for the id passed in the launching
 * intent, and opens a broker or user detail screen when a row is tapped. initViews binds the
 * views, sets the title and fetches page 1 behind a progress dialog. loadData attaches an adapter
 * over listData, and every successful reply adds to that list. Pull-down and pull-up go through
 * onRefresh and onLoadMore into loadMoreData, which shares the page counter with them. Each
 * successful reply also updates the count label from listData.size().
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.LookingSelfAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRecordEntity;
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

public class LookingselfActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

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
    @Bind(R.id.list_people)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.num)
    TextView num;


    /**
     * Last page requested. onRefresh resets it to 1, onLoadMore increments it, and a failed
     * load-more request rolls it back.
     */
    private int page=1;
    /**
     * The adapter is built over this same list instance, so additions and clears here show up
     * after notifyDataSetChanged.
     */
    private List<LiveRecordEntity.DataBean> listData=new ArrayList<>();
    private LookingSelfAdapter mLookingSelfAdapter;
    private String id;

    @Override
    protected int getContentViewId() {
       return R.layout.activity_lookingself;
    }

    @Override
    protected void loadData() {
       // Both network callbacks call notifyDataSetChanged on this adapter, so it must exist before
       // any reply arrives.
       mLookingSelfAdapter = new LookingSelfAdapter(listData, this);
        mPulltofreshlistview.setAdapter(mLookingSelfAdapter);
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
    }


    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // The id is kept in a field because onRefresh and onLoadMore send it with every later
        // request.
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        mMainTitle.setText(name + "直播回放记录");
        // The first load goes through getLookLive with its progress dialog. Later loads are driven
        // by the list's pull gestures and end through stopRefresh instead.
        getLookLive(id,page);
        MyApplication.addActivity(this);
    }

    @Override
    protected void initEvents() {

        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        //刷新监听
        mPulltofreshlistview.setXListViewListener(this);
        //条目监听
        mPulltofreshlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Click positions are one higher than listData indexes here: a tap at position
                    // 3 reads listData.get(2). Integer.valueOf throws NumberFormatException if
                    // fromUserId is not numeric text.
                    int userid = Integer.valueOf(listData.get(position - 1).fromUserId);
                Log.e("userid",userid+"");
                    // Both branches send the id under the same "broker_id" key. Only the screen
                    // that is started depends on is_broker.
                    if (listData.get(position - 1).is_broker){
                        Intent intent = new Intent(LookingselfActivity.this,BNBorkerDetailActivity.class);
                        intent.putExtra("broker_id",userid);
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(LookingselfActivity.this,UserDetailActivity.class);
                        intent.putExtra("broker_id",userid);
                        startActivity(intent);
                    }
            }
        });
    }

    private void getLookLive(String id,int page){
        initProgressDialog(true, "加载中...");
        getMoccaApi().getLiveRecord(id,page, new GenericsCallback<LiveRecordEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
            netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(LiveRecordEntity response, int i) {
                // Rows are appended only when status equals "100000". The progress dialog is
                // dismissed on every reply either way.
                if(response.status.equals("100000")){
                    // Appends without clearing, unlike the page 1 path in loadMoreData.
                    listData.addAll(response.data);
                    num.setText("聊天信息("+listData.size()+")");
                    mLookingSelfAdapter.notifyDataSetChanged();
                }
                dissmissProgress();
            }
        });
    }

    //上下拉加载
    private void loadMoreData(String id, final int page) {
        getMoccaApi().getLiveRecord(id,page, new GenericsCallback<LiveRecordEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                netError();
                // Undoes the increment made by onLoadMore, but only if no later request has
                // changed page since. For example, if page 3 fails while page is still 3, page
                // becomes 2 and the next pull-up asks for 3 again. Page 1 is never rolled back.
                if (page > 1 && LookingselfActivity.this.page == page) {
                    LookingselfActivity.this.page = page - 1;
                }
                stopRefresh();
            }
            @Override
            public void onResponse(LiveRecordEntity response, int i) {
                if(response.status.equals("100000")){
                    // A page 1 reply from pull-down replaces the list. Replies for later pages
                    // append to it.
                    if (page == 1&&listData.size()>0){
                        listData.clear();
                    }
                    listData.addAll(response.data);
                    num.setText("聊天信息("+listData.size()+")");
                    mLookingSelfAdapter.notifyDataSetChanged();
                } else if (page > 1 && LookingselfActivity.this.page == page) {
                    LookingselfActivity.this.page = page - 1;
                }
                stopRefresh();
            }
        });
    }

    /**
     * Sets the header to the refresh time stored by onRefresh, then ends both the refresh and the
     * load-more animations, whichever one was running.
     */
    private void stopRefresh(){
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(LookingselfActivity.this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Stores the current time as month-day hour:minute, so the next stopRefresh can show it in
        // the header.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());// 设置日期格式
        RefreshTime.setRefreshTime(LookingselfActivity.this, df.format(new Date()));
       page = 1;
        loadMoreData(id, page);
    }

    @Override
    public void onLoadMore() {
            // The page is increased before the request so that loadMoreData's failure paths can
            // compare it against the requested page and roll it back.
            page++;
        loadMoreData(id, page);

    }
}
