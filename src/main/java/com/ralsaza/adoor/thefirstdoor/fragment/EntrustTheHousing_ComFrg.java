/*
 * Lists entrustment records for the selected tab (all, pending or accepted) in a pull-to-refresh
 * list that loads more pages as it scrolls. Tapping a tab sets type and restarts at page 1,
 * pulling down also restarts, and scrolling to the end asks for the next page. Each request
 * remembers the page and type it was sent with, so replies that arrive after the user switched tab
 * or refreshed are dropped. Page 1 replaces mDataBeen and later pages append to it, and the
 * adapter shows that list.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.EntrustHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.EntrustToHouseParam;
import com.ralsaza.adoor.thefirstdoor.entity.EntrustTheHoustonEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

//委托看房/公盘房
public class EntrustTheHousing_ComFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener,View.OnClickListener {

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
    private EntrustHouseAdapter mEntrustHouseAdapter;
    /**
     * Tab filter sent with every request; onClick sets it to "all", "pending" or "accepted".
     */
    private String type = "all";
    /**
     * Page of the latest request: onRefresh resets it to 1, onLoadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int page =1;
    /**
     * Holds the last parsed reply; it stays null until the first successful reply, which keeps
     * onLoadMore from paging before anything has loaded, and it is never reset afterwards.
     */
    private EntrustTheHoustonEntity mEntrustTheHoustonEntity;
    private List<EntrustTheHoustonEntity.DataBean> mDataBeen = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_entrusthousing_com;
    }

    @Override
    protected void loadData() {
        // Only the tab listeners are attached here; the list setup and first fetch happen in
        // initViews.
        mAll.setOnClickListener(this);
        mAccept.setOnClickListener(this);
        mHaveAccept.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        initEvent();
        mEntrustHouseAdapter = new EntrustHouseAdapter(getActivity(), mDataBeen);
        mRecycleview.setAdapter(mEntrustHouseAdapter);
        // The first fetch asks for page 1 with the default type "all".
        getData_custimer(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all:
                // type is set before onRefresh so the new request already carries the chosen tab;
                // each tab then shows only its own indicator line.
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
        getData_custimer(page);

    }

    @Override
    public void onLoadMore() {
        if (mEntrustTheHoustonEntity != null) {
            // Once one reply has parsed, page advances on every call, even if the previous page
            // brought no rows.
            ++page;
            getData_custimer(page);
        }

    }
    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }
    /**
     * Stops both the refresh and the load-more indicators whatever kind of request finished; the
     * null check covers replies that arrive after unbind has cleared mRecycleview.
     */
    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(getActivity()));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }
    private void getData_custimer(final int data_page) {
        // Captures the tab at send time so the callbacks can tell whether the user has switched
        // tab since.
        final String requestType = type;
        EntrustToHouseParam entrustParam = new EntrustToHouseParam();
        entrustParam.setPage(data_page);
        entrustParam.setType(type);
        final String url = "1310/android";
        getData(url, entrustParam.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(url, e.toString());
                        // Rolls page back only for the newest load-more of the still-selected tab.
                        // For example, if the request for page 3 fails, page returns to 2 and the
                        // next load-more asks for 3 again; failures of page 1 or of outdated
                        // requests leave page alone.
                        if (data_page > 1 && data_page == page && requestType.equals(type)) {
                            page--;
                        }
                        refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(url, response);
                        // The indicators stop before the staleness check, so a reply that is
                        // dropped still ends the spinner.
                        refreshComplete();
                        // Drops replies for another tab, and replies for a later page after a
                        // refresh reset page to 1: a page-3 reply that arrives when page is 1
                        // returns here.
                        if (!requestType.equals(type) || (page == 1 && data_page != 1)) {
                            return;
                        }
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Any status other than "100000" shows the reply's msg as a toast; a
                            // missing key or bad JSON throws and is only printed.
                            if (dataJson.getString("status").equals("100000")) {
                                mEntrustTheHoustonEntity = new Gson().fromJson(response, EntrustTheHoustonEntity.class);
                                // Uses the requested data_page: page 1
                                // replaces the list, and page 2 and later append to it.
                                if (data_page == 1&&mDataBeen.size()>0) {
                                    mDataBeen.clear();
                                }
                                mDataBeen.addAll(mEntrustTheHoustonEntity.getData());
                                mEntrustHouseAdapter.notifyDataSetChanged();

                            } else {
                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }
}
