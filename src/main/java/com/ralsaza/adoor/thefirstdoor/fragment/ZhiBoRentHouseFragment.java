/*
 * Shows a paged list of live-rent houses with pull-to-refresh and loading of further pages when
 * scrolled to the end. onResume, the refresh gesture and the end-of-list scroll all set a page
 * number on the shared PageParam and call getHttp, which posts it to "1067/android". A page-1
 * reply replaces the list and adapter, and later pages are appended. The shared page counter is
 * rolled back when a later-page request fails. A tap opens the house's details, and a long press
 * confirms a delete through "1051/android" and then reloads page 1.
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
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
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

public class ZhiBoRentHouseFragment extends BaseFaragment{
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.refresh_newhouse)
    SwipeRefreshLayout mRefreshNewhouse;
    /**
     * Holds the last requested page. The scroll listener increments it, onResume and refreshdata
     * reset it to 1, and failed later-page requests decrement it.
     */
    private int page=1;
    private PageParam mPageParam;
    private ZhiBoNewHouseAdpter mAdpter;
    /**
     * The adapter's backing list. A page-1 reply swaps in the server's list, so the click handlers
     * always index the list currently shown.
     */
    private List<LiveHouseEntity.DataBean> liverenthousedata = new ArrayList<>();
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }
    @Override
    protected void loadData() {
        // Starts with an adapter over the empty list. The first successful page-1 reply replaces
        // it with a new adapter.
        mAdpter=new ZhiBoNewHouseAdpter(getActivity(),liverenthousedata);
        mLv.setAdapter(mAdpter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so pages appended before leaving the screen are
        // replaced by the first page.
        page=1;
        mPageParam = new PageParam();
        mPageParam.setPage(page);

        getHttp(mPageParam.toString());
    }
    @Override
    protected void initViews() {

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击item 查看直播楼盘信息详情
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent =new Intent(getActivity(),HouseRentInfoActivity.class);
                // The position indexes liverenthousedata directly, which is the list the adapter
                // shows.
                intent.putExtra("house_id",String.valueOf(liverenthousedata.get(i).getId()));
                intent.putExtra("map","livemanage");
                startActivity(intent);
            }
        });
//下拉刷新
        mRefreshNewhouse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshdata();
            }
        });
//        实现listview的滑动分页
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState){
                    //当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Fires only when scrolling stops with the last row visible. For example,
                        // with 20 rows, stopping with position 19 visible raises page from 1 to 2
                        // and requests page 2.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            page=page+1;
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
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read at the moment of the long press, so confirming deletes that house
                // even if the list is replaced while the dialog is open.
                final House_idParam house_idParam = new House_idParam();
                house_idParam.setHouse_id(String.valueOf(liverenthousedata.get(position).getId()));
                Log.i("确定删除此条楼盘信息",house_idParam.toString());
                new AlertDialog.Builder(getActivity())
                        .setTitle("确定删除此条楼盘信息")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes the house. A success status reloads from page 1; any
                                // other status shows the server's msg. Request errors show a toast.
                                getData("1051/android", house_idParam.toString(), new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastMessage.showToast(getActivity(),"删除失败");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            JSONObject dataJson = new JSONObject(response);
                                            if (dataJson.getString("status").equals("100000")) {
                                                ToastMessage.showToast(getActivity(),"删除成功");
                                                refreshdata();
                                            }else {
                                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消",null)
                        .create()
                        .show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the details screen.
                return true;
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A reply arriving after this finds mRefreshNewhouse null, which
        // getHttp checks before stopping the spinner.
        ButterKnife.unbind(this);
    }
    /**
     * 实现刷新
     */
    private void refreshdata(){
        // Resets to page 1, which makes the response to this request replace the list rather than
        // append to it.
        page=1;
        mPageParam.setPage(page);
        getHttp(mPageParam.toString());
    }

    /**
     * 获取直播楼盘列表
     */
    private void getHttp(String data){
        // Records the page this request asked for, so the reply is judged against that page rather
        // than page, which may have moved on before the reply arrives.
        final int requestedPage = page;
        // Success is status "100000". Any other status shows msg. Every reply and error stops
        // the refresh spinner.
        getData("1067/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1067/android",e.toString());
                // Rolls back only if nothing has changed page since. For example, requesting page
                // 3 with page still at 3 sets page to 2, so the next end-of-list scroll asks for
                // page 3 again.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                if (mRefreshNewhouse != null) {
                    mRefreshNewhouse.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1067/android",response);
                if (mRefreshNewhouse != null) {
                    //刷新数据，隐藏刷新
                    mRefreshNewhouse.setRefreshing(false);
                }
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // With org.json, a missing or non-array "data" field throws, which lands
                        // in the catch below and takes its rollback.
                        if (dataJson.getJSONArray("data") != null) {
                            LiveHouseEntity liveHouseEntity=new Gson().fromJson(response,LiveHouseEntity.class);
                            // A page-1 reply always replaces the list and rebuilds the adapter,
                            // even if page has advanced since the request was sent.
                            if (requestedPage==1){//第一次进来加载数据
                                liverenthousedata = liveHouseEntity.getData();
                                mAdpter=new ZhiBoNewHouseAdpter(getActivity(),liverenthousedata);
                                mLv.setAdapter(mAdpter);
                            }else if (page==requestedPage){//滑动加载
                                // page is left at the increased value here, so the next
                                // end-of-list scroll asks for the page after this empty one.
                                if (liveHouseEntity.getData().size()==0){
                                    ToastMessage.showToast(getActivity(),"没有更多数据了");
                                }else {
                                    for (LiveHouseEntity.DataBean data:liveHouseEntity.getData()) {
                                        liverenthousedata.add(data);
                                    }
                                    mAdpter.notifyDataSetChanged();
                                }
                            }
                        }else {
                            ToastMessage.showToast(getActivity(),"数据为空");
                        }
                    }else {
                        ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                        // Uses the same rollback as onError when the server reports a non-success
                        // status for a later page.
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Uses the same rollback when the reply cannot be parsed.
                    if (requestedPage > 1 && page == requestedPage) {
                        page--;
                    }
                }
            }
        });
    }
}
