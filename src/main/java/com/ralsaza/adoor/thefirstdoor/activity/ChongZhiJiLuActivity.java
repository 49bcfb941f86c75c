/*
 * Shows the user's recharge records as a paged pull-to-refresh list, with a total and a year/month
 * filter. loadData requests page 1 and the list of years that have records, writes the current
 * month into the date text and connects the adapter. Pulling down resets page to 1 and replaces
 * the list; pulling up moves to the next page and appends it. The date picker sends message 1000
 * with a "search" value to mHandler, which stores it and refreshes, so every later request carries
 * that filter. The fields page, search, listData and yearList are shared between these callbacks.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.ChongZhiJiLuAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyDataParams;
import com.ralsaza.adoor.thefirstdoor.entity.DateEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargeRecordEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.DataChoose;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongZhiJiLuActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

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
    @Bind(R.id.rechargeTotal)
    TextView mRechargeTotal;
    @Bind(R.id.lv)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    private ChongZhiJiLuAdapter mAdapter;
    //当前页数
    private int page = 1;
    //数组资源
    private List<RechargeRecordEntity.DataBean.ListBean> listData = new ArrayList<>();
    // 筛选日期
    DataChoose mDateChoose;
    /**
     * Filled by getDate with one entry per returned year, each with "年" appended. The date button
     * opens the picker only when it is non-empty.
     */
    List<String> yearList = new ArrayList<>();
    /**
     * Set when the last getDate request failed, so the date button can retry it.
     */
    private boolean dateLoadFailed;
    /**
     * Null until the picker sends a value; it is passed unchanged to every record request.
     */
    String search;
    DateEntity mDateEntity;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_chong_zhi_ji_lu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void loadData() {
        // The first page is loaded with the progress dialog through getRechangeRecord, while later
        // pages use loadMore.
        MyApplication.addActivity(this);
        //网络请求数据
        getRechangeRecord(page, search);
        getDate();
        //时间格式
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        //获得系统时间
        Date curDate = new Date(System.currentTimeMillis());
        //当前年月
        String currentMonth = formatter.format(curDate);
        mTvTime.setText(currentMonth);
        // The picker writes into mTvTime, reports the chosen filter through mHandler and gets
        // yearList, which getDate fills.
        mDateChoose = new DataChoose(ChongZhiJiLuActivity.this, mTvTime, getWindow(), "recharge", mHandler, yearList);
        //设置适配器
        mAdapter = new ChongZhiJiLuAdapter(listData, this);
        mPulltofreshlistview.setAdapter(mAdapter);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mMainTitle.setText("账户记录");
        // The right-hand title text is hidden because this screen has no action there.
        mRText.setVisibility(View.GONE);
        //返回按钮
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 选择日期
        mTvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes: years are loaded, so the picker opens; the last year
                // request failed, so the flag is cleared and the request retried; otherwise the
                // request succeeded with no years, so a toast says there are no recharge records.
                if (yearList.size()>0)
                {
                    mDateChoose.showPop();
                }
                else if (dateLoadFailed)
                {
                    dateLoadFailed = false;
                    netError();
                    getDate();
                }
                else
                {
                    ToastMessage.showToast(ChongZhiJiLuActivity.this,"您还没有充值记录");
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        //是否可以下拉刷新
        mPulltofreshlistview.setPullRefreshEnable(true);
        //是否可以上拉加载
        mPulltofreshlistview.setPullLoadEnable(true);
        //设置listview的滑动刷新与加载事件的监听
        mPulltofreshlistview.setXListViewListener(this);
        // The list shows empty_layout whenever the adapter has no rows.
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 网络获取充值记录信息
     *
     * @param page 页码
     */
    private void getRechangeRecord(int page, String search) {
        // Used only for the first load. It appends rather than clears, and it alone sets the total
        // text. The dialog is dismissed on both the error and the response path.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getRechangeRecord(page, search, new GenericsCallback<RechargeRecordEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(RechargeRecordEntity response, int id) {
                if (response.status.equals("100000")) {
                    listData.addAll(response.data.list);
                    mAdapter.notifyDataSetChanged();
                    // The total is shown as sum_money followed by "钻"; a status other than
                    // "100000" leaves both the list and the total as they were.
                    mRechargeTotal.setText(response.data.sum_money + "钻");
                }

                dissmissProgress();
            }
        });
    }

    /**
     * 当上拉加载下拉刷新时
     */
    private void loadMore(int page, String search) {
        getMoccaApi().getRechangeRecord(page, search, new GenericsCallback<RechargeRecordEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callback captures the page it asked for. A failure rolls page back only if
                // that page is above 1 and is still current; for example, a failed page 3 sets
                // page to 2, so the next pull asks for 3 again. A refresh that has already reset
                // page to 1 is left alone.
                if (page > 1 && ChongZhiJiLuActivity.this.page == page) ChongZhiJiLuActivity.this.page--;
                netError();
                stopRefresh();
            }

            @Override
            public void onResponse(RechargeRecordEntity response, int id) {
                if (response.status.equals("100000")) {
                    // Page 1 replaces the list and any later page is appended. Rows are only added
                    // on status "100000".
                    if (page == 1) {
                        if (listData.size() > 0)
                            listData.clear();
                    }
                    listData.addAll(response.data.list);
                    mAdapter.notifyDataSetChanged();
                }
                // The refresh and load-more indicators stop after every reply, whatever its
                // status.
                stopRefresh();
            }
        });
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1000 is the message the date picker sends with the "search" value in its bundle; a
            // new filter always restarts from page 1.
            if (msg.what == 1000) {
                Bundle bundle = msg.getData();
                search = bundle.getString("search");
                Log.i("search==", search);
                onRefresh();
            }
        }
    };

    // 账户记录请求时间
    public void getDate() {
        MyDataParams myDataParams = new MyDataParams();
        myDataParams.setType("recharge");
        // On an error the year list stays empty; the date button then retries the request.
        getData("1252/android", myDataParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dateLoadFailed = true;
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mDateEntity = (new Gson()).fromJson(response, DateEntity.class);
                        mDateEntity.getData().size();
                        for (int i = 0; i < mDateEntity.getData().size(); i++) {
                            // Each element's toString gets "年" appended to form a picker entry.
                            yearList.add(mDateEntity.getData().get(i).toString() + "年");
                        }
                    } else {
                        // Any other status shows the server's "msg" text and leaves yearList
                        // empty, so the date button then shows the no-records toast.
                        ToastMessage.showToast(ChongZhiJiLuActivity.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    @Override
    public void onRefresh() {
        // The list is emptied at once, so old rows do not stay on screen while page 1 loads.
        listData.clear();
        mAdapter.notifyDataSetChanged();
        //记录本次刷新的时间
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // Saves the time as "MM-dd HH:mm"; stopRefresh reads it back into the list header.
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        page = 1;
        loadMore(page, search);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request and steps back on a network error, so the next pull
        // asks for the same page again.
        page++;
        loadMore(page, search);
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // Called from both outcomes of loadMore; stopping both indicators covers a pull in either
        // direction.
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }



}
