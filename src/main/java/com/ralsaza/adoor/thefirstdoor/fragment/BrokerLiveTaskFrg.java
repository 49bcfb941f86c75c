/*
 * Shows a paged list of broker tasks from getBrokerLiveTask and opens a detail screen with the
 * tapped task's integer id. loadData resets to page 1 and fetches the first page with no progress
 * dialog and no error message. Pull-to-refresh and load-more use getLoadMore, which reports
 * errors, rolls back the page on failure and stops the pull animations. Every success appends to
 * the one listData the adapter shows and then calls notifyDataSetChanged.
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
import com.ralsaza.adoor.thefirstdoor.activity.BrokerLiveTaskDetailAct;
import com.ralsaza.adoor.thefirstdoor.adpter.BrokerLiveTaskAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveTaskEntity;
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
 * @Description : Function：经纪人实勘任务界面
 */
public class BrokerLiveTaskFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {
    @Bind(R.id.lvNewHouse)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;
    private BrokerLiveTaskAdapter brokerLiveTaskAdapter;
    /**
     * Shared by the adapter and all request callbacks; only loadData and onRefresh clear it.
     */
    private List<BrokerLiveTaskEntity.DataBean> listData = new ArrayList<>();
    /**
     * Last page requested: starts at 1, raised by onLoadMore, lowered again when that page fails.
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
        // Resetting first means the next load-more asks for page 2.
        page = 1;
        listData.clear();
        getLiveTaskData(page);
        // The callbacks call notifyDataSetChanged on this adapter, so it must be assigned before
        // the first reply is delivered.
        brokerLiveTaskAdapter = new BrokerLiveTaskAdapter(listData, getActivity());
        mPulltofreshlistview.setAdapter(brokerLiveTaskAdapter);
        // emptylayout stands in for the list whenever the adapter has no rows.
        mPulltofreshlistview.setEmptyView(emptylayout);
    }

    @Override
    protected void initViews() {
        initEvents();
    }

    /**
     * .
     * 获取列表信息
     *
     * @param page 页码
     */
    private void getLiveTaskData(int page) {

        // An error here leaves the list and page as they are and shows no message.
        getMoccaApi().getBrokerLiveTask(page, new GenericsCallback<BrokerLiveTaskEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BrokerLiveTaskEntity response, int id) {
                // Any other status appends nothing, so the empty layout stays visible if the list
                // is still empty.
                if (response.status.equals("100000")) {
                    listData.addAll(response.data);
                    brokerLiveTaskAdapter.notifyDataSetChanged();

                }
            }

        });
    }
    /**
     * 加载更多数据
     */
    private void getLoadMore(int page) {
        // The parameter page shadows the field, and the callbacks compare the two to see whether
        // this request is still the latest.
        getMoccaApi().getBrokerLiveTask(page, new GenericsCallback<BrokerLiveTaskEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // Lowers page only if no newer request changed it: a failed request for page 2
                // sets page back to 1, so the next load-more retries page 2; page 1 is never
                // lowered.
                if (page > 1 && BrokerLiveTaskFrg.this.page == page) {
                    BrokerLiveTaskFrg.this.page = page - 1;
                }
                // Runs on every outcome so no pull animation is left running.
                stopRefresh();
            }

            @Override
            public void onResponse(BrokerLiveTaskEntity response, int id) {
                if (response.status.equals("100000")) {
                    listData.addAll(response.data);
                    brokerLiveTaskAdapter.notifyDataSetChanged();

                } else if (page > 1 && BrokerLiveTaskFrg.this.page == page) {
                    // Same rollback as onError, for a reply whose status is not "100000".
                    BrokerLiveTaskFrg.this.page = page - 1;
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
            // id goes as an int under key "id".
            bundle.putInt("id", listData.get(position - 1).id);
            openActivity(BrokerLiveTaskDetailAct.class, bundle);

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views in the root view returned by the base class, so the fields are set once
        // the view exists.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which stopRefresh checks before touching the
        // list.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Clearing first shows the list empty while page 1 reloads; the notify is skipped when
        // nothing was removed.
        if (listData.size() > 0) {
            listData.clear();
            brokerLiveTaskAdapter.notifyDataSetChanged();
        }
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // Saves the refresh moment as month-day hour:minute text for stopRefresh to show in the
        // list's label.
        RefreshTime.setRefreshTime(getActivity(), df.format(new Date()));
        page = 1;
        // Refresh uses getLoadMore, so it gets error reporting and ends with stopRefresh.
        getLoadMore(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so a failure can lower it back.
        page++;
        getLoadMore(page);
    }

    private void stopRefresh() {
        // Covers a reply that arrives after onDestroyView has unbound the views.
        if (mPulltofreshlistview == null) {
            return;
        }
        // Updates the label, then stops both animations, because this one method ends either
        // gesture.
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }
}
