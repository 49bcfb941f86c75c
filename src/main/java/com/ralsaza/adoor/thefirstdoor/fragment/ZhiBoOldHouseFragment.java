/*
 * Shows a paged list of live house entries fetched from the "1066/android" endpoint, using the
 * same adapter and entity types as the new-house list. A tap opens HouseOldInfoActivity and a long
 * press deletes the entry. onResume and refreshdata request page 1, and an idle scroll that
 * reaches the last row requests the next page. For each reply, getHttp decides whether to replace
 * the list, append to it or ignore it. page and liveoldhousedata are shared by the listeners and
 * the callbacks, and mPageParam exists only once onResume has run.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.ZhiBoNewHouseAdpter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PageParam;
import com.ralsaza.adoor.thefirstdoor.entity.LiveHouseEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ZhiBoOldHouseFragment extends BaseFaragment {

    /**
     * 1-based number of the last page asked for; bumped by the scroll listener and reset to 1 by
     * onResume and refreshdata.
     */
    private int page = 1;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.refresh_newhouse)
    SwipeRefreshLayout mRefreshNewhouse;
    /**
     * Holds the new-house adapter class over this list; replaced whenever a page 1 reply arrives.
     */
    private ZhiBoNewHouseAdpter mAdpter;
    /**
     * Rows shown by the adapter and looked up by position on click and long press; a page 1 reply
     * swaps in a new list instead of clearing this one.
     */
    private List<LiveHouseEntity.DataBean> liveoldhousedata = new ArrayList<>();
    /**
     * Reused request object whose page is set before each getHttp call; null until onResume runs.
     */
    private PageParam mPageParam;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // loadData and initViews use mLv and mRefreshNewhouse, so both views must be bound here
        // first.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void loadData() {
        // Unlike the new-house list, no choice mode is set; the adapter shows whatever
        // liveoldhousedata holds until the first reply replaces it.
        mAdpter = new ZhiBoNewHouseAdpter(getActivity(), liveoldhousedata);
        mLv.setAdapter(mAdpter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment restarts from page 1, dropping any pages appended before.
        page = 1;
        mPageParam = new PageParam();
        mPageParam.setPage(page);
        getHttp(mPageParam.toString());
    }

    @Override
    protected void initViews() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HouseOldInfoActivity.class);
                // The row position indexes liveoldhousedata directly, so tapping the third row
                // opens the house at index 2.
                intent.putExtra("house_id", String.valueOf(liveoldhousedata.get(position).getId()));
                intent.putExtra("map","livemanage");
                startActivity(intent);
            }
        });
        mRefreshNewhouse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshdata();
            }
        });
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Fires only when scrolling stops on the last row; with 10 rows, last
                        // visible position 9 equals 10 - 1, so the next page is requested.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            // Bumped before getHttp so that the request captures the new number.
                            page++;
                            mPageParam.setPage(page);
                            getHttp(mPageParam.toString());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        mLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                final House_idParam house_idParam=new House_idParam();
                // The id is fixed before the dialog opens, so the delete targets the pressed row
                // even if the list changes meanwhile.
                house_idParam.setHouse_id(String.valueOf(liveoldhousedata.get(position).getId()));
                Log.i("确定删除此条楼盘信息",house_idParam.toString());
                new AlertDialog.Builder(getActivity()).setTitle("确定删除此条楼盘信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getData("1051/android", house_idParam.toString(), new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A failed delete request only shows a failure toast; the list is
                                // left as it is.
                                ToastMessage.showToast(getActivity(), "删除失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject dataJson = new JSONObject(response);
                                    // On status "100000", the reload from page 1 removes the
                                    // deleted row along with any appended pages.
                                    if (dataJson.getString("status").equals("100000")) {
                                        ToastMessage.showToast(getActivity(), "删除成功");
                                        refreshdata();
                                    }else {
                                        ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消",null).create().show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shared by pull-to-refresh and successful deletes; resetting page to 1 makes any later-page
     * reply still in flight fail the page check and be ignored.
     */
    private void refreshdata() {
        page = 1;
        mPageParam.setPage(page);
        getHttp(mPageParam.toString());

    }

    /**
     * data is the serialized PageParam. Whether the response replaces or extends liveoldhousedata
     * depends on the page that was requested; a later page that no longer matches page is dropped.
     */
    private void getHttp(String data) {
        // If page 3 is requested and a refresh then resets page to 1, the page 3 reply finds 1 !=
        // 3 and changes nothing.
        final int requestedPage = page;

        getData("1066/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1066/android", e.toString());
                // Only a later page that is still current steps back, so the next bottom scroll
                // retries the same number and page 1 never reaches 0.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                // Stops the refresh spinner on failure as well; the field is null once the views
                // are unbound.
                if (mRefreshNewhouse != null) {
                    mRefreshNewhouse.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1066/android", response);
                // The views are nulled in onDestroyView, and a response can arrive after that.
                if (mRefreshNewhouse != null) {
                    mRefreshNewhouse.setRefreshing(false);
                }
                try {
                    final JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.getJSONArray("data") != null) {
                            // Gson maps the whole reply onto LiveHouseEntity, and only its data
                            // list is read.
                            LiveHouseEntity liveHouseEntity = new Gson().fromJson(response, LiveHouseEntity.class);
                            if (requestedPage == 1) {
                                // The field and the new adapter share the parsed list, keeping
                                // position lookups aligned with the visible rows.
                                liveoldhousedata = liveHouseEntity.getData();
                                mAdpter = new ZhiBoNewHouseAdpter(getActivity(), liveoldhousedata);
                                mLv.setAdapter(mAdpter);
                            } else if (page == requestedPage) {
                                // Unlike the new-house list, an empty later page leaves page
                                // unchanged, so after an empty page 3 the next bottom scroll asks
                                // for page 4.
                                if (liveHouseEntity.getData().size() == 0) {
                                    ToastMessage.showToast(getActivity(), "没有更多数据了");
                                } else {
                                    // Appends into the adapter's own list, so the notify call
                                    // shows the new rows after the existing ones.
                                    for (LiveHouseEntity.DataBean dataBean : liveHouseEntity.getData()) {
                                        liveoldhousedata.add(dataBean);
                                    }
                                    mAdpter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else {
                        // Any other status shows the server's msg text and undoes the page bump.
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Malformed replies undo a later-page bump just as network errors do.
                    if (requestedPage > 1 && page == requestedPage) {
                        page--;
                    }
                }
            }
        });
    }

}
