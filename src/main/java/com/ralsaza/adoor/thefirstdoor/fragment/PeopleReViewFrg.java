/*
 * Lists the reviews a broker has received, one page per request, in a pull-to-refresh list. The
 * fragment registers itself as the list's listener. Pulling down resets page to 1 and reloads, and
 * pulling up advances page and fetches the next one; both go through initReViewData to the
 * "1276/android" endpoint. A page-1 reply replaces the contents of the shared mDataBeanList and
 * switches between the list and the empty layout, while later pages append to it. The adapter
 * reads that same list instance, and the uid survives recreation through the saved state under the
 * key "str".
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.PeopleReViewAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PeopelReviewParam;
import com.ralsaza.adoor.thefirstdoor.entity.PeopleReviewEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 他的收到的评价
 */
@SuppressLint("ValidFragment")
public class PeopleReViewFrg extends BaseFaragment implements PullToRefreshSwipeMenuListView.IXListViewListener{
    @Bind(R.id.lv_review)
    PullToRefreshSwipeMenuListView mLvReview;
    @Bind(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    /**
     * The 1-based number of the last requested page. onRefresh resets it to 1 and onLoadMore
     * increments it before each request.
     */
    private int page = 1;
    private int broker_uid;
    PeopleReViewAdapter mPeopleReViewAdapter;
    /**
     * The adapter is given this very list, so the list is cleared and appended in place rather
     * than replaced, and notifyDataSetChanged then shows the change.
     */
    List<PeopleReviewEntity.DataBean> mDataBeanList = new ArrayList<>();

    public PeopleReViewFrg(){}
    /**
     * Takes the uid as a constructor argument; the no-argument form leaves it at 0 until it is
     * restored from saved state.
     */
    public PeopleReViewFrg(int broker_uid){
        this.broker_uid= broker_uid;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            broker_uid = savedInstanceState.getInt("str");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("str", broker_uid);
    }

    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peoplereview;
    }

    @Override
    protected void loadData() {
        //网络请求
        initReViewData();
    }

    @Override
    protected void initViews() {
        mLvReview.setPullRefreshEnable(true);
        mLvReview.setPullLoadEnable(true);
        mLvReview.setXListViewListener(this);
        // The adapter is built before any data arrives, so it starts over the empty list and fills
        // as replies are appended.
        mPeopleReViewAdapter = new PeopleReViewAdapter(mDataBeanList,getContext());
        mLvReview.setAdapter(mPeopleReViewAdapter);


    }

    private void initReViewData() {
        PeopelReviewParam param = new PeopelReviewParam();
        param.setPage(page);
        param.setBroker_uid(String.valueOf(broker_uid));
        getData("1276/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1276/android", e.toString());
                // For example, a failed fetch of page 3 leaves page at 2, so the next load-more
                // asks for page 3 again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                if (mLvReview != null) {
                    stopRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1276/android", response);
                // The bound views are null once onDestroyView has run, so a reply arriving after
                // that is dropped without touching them.
                if (mLvReview == null) {
                    return;
                }
                try{
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        PeopleReviewEntity reviewEntity = new Gson().fromJson(response, PeopleReviewEntity.class);
                                            // Only a first-page reply decides between the list and
                                            // the empty layout. An empty page 1 hides the list,
                                            // while an empty page 3 appends nothing and leaves
                                            // both as they were.
                                            if (page == 1) {
                                                if (reviewEntity.data.size() > 0) {
                                                    mLvReview.setVisibility(View.VISIBLE);
                                                    if (mLinearEmpty!=null){
                                                        mLinearEmpty.setVisibility(View.GONE);
                                                    }

                                                } else {
                                                    if (mLinearEmpty!=null){
                                                        mLinearEmpty.setVisibility(View.VISIBLE);
                                                    }
                                                    mLvReview.setVisibility(View.GONE);
                                                }
                                                // Clearing here, after the reply has arrived, keeps
                                                // the old rows visible during a pull-down refresh
                                                // until the new page replaces them.
                                                if (mDataBeanList.size() > 0) {
                                                    mDataBeanList.clear();
                                                }

                                            }

                                            //追加数据并刷新列表
                                            mDataBeanList.addAll(reviewEntity.data);
                                            mPeopleReViewAdapter.notifyDataSetChanged();
                                        }
                    // Runs for any status that parses, so the spinners stop on non-success too. It
                    // is not reached when parsing throws.
                    stopRefresh();
                }catch(JSONException e){
                    e.printStackTrace();
                }


            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Stamps the list header with the stored refresh time and ends both the pull-down and the
     * pull-up animation, whichever of them started the request.
     */
    private void stopRefresh() {
        mLvReview.setRefreshTime(RefreshTime.getRefreshTime(getContext()));
        mLvReview.stopRefresh();
        mLvReview.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        page = 1 ;
        initReViewData();
    }

    @Override
    public void onLoadMore() {
        // page advances before the request and is stepped back in onError if the request fails.
        page ++;
        initReViewData();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }
}
