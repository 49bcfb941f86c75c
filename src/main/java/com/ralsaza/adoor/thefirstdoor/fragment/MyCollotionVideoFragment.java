/*
 * Pages through collection entries of type my_video in a list with pull-to-refresh and pull-up
 * loading. onRefresh resets page to 1 and onLoadMore adds one; both then call getData. getData
 * posts page and type to 1315/android and folds the Gson-parsed data into listData, which the
 * adapter displays. When a load-more fails, page is stepped back so that the same page is asked
 * for next time. Events tagged with this fragment's name hand a position to the adapter's
 * setPlayHistory.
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
 * 收藏列表的视频
 */
public class MyCollotionVideoFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener{

    /**
     * Set from the view with id recycleview by the view binder, and nulled on unbind.
     */
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    /**
     * Reads listData directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    MyColloctionAdapter mMyColloctionAdapter;

    /**
     * Page of the request in flight or last finished; it never goes below 1.
     */
    private int page = 1;
    /**
     * The type parameter sent to the server and given to the adapter.
     */
    String type="my_video";
    private List<MyCollctionEntity.DataBean> listData = new ArrayList<>();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this,rootView);
        // Must stay paired with the unregister call in onDestroyView.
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
        // The name passed last is the tag that postSuccess listens on.
        mMyColloctionAdapter=new MyColloctionAdapter(getActivity(),listData,type,"MyCollotionVideoFragment");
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
        // A reply can come back after onDestroyView has set mRecycleview to null, so the view
        // calls are guarded.
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops postSuccess from being called after the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void getData(){
        // Final so that the callback can include these parameters in its log line.
        final MyCollctionParams myCollctionParams=new MyCollctionParams();
        myCollctionParams.setPage(page);
        myCollctionParams.setType(type);
        getData("1315/android",myCollctionParams.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        // Gives back the page that load-more took. Example: page went from 3 to 4,
                        // the call failed, and page is 3 again. Page 1 is left as it is.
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
                            // Decided at reply time: page 1 replaces the rows, and higher pages
                            // append to them.
                            if(page==1){
                                listData.clear();
                            }
                            listData.addAll(myCollctionEntity.getData());
                            mMyColloctionAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Logs the exception with its stack trace, then takes the same
                            // rollback path as a network error.
                            Log.e("1315/android", "response parse failed", e);
                            if (page > 1) {
                                page--;
                            }
                            netError();
                        }
                        // Placed after the try so that the indicators stop on both success and a
                        // parse failure.
                        refreshComplete();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, and its reply clears the old rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Raised first; the error paths undo this if the request fails.
        page++;
        getData();
    }
    @Subscriber(tag = "MyCollotionVideoFragment")
    private void postSuccess(String position) {
        // Parses the event's string to an int for the adapter.
        mMyColloctionAdapter.setPlayHistory(Integer.parseInt(position));
    }
}
