/*
 * Fetches pages of MyCustomerBean entries and shows them in a pull-to-refresh list, with the
 * filters taken from the fragment arguments. initView reads the arguments and initViews attaches
 * the adapter and the pull listeners. onStart then loads page 1. A pull reaches onRefresh or
 * onLoadMore, which set page and call loadData, and the network callback replaces or appends mData
 * and calls refreshComplete. page and is_refresh are shared across these calls, and is_refresh
 * blocks a second pull until the running request finishes. Separately, house ids from
 * "LivePostEntity" events are forwarded to an optional OnLiveResultSuccess listener.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.MyCustomerAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyCustomerBean;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.Typeutils;
import com.ralsaza.adoor.thefirstdoor.engine.LivePostEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ToastUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.view.LazyPullToRefreshListView;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 报备客户fragment
 */
public class MyCustomerFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener{

    @Bind(R.id.recycleview)
    LazyPullToRefreshListView mRecycleview;
    private MyCustomerAdapter mAdapter;
    /**
     * Page numbers start at 1. The value is raised before a load-more request and lowered again
     * when that request fails, so it names the page last loaded or being loaded.
     */
    private int page = 1;
    private String tag_type;
    private String name_type;
    String id;
    private List<MyCustomerBean.DataEntity> mData = new ArrayList<>();
    /**
     * True when no pull request is pending. onRefresh and onLoadMore set it to false, and
     * refreshComplete sets it back to true.
     */
    private boolean is_refresh = true;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    private OnLiveResultSuccess onLiveResultSuccess;
    /**
     * The default "one" is also used when the arguments have no "source".
     */
    String source = "one";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The fragment subscribes on both the default EventBus and the RongContext bus, and
        // onDestroyView leaves both, so events are only delivered while the view exists.
        RongContext.getInstance().getEventBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        RongContext.getInstance().getEventBus().unregister(this);
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {
        ButterKnife.bind(this,mView);
        Bundle arguments = getArguments();
        // tag_type has no default and is null when absent. name_type, id and source fall back to
        // "", "" and "one", and Bundle returns that default even when a null value was stored.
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
        // The code and house_type values are the arguments mapped through Typeutils.CustomType and
        // Typeutils.HouseType.
        String type = Typeutils.CustomType(tag_type);
        parmas.put("code",type);
        String house = Typeutils.HouseType(name_type);
        parmas.put("house_type",house);
        parmas.put("page",page);
        parmas.put("id",id);
        parmas.put("source",source);
        NetUtils.requestObject("2083/android",parmas,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This undoes the increment from onLoadMore. A failed request for page 3 leaves
                // page at 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                    // refreshComplete runs before parsing, so the pull indicators stop and
                    // is_refresh resets for both success and failure.
                    refreshComplete();
                    Gson gson = new Gson();
                    MyCustomerBean  mMyCustomerBean = gson.fromJson(response,MyCustomerBean.class);
                    if (mMyCustomerBean.getStatus().equals("100000")) {
                        List<MyCustomerBean.DataEntity> list = mMyCustomerBean.getData();
                        // Page 1 replaces the list and later pages append to it. For example,
                        // loading 10 rows on page 1 and then 10 on page 2 leaves 20 rows.
                        if(page==1){
                            mData.clear();
                        }
                        mData.addAll(list);
                        mAdapter.updateData(mData);
                    }else{
                        // A non-success status rolls page back the same way as onError, keeps the
                        // current rows and shows the server message as a toast.
                        if (page > 1) {
                            page--;
                        }
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(""+mMyCustomerBean.getMsg());
                    }
            }
        });
    }

    /**
     * 停止刷新
     */
    private void refreshComplete(){
        // Once unbind has set mRecycleview to null, this does nothing, and that includes leaving
        // is_refresh unreset.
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
            // The adapter starts with null data and gets its rows through updateData in the
            // loadData callback.
            mAdapter = new MyCustomerAdapter(this,getContext(),null);
            mRecycleview.setAdapter(mAdapter);
            // The empty view is the one bound from this fragment's own view.
            mRecycleview.setEmptyView(mEmptyLayout);

    }

    //设置监听
    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // The pull is ignored while a request is pending, so repeated pulls neither send duplicate
        // requests nor skip page numbers.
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
            // page is raised before loading, and the loadData callback undoes this on failure.
            page++;
            loadData();
        }
    }

    /**
     * 接收LivePostEntity事件，回调房源id
     */
    @Subscriber(tag="LivePostEntity")
    public void onEventMainThread(LivePostEntity livePostEntity){

        // The event is dropped when no listener has been set through setOnLiveResultSuccess.
        if (onLiveResultSuccess!=null){
            onLiveResultSuccess.onResultSuccess( livePostEntity.getHouse_id());
        }
    }

    public void setOnLiveResultSuccess(OnLiveResultSuccess onLiveResultSuccess) {
        this.onLiveResultSuccess = onLiveResultSuccess;
    }

    /**
     * 结果回调
     */
    public interface OnLiveResultSuccess{
        void onResultSuccess(int id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start from the first page.
        page = 1;
        // loadData is called directly without checking is_refresh, so this load can overlap a
        // pending pull request.
        loadData();
    }
}
