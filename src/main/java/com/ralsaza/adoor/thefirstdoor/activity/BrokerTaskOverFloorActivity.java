/*
 * Shows a paged list of broker entrust tasks fetched from the "1133/android" endpoint with accept
 * set to "1", and opens a sale or rent detail screen when a row is tapped. loadData requests page
 * 1 and attaches an adapter over listData, the single list that every successful response appends
 * to. Pull-to-refresh and load-more both go through getLoadMore and share the page counter.
 * Refresh resets the counter to 1 and clears the list on success; load-more advances it and rolls
 * it back when that page fails. Every getLoadMore outcome ends in stopRefresh, so the list's
 * indicators close.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BrokerDelegTaskAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.WeiTuoParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerDelegTaskEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

public class BrokerTaskOverFloorActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {
    /**
     * listData is the same object handed to the adapter, so responses change it in place and call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private BrokerDelegTaskAdapter brokerdelegTaskAdapter;
    /**
     * Holds the last page requested. It is 1 after loadData or onRefresh, goes up in onLoadMore,
     * and goes back down when that page fails.
     */
    private int page = 1;
    private List<BrokerDelegTaskEntity.DataBean> listData = new ArrayList<>();
    @Bind(R.id.my_ally_item_icon)
    CircleImageView mMyAllyItemIcon;
    @Bind(R.id.id)
    TextView mId;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.phone_img)
    ImageView mPhoneImg;
    @Bind(R.id.lvNewHouse)
    PullToRefreshSwipeMenuListView mLvNewHouse;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;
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
    @Bind(R.id.title)
    RelativeLayout mTitle;
    @Bind(R.id.MyDelegLayout)
    LinearLayout mMyDelegLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_task_people);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // getBrokerDelegTask shows a progress dialog and appends without clearing listData, which
        // fits this first load into the initially empty list.
        page = 1;
        getBrokerDelegTask(page);
        brokerdelegTaskAdapter = new BrokerDelegTaskAdapter(listData, this);
        mLvNewHouse.setAdapter(brokerdelegTaskAdapter);
        // The list shows mEmptyLayout whenever the adapter has no rows, for example before the
        // first response arrives or when page 1 comes back empty.
        mLvNewHouse.setEmptyView(mEmptyLayout);
    }

    @Override
    protected void initViews() {
        mTvTopBarTitle.setText("房源");
        mMyDelegLayout.setVisibility(View.GONE);

    }

    @Override
    protected void initEvents() {
        mLvNewHouse.setOnItemClickListener(itemListener);
        // Both pull directions are enabled and routed to onRefresh and onLoadMore through
        // setXListViewListener.
        mLvNewHouse.setPullRefreshEnable(true);
        mLvNewHouse.setPullLoadEnable(true);
        mLvNewHouse.setXListViewListener(this);

    }

    @Override
    protected void initVariables() {

    }

    private void getBrokerDelegTask(int page) {
        initProgressDialog(true, "加载中...");
        WeiTuoParam param = new WeiTuoParam();
        param.setPage(page);
        param.setAccept("1");
        getData("1133/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1133/android", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only status "100000" counts as success. Any other status leaves the list
                    // unchanged, and a missing status or malformed JSON falls into the catch.
                    if (status.equals("100000")) {
                        Gson gson = new Gson();
                        BrokerDelegTaskEntity brokerDelegTaskEntity = gson.fromJson(response, BrokerDelegTaskEntity.class);
                        listData.addAll(brokerDelegTaskEntity.data);
                        brokerdelegTaskAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try/catch, so the dialog closes even when parsing throws.
                dissmissProgress();
            }
        });

    }

    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // Each position is one ahead of its listData index, so a tap at position 1 reads
            // listData.get(0). The house id is passed as a string under entrusts_house_id.
            bundle.putString("entrusts_house_id", listData.get(position - 1).entrusts_house_id + "");
            // Only an entrusts_type of exactly "sale" opens the sale detail; every other value
            // opens the rent detail.
            if (listData.get(position - 1).entrusts_type.equals("sale")) {
                openActivity(BSaleTaskDetailAct.class, bundle);
            } else {
                openActivity(BRentTaskDetailAct.class, bundle);
            }
        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The time is stored as month-day and hour:minute through RefreshTime, and stopRefresh
        // reads it back to hand to the list.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        page = 1;
        getLoadMore(page);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, and getLoadMore undoes it if that page
        // fails. For example, page 3 failing sets page back to 2, so the next pull asks for 3
        // again.
        page++;
        getLoadMore(page);
    }

    /**
     * Updates the shown refresh time, then ends both the refresh and load-more indicators,
     * whichever of them started the request.
     */
    private void stopRefresh() {
        mLvNewHouse.setRefreshTime(RefreshTime.getRefreshTime(this));
        mLvNewHouse.stopRefresh();
        mLvNewHouse.stopLoadMore();
    }

    /**
     * The page parameter shadows the field, so the callbacks read the value captured for this
     * request and write the field only through BrokerTaskOverFloorActivity.this.page.
     */
    private void getLoadMore(final int page) {
        WeiTuoParam param = new WeiTuoParam();
        param.setPage(page);
        param.setAccept("1");
        getData("1133/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
                // Page 1 is never rolled back, so a failed refresh leaves page at 1.
                if (page > 1) {
                    BrokerTaskOverFloorActivity.this.page = page - 1;
                }
                stopRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1133/android", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("100000")) {
                        // A successful page 1 replaces the list rather than appending to it, so a
                        // refresh does not duplicate rows that were already loaded.
                        if (page == 1) {
                            if (listData.size() > 0) {
                                listData.clear();
                            }

                        }
                        Gson gson = new Gson();
                        BrokerDelegTaskEntity brokerDelegTaskEntity = gson.fromJson(response, BrokerDelegTaskEntity.class);
                        listData.addAll(brokerDelegTaskEntity.data);
                        brokerdelegTaskAdapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        BrokerTaskOverFloorActivity.this.page = page - 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopRefresh();

            }
        });
    }


}
