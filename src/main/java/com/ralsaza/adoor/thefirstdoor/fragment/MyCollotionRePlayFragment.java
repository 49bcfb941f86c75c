/*
 * Lists collection entries of type my_live page by page, with pull-down refresh and pull-up
 * loading. onRefresh and onLoadMore adjust page and call getData. getData sends page and type to
 * 1315/android, and its Gson-parsed reply replaces or extends listData, which the adapter shows.
 * page is the only request state: it goes to 1 on refresh, up by one on load-more, and back down
 * when a load-more fails. The EventBus subscriber tagged with this fragment's name forwards a
 * position to the adapter's setPlayHistory.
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
 * 收藏列表回放
 */
public class MyCollotionRePlayFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {

    /**
     * The view binder assigns this from recycleview and sets it to null on unbind.
     */
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    /**
     * Shares the listData list with this fragment, so changes to that list reach the screen after
     * notifyDataSetChanged.
     */
    MyColloctionAdapter mMyColloctionAdapter;

    /**
     * Page number sent with the next request; 1 is the first page and the lowest value.
     */
    private int page = 1;
    /**
     * Selects which collection entries the server returns and is passed to the adapter too.
     */
    String type="my_live";
    private List<MyCollctionEntity.DataBean> listData = new ArrayList<>();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this,rootView);
        // Unregistered in onDestroyView; the register and unregister calls need to stay paired.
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
        // The final string is this fragment's EventBus tag, the same one postSuccess subscribes
        // to.
        mMyColloctionAdapter=new MyColloctionAdapter(getActivity(),listData,type,"MyCollotionRePlayFragment");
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
        // mRecycleview is null once onDestroyView has unbound the view, and a late reply must not
        // touch it.
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view built by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRecycleview to null, which is why refreshComplete checks it.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void getData(){
        // Kept final so that the callback logs the same parameters that were sent.
        final MyCollctionParams myCollctionParams=new MyCollctionParams();
        myCollctionParams.setPage(page);
        myCollctionParams.setType(type);
        getData("1315/android",myCollctionParams.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        // Undoes the increment from onLoadMore. Example: pull-up moved page from 4
                        // to 5, the call fails, and page is 4 again. A failed refresh leaves page
                        // at 1.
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
                            // A page-1 reply replaces the list, while any later page is added
                            // after the rows already shown.
                            if(page==1){
                                listData.clear();
                            }
                            listData.addAll(myCollctionEntity.getData());
                            mMyColloctionAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // A parse failure rolls page back in the same way a network failure
                            // does.
                            if (page > 1) {
                                page--;
                            }
                            // If listData was cleared for page 1 before the failure, this brings
                            // the view in step with the emptied list.
                            mMyColloctionAdapter.notifyDataSetChanged();
                            netError();
                        }
                        // Runs whether parsing worked or not, so both indicators always stop.
                        refreshComplete();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh asks for page 1 again, and its reply clears listData first.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent, so a failure has to decrement it again.
        page++;
        getData();
    }
    @Subscriber(tag = "MyCollotionRePlayFragment")
    private void postSuccess(String position) {
        // Integer.parseInt turns the string carried by the event into the int that setPlayHistory
        // takes.
        mMyColloctionAdapter.setPlayHistory(Integer.parseInt(position));
    }
}
