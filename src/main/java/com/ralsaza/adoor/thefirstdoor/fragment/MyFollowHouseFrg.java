/*
 * Shows a paged list of followed houses of type house, with pull-to-refresh and pull-up loading.
 * onRefresh and onLoadMore set page and call initData. initData sends the page and type to
 * 1308/android, checks the status in the reply and, on success, merges the Gson-parsed data into
 * listData, which the adapter displays. Each callback keeps the page it asked for, so it rolls the
 * page counter back only if no newer request has changed it. Tapping a row opens one of three
 * house detail screens, chosen by the row's house_type.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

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
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.MyFollowHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyFollowParams;
import com.ralsaza.adoor.thefirstdoor.entity.MyFollowHouseEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 我的关注列表
 */
public class MyFollowHouseFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener {

    /**
     * The view binder sets this from recycleview and clears it on unbind.
     */
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    /**
     * Built over listData itself, so updates to that list appear after notifyDataSetChanged.
     */
    MyFollowHouseAdapter mFollowHouseAdapter;

    /**
     * Page most recently requested, starting at 1; initData's parameter of the same name hides it
     * inside that method.
     */
    private int page = 1;
    String type="house";
    /**
     * Holds the last reply that was parsed successfully; its data is copied into listData.
     */
    MyFollowHouseEntity mMyFollowHouseEntity;
    private List<MyFollowHouseEntity.DataBean> listData=new ArrayList<>();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this,rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myfollow_house;
    }

    @Override
    protected void loadData() {
        initData(page,type);
    }

    @Override
    protected void initViews() {
        initEvent();
        mFollowHouseAdapter=new MyFollowHouseAdapter(listData,getActivity());
        mRecycleview.setAdapter(mFollowHouseAdapter);
        mRecycleview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The click position is shifted down by one before indexing listData, so clicked
                // position 1 reads listData[0]. house_id is sent as a string.
                bundle.putString("house_id", listData.get(position-1).getId()+"");
                bundle.putString("map","livemanage");
                // house_type "1" opens HouseNewInfoActivity and "2" opens HouseOldInfoActivity.
                // Any other value, including an unknown one, opens HouseRentInfoActivity.
                if(listData.get(position-1).getHouse_type().equals("1")) {
                    openActivity(HouseNewInfoActivity.class, bundle);
                }else if(listData.get(position-1).getHouse_type().equals("2")) {
                    openActivity(HouseOldInfoActivity.class, bundle);
                }else {
                    openActivity(HouseRentInfoActivity.class, bundle);
                }
            }
        });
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
        // unbind in onDestroyView nulls mRecycleview, and a reply can still arrive after that.
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    /**
     * 加载关注的房源列表
     */
    private void initData(final int page, String type) {
        final MyFollowParams myFolloParams=new MyFollowParams();
        myFolloParams.setPage(page);
        myFolloParams.setType(type);
        // The callbacks below see the page that was requested, not the field, because the final
        // parameter shadows it.
        getData("1308/android", myFolloParams.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1308/android",e.toString());
                        netError();
                        // Rolls back only a load-more that is still the latest request. Example:
                        // load-more asks for 3, then a refresh sets the field to 1 before the
                        // error arrives; 1 is not 3, so page is left at 1.
                        if (page > 1 && MyFollowHouseFrg.this.page == page) {
                            MyFollowHouseFrg.this.page = page - 1;
                        }
                        refreshComplete();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1308/android", myFolloParams.toString()+"   "+response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Only the status string 100000 is treated as success. Any other
                            // status shows the reply's msg as a toast and changes no rows.
                            if(dataJson.getString("status").equals("100000")){
                                mMyFollowHouseEntity=new Gson().fromJson(response,MyFollowHouseEntity.class);
                                // A page-1 reply replaces the list, and later pages are appended
                                // to it.
                                if(page==1&&listData.size()>0){
                                    listData.clear();
                                }
                                listData.addAll(mMyFollowHouseEntity.getData());
                                mFollowHouseAdapter.notifyDataSetChanged();
                                refreshComplete();
                            }else{
                                ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                                if (page > 1 && MyFollowHouseFrg.this.page == page) {
                                    MyFollowHouseFrg.this.page = page - 1;
                                }
                                refreshComplete();
                            }
                        } catch (Exception e) {
                            // A parse failure is printed and reported, gives a load-more page back and
                            // stops the indicator; the list stays as it was.
                            e.printStackTrace();
                            netError();
                            if (page > 1 && MyFollowHouseFrg.this.page == page) {
                                MyFollowHouseFrg.this.page = page - 1;
                            }
                            refreshComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Passes the reset page so that the callback compares against 1.
        initData(page,type);
    }

    @Override
    public void onLoadMore() {
        page++;
        // Raised before the request; a failure lowers it again only while it still equals the page
        // that was asked for.
        initData(page,type);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view built by the base class before returning it.
        ButterKnife.bind(this, view);
        return view;
    }
}
