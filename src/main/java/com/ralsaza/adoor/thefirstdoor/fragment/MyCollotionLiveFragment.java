/*
 * Shows a paged list of collection entries of type other_live, with pull-to-refresh and pull-up
 * loading. The list's listener calls onRefresh or onLoadMore; each sets page and calls getData.
 * getData posts page and type to 1315/android, and its callback parses the reply with Gson into
 * listData, which the adapter reads. page is the state shared between requests: refresh resets it
 * to 1, load-more raises it, and a failed load-more lowers it again. An EventBus event tagged with
 * this fragment's name passes a play-history position to the adapter.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MyColloctionAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyCollctionParams;
import com.ralsaza.adoor.thefirstdoor.entity.MyCollctionEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 收藏列表的直播
 */
public class MyCollotionLiveFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {

    /**
     * The view binder fills this from the view with id recycleview and sets it to null again on
     * unbind.
     */
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    /**
     * Built in initViews over listData itself, so rows change only after notifyDataSetChanged.
     */
    MyColloctionAdapter mMyColloctionAdapter;

    /**
     * Number of the page requested last; it starts at 1 and never drops below 1.
     */
    private int page = 1;
    /**
     * Sent to the server as the type parameter and also handed to the adapter.
     */
    String type="other_live";
    private List<MyCollctionEntity.DataBean> listData = new ArrayList<>();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this,rootView);
        // Paired with unregister in onDestroyView, so postSuccess receives events only while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_colloction_broker;
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    protected void initViews() {
        initEvent();
        // The last argument is the same string as the Subscriber tag on postSuccess.
        mMyColloctionAdapter=new MyColloctionAdapter(getActivity(),listData,type,"MyCollotionLiveFragment");
        mRecycleview.setAdapter(mMyColloctionAdapter);
    }
    /**
     * 下拉刷新与上拉加载
     */
    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
    }
    /**
     * 刷新结束
     */
    private void refreshComplete() {
        // unbind in onDestroyView sets mRecycleview to null, and a reply can still arrive after
        // that. This guard skips the view calls in that case.
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view the base class created, before that view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Without this, the bus would keep calling postSuccess on this fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    public void getData(){
        // Final so that the callback can log the exact parameters that were sent.
        final MyCollctionParams myCollctionParams=new MyCollctionParams();
        myCollctionParams.setPage(page);
        myCollctionParams.setType(type);
        getData("1315/android",myCollctionParams.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        // Only load-more pages are rolled back. Example: load-more raised page
                        // from 2 to 3 and the request fails, so page goes back to 2 and the next
                        // pull-up asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1315/android",myCollctionParams.toString()+"   "+response);
                        try {
                            MyCollctionEntity myCollctionEntity=new Gson().fromJson(response,MyCollctionEntity.class);
                            // Reads the field when the reply arrives. A page-1 reply replaces the
                            // list, and any later page is appended.
                            if(page==1){
                                listData.clear();
                            }
                            listData.addAll(myCollctionEntity.getData());
                            mMyColloctionAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // A reply that cannot be parsed is reported like a network error and
                            // gets the same page rollback.
                            netError();
                            if (page > 1) {
                                page--;
                            }
                        }
                        // Reached after both success and failure, so the refresh and load-more
                        // indicators stop either way.
                        refreshComplete();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh starts over from the first page, and that reply then clears listData before
        // adding rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; the error paths lower it again if the request fails.
        page++;
        getData();
    }
    @Subscriber(tag = "MyCollotionLiveFragment")
    private void postSuccess(String position) {
        // The event carries the position as a string, which is parsed to an int for the adapter.
        mMyColloctionAdapter.setPlayHistory(Integer.parseInt(position));
    }
}
