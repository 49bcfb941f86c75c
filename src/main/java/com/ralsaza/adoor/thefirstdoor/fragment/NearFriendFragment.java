/*
 * Shows nearby brokers in a pull-to-refresh list. Each refresh, from a pull or from the fragment
 * becoming visible, sends the stored coordinates and then requests the broker list for the cached
 * city. On success the list replaces the adapter's data. Load-more is switched off, so onLoadMore
 * does nothing.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.bean.NearbyBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.bean.NearbyBrokerListAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CacheUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;

import java.util.HashMap;
import java.util.List;

public class NearFriendFragment extends BaseFaragment implements XListView.IXListViewListener {


    @Bind(R.id.xlistView)
    XListView mXListView;

    private NearbyBrokerListAdapter mAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // The adapter starts with null data, and the list callback fills it later through
        // updateData.
        mAdapter = new NearbyBrokerListAdapter(getContext(), null);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false, false);
        mXListView.setXListViewListener(this);
        mXListView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.near_fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mXListView, which both list callbacks check before touching the view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The location callbacks are empty, so the list request does not depend on the location
        // update's result.
        updateLocation();
        getNearFriendList();
    }

    @Override
    public void onLoadMore() {

    }

    public void getNearFriendList() {

        // When no CityBean is cached, the fixed city id "90001" is sent instead.
        CityBean cityBean = (CityBean) CacheUtils.readObject(getContext(), CacheUtils.CITYBEAN);
        HashMap<String, String> map = new HashMap<>();
        if (cityBean != null) {
            map.put("city_id", cityBean.getId() + "");
        } else {
            map.put("city_id", "90001");
        }
        NetUtils.request("9002/android", map, new CustomStringCallBack() {
            @Override
            public void onError() {
                if (mXListView != null) {
                    mXListView.stopRefresh();
                }
            }

            @Override
            public void onSucess(String json) {
                // A response that arrives after unbind, or before the adapter exists, is dropped
                // without stopping the refresh indicator.
                if (mXListView == null || mAdapter == null) {
                    return;
                }
                List<NearbyBrokerEntity> nearbyBrokerEntity = JsonUtils.toList(json, NearbyBrokerEntity.class);
                // The refresh indicator is stopped on success and on error.
                mXListView.stopRefresh();
                mAdapter.updateData(nearbyBrokerEntity);
            }
        });
    }


    public void updateLocation() {

        HashMap<String, String> map = new HashMap<>();
        // Saved coordinates are read as strings, and fixed defaults are used when none are stored.
        map.put("lat", PrefsUtils.loadPrefString(getContext(), "latitude", "39.922258") + "");
        map.put("lng", PrefsUtils.loadPrefString(getContext(), "longitude", "116.204576") + "");
        // Both callbacks are empty, so neither success nor failure of this request is observed.
        NetUtils.request("9001/android", map, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String json) {

            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers the same refresh as a pull, so the list is reloaded on every
        // return to this page.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

}
