/*
 * Loads the user's entrusts page by page into a pull-to-refresh list, filtered by getType(), which
 * the wait and already subclasses override. initViews reads the arguments and wires up the list
 * and adapter. loadData, onRefresh and onLoadMore all go through getData(page), whose callback
 * replaces or extends listData and then stops the list's refresh and load-more indicators. The
 * field page is shared by these calls: onLoadMore raises it before the request, and a failed
 * request lowers it again only if nothing has moved it since. Both a confirmed close and the
 * adapter's handler message end in onRefresh.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MySaleAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MySaleParam;
import com.ralsaza.adoor.thefirstdoor.entity.MySaleEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 我的出售/出租 - 全部: pages through the user's entrusts of one filter. Arguments: "tag_type"
 * (entrusts type, "sale" or "rent"; sale when absent) and "id".
 */
public class MySaleAllFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {

    private PullToRefreshSwipeMenuListView mListView;
    /**
     * Handed to MySaleAdapter at construction, and only ever changed with clear and addAll, never
     * reassigned.
     */
    private final List<MySaleEntity.DataBean> listData = new ArrayList<>();
    private MySaleAdapter mAdapter;
    private String tagType, id;
    /**
     * The last page requested, counting from 1. onRefresh resets it to 1 and onLoadMore raises it
     * before sending.
     */
    private int page = 1;

    /** The filter sent as "type": all, wait or already. */
    protected String getType() {
        return "all";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_sale_all_frg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mListView = (PullToRefreshSwipeMenuListView) view.findViewById(R.id.recycleview);
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        // With no arguments, or without these keys, the request asks for sale entrusts with an
        // empty id.
        tagType = args == null ? "sale" : args.getString("tag_type", "sale");
        id = args == null ? "" : args.getString("id", "");
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        mAdapter = new MySaleAdapter(listData, getActivity(), mHandler, 0);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnCloseClickListener(new MySaleAdapter.OnCloseClickListener() {
            @Override
            public void onCloseClick(int position) {
                // The position is used directly as an index into listData.
                confirmClose(listData.get(position));
            }
        });
    }

    @Override
    protected void loadData() {
        getData(page);
    }

    /**
     * The parameter shadows the field, so each callback knows which page it asked for even if the
     * field has moved on before the reply arrives.
     */
    private void getData(final int page) {
        MySaleParam param = new MySaleParam();
        param.setPage(page);
        param.setType(getType());
        param.setEntrusts_type(tagType);
        param.setId(id);
        getData("1313/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                netError();
                // Lowers the field after a failed load-more so the next pull asks for the same
                // page again. For example, onLoadMore sets page to 3, the request fails, and page
                // goes back to 2. The equality check skips this if a refresh or another load-more
                // has changed the field in the meantime. Page 1 is never lowered.
                if (page > 1 && MySaleAllFrg.this.page == page) {
                    MySaleAllFrg.this.page = page - 1;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only this status counts as success. Any other status shows the server's msg
                    // and lowers the page the same way a network error does.
                    if ("100000".equals(json.getString("status"))) {
                        MySaleEntity entity = new Gson().fromJson(response, MySaleEntity.class);
                        // Page 1 replaces the list and later pages append, so a refresh drops the
                        // rows added by earlier load-mores.
                        if (page == 1) {
                            listData.clear();
                        }
                        listData.addAll(entity.getData());
                        if (mListView != null) {
                            // An empty page turns load-more off, and any later reply that has rows
                            // turns it back on.
                            mListView.setPullLoadEnable(entity.getData().size() > 0);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage.showToast(getActivity(), json.getString("msg"));
                        if (page > 1 && MySaleAllFrg.this.page == page) {
                            MySaleAllFrg.this.page = page - 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (page > 1 && MySaleAllFrg.this.page == page) {
                        MySaleAllFrg.this.page = page - 1;
                    }
                }
                // Reached on both the success and the failure paths of this callback, so the
                // spinners always stop.
                refreshComplete();
            }
        });
    }

    /** Asks first, then closes the entrust (1132) and reloads page 1. */
    private void confirmClose(final MySaleEntity.DataBean bean) {
        new AlertDialog.Builder(getActivity()).setMessage("确定关闭委托吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        // The id is sent as text. On success the whole list reloads from page 1
                        // instead of just dropping this row.
                        params.put("entrusts_house_id", bean.getId() + "");
                        NetUtils.request("1132/android", params, new CustomStringCallBack() {
                            @Override
                            public void onError() {
                                ToastMessage.showToast(getActivity(), "关闭委托失败");
                            }

                            @Override
                            public void onSucess(String data) {
                                onRefresh();
                            }
                        });
                    }
                }).show();
    }

    /**
     * Stamps the header with the refresh time and stops both indicators, whichever of the two was
     * running.
     */
    private void refreshComplete() {
        if (mListView != null) {
            mListView.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mListView.stopRefresh();
            mListView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the field first means a late failure from an older load-more no longer matches
        // it, so it cannot lower the page.
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; getData's callbacks lower it again if this page
        // fails.
        page++;
        getData(page);
    }

    /** MySaleAdapter sends 1000 after it changed an entrust: reload page 1. */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message is ignored.
            if (msg.what == 1000) {
                onRefresh();
            }
        }
    };
}
