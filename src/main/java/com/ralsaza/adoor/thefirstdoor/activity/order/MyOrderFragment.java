/*
 * Loads orders one page at a time into a pull-to-refresh list, filtered by the tab title and
 * category label passed as arguments. initView reads the arguments, and initViews attaches the
 * adapter and the refresh listener. loadData turns the current page and filters into request
 * parameters and merges the parsed reply into mData. onRefresh resets page to 1 and onLoadMore
 * advances it, while is_refresh blocks a new request until refreshComplete runs after the reply or
 * error. Ending a call from a row opens a confirmation popup that reloads the first page and then
 * shows a follow-up popup.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.MyOrderAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyOrderBean;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.pop.PopInvite;
import com.ralsaza.adoor.thefirstdoor.pop.Popforsakes;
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

public class MyOrderFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener, MyOrderAdapter.OnClick {

    @Bind(R.id.recycleview)
    LazyPullToRefreshListView mRecycleview;
    /**
     * Tab title from MyOrderActivity; loadData maps it to is_cancelled.
     */
    private String tag_type;
    private String name_type;
    /**
     * MyOrderActivity puts no "id" argument, so for its tabs this holds the empty default from
     * initView.
     */
    private String id;
    private MyOrderAdapter mOrderAdapter;
    /**
     * One-based page number sent with each request; it is advanced before a load-more and stepped
     * back when that load fails.
     */
    private int page = 1;
    /**
     * Rows gathered across pages; cleared only by a successful page-1 reply, and indexed by row
     * position in OnEndof.
     */
    private List<MyOrderBean.DataEntity> mData = new ArrayList<>();
    /**
     * True when no request started by onRefresh or onLoadMore is pending; refreshComplete sets it
     * back to true.
     */
    private boolean is_refresh = true;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        //注册事件
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        //反注册事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        id = arguments.getString("id", "");
        tag_type = arguments.getString("tag_type");
        name_type = arguments.getString("name_type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void loadData() {
        final Map<String, Object> parmas = new HashMap<>();
        // tag_type must be non-null here. The first title from MyOrderActivity.addTab sends an
        // empty string, the second sends 0, and anything else, the third title included, sends 1.
        if (tag_type.equals("全部")) {
            parmas.put("is_cancelled", "");
        } else if (tag_type.equals("呼叫中")) {
            parmas.put("is_cancelled", 0);
        } else {
            parmas.put("is_cancelled", 1);
        }

        // No category sends an empty house_type. A non-empty label outside the three below leaves
        // house_type out of the request entirely.
        if (TextUtils.isEmpty(name_type)) {
            parmas.put("house_type", "");
        } else if (name_type.equals("看新房")) {
            parmas.put("house_type", 1);
        } else if (name_type.equals("看二手房")) {
            parmas.put("house_type", 2);
        } else if (name_type.equals("我要租房")) {
            parmas.put("house_type", 3);
        }
        parmas.put("id", id);
        parmas.put("page", page);
        NetUtils.requestObject("1271/android", parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshComplete();
                // Undoes a failed load-more so the next one asks for the same page: page 3 fails,
                // page becomes 2, and the next onLoadMore requests 3 again. Page 1 is never
                // lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                refreshComplete();
                Gson gson = new Gson();
                MyOrderBean myOrderBean = gson.fromJson(response, MyOrderBean.class);
                // Only this status string counts as success; any other reply shows the server's
                // msg and undoes a load-more step, as onError does.
                if (myOrderBean.getStatus().equals("100000")) {
                    List<MyOrderBean.DataEntity> data = myOrderBean.getData();
                    // A successful first-page reply replaces the list, while later pages append,
                    // so a pull-down leaves only the fresh first page.
                    if (page == 1 && mData.size() > 0) {
                        mData.clear();
                    }
                    if (data.size() > 0) {
                        mData.addAll(data);
                    }
                    mOrderAdapter.updateData(mData);
                } else {
                    if (page > 1) {
                        page = page - 1;
                    }
                    ToastUtils.showToast("" + myOrderBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        initEvent();
        // The adapter starts with no data and gets rows through updateData in loadData. Passing
        // this makes OnEndof the handler for end-call taps.
        mOrderAdapter = new MyOrderAdapter(getContext(), null, this);
        mRecycleview.setAdapter(mOrderAdapter);
        // The empty view is the one bound from this fragment's own view.
        mRecycleview.setEmptyView(mEmptyLayout);
    }

    private void initEvent() {
        //设置下拉刷新从滑动刷新
        mRecycleview.setPullRefreshEnable(true);
        //设置上拉加载从滑动刷新
        mRecycleview.setPullLoadEnable(true);
        //设置刷新监听
        mRecycleview.setXListViewListener(this);
    }

    /**
     * 刷新完成
     */
    private void refreshComplete() {
        if (mRecycleview != null) {
            // Lets the next pull-down or pull-up start a request again.
            is_refresh = true;
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            //停止刷新
            mRecycleview.stopRefresh();
            //停止加载更多
            mRecycleview.stopLoadMore();
        }
    }


    @Override
    public void onRefresh() {
        // Ignored while a request is pending, so repeated pulls cannot start overlapping loads or
        // skip pages.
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
            // From page 2, a pull-up requests page 3; if it fails, onError puts page back to 2.
            page = page + 1;
            loadData();
        }
    }


    @Override
    public void OnEndof(final int position) {//结束呼叫
        // The popup gets the id of the row at this position in mData.
        Popforsakes mPopforsake = new Popforsakes(getActivity(), getActivity().getWindow(), mData.get(position).getId());
        mPopforsake.showPopupWindow();
        mPopforsake.setContent("您正在呼叫经纪人为您直播房源，确认结束本次呼叫吗？");
        mPopforsake.setOnclik(new Popforsakes.ondismis() {//居转dialog
            @Override
            public void dismisDislog() {
                // Reloads from page 1, then shows the follow-up popup for the same order id.
                page = 1;
                loadData();
                new PopInvite(getActivity(), getActivity().getWindow(), mData.get(position).getId()).showPopWindow(true,
                        "结束呼叫", "已为您结束本次呼叫，若服务满意可去为经纪人点评哦！", true);
            }
        });
    }
}
