/*
 * Lists reservations fetched with getCReservation in a pull-to-refresh list that has a search box.
 * page and keyword are shared state. Typing resets page and calls getData, which discards replies
 * for an outdated keyword. Pull-down and pull-up go through loadMoreData, which replaces or
 * appends rows and rolls page back when a page fails. Tapping a row opens DingFangDetailActivity
 * with that row's id. The BaseActivity hooks must have bound the views and created mAdapter before
 * any request callback runs.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.DingFangAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationEntity;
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

public class DingFangActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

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
    @Bind(R.id.lv)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    @Bind(R.id.search_search)
    EditText searchName;
    @Bind(R.id.emptyText)
    TextView mEmptyText;

    /**
     * Holds the last page requested. It is 1-based, advanced by onLoadMore, and reset to 1 by a
     * refresh or by a search edit.
     */
    private int page = 1;
    private List<CReservationEntity.DataBean> listData = new ArrayList<>();
    private DingFangAdapter mAdapter;
    /**
     * Holds the current search text, where empty means no filter. getData compares each reply's
     * keyword against it.
     */
    private String keyword="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ding_fang;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        // The adapter receives listData itself, so the code below changes that list in place and
        // calls notifyDataSetChanged rather than replacing the list object.
        mAdapter = new DingFangAdapter(listData, this);
        mPulltofreshlistview.setAdapter(mAdapter);
        mPulltofreshlistview.setEmptyView(findViewById(R.id.empty_layout));
        mEmptyText.setText(R.string.c_order_house);
        // The first load uses page 1 and an empty keyword, which match the field defaults.
        getData(page, "");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mMainTitle.setText("订房");
        searchName.setHint("请输入楼盘名称或经纪人姓名");
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchName.addTextChangedListener(watcher);
    }

    @Override
    protected void initEvents() {
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
    }

    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // The row index is position - 1, so a tap at position 1 reads listData[0]. The id is
            // passed on as a string.
            bundle.putString("id", listData.get(position - 1).id + "");
            // 0: the client's view of the order (DingDanXiangQingFragment), as BDingFangActivity's
            // list of the broker's own orders passes it.
            bundle.putInt("flag", 0);
            openActivity(DingFangDetailActivity.class, bundle);
        }
    };
    private int flag=0;
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit restarts from page 1. While there is text, load-more is turned off so
            // results stay on one page, and clearing the box turns it back on. For example, typing
            // two letters fires two requests; a reply for the first letter that arrives after the
            // second is typed is ignored.
            page = 1;
            if (s.length() > 0) {
                keyword=s.toString();
                getData(page,keyword);
                mPulltofreshlistview.setPullLoadEnable(false);
            }else {
                keyword="";
                getData(page,keyword);
                mPulltofreshlistview.setPullLoadEnable(true);
            }
        }
    };

    private void getData(int page, String keyword_house_name) {
        // The list is emptied and redrawn before the request is sent, so the old rows disappear
        // even if the request fails.
        if (listData.size() > 0) {
            listData.clear();
            mAdapter.notifyDataSetChanged();
        }
        initProgressDialog(true, "加载中");
        getMoccaApi().getCReservation(page, keyword_house_name, new GenericsCallback<CReservationEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(CReservationEntity response, int id) {
                // Rows replace the list only when status is "100000" and the reply is for the
                // current keyword. The progress dialog is dismissed either way.
                if (response.status.equals("100000") && keyword_house_name.equals(keyword)) {
                    listData.clear();
                    listData.addAll(response.data);
                    Log.i("1029", "data" + response);
                    mAdapter.notifyDataSetChanged();
                }
                dissmissProgress();

            }
        });
    }

    /**
     * Both pull gestures use this method. With page 1 a successful reply replaces the rows;
     * otherwise it appends them. Unlike getData, it shows no progress dialog and does not compare
     * the keyword. On an error or a non-success status the page counter is rolled back, and both
     * callbacks stop the list's refresh and load indicators.
     */
    private void loadMoreData(int page, String keyword_house_name) {
        getMoccaApi().getCReservation(page, keyword_house_name, new GenericsCallback<CReservationEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                rollBackPage(page);
                stopRefresh();
            }

            @Override
            public void onResponse(CReservationEntity response, int id) {
                if (response.status.equals("100000")) {
                    if (page == 1 && listData.size() > 0) {
                        listData.clear();
                    }
                    listData.addAll(response.data);
                    mAdapter.notifyDataSetChanged();
                    Log.e("TAG", response.msg);
                } else {
                    rollBackPage(page);
                }
                stopRefresh();
            }
        });
    }

    /**
     * Undoes a failed onLoadMore increment, but only when page still equals the page that failed
     * and that page is above 1. For example, if page went from 2 to 3 and the request for 3 fails,
     * page returns to 2. If another load had already moved page to 4, it stays at 4.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    private void stopRefresh() {
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(this));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Records the refresh time as month-day hour:minute before reloading from page 1 with the
        // current keyword.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        page = 1;
        loadMoreData(page, keyword);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent, and rollBackPage restores it if this page
        // fails.
        page++;
        loadMoreData(page, keyword);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
