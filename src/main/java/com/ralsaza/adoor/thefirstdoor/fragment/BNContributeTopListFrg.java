/*
 * Shows a pageable ranking list fetched from the server, with pull-to-refresh and load-more.
 * initView reads the list type from the fragment arguments, and initViews wires the list, adapter,
 * listener and empty view. loadData, onRefresh and onLoadMore all set or use the shared page
 * counter and call getData. getData's callback stops the list indicators, replaces or appends rows
 * in listData, and notifies the adapter created in initViews.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BNContributeTopAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ContributeTopParam;
import com.ralsaza.adoor.thefirstdoor.entity.ContributeTopEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BNContributeTopListFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener{
    /**
     * Holds the most recently parsed successful response; each success overwrites it.
     */
    private ContributeTopEntity mContributeTopEntity;
    @Bind(R.id.toplist)
    PullToRefreshSwipeMenuListView mToplist;
    @Bind(R.id.emptyText)
    TextView mEmptyText;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    private BNContributeTopAdapter mContributeTopAdapter = null;
    /**
     * Rows shown by the adapter. They are changed only in place with clear and addAll, and the
     * list is never reassigned.
     */
    private List<ContributeTopEntity.DataBean> listData = new ArrayList<>();
    /**
     * Sent as the request type.
     */
    private String getData_type = "";
    private int page = 1;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The fragment needs an arguments Bundle here; a missing "getData" key leaves the type
        // null.
        getData_type = getArguments().getString("getData");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contributetop_list;
    }

    @Override
    protected void loadData() {
        getData(page);
    }

    @Override
    protected void initViews() {
        mToplist.setPullRefreshEnable(true);
        mToplist.setPullLoadEnable(true);
        mToplist.setXListViewListener(this);
        mContributeTopAdapter = new BNContributeTopAdapter(listData,getActivity());
        mToplist.setAdapter(mContributeTopAdapter);

        mToplist.setEmptyView(mEmptyLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mToplist, which is why stopRefresh checks it before touching the list.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(getActivity(), df.format(new Date()));
        // Reset the field before requesting, so later load-more requests continue from page 1.
        page = 1;
        getData(1);

    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent and is rolled back on error.
        page += 1;
        getData(page);

    }

    private void stopRefresh() {
        if (mToplist == null) {
            return;
        }
        mToplist.setRefreshTime(RefreshTime.getRefreshTime(getActivity()));
        mToplist.stopRefresh();
        mToplist.stopLoadMore();
    }

    private void getData(final int datapage) {
        final ContributeTopParam contributeTopParam = new ContributeTopParam();
        contributeTopParam.setPage(datapage);
        contributeTopParam.setType(getData_type);
        // broker_uid comes from the host activity's intent and is 0 when the extra is absent.
        contributeTopParam.setBroker_uid(getActivity().getIntent().getIntExtra("broker_uid",0));
        Log.d("2054/android",contributeTopParam.toString());
        getData("2054/android", contributeTopParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Log.d("2054/android",e.toString());
                // Rollback example: load-more moves page from 2 to 3 and that request fails, so
                // page returns to 2. If a refresh already reset page to 1, datapage 3 no longer
                // equals page and nothing changes. A failed page 1 is never rolled back.
                if (datapage > 1 && datapage == page) {
                    page -= 1;
                }
                stopRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2054/android",response);
                // Indicators stop before parsing, so they stop even for a non-success status or a
                // JSON error.
                stopRefresh();
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mContributeTopEntity = new Gson().fromJson(response, ContributeTopEntity.class);
                        // Page 1 replaces the rows and later pages append. A refresh with 10 rows
                        // followed by a load-more with 10 gives 20.
                        if (datapage == 1) {
                            listData.clear();
                        }
                        // A null or empty data array adds nothing, but the adapter is still
                        // notified, so an empty page 1 leaves an empty list.
                        if (mContributeTopEntity.getData()!=null&&mContributeTopEntity.getData().size() > 0) {
                            listData.addAll(mContributeTopEntity.getData());

                        }
                        mContributeTopAdapter.notifyDataSetChanged();
                    }else if (dataJson.getString("status").equals("600001")) {


                        // Any status other than these two leaves the list unchanged.
                        setExit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
