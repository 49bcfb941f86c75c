/*
 * Shows one status tab of entrusted orders for a single id as a pull-to-refresh list, and picks
 * the row adapter from the "type" argument. Requests go through CustomerPresenterImpl.takeOrder
 * and come back on the callback field: refreshList replaces the rows, addMoreList appends, and
 * onBack stops the spinners. refresh and onLoadMore share the page counter. EventBus events tagged
 * pay_reward, take_over_complain, take_over_complete, take_over_comment and entrust reload the tab
 * when they concern its type. Registration is tied to onCreateView and onDestroy.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderAgreedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderComplainedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderReviewAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderReviewedAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderRewardAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.TakeOrderSteamedAdapter;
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

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TakeOrderFragment extends RefreshFragment {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";
    /**
     * Same text as the "house_type" key that initViewsAndEvents reads for the agreed adapter.
     */
    public static final String EXTRA_HOUSE_TYPE = "house_type";

    private LazyPullToRefreshListView mListView;
    private CommonAdapter<EntrustBrokerBean> mAdapter;

    private String mId, mType;
    private CustomerPresenter mPresenter;
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_take_order, null);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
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

        // The hint text is shown only on the agreed-without-reward tab and hidden on every other
        // tab.
        if ("agreed_no_reward".equals(mType)) {
            findViewById(R.id.hint_tv).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.hint_tv).setVisibility(View.GONE);
        }

        if ("agreed_no_reward".equals(mType)) {
            // Only this adapter also gets the house_type argument; each adapter is built with no
            // initial data and the marker "entrust", which is also the tag callRefresh listens
            // for.
            mAdapter = new TakeOrderAgreedAdapter(getContext(), null, getArguments().getString("house_type"), "entrust");
        } else if ("reward".equals(mType)) {
            mAdapter = new TakeOrderRewardAdapter(getContext(), null, "entrust");
        } else if ("streamed".equals(mType)) {
            mAdapter = new TakeOrderSteamedAdapter(getContext(), null, "entrust");
            TakeOrderSteamedAdapter msAdapter = (TakeOrderSteamedAdapter) mAdapter;
            // The streamed adapter reports a successful action through SetSuccess, and the tab
            // then reloads from page 1 with the refresh flag set.
            msAdapter.isSuccess(new TakeOrderSteamedAdapter.SetSuccess() {
                @Override
                public void mSuccess() {
                    refresh(true);
                }
            });
        } else if ("review".equals(mType)) {
            mAdapter = new TakeOrderReviewAdapter(this, null, "entrust");
        } else if ("reviewed".equals(mType)) {
            mAdapter = new TakeOrderReviewedAdapter(this, null, "entrust");
        } else if ("complained".equals(mType)) {
            mAdapter = new TakeOrderComplainedAdapter(this, null, "entrust");
        }

        // callback is a field initialised before this method runs, so the presenter gets a ready
        // instance.
        mPresenter = new CustomerPresenterImpl(this, callback);
        mListView = (LazyPullToRefreshListView) findViewById(R.id.list_view);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(new PullToRefreshSwipeMenuListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // page grows before the request, so the first load-more asks for page 2.
                page++;
                mPresenter.takeOrder(true, page, mId, mType);
            }
        });
    }

    @Override
    public void refresh(boolean refresh) {
        // Reloading always returns to page 1 and re-enables load-more, because an empty page may
        // have turned it off.
        page = 1;
        mListView.setPullLoadEnable(true);
        mPresenter.takeOrder(refresh, page, mId, mType);
    }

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

        // Besides the complained tab, any tab currently showing the complained row reloads; on the
        // complained tab both checks can trigger for one event.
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

    @Subscriber(tag = "take_over_comment")
    private void comment(String id) {
        // Only the reviewed and review tabs react; the id is not used.
        if ("reviewed".equals(mType) ||
                "review".equals(mType)) {
            refresh(false);
        }
    }

    /**
     * Events tagged "entrust" reload this tab whatever its type.
     */
    @Subscriber(tag = "entrust")
    private void callRefresh(String id) {
        refresh(false);
    }

    CustomerCallback callback = new CustomerCallbackImpl() {

        @Override
        public void refreshList(List<EntrustBrokerBean> newHouseList) {
            // Unlike TakeOrderCallingFragment, the page size is not checked here, so load-more
            // stays enabled after a refresh until addMoreList receives an empty page.
            mAdapter.updateData(newHouseList);
        }

        @Override
        public void addMoreList(List<EntrustBrokerBean> newHouseList) {
            // An empty page ends paging with a toast and disables load-more.
            if (CommonUtil.isEmpty(newHouseList)) {
                To.toast("没有更多了");
                mListView.setPullLoadEnable(false);
            } else {

                // Every non-empty result is appended; a result for page 1 gets no special
                // replacement here.
                mAdapter.getDatas().addAll(newHouseList);
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onBack() {
            super.onBack();
            // Stops both the pull-down and load-more indicators after any request and sets the
            // refresh time label to a fixed text.
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime("刚刚");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so no events reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
