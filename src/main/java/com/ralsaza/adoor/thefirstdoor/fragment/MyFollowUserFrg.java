/*
 * Lists followed users as a paged, pull-to-refresh list. loadData and onRefresh request page 1,
 * onLoadMore requests the next page, and each response refills or extends the shared listData that
 * the adapter renders. The page field is the only paging state, and a failed or rejected request
 * rolls it back so the same page is requested again. Tapping a row opens a broker or a user detail
 * screen, chosen by the row's is_broker flag. is_acttention posts a follow or unfollow and reloads
 * the list when it succeeds.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.MyFollowUserAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyFollowParams;
import com.ralsaza.adoor.thefirstdoor.entity.MyFollowUserEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MyFollowUserFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {
    /**
     * Last page requested. A value of 1 makes the response replace the list rather than append to
     * it, and onLoadMore advances it before the request is sent.
     */
    private int page = 1;
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    /**
     * Handed to the adapter by reference in initViews and only ever cleared and refilled in place,
     * so notifyDataSetChanged sees the new rows.
     */
    private List<MyFollowUserEntity.DataBean> listData = new ArrayList<>();
    MyFollowUserAdapter myFollowUserAdapter;
    /**
     * Sent as the type parameter of every list request; nothing in this class changes it.
     */
    String type = "user";
    MyFollowUserEntity myFollowUserEntity;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myfollow_user;
    }

    @Override
    protected void loadData() {
        initData(page, type);
    }

    @Override
    protected void initViews() {
        initEvent();
        myFollowUserAdapter = new MyFollowUserAdapter(listData, getActivity());
        mRecycleview.setAdapter(myFollowUserAdapter);
    }

    /**
     * Turns on both pull-down refresh and pull-up load-more and routes them to onRefresh and
     * onLoadMore. The long-click listener returns false, so it does not consume long presses.
     */
    private void initEvent() {
        mRecycleview.setPullRefreshEnable(true);
        mRecycleview.setPullLoadEnable(true);
        mRecycleview.setXListViewListener(this);
        mRecycleview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
        mRecycleview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is taken as one past the listData index, so row i reads
                // element i - 1. Both branches pass the same follow_app_uid under the extra key
                // broker_id; only the target activity differs.
                if (listData.get(i - 1).is_broker()) {
                    Intent intent = new Intent(mContext, BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", listData.get(i - 1).getFollow_app_uid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, UserDetailActivity.class);
                    intent.putExtra("broker_id", listData.get(i - 1).getFollow_app_uid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Ends whichever of refresh or load-more is running and stamps the refresh time. The null
     * check matters because a response can arrive after onDestroyView, whose unbind sets
     * mRecycleview to null.
     */
    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    private void initData(final int page, String type) {
        final MyFollowParams myFolloParams = new MyFollowParams();
        myFolloParams.setPage(page);
        myFolloParams.setType(type);
        getData("1308/android", myFolloParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1308/android", e.toString());
                netError();
                // Rolls back only if this request is still the latest. If load-more moved page to
                // 3 and this page-3 request fails, page returns to 2 and the next load-more
                // retries 3. If a refresh has already reset page to 1, the field no longer equals
                // 3 and is left alone. Page 1 is never rolled back.
                if (page > 1 && MyFollowUserFrg.this.page == page) {
                    MyFollowUserFrg.this.page = page - 1;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1308/android", myFolloParams.toString() + "   " + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status "100000" counts as success. Any other status shows the server's
                    // msg and is then treated like an error, and a body that is not JSON or lacks
                    // status falls into the catch below.
                    if (dataJson.getString("status").equals("100000")) {
                        myFollowUserEntity = new Gson().fromJson(response, MyFollowUserEntity.class);
                        // A page-1 result replaces the list, so a refresh does not duplicate rows;
                        // later pages append in the order they arrive.
                        if (page == 1 && listData.size() > 0) {
                            listData.clear();
                        }
                        listData.addAll(myFollowUserEntity.getData());
                        myFollowUserAdapter.notifyDataSetChanged();
                        refreshComplete();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                        if (page > 1 && MyFollowUserFrg.this.page == page) {
                            MyFollowUserFrg.this.page = page - 1;
                        }
                        refreshComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    netError();
                    if (page > 1 && MyFollowUserFrg.this.page == page) {
                        MyFollowUserFrg.this.page = page - 1;
                    }
                    refreshComplete();
                }
            }
        });
    }

    /**
     * Sends a follow change for broker_id. A follow_sta of "add" selects the follow toast and any
     * other value the unfollow toast, and success calls onRefresh so the list reflects the change.
     * Failures are only logged or toasted and leave paging untouched.
     */
    private void is_acttention(String broker_id, final String follow_sta, String follow_type) {
        final AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(broker_id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type(follow_type);
        Log.i("attentionParam", attentionParam.toString());
        getData("1085/android", attentionParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1085/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1085/android", attentionParam.toString() + "    " + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (follow_sta.equals("add")) {
                            ToastMessage.showToast(getActivity(), "关注成功");
                        } else {
                            ToastMessage.showToast(getActivity(), "取消关注");
                        }
                        onRefresh();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields to the root view that the base class returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRecycleview to null, which refreshComplete checks before touching the list.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes the response take the replace-list branch.
        page = 1;
        initData(page, type);

    }

    @Override
    public void onLoadMore() {
        // Incremented before sending; the callbacks undo this if the page fails.
        page++;
        initData(page, type);
    }
}
