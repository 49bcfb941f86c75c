/*
 * Shows a paged contribution ranking for the broker whose id comes in the intent, with
 * pull-to-refresh and load-more. The come_type extra picks the row adapter: look_live and
 * history_replay use ContributeUserAdapter, anything else ContributeTopAdapter, and only
 * broker_live rows open a detail screen on tap. Both adapters draw from the shared listData list.
 * The page field is the only paging state: onRefresh resets it to 1, onLoadMore increments it,
 * getData requests it from 2054/android, and rollBackPage undoes an increment when the request
 * fails.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.ContributeTopAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ContributeUserAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ContributeTopParam;
import com.ralsaza.adoor.thefirstdoor.entity.ContributeTopEntity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赏银贡献榜
 */
public class ContributeTopListActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {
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
    @Bind(R.id.toplist)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.reward_num)
    TextView mRewardNum;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    @Bind(R.id.trans_view)
    View tran_view;

    /**
     * Created only when come_type is not look_live or history_replay; otherwise it stays null and
     * mContributeUserAdapter is used.
     */
    private ContributeTopAdapter mContributeTopAdapter;

    private ContributeUserAdapter mContributeUserAdapter;

    /**
     * Backing list handed to whichever adapter is created, so changing it and calling
     * notifyDataSetChanged redraws the rows; the item-click handler reads from it too.
     */
    private List<ContributeTopEntity.DataBean> listData = new ArrayList<>();

    /**
     * Last page requested, starting at 1; moved by onRefresh, onLoadMore and rollBackPage.
     */
    private int page = 1;

    private String come_type = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contributetop;
    }

    @Override
    protected void loadData() {
        getData(page);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        mRText.setText("");
        mMainTitle.setText("赏银贡献榜");

        // getStringExtra gives null when the extra is absent; every comparison puts the literal
        // first, so null simply selects the default branch.
        come_type = getIntent().getStringExtra("come_type");


        if ("look_live".equals(come_type) || "history_replay".equals(come_type)){
            mContributeUserAdapter = new ContributeUserAdapter(listData, this);
            mPulltofreshlistview.setAdapter(mContributeUserAdapter);
        }else {
            mContributeTopAdapter = new ContributeTopAdapter(listData, this);
            mPulltofreshlistview.setAdapter(mContributeTopAdapter);
        }
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContributeTopListActivity.this.finish();
            }
        });

        // Both gestures are enabled and routed to this activity's onRefresh and onLoadMore.
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);

        tran_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContributeTopListActivity.this.finish();
            }
        });
    }

    @Override
    protected void initVariables() {
        // Reads come_type, which initViews sets, so the base class must call initViews first; the
        // empty branch leaves user-list rows without a click action.
        if ("look_live".equals(come_type) || "history_replay".equals(come_type)){
        }else {
            if ("broker_live".equals(come_type)){
                mPulltofreshlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.i("rrrrr", "onItemClick: ");
                        // 列表带有下拉刷新头部，数据下标需减一
                        if (listData.get(position - 1).getAppuser() != null){
                            // Broker rows open BNBorkerDetailActivity and also pass come_type;
                            // other users open UserDetailActivity. Both get the row's pay_uid
                            // under the broker_id key.
                            if (listData.get(position - 1).getAppuser().isIs_broker()){
                                Intent intent = new Intent(ContributeTopListActivity.this, BNBorkerDetailActivity.class);
                                intent.putExtra("broker_id", listData.get(position - 1).getPay_uid());
                                intent.putExtra("come_type",come_type);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(ContributeTopListActivity.this, UserDetailActivity.class);
                                intent.putExtra("broker_id", listData.get(position - 1).getPay_uid());
                                startActivity(intent);
                            }
                        }else {
                            ToastMessage.showToast(ContributeTopListActivity.this,"用户不存在");
                        }
                    }
                });
            }
        }
    }


    /**
     * 获取贡献榜接口数据
     *
     * @param page 页码
     */
    private void getData(int page) {
        initProgressDialog(true, "加载中...");
        ContributeTopParam contributeTopParam = new ContributeTopParam();
        contributeTopParam.setPage(page);
        contributeTopParam.setType("top");
        contributeTopParam.setBroker_uid(getIntent().getIntExtra("broker_id", 0));
        Log.d("2054/android", contributeTopParam.toString());
        // Inside the callback, page is this method's parameter, not the field, so each response is
        // judged by the page it asked for even after the field has moved on.
        getData("2054/android", contributeTopParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2054/android", e.toString());
                ContributeTopListActivity.this.dissmissProgress();
                // On failure the header and footer animations stop and a load-more increment is
                // undone so the same page can be asked for again.
                stopRefresh();
                rollBackPage(page);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2054/android", response);
                stopRefresh();
                ContributeTopListActivity.this.dissmissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when status is missing, which lands in the catch below.
                    if (jsonObject.getString("status").equals("100000")) {
                        ContributeTopEntity mContributeTopEntity = new Gson().fromJson(response, ContributeTopEntity.class);

                        // A first-page response replaces the list, as after a refresh; later pages
                        // are appended to what is already shown.
                        if (page == 1){
                            if (listData.size()>0){
                                listData.clear();
                            }
                        }
                        listData.addAll(mContributeTopEntity.getData());
                        if ("look_live".equals(come_type) || "history_replay".equals(come_type)){
                            // The adapter normally exists from initViews; it is built here only if
                            // it is still null.
                            if (mContributeUserAdapter != null){
                                mContributeUserAdapter.notifyDataSetChanged();
                            }else {
                                mContributeUserAdapter = new ContributeUserAdapter(listData, ContributeTopListActivity.this);
                                mPulltofreshlistview.setAdapter(mContributeUserAdapter);
                            }
                        }else {
                            if (mContributeTopAdapter != null){
                                mContributeTopAdapter.notifyDataSetChanged();
                            }else {
                                mContributeTopAdapter = new ContributeTopAdapter(listData, ContributeTopListActivity.this);
                                mPulltofreshlistview.setAdapter(mContributeTopAdapter);
                            }
                        }

                        // The list shows the empty layout whenever its adapter holds no rows.
                        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
                        mEmptyText.setText(R.string.reward);
                    } else {
                        // A non-success status is handled like a network error for paging.
                        rollBackPage(page);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Steps page back only when the failed request was a later page and page still equals it.
     * Example: load-more moves page from 2 to 3, the request for 3 fails, and page returns to 2 so
     * the next load-more asks for 3 again; if a refresh reset page to 1 meanwhile, 1 != 3 and
     * nothing changes. Page 1 is never decremented.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    /**
     * Called on both success and failure: shows the stored last-refresh time on the header when
     * one exists, then ends whichever of refresh or load-more is running.
     */
    private void stopRefresh() {
        if (!TextUtils.isEmpty(RefreshTime.getRefreshTime(this))) {
            mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        }
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // The time is saved before the request, so the header shows when the refresh started, not
        // when it finished.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        RefreshTime.setRefreshTime(this, (df.format(new Date())));
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; rollBackPage undoes this if the page fails to load.
        page++;
        getData(page);
    }
}
