/*
 * Shows a paged list of entrust tasks fetched through the 1133/android request with accept set to
 * 0, and lets the user open, refresh, page through or delete them. loadData requests page 1 and
 * attaches a BrokerDelegTaskAdapter over listData, the one list that every response appends to.
 * Pull to refresh and load more go through getLoadMore, which replaces listData for page 1 and
 * rolls page back when a later page fails. A tap opens a sale or rent detail screen, and a
 * confirmed long press sends a delete through 1170/android and then refreshes.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteEntrustParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.WeiTuoParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerDelegTaskEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 房源委托任务列表
 */
public class BrokerTaskFloorActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {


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
    @Bind(R.id.lvNewHouse)
    PullToRefreshSwipeMenuListView mLvNewHouse;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.my_ally_item_icon)
    CircleImageView mMyAllyItemIcon;
    @Bind(R.id.id)
    TextView mId;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.phone_img)
    ImageView mPhoneImg;
    @Bind(R.id.MyDelegLayout)
    LinearLayout mMyDelegLayout;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    /**
     * Displays listData, so each change to listData is followed by notifyDataSetChanged.
     */
    private BrokerDelegTaskAdapter brokerdelegTaskAdapter;
    /**
     * Last page requested: it starts at 1, is raised by onLoadMore and is set back after a failed
     * later page.
     */
    private int page = 1;
    private List<BrokerDelegTaskEntity.DataBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_task_people);
        // Must follow setContentView, since binding looks up views in the layout just set; the
        // @Bind fields are null until then.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    /**
     * Requests page 1, then attaches the adapter over listData, the list the response fills.
     * mEmptyLayout with the deal_deleg text is shown while the list has no rows.
     */
    @Override
    protected void loadData() {
        page = 1;
        getBrokerDelegTask(page);
        brokerdelegTaskAdapter = new BrokerDelegTaskAdapter(listData, BrokerTaskFloorActivity.this);
        mLvNewHouse.setAdapter(brokerdelegTaskAdapter);
        mLvNewHouse.setEmptyView(mEmptyLayout);
        mEmptyText.setText(R.string.deal_deleg);
    }

    @Override
    protected void initViews() {
        mTvTopBarTitle.setText("抢房源");
    }

    @Override
    protected void initEvents() {


        mLvNewHouse.setOnItemClickListener(itemListener);
        mLvNewHouse.setPullRefreshEnable(true);
        mLvNewHouse.setPullLoadEnable(true);
        mLvNewHouse.setXListViewListener(BrokerTaskFloorActivity.this);

        mMyDelegLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BrokerTaskFloorActivity.this, BrokerTaskOverFloorActivity.class);
                startActivity(intent);
            }
        });

        mLvNewHouse.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final DeleteEntrustParam deleteEntrustParam = new DeleteEntrustParam();
                // The long-pressed position is reduced by one to index listData, so position 1
                // picks listData.get(0). That entry's id becomes the broker_entrust_id to delete.
                deleteEntrustParam.setBroker_entrust_id(listData.get(position - 1).id);
                Log.i("确定删除此条楼盘信息", deleteEntrustParam.toString());
                // Nothing is sent until the positive button is pressed. The negative button has a
                // null listener, so it only closes the dialog.
                new AlertDialog.Builder(BrokerTaskFloorActivity.this).setTitle("确定删除此条委托记录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        getData("1170/android", deleteEntrustParam.toString(), new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                netError();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject dataJson = new JSONObject(response);
                                    // Only status 100000 counts as success. onRefresh then reloads
                                    // page 1, which clears and refills listData so the deleted row
                                    // drops out; any other status shows the server's msg text.
                                    if (dataJson.getString("status").equals("100000")) {
                                        onRefresh();
                                        ToastMessage.showToast(BrokerTaskFloorActivity.this,"删除成功");
                                    } else {
                                        ToastMessage.showToast(BrokerTaskFloorActivity.this, dataJson.getString("msg"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消", null).create().show();
                // Returning true marks the long press as consumed.
                return true;
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Shows a progress dialog and requests the given page with accept 0. On status 100000 it
     * parses the whole response with Gson and appends its data to listData without clearing it.
     * The dialog is dismissed on both the error and response paths, while stopRefresh runs only on
     * success.
     */
    private void getBrokerDelegTask(int page) {
        initProgressDialog(true, "加载中...");
        WeiTuoParam param = new WeiTuoParam();
        param.setPage(page);
        param.setAccept("0");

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
                    if (jsonObject.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        BrokerDelegTaskEntity brokerDelegTaskEntity = gson.fromJson(response, BrokerDelegTaskEntity.class);
                        listData.addAll(brokerDelegTaskEntity.data);
                        brokerdelegTaskAdapter.notifyDataSetChanged();
                        stopRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dissmissProgress();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Saves the current time, formatted as month-day hour:minute, through RefreshTime so
        // stopRefresh can display it, then reloads from page 1.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm",
                Locale.getDefault());// 设置日期格式
        String date = df.format(new Date());
        RefreshTime.setRefreshTime(this, date);
        page = 1;
        getLoadMore(page);
    }

    @Override
    public void onLoadMore() {
        // Advances page before requesting it. If that request fails, getLoadMore sets page back: a
        // failed page 3 leaves page at 2, so the next pull asks for 3 again.
        page++;
        getLoadMore(page);
    }

    /**
     * Shows the last saved refresh time and ends both the refresh and load-more indicators,
     * whichever one is running.
     */
    private void stopRefresh() {
        mLvNewHouse.setRefreshTime(RefreshTime.getRefreshTime(this));
        mLvNewHouse.stopRefresh();
        mLvNewHouse.stopLoadMore();
    }

    /**
     * 加载更多
     */
    private void getLoadMore(final int page) {
        // The callbacks read the captured parameter page and roll back the field
        // BrokerTaskFloorActivity.this.page. Page 1 is never rolled back.
        WeiTuoParam param = new WeiTuoParam();
        param.setPage(page);
        param.setAccept("0");
        getData("1133/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                if (page > 1) {
                    BrokerTaskFloorActivity.this.page = page - 1;
                }
                stopRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1133/android", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        // Page 1 replaces the list, and it is cleared only on success, so a failed
                        // refresh keeps the rows already shown.
                        if (page == 1) {
                            if (listData.size() > 0) {
                                listData.clear();
                            }
                        }
                        Gson gson = new Gson();
                        BrokerDelegTaskEntity brokerDelegTaskEntity = gson.fromJson(response, BrokerDelegTaskEntity.class);
                        listData.addAll(brokerDelegTaskEntity.data);
                        brokerdelegTaskAdapter.notifyDataSetChanged();
                        stopRefresh();
                    } else {
                        // A non-success status undoes onLoadMore's advance, in the same way as a
                        // network error.
                        if (page > 1) {
                            BrokerTaskFloorActivity.this.page = page - 1;
                        }
                        ToastMessage.showToast(BrokerTaskFloorActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    netError();
                }
                // Runs on every response, so the indicators and the progress dialog stop whatever
                // the status.
                stopRefresh();
                dissmissProgress();
            }
        });
    }


    /**
     * Opens the detail screen for the tapped row, with position - 1 indexing listData as in the
     * long press. The row's entrusts_house_id is passed as a string. An entrusts_type of sale
     * picks BSaleTaskDetailAct, and any other value picks BRentTaskDetailAct.
     */
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            bundle.putString("entrusts_house_id", "" + listData.get(position - 1).entrusts_house_id);
            if (listData.get(position - 1).entrusts_type.equals("sale")) {
                openActivity(BSaleTaskDetailAct.class, bundle);
            } else {
                openActivity(BRentTaskDetailAct.class, bundle);
            }
        }
    };
}
