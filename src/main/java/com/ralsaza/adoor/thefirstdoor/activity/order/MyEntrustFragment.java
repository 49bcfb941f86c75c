/*
 * Fetches pages of MyEntrustBean entries and shows them in a pull-to-refresh list, filtered by the
 * tag_type and name_type arguments. Pull-to-refresh and load-more go through onRefresh and
 * onLoadMore, which use is_refresh so that only one pull request runs at a time. The network
 * callback replaces or appends mData and resets the pull state in refreshComplete. Two more reload
 * paths, the adapter's refresh callback and the "Refresh" event, set page to 1 and call loadData
 * directly.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.MyEntrustAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyEntrustBean;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.Typeutils;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ToastUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.view.LazyPullToRefreshListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 委托房源fragment
 */
public class MyEntrustFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener{

    @Bind(R.id.recycleview)
    LazyPullToRefreshListView mRecycleview;
    private MyEntrustAdapter mAdapter;
    /**
     * Page numbers start at 1. The value follows the last successful or pending request and is
     * lowered again when a later page fails.
     */
    private int page = 1;
    private String tag_type;
    private String name_type;
    String id;
    private List<MyEntrustBean.DataEntity> mData = new ArrayList<>();
    /**
     * Gate for pull requests: it stays false from onRefresh or onLoadMore until refreshComplete
     * runs.
     */
    private boolean is_refresh = true;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    String source= "one";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Only the default EventBus is used, and the subscription lasts from view creation until
        // onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {
        ButterKnife.bind(this,mView);
        Bundle arguments = getArguments();
        // tag_type is null when absent, while name_type, id and source fall back to "", "" and
        // "one", even when a null was stored.
        tag_type = arguments.getString("tag_type");
        name_type = arguments.getString("name_type","");
        id = arguments.getString("id","");
        source = arguments.getString("source","one");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void loadData() {

        Map<String,Object> parmas = new HashMap<>();
        // The codes come from Typeutils.EntrustType and Typeutils.EntrustHouse, and the house code
        // is sent under the key entrusts_type.
        String type = Typeutils.EntrustType(tag_type);
        parmas.put("code",type);
        String house = Typeutils.EntrustHouse(name_type);
        parmas.put("entrusts_type",house);
        parmas.put("page",page);
        parmas.put("id",id);
        parmas.put("source",source);
        NetUtils.requestObject("1275/android",parmas,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more from page 4 puts page back to 3, so the next load-more asks
                // for page 4 again.
                if (page > 1) {
                    page--;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                    // This runs before parsing, so the indicators stop and the gate reopens for
                    // both success and failure.
                    refreshComplete();
                    Gson gson = new Gson();
                    MyEntrustBean  myEntrustBean = gson.fromJson(response,MyEntrustBean.class);
                    if (myEntrustBean.getStatus().equals("100000")) {
                        List<MyEntrustBean.DataEntity> list = myEntrustBean.getData();
                        // Page 1 replaces mData and later pages append to it, and then the whole
                        // list goes to the adapter.
                        if(page==1){
                            mData.clear();
                        }
                        mData.addAll(list);
                        mAdapter.updateData(mData);
                    }else{
                        // A non-success status rolls page back like onError and shows the server
                        // message, and the list keeps its previous rows.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showToast(""+myEntrustBean.getMsg());
                    }
            }
        });
    }

    /**
     * 停止刷新
     */
    private void refreshComplete(){
        // This is skipped once the view is unbound, which also leaves is_refresh unchanged.
        if(mRecycleview!=null){
            is_refresh = true;
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    @Override
    protected void initViews() {
            initEvent();
            // The adapter starts with null data until the first response arrives.
            mAdapter = new MyEntrustAdapter(getContext(),null);
            mRecycleview.setAdapter(mAdapter);
            // The empty view is the one bound from this fragment's own view.
            mRecycleview.setEmptyView(mEmptyLayout);
            // The adapter can ask for a reload. That reload starts again from page 1 and does not
            // touch is_refresh.
            mAdapter.setOnFresh(new MyEntrustAdapter.setrRefresh() {
                @Override
                public void refresh() {
                    page = 1;
                    loadData();
                }
            });
    }

    //设置监听
    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // The pull is dropped while a request is pending.
        if (is_refresh) {
            is_refresh = false;
            page = 1;
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        if (is_refresh) {
            is_refresh = false;
            // page moves to the next page before the request, and the callback rolls it back on
            // failure.
            page++;
            loadData();
        }
    }

    /**
     * Any String event tagged "Refresh" reloads from page 1. The payload is ignored.
     */
    @Subscriber(tag = "Refresh")
    private void setBitmap(String result){
        // Like the adapter's refresh callback, this skips the is_refresh check, so it can overlap
        // a pending pull request.
        page = 1;
        loadData();
    }
}
