/*
 * Shows a paged, pull-to-refresh list of live-replay videos, and lets the user play one or delete
 * it after confirming. listData is shared by the adapter, both reply handlers and the click
 * listeners. getHisLive fills it first; afterwards loadMore replaces it for page 1 and appends
 * later pages, while page tracks the last page requested. Tapping a row runs come_history, which
 * asks the server for playback data and starts HistoryPlayActivity with the row's id and the
 * reply's advert_rand_id. Only getHisLive sets the count text; refresh and load-more only notify
 * the adapter and stop the list's indicators.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.HistoryVideoAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteHistoryParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeHistory;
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

public class HistoryVoideFragment extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {


    @Bind(R.id.shuliang)
    TextView mNum;

    @Bind(R.id.voide_list)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;

    @Bind(R.id.emptyText)
    TextView mEmptyText;

    /**
     * Created in loadData and notified by both reply handlers, so loadData must run before any
     * reply is handled.
     */
    private HistoryVideoAdapter mHistoryVideoAdapter;

    /**
     * Rows in display order, changed in place by the reply handlers and indexed with position - 1
     * by both listeners.
     */
    private List<HisLiveEntity.DataBean.HistoryListBean> listData = new ArrayList<>();
    private HistoryLiveEntity hisLiveEntity;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hislivemyself;
    }

    @Override
    protected void loadData() {

        // The adapter receives listData itself; later appends and clears are followed by
        // notifyDataSetChanged.
        mHistoryVideoAdapter = new HistoryVideoAdapter(listData, getActivity());
        mPulltofreshlistview.setAdapter(mHistoryVideoAdapter);
        mPulltofreshlistview.setEmptyView(getActivity().findViewById(R.id.empty_layout));
        mEmptyText.setText(R.string.histroy_live);

    }

    /**
     * The last page requested. onRefresh sets it to 1, onLoadMore raises it, and loadMore's
     * failure paths step it back by one.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        // The initial page uses getHisLive, with a progress dialog; later pages come through
        // loadMore via the listener registered below.
        getHisLive(page);
        mPulltofreshlistview.setOnItemClickListener(itemListener);
        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
        // Confirms, then deletes the pressed row's record by house_id. Returning true consumes the
        // long press, so no item click fires as well.
        mPulltofreshlistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final DeleteHistoryParam deleteHistoryParam = new DeleteHistoryParam();
                deleteHistoryParam.setHouse_id(listData.get(position - 1).house_id);
                Log.i("确定删除此条楼盘信息", deleteHistoryParam.toString());
                new AlertDialog.Builder(getActivity()).setTitle("确定删除此条直播记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                getData("1167/android", deleteHistoryParam.toString(), new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        netError();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        try {
                                            JSONObject dataJson = new JSONObject(response);
                                            // A success status triggers onRefresh; its page-1
                                            // reply clears listData, so the deleted row
                                            // disappears. Any other status shows the server's msg.
                                            // A parse failure or missing key is caught and only
                                            // printed.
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

    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the row's id field, not house_id, as text to come_history.
            come_history(String.valueOf(listData.get(position - 1).id));


        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that run later see nulls and skip view work.
        ButterKnife.unbind(this);
    }

    /**
     * 直播记录
     */

    private void getHisLive(int page) {
        // Both the error and the response path dismiss this dialog.
        initProgressDialog(true, "加载中...");

        getMoccaApi().getHisLive(page, new GenericsCallback<HisLiveEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
            }

            @Override
            public void onResponse(HisLiveEntity response, int id) {


                // Rows are added only when the status is success and the views are still bound;
                // otherwise the reply is dropped and only the dialog closes. Unlike loadMore, this
                // never clears listData.
                if (mNum != null && response.status.equals("100000")) {
                    listData.addAll(response.data.history_list);
                    mNum.setText(response.data.count + "个直播回放视频");
                    mHistoryVideoAdapter.notifyDataSetChanged();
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
                // Steps page back only if it still equals the failed page. For example, if page 4
                // fails, page becomes 3 and the next pull-up asks for 4 again. If a refresh
                // already reset page to 1, it stays 1.
                if (page > 1 && HistoryVoideFragment.this.page == page) {
                    HistoryVoideFragment.this.page = page - 1;
                }
                stopRefresh();
            }

            @Override
            public void onResponse(HisLiveEntity response, int id) {
                if (response.status.equals("100000")) {

                    // For page 1 the old rows are removed first, so a refresh shows only what the
                    // server returns now.
                    if (page == 1 && listData.size() > 0) {
                        listData.clear();
                    }

                    listData.addAll(response.data.history_list);

                    // Unlike getHisLive, this does not touch mNum or the views' visibility; it
                    // only notifies the adapter.
                    mHistoryVideoAdapter.notifyDataSetChanged();
                } else if (page > 1 && HistoryVoideFragment.this.page == page) {
                    HistoryVoideFragment.this.page = page - 1;
                }

                // Runs after every reply, so the header and footer indicators always stop.
                stopRefresh();
            }

        });
    }

    @Override
    public void onRefresh() {
        // The stored time uses month-day hour:minute, two digits each, and stopRefresh shows it on
        // the list.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(getActivity(), df.format(new Date()));//记录刷新时间

        page = 1;
        loadMore(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before requesting, so loadMore's rollback can compare its own page with this
        // field.
        page++;
        loadMore(page);
    }

    private void stopRefresh() {
        // Once the views are unbound the list is null and there is nothing to stop.
        if (mPulltofreshlistview == null) {
            return;
        }
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(getActivity()));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }

    /**
     * 进入直播回放
     */
    private void come_history(final String liveRecordId) {


        getData("1183/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1183/android", e.toString());
                dissmissProgress();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1183/android", response);

                try {
                    JSONObject dataJson = new JSONObject(response);

                    // Dismissed before the status check, so the dialog closes for any reply that
                    // parses as JSON.
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {

                        Gson gson = new Gson();
                        // Gson parses the whole reply again, this time into ComeHistory, to read
                        // the data object.
                        ComeHistory comeLiveEntity = gson.fromJson(response, ComeHistory.class);

                        // A success status with no data object shows a toast instead of opening
                        // playback.
                        if (comeLiveEntity.getData() != null) {

                            Intent intent = new Intent(getActivity(), HistoryPlayActivity.class);
                            // The extras carry the record id, a fixed type tag and the
                            // advert_rand_id taken from the reply.
                            intent.putExtra("historylive", liveRecordId);
                            //加标志位
                            intent.putExtra("type", "mhistorylive");
                            intent.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
                            startActivity(intent);
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }

                    } else {
                        // A non-success status shows the server's msg. A missing msg key throws,
                        // and the catch below only prints it.
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


}
