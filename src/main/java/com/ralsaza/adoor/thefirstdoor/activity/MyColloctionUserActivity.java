/*
 * Shows a paged, pull-to-refresh list of collected items of type "my_live" and keeps the shared
 * listData in step with the adapter built on it. loadData fetches the current page, onRefresh
 * resets page to 1 and onLoadMore advances it, and all of them go through getData. Its callbacks
 * clear or append listData and then end the list's refresh state. An EventBus subscriber tagged
 * with the activity's name forwards a position to the adapter, so the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MyColloctionAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyCollctionParams;
import com.ralsaza.adoor.thefirstdoor.entity.MyCollctionEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyColloctionUserActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {
    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;

    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;
    @Bind(R.id.imageTopRight)
    ImageView mImageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView mTvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout mLlTopBarRight;

    MyColloctionAdapter mMyColloctionAdapter;

    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    @Bind(R.id.title)
    RelativeLayout mTitle;

    /**
     * Next page to request, starting at 1; onLoadMore raises it before fetching and a failed fetch
     * lowers it again.
     */
    private int page = 1;
    String type="my_live";
    private List<MyCollctionEntity.DataBean> listData = new ArrayList<MyCollctionEntity.DataBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_colloction_user;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        mTvTopBarTitle.setText("我的收藏");
        getData();
    }

    @Override
    protected void initViews() {
        initEvent();

        // The adapter holds listData itself, so later clear and addAll calls only show after
        // notifyDataSetChanged. The last argument is the same string used as the subscriber tag
        // below.
        mMyColloctionAdapter = new MyColloctionAdapter(this, listData,type,"MyColloctionUserActivity");
        mRecycleview.setAdapter(mMyColloctionAdapter);

        mIvTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    /**
     * The position arrives as text and is parsed here, so a non-numeric string throws
     * NumberFormatException during event delivery.
     */
    @Subscriber(tag = "MyColloctionUserActivity")
    private void postSuccess(String position){
    mMyColloctionAdapter.setPlayHistory(Integer.parseInt(position));
    }

    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }

    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(this));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    @Override
    protected void initVariables() {

    }

    public void getData() {
        final MyCollctionParams myCollctionParams=new MyCollctionParams();
        // Snapshot of page taken when the request is sent, so the callbacks can tell whether page
        // has moved on since. For example, at page 3 a failed request for page 3 rolls page back
        // to 2 and the next load-more asks for 3 again. If a refresh reset page to 1 meanwhile, 1
        // differs from 3 and nothing is rolled back.
        final int requestedPage = page;
        myCollctionParams.setPage(requestedPage);
        myCollctionParams.setType(type);
        getData("1315/android", myCollctionParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Page 1 is never decremented, so page cannot drop to 0.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                netError();
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1315/android",myCollctionParams.toString()+"   "+response);

                try {
                    Gson gson = new Gson();
                    MyCollctionEntity entity = gson.fromJson(response, MyCollctionEntity.class);
                    // A null data list makes this copy throw, which the catch below handles like a
                    // network error.
                    List<MyCollctionEntity.DataBean> data = new ArrayList<MyCollctionEntity.DataBean>(entity.getData());
                    // Page 1 replaces the list; later pages append to it.
                    if (requestedPage == 1) {
                        listData.clear();
                    }
                    listData.addAll(data);
                    mMyColloctionAdapter.notifyDataSetChanged();
                }catch(Exception e)
                {
                    if (requestedPage > 1 && page == requestedPage) {
                        page--;
                    }
                    netError();
                }
                refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;

        getData();
    }

}
