/*
 * Shows a paged list of cash records with their total, filtered by a chosen period. loadData
 * requests page 1 through getRecordCash and the list of years through getDate, then builds the
 * date chooser over the shared year list and mHandler. Pull-to-refresh and load-more both go
 * through loadMore, which shares page, search and listData with the adapter. A handler message
 * carrying a new search value triggers a refresh. If the year request fails, the choose-date
 * button retries it instead of opening the chooser.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ralsaza.adoor.thefirstdoor.adpter.RecodeCashAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyDataParams;
import com.ralsaza.adoor.thefirstdoor.entity.DateEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RecordCashEntity;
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

/**
 * 领取界面
 */
public class RecodeCashActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {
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
    @Bind(R.id.ll_recode)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.cash_total)
    TextView cash_total;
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

    /**
     * The page number of the most recent record request. loadMore's callbacks compare against it
     * when rolling back.
     */
    private int page = 1;

    private RecodeCashAdapter mRecodeCashAdapter;
    /**
     * The adapter shares this list, so responses change it in place and then notify the adapter.
     */
    private List<RecordCashEntity.DataBean.ListBean> listData = new ArrayList<>();
    DataChoose mDateChoose;
    /**
     * The current filter sent with every record request. It starts as null, and the handler sets
     * it.
     */
    String search;
    DateEntity mDateEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recode;
    }

    @Override
    protected void initVariables() {

    }
    /**
     * Year labels filled in by getDate and shared with the date chooser. An empty list makes the
     * choose-date button take its retry or toast branch.
     */
    List<String> list = new ArrayList<>();
    /**
     * Set when the last getDate request failed, so the date button can retry it.
     */
    private boolean dateLoadFailed;
    @Override
    protected void loadData() {
        // The first load uses the null filter and appends to the list without clearing it.
        getRecordCash(page, search);
        getDate();
        MyApplication.addActivity(this);

        // The label shows the current year and month as its initial value.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        mTvTime.setText(formatter.format(curDate));
        // The chooser gets the same year list that getDate fills, so years that arrive later still
        // appear in it.
        mDateChoose = new DataChoose(this, mTvTime, getWindow(), "withdrawal", mHandler,list);
    }

    @Override
    protected void initEvents() {
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mMainTitle.setText("领取记录");
        mRText.setText("");
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRecodeCashAdapter = new RecodeCashAdapter(listData, this);
        mPulltofreshlistview.setAdapter(mRecodeCashAdapter);
        mTvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens only once some years have loaded. After a failed load, the
                // flag is cleared and the request sent again. Otherwise there are no years to
                // choose, and a toast tells the user so.
                if (list.size() > 0) {
                    mDateChoose.showPop();
                } else if (dateLoadFailed) {
                    dateLoadFailed = false;
                    netError();
                    getDate();
                } else {
                    ToastMessage.showToast(RecodeCashActivity.this,"您还没有充值记录");
                }

            }
        });
    }

    /**
     * 加载收益
     */
    private void getRecordCash(int page, String search) {
        // Only this initial load shows a progress dialog, and both of its callbacks dismiss it.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getRecordCash(page, search, new GenericsCallback<RecordCashEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(RecordCashEntity response, int id) {

                // On a non-success status the list and the total stay unchanged.
                if (response.status.equals("100000")) {
                    listData.addAll(response.data.list);
                    cash_total.setText(response.data.sum_money + "元");
                    mRecodeCashAdapter.notifyDataSetChanged();
                }
                dissmissProgress();
            }
        });
    }

    /**
     * 加载收益
     */
    private void loadMore(int page, String search) {
        // Refresh and load-more use the list's own indicators, not the progress dialog, and both
        // callbacks end in stopRefresh.
        getMoccaApi().getRecordCash(page, search, new GenericsCallback<RecordCashEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // The page that failed is passed on, so a refresh that has reset page in the
                // meantime is left alone.
                rollBackPage(page);
                stopRefresh();
            }

            @Override
            public void onResponse(RecordCashEntity response, int id) {

                if (response.status.equals("100000")) {
                    // Page 1 replaces the rows and later pages append. The total is overwritten on
                    // every successful page.
                    if (page == 1) {
                        if (listData.size() > 0)
                            listData.clear();
                    }

                    listData.addAll(response.data.list);
                    cash_total.setText(response.data.sum_money + "元");
                    mRecodeCashAdapter.notifyDataSetChanged();
                } else {
                    // A non-success status is treated like a network error for paging.
                    rollBackPage(page);
                }
                stopRefresh();
            }
        });
    }

    /**
     * Steps the page counter back after a failed load-more so the same page is requested again.
     */
    private void rollBackPage(int failedPage) {
        // Example: page is 2, load-more raises it to 3, and the request fails. failedPage 3 equals
        // page, so page goes back to 2 and the next load-more asks for 3 again. If a refresh has
        // already set page to 1, nothing changes.
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    public void getDate() {
        MyDataParams myDataParams = new MyDataParams();
        myDataParams.setType("withdrawal");
        // The type withdrawal asks for the years that have records. Every successful response
        // appends to list.
        getData("1252/android", myDataParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The flag makes the next tap on choose-date retry instead of showing the "no
                // records" toast.
                dateLoadFailed = true;
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        mDateEntity = new Gson().fromJson(response, DateEntity.class);
                        mDateEntity.getData().size();

                        for (int i = 0; i < mDateEntity.getData().size(); i++) {
                            // Each year is stored as its string form with 年 appended, which is the
                            // label the chooser displays.
                            list.add(mDateEntity.getData().get(i).toString() + "年");
                        }

                    } else {
                        ToastMessage.showToast(RecodeCashActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    @Override
    public void onRefresh() {
        // The refresh time is saved before the request, and stopRefresh reads it back for the list
        // header.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(RecodeCashActivity.this, df.format(new Date()));
        // Resetting to 1 makes loadMore clear the existing rows once the response succeeds.
        page = 1;
        loadMore(page, search);
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request, and rollBackPage undoes it if the request
        // fails.
        page++;
        loadMore(page, search);
    }

    private void stopRefresh() {
        // Stopping both indicators ends whichever gesture started the request.
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(RecodeCashActivity.this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                // Only btn_save reacts, and any exception thrown during the refresh is swallowed.
                switch (v.getId()) {
                    case R.id.btn_save:
                        // Reloads from page 1 with the current filter, replacing the rows
                        // already shown.
                        onRefresh();
                        break;
                    default:

                        break;
                }
            } catch (Exception e) {

            }
        }
    };
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with what 1000 carries the chosen filter under the key search. Other
            // messages are ignored.
            if (msg.what == 1000) {
                Bundle b = msg.getData();
                // The filter is stored before onRefresh, so the reload from page 1 uses it.
                search = b.getString("search");
                onRefresh();
            }
        }
    };
}
