/*
 * Shows a paged list of broker delegation tasks, growing as pages arrive from the server, and
 * opens a sale or rent detail screen for a tapped row. loadData resets to page 1 and fetches the
 * first page behind a progress dialog. Pull-to-refresh and load-more go through getLoadMore, which
 * ends the list's pull animations instead of dismissing a dialog. Every path appends into the one
 * listData the adapter shows, so each success is addAll followed by notifyDataSetChanged. The page
 * field holds the last page requested, and failed load-more requests roll it back.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BRentTaskDetailAct;
import com.ralsaza.adoor.thefirstdoor.activity.BSaleTaskDetailAct;
import com.ralsaza.adoor.thefirstdoor.adpter.BrokerDelegTaskAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerDelegTaskEntity;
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

/**
 * @Description :    Function：经纪人委托任务界面
 */
public class BrokerDelegTaskFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {
    /**
     * Set by ButterKnife.bind and set to null again on unbind, which is why stopRefresh checks it.
     */
    @Bind(R.id.lvNewHouse)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    private BrokerDelegTaskAdapter brokerdelegTaskAdapter;
    /**
     * Read by the adapter and filled by every request callback; only loadData and onRefresh clear
     * it, so pages pile up in the order their replies arrive.
     */
    private List<BrokerDelegTaskEntity.DataBean> listData = new ArrayList<>();
    /**
     * Last page requested: starts at 1, onLoadMore raises it and a failed load-more lowers it
     * again.
     */
    private int page = 1;

    @Bind(R.id.empty_layout)
    LinearLayout emptylayout;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_new_house;
    }

    @Override
    protected void loadData() {
        // Resetting first keeps page matched to what is shown, so the next load-more asks for page
        // 2.
        page = 1;
        listData.clear();
        getBrokerDelegTask(page);
        // onResponse calls notifyDataSetChanged on this adapter, so it must be assigned before the
        // reply to the request above is delivered.
        brokerdelegTaskAdapter = new BrokerDelegTaskAdapter(listData, getActivity());
        mPulltofreshlistview.setAdapter(brokerdelegTaskAdapter);
        // emptylayout stands in for the list whenever the adapter has no rows.
        mPulltofreshlistview.setEmptyView(emptylayout);
    }

    @Override
    protected void initViews() {
        initEvents();
    }

    /**.
     * 获取列表信息
     *
     * @param page 页码
     */
    private void getBrokerDelegTask(int page) {
        // Only this first-page path shows the progress dialog; refresh and load-more rely on the
        // list's pull animations instead.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getBrokerDelegTask(page, new GenericsCallback<BrokerDelegTaskEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // page stays at 1 on failure because this path only ever asks for the first page.
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(BrokerDelegTaskEntity response, int id) {
                // Any other status appends nothing, but the dialog below is still dismissed.
                if (response.status.equals("100000")) {
                    listData.addAll(response.data);
                    brokerdelegTaskAdapter.notifyDataSetChanged();

                }
                dissmissProgress();
            }

        });
    }

    /**
     * The parameter page shadows the field; the callbacks compare the two to tell whether this
     * request is still the latest one.
     */
    private void getLoadMore(int page) {
        getMoccaApi().getBrokerDelegTask(page, new GenericsCallback<BrokerDelegTaskEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // Roll back only if no newer request moved the field: onLoadMore sets page to 3,
                // the request for 3 fails, page returns to 2, and the next load-more asks for 3
                // again; page 1 is never lowered.
                if (page > 1 && BrokerDelegTaskFrg.this.page == page) {
                    BrokerDelegTaskFrg.this.page = page - 1;
                }
                // Runs on every outcome so neither the refresh nor the load-more animation stays
                // running.
                stopRefresh();
            }

            @Override
            public void onResponse(BrokerDelegTaskEntity response, int id) {
                if (response.status.equals("100000")) {
                    listData.addAll(response.data);
                    brokerdelegTaskAdapter.notifyDataSetChanged();

                } else if (page > 1 && BrokerDelegTaskFrg.this.page == page) {
                    BrokerDelegTaskFrg.this.page = page - 1;
                }
                stopRefresh();
            }

        });

    }

    private void initEvents() {
        //点击条目进入详情
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        // Pull-down then reaches onRefresh and pull-up reaches onLoadMore.
        mPulltofreshlistview.setXListViewListener(this);
    }

    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // position runs one ahead of the listData index, so position 1 maps to element 0; the
            // id is turned into text for the detail screen.
            bundle.putString("entrusts_house_id", listData.get(position - 1).entrusts_house_id+"");
            // Only the exact value "sale" opens the sale detail; every other type opens the rent
            // detail.
            if (listData.get(position-1).entrusts_type.equals("sale")){
                openActivity(BSaleTaskDetailAct.class, bundle);
            }else {
                openActivity(BRentTaskDetailAct.class, bundle);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views in the root view returned by the base class, so the fields are set as
        // soon as the view exists.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both view fields to null, so replies that arrive later end at
        // stopRefresh's null check.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Clearing first lets the list show empty while page 1 reloads; the notify is skipped when
        // nothing was removed.
        if (listData.size() > 0) {
            listData.clear();
            brokerdelegTaskAdapter.notifyDataSetChanged();
        }
        // Saves the refresh moment as month-day hour:minute text, which stopRefresh reads back
        // into the list's label.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(getActivity(), df.format(new Date()));
        page=1;
        // Refresh goes through getLoadMore so it ends with stopRefresh rather than a progress
        // dialog.
        getLoadMore(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the callbacks can compare against it; a failure lowers it
        // back.
        page++;
        getLoadMore(page);
    }

    private void stopRefresh() {
        // Covers a reply that arrives after onDestroyView has unbound the views.
        if (mPulltofreshlistview == null) {
            return;
        }
        // Updates the label, then stops both animations, since this one method ends either
        // gesture.
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }
}
