/*
 * Shows one status tab of call-based orders for a single id as a pull-to-refresh list, and picks
 * the row adapter from the "type" argument. Loads go through CustomerPresenterImpl, which answers
 * on the callback field: refreshList replaces the rows, addMoreList appends a page, and onBack
 * ends the spinners. The page counter is shared by refresh, onLoadMore and addMoreList, and mList
 * mirrors the adapter rows so item clicks can find the tapped bean. EventBus events tagged
 * pay_reward, take_over_complain, take_over_complete, take_over_comment and call reload the tab
 * when they concern its type. Event registration starts in onCreateView and ends in onDestroy.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderCallingAgreedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderCallingComplainedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderCallingReviewAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderCallingReviewedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderCallingRewardAdapter;
import com.ralsaza.adoor.thefirstdoor.fragment.base.RefreshFragment;
import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.utils.CommonUtil;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.view.LazyPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TakeOrderCallingFragment extends RefreshFragment {

    /**
     * Argument keys read in initViewsAndEvents; callers must put both strings into the fragment's
     * arguments before the views are initialised.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";


    private LazyPullToRefreshListView mListView;
    private CommonAdapter<EntrustBrokerBean> mAdapter;

    private String mId, mType;
    private CustomerPresenter mPresenter;
    /**
     * One-based page number: refresh resets it to 1 and onLoadMore advances it.
     */
    private int page = 1;
    /**
     * Copy of the rows the adapter shows, kept so onItemClick can index into it; refreshList and
     * addMoreList change it together with the adapter's data.
     */
    private List<EntrustBrokerBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens on each view creation and is undone only by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_take_order, null);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first page is requested from this first-visible hook rather than from
        // initViewsAndEvents.
        refresh(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.list_view);
    }

    @Override
    protected void initViewsAndEvents() {
        mId = getArguments().getString(EXTRA_ID);
        mType = getArguments().getString(EXTRA_TYPE);

        // Picks the row adapter by tab type; each one is built with no initial data and the marker
        // "call", the same text as the tag callRefresh listens for.
        if ("agreed_no_reward".equals(mType)) {
            mAdapter = new TakeOrderCallingAgreedAdapter(getActivity(), null, "call");
        } else if ("reward".equals(mType)) {
            mAdapter = new TakeOrderCallingRewardAdapter(getContext(), null, "call");
        } else if ("review".equals(mType)) {
            mAdapter = new TakeOrderCallingReviewAdapter(this, null, "call");
        } else if ("reviewed".equals(mType)) {
            mAdapter = new TakeOrderCallingReviewedAdapter(this, null, "call");
        } else if ("complained".equals(mType)) {
            mAdapter = new TakeOrderCallingComplainedAdapter(this, null, "call");
        }

        // The presenter reports results through the callback field below; field initialisers run
        // before this method, so callback is already set here.
        mPresenter = new CustomerPresenterImpl(this, callback);
        mListView = (LazyPullToRefreshListView) findViewById(R.id.list_view);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more starts enabled; the callback switches it off once a page comes back empty or
        // with fewer than 10 rows.
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(new PullToRefreshSwipeMenuListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request, so the first load-more asks for page 2.
                page++;
                mPresenter.takeOrderCalling(true, page, mId, mType);
            }
        });
        mListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by one for the list header
                Bundle bundle = new Bundle();
                // house_id becomes a String by concatenation with an empty string, and "map" is
                // always set to "livemanage" for the detail screens.
                bundle.putString("house_id", mList.get(position - 1).getHouse_id() + "");
                bundle.putString("map", "livemanage");
                // house_type picks the detail screen: "1" opens HouseNewInfoActivity, "3"
                // HouseOldInfoActivity, "2" HouseRentInfoActivity; any other value opens nothing.
                if (mList.get(position - 1).getHouse_type().equals("1")) {
                    Intent intent = new Intent(getContext(), HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (mList.get(position - 1).getHouse_type().equals("3")) {
                    Intent intent = new Intent(getContext(), HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (mList.get(position - 1).getHouse_type().equals("2")) {
                    Intent intent = new Intent(getContext(), HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void refresh(boolean refresh) {
        // Every reload restarts at page 1 and re-enables load-more, because an earlier short or
        // empty page may have disabled it.
        page = 1;
        mListView.setPullLoadEnable(true);
        mPresenter.takeOrderCalling(refresh, page, mId, mType);
    }

    /**
     * Reloads only the agreed-without-reward and reward tabs; the event's id is not used.
     */
    @Subscriber(tag = "pay_reward")
    private void payReward(String id) {
        if ("agreed_no_reward".equals(mType) ||
                "reward".equals(mType)) {
            refresh(false);
        }
    }

    @Subscriber(tag = "take_over_complain")
    private void complain(String id) {
        if ("complained".equals(mType)) {
            refresh(false);
        }

        // Apart from the tab type, a complaint about a row currently shown here also reloads the
        // tab, so on the complained tab both checks can fire for one event.
        if (mAdapter.getCount() > 0) {
            for (EntrustBrokerBean bean : mAdapter.getDatas()) {
                if (bean.getId().equals(id)) {
                    refresh(false);
                    break;
                }
            }
        }
    }

    /**
     * A deal confirmed (CustomerPresenterImpl.EVENT_COMPLETE) moves the broker from streamed to review.
     */
    @Subscriber(tag = "take_over_complete")
    private void complete(String id) {
        if ("streamed".equals(mType) ||
                "review".equals(mType)) {
            refresh(false);
        }
    }

    /**
     * Reloads only the reviewed and review tabs; the id is ignored.
     */
    @Subscriber(tag = "take_over_comment")
    private void comment(String id) {
        if ("reviewed".equals(mType) ||
                "review".equals(mType)) {
            refresh(false);
        }
    }

    /**
     * Any event tagged "call" reloads this tab whatever its type.
     */
    @Subscriber(tag = "call")
    private void callRefresh(String id) {
        refresh(false);
    }

    CustomerCallback callback = new CustomerCallbackImpl() {

        @Override
        public void refreshList(List<EntrustBrokerBean> newHouseList) {
            // The first page replaces both mList and the adapter rows.
            mList.clear();
            mList.addAll(newHouseList);
            mAdapter.updateData(newHouseList);

            // A full page is taken as 10 rows: 10 or more keeps load-more on, while 7 rows, for
            // example, means nothing follows and turns it off.
            if (newHouseList.size() >= 10) {
                mListView.setPullLoadEnable(true);
            } else {
                mListView.setPullLoadEnable(false);
            }
        }

        @Override
        public void addMoreList(List<EntrustBrokerBean> newHouseList) {
            // An empty result ends paging: a toast is shown and load-more is disabled.
            if (CommonUtil.isEmpty(newHouseList)) {
                To.toast("没有更多了");
                mListView.setPullLoadEnable(false);
            } else {
                // A page-1 result arriving here replaces the rows instead of appending, and
                // applies the same 10-row rule as refreshList.
                if (page == 1) {
                    if (newHouseList.size() >= 10) {
                        mListView.setPullLoadEnable(true);
                    } else {
                        mListView.setPullLoadEnable(false);
                    }

                    if (mList != null) {
                        mList.clear();
                    }
                    mAdapter.getDatas().clear();
                }
                // mList and the adapter rows get the same additions, so click positions keep
                // matching the shown rows.
                mList.addAll(newHouseList);
                mAdapter.getDatas().addAll(newHouseList);
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onBack() {
            super.onBack();
            // Whichever request finished, both the pull-down and load-more indicators are stopped,
            // and the refresh time label is set to a fixed text.
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime("刚刚");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView so the destroyed fragment receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
