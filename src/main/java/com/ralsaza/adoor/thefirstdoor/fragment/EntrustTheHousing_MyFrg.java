/*
 * Lists the user's own entrustment records in a paged pull-to-refresh list with three tabs, each
 * served by its own endpoint. "all" uses "1309/android" with myhouseParam; "pending" uses
 * "1314/android" and "accepted" uses "1313/android", both with mMyhouseChuZParam. onRefresh and
 * onLoadMore pick the endpoint and parameters for the current type and record them in url and
 * paramsJson before calling getData_custimer. Its callbacks compare the reply's page and endpoint
 * with page and url to drop outdated replies. The adapter gets mHandler, and a message with code
 * 1000 reloads the current tab from page 1.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.EntrustMyAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyhouseChuZParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyhouseParam;
import com.ralsaza.adoor.thefirstdoor.entity.EntrustHouseMyEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

//委托看房/我的
public class EntrustTheHousing_MyFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener, View.OnClickListener {

    @Bind(R.id.all)
    TextView mAll;
    @Bind(R.id.accept)
    TextView mAccept;
    @Bind(R.id.have_accept)
    TextView mHaveAccept;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.line3)
    View mLine3;
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    private EntrustMyAdapter mEntrustHouseAdapter;
    /**
     * Selected tab; onClick sets it to "all", "pending" or "accepted", and it decides which
     * endpoint onRefresh and onLoadMore use.
     */
    private String type = "all";
    /**
     * Page of the latest request; reset to 1 by onRefresh, raised by onLoadMore, and lowered again
     * when the newest load-more fails.
     */
    private int page = 1;
    /**
     * Parameter objects reused for every request; they are created in initViews, so onRefresh and
     * onLoadMore depend on initViews having run first.
     */
    MyhouseParam myhouseParam;
    MyhouseChuZParam mMyhouseChuZParam;
    /**
     * Stays null until a reply has parsed, which blocks onLoadMore until then; it is never cleared
     * afterwards.
     */
    private EntrustHouseMyEntity mEntrustHouseMyEntity;
    private List<EntrustHouseMyEntity.DataBean> mDataBeen = new ArrayList<>();
    /**
     * url and paramsJson hold the endpoint and parameter string of the most recent request.
     */
    private String url = "";
    private String paramsJson = "";

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_entrusthousing_my;
    }

    @Override
    protected void loadData() {
        mAll.setOnClickListener(this);
        mAccept.setOnClickListener(this);
        mHaveAccept.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        initEvent();
        myhouseParam = new MyhouseParam();
        mMyhouseChuZParam = new MyhouseChuZParam();
        // The adapter receives mHandler so it can ask for a reload with message code 1000, plus
        // the value 0.
        mEntrustHouseAdapter = new EntrustMyAdapter(mDataBeen, getActivity(), mHandler, 0);
        mRecycleview.setAdapter(mEntrustHouseAdapter);
        // The first fetch goes to the "all" endpoint at page 1; only url is recorded here, and url
        // is what the callbacks compare against.
        url = "1309/android";
        myhouseParam.setPage(page);
        getData_custimer(page, url, myhouseParam.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Message code 1000 from the adapter reloads the current tab from page 1; other codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all:
                // type is set before onRefresh so the request goes to the new tab's endpoint; each
                // tab shows only its own indicator line.
                type = "all";
                onRefresh();
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.INVISIBLE);
                mLine3.setVisibility(View.INVISIBLE);

                break;
            case R.id.accept:
                type = "pending";
                onRefresh();
                mLine1.setVisibility(View.INVISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mLine3.setVisibility(View.INVISIBLE);

                break;
            case R.id.have_accept:
                type = "accepted";
                onRefresh();
                mLine1.setVisibility(View.INVISIBLE);
                mLine2.setVisibility(View.INVISIBLE);
                mLine3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Each branch stores the endpoint in url before sending, so that replies belonging to the
        // previous tab no longer match it.
        if ("all".equals(type)) {
            url = "1309/android";
            myhouseParam.setPage(page);
            paramsJson = myhouseParam.toString();
            getData_custimer(page, url, paramsJson);
        } else if ("pending".equals(type)) {
            url = "1314/android";
            mMyhouseChuZParam.setPage(page);
            // Both "pending" and "accepted" send type "all"; the two tabs differ only in the
            // endpoint.
            mMyhouseChuZParam.setType("all");
            paramsJson = mMyhouseChuZParam.toString();
            getData_custimer(page, url, paramsJson);
        } else if ("accepted".equals(type)) {
            url = "1313/android";
            mMyhouseChuZParam.setPage(page);
            mMyhouseChuZParam.setType("all");
            paramsJson = mMyhouseChuZParam.toString();
            getData_custimer(page, url, paramsJson);
        }

    }

    @Override
    public void onLoadMore() {
        // Paging waits until a first reply has parsed; the branch then sends the next page to the
        // same endpoint that the tab's refresh uses.
        if (mEntrustHouseMyEntity != null) {
            ++page;
            if ("all".equals(type)) {
                url = "1309/android";
                myhouseParam.setPage(page);
                paramsJson = myhouseParam.toString();
                getData_custimer(page, url, paramsJson);
            } else if ("pending".equals(type)) {
                url = "1314/android";
                mMyhouseChuZParam.setPage(page);
                mMyhouseChuZParam.setType("all");
                paramsJson = mMyhouseChuZParam.toString();
                getData_custimer(page, url, paramsJson);
            } else if ("accepted".equals(type)) {
                url = "1313/android";
                mMyhouseChuZParam.setPage(page);
                mMyhouseChuZParam.setType("all");
                paramsJson = mMyhouseChuZParam.toString();
                getData_custimer(page, url, paramsJson);
            }
        }

    }

    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }

    /**
     * Ends both the refresh and load-more indicators; the null check covers replies that arrive
     * after unbind has cleared mRecycleview.
     */
    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(getActivity()));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    /**
     * The url parameter hides the field of the same name. The callbacks compare this captured
     * endpoint with EntrustTheHousing_MyFrg.this.url, the endpoint of the latest request, to
     * notice a tab switch, because the tabs differ by endpoint and not by their type value.
     */
    private void getData_custimer(final int data_page, final String url, String paramsJson) {
        getData(url, paramsJson, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(url, e.toString());
                // Rolls page back only for the newest load-more on the same endpoint: a failed
                // page-3 request sets page back to 2, so the next load-more asks for 3 again.
                if (data_page > 1 && page == data_page && url.equals(EntrustTheHousing_MyFrg.this.url)) {
                    page--;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(url, response);
                // The indicators stop before the staleness check, so even a dropped reply ends the
                // spinner.
                refreshComplete();
                // Any reply whose page is no longer current is dropped: a page-2 reply arriving
                // after a refresh (page 1) or after a further load-more (page 3) returns here, as
                // does one from another tab's endpoint.
                if (data_page != page || !url.equals(EntrustTheHousing_MyFrg.this.url)) {
                    return;
                }
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mEntrustHouseMyEntity = new Gson().fromJson(response, EntrustHouseMyEntity.class);
                        // Past the check data_page equals page, so page 1 replaces the rows and
                        // later pages append to them.
                        if (page == 1 && mDataBeen.size() > 0) {
                            mDataBeen.clear();
                        }
                        mDataBeen.addAll(mEntrustHouseMyEntity.getData());
                        mEntrustHouseAdapter.notifyDataSetChanged();

                    } else {
                        // A status other than "100000" shows the reply's msg as a toast; a missing
                        // key or malformed JSON throws and is only printed.
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
