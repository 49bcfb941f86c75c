/*
 * Shows a paged, pull-to-refresh list of live-replay history records, and lets the user open a
 * record or delete it after confirming. listData is the one list that the adapter, both reply
 * handlers and the click listeners share. getHisLive appends the first page when the views are set
 * up, and page tracks the last page requested. Refresh, load-more and a successful delete all go
 * through loadMore, which replaces the list for page 1 and appends for later pages. Its reply
 * updates the count text, switches between the list and empty_layout, and stops the list's refresh
 * and load-more indicators.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.LookingselfActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.HistoryRecordAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteHistoryParam;
import com.ralsaza.adoor.thefirstdoor.entity.HisLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HistoryLiveEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

public class HistoryLiveMyselfFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener{
    @Bind(R.id.shuliang)
    TextView mNum;

    @Bind(R.id.voide_list)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;

    @Bind(R.id.emptyText)
    TextView mEmptyText;
    
    @Bind(R.id.empty_layout)
    LinearLayout empty_layout;
    /**
     * Created in loadData. Both reply handlers call notifyDataSetChanged on it, so loadData must
     * have run before any reply is handled.
     */
    private HistoryRecordAdapter mHistoryVideoAdapter;

    /**
     * Rows in display order. The reply handlers change this list in place, and the click and
     * long-click listeners index it with position - 1.
     */
    private List<HisLiveEntity.DataBean.HistoryListBean> listData = new ArrayList<>();
    private HistoryLiveEntity hisLiveEntity;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_his_record;
    }

    @Override
    protected void loadData() {

        // The adapter receives listData itself; the reply handlers change that list and then call
        // notifyDataSetChanged.
        mHistoryVideoAdapter = new HistoryRecordAdapter(listData, getActivity());
        mPulltofreshlistview.setAdapter(mHistoryVideoAdapter);
        mPulltofreshlistview.setEmptyView(getActivity().findViewById(R.id.empty_layout));
        mEmptyText.setText(R.string.histroy_live);

    }

    /**
     * The last page requested. onRefresh resets it to 1, onLoadMore raises it before requesting,
     * and loadMore's failure paths step it back by one.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        // The first page goes through getHisLive, which shows a progress dialog and only appends.
        // Every later load goes through loadMore, using the listener registered below.
        getHisLive(page);
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
        // A long press asks for confirmation, then deletes the row's record by its house_id.
        // Returning true consumes the press, so no item click follows it.
        mPulltofreshlistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final DeleteHistoryParam house_idParam = new DeleteHistoryParam();
                // position - 1 maps the list position onto listData; itemListener uses the same
                // offset.
                house_idParam.setHouse_id(listData.get(position - 1).house_id);
                Log.i("确定删除此条楼盘信息", house_idParam.toString());
                new AlertDialog.Builder(getActivity()).setTitle("确定删除此条直播记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // On success, onRefresh requests page 1 again, and the page-1
                                // reply clears listData, so the deleted record drops out of the
                                // list. Request errors are reported through netError.
                                getData("1167/android", house_idParam.toString(), new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        netError();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        try {
                                            JSONObject dataJson = new JSONObject(response);
                                            // The status is compared as a string with the success
                                            // code, and any other status shows the server's msg.
                                            // If a key is missing or the body does not parse, the
                                            // exception is caught and only printed, so no toast
                                            // appears.
                                            if (dataJson.getString("status").equals("100000")) {
                                                onRefresh();
                                                ToastMessage.showToast(getActivity(), "删除成功");
                                            } else {
                                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }).setNegativeButton("取消", null).create().show();
                return true;
            }
        });

    }

    /**
     * Opens LookingselfActivity for the tapped row, passing live_record_id turned into text by the
     * + "" and house_name.
     */
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            bundle.putString("id", listData.get(position - 1).live_record_id + "");
            bundle.putString("name", listData.get(position - 1).house_name);
            openActivity(LookingselfActivity.class, bundle);

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Replies that arrive later find mNum or mPulltofreshlistview null
        // and skip their view updates.
        ButterKnife.unbind(this);
    }

    /**
     * 直播记录
     */

    private void getHisLive(int page) {
        // Both the error path and the response path dismiss this dialog.
        initProgressDialog(true, "加载中...");

        getMoccaApi().getHisLive(page, new GenericsCallback<HisLiveEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
            }

            @Override
            public void onResponse(HisLiveEntity response, int id) {


                // Only a success status changes the list. On any other status the rows and count
                // text stay as they were, and only the dialog closes.
                if (response.status.equals("100000")) {
                    // Appends without clearing; only loadMore clears the list, and only for page
                    // 1.
                    listData.addAll(response.data.history_list);
                    if (mNum != null)
                        mNum.setText(response.data.count + "个直播回放记录");
                    // The choice uses the total size of listData, not just this page: with 0 rows
                    // the list is hidden and empty_layout is shown, and with 1 or more the
                    // reverse.
                    if (listData.size() > 0) {
                        //有数据
                        if (mPulltofreshlistview != null) {
                            mPulltofreshlistview.setVisibility(View.VISIBLE);
                            empty_layout.setVisibility(View.GONE);
                            mHistoryVideoAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (mPulltofreshlistview != null) {
                            //没有数据
                            mPulltofreshlistview.setVisibility(View.GONE);
                            empty_layout.setVisibility(View.VISIBLE);

                        }

                    }
                }

                dissmissProgress();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore(final int page) {
        getMoccaApi().getHisLive(page, new GenericsCallback<HisLiveEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // Steps page back only if no newer request has moved it. Say onLoadMore raised
                // page to 3 and that request fails: page returns to 2, so the next pull-up asks
                // for 3 again. If onRefresh reset page to 1 in the meantime, the check fails and
                // page stays 1. Page 1 is never stepped back.
                if (page > 1 && HistoryLiveMyselfFragment.this.page == page) {
                    HistoryLiveMyselfFragment.this.page = page - 1;
                }
                stopRefresh();
            }

            @Override
            public void onResponse(HisLiveEntity response, int id) {
                if (response.status.equals("100000")) {

                    // A page-1 reply replaces the list instead of extending it; this is how
                    // refresh and delete drop rows the server no longer returns.
                    if (page == 1 && listData.size() > 0) {
                        listData.clear();
                    }

                    listData.addAll(response.data.history_list);
                    // A null mNum means the views were unbound, so the method returns before any
                    // view work and before stopRefresh. listData has still received the rows.
                    if (mNum == null) {
                        return;
                    }
                    mNum.setText(response.data.count + "个直播回放");
                    if (listData.size() > 0) {
                        //有数据
                        mPulltofreshlistview.setVisibility(View.VISIBLE);
                        empty_layout.setVisibility(View.GONE);

                    } else {
                        //没有数据
                        mPulltofreshlistview.setVisibility(View.GONE);
                        empty_layout.setVisibility(View.VISIBLE);

                    }

                    mHistoryVideoAdapter.notifyDataSetChanged();
                } else if (page > 1 && HistoryLiveMyselfFragment.this.page == page) {
                    HistoryLiveMyselfFragment.this.page = page - 1;
                }

                // Runs on every reply path except the early return above, so the indicators stop
                // whether or not any data changed.
                stopRefresh();
            }

        });
    }

    @Override
    public void onRefresh() {
        // The time is formatted as month-day and hour:minute, two digits each, stored through
        // RefreshTime, and shown again by stopRefresh when the request ends.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(getActivity(), df.format(new Date()));//记录刷新时间

        page = 1;
        loadMore(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the field already names the page being fetched; loadMore's
        // rollback compares against this value.
        page++;
        loadMore(page);
    }

    private void stopRefresh() {
        // After onDestroyView the list is null, so nothing is stopped or updated.
        if (mPulltofreshlistview == null) {
            return;
        }
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(getActivity()));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }
}
