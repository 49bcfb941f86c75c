/*
 * Lists preview entries fetched page by page from the 2051/android endpoint in a pull-to-refresh
 * list, and lets the user delete entries while an edit mode is on. getData asks for the page held
 * in page, then either replaces listData (refresh) or appends to it (load-more). The adapter
 * renders that same listData object, so each change is followed by notifyDataSetChanged. page is
 * moved before a load-more request and moved back if it fails. A delete comes in through the
 * adapter's callback and is sent to 1319/android; only on success is the entry dropped locally and
 * an event posted.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MyBrokerYuGaoAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyCollctionParams;
import com.ralsaza.adoor.thefirstdoor.entity.MyBrokerYuGaoEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ToastUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

/**
 * Describe: 预告
 */
public class MyYuGaoBrokerActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener, View.OnClickListener {


    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.recycleview)
    PullToRefreshSwipeMenuListView mRecycleview;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * The page number of the next request. It starts at 1, is reset to 1 by refresh, goes up by
     * one per load-more, and goes back down when that load fails.
     */
    private int page = 1;
    MyBrokerYuGaoAdapter mMyBrokerYuGaoAdapter;
    /**
     * The adapter is given this same object, so entries are changed in place and the field is
     * never pointed at a new list.
     */
    private List<MyBrokerYuGaoEntity.DataBean> listData = new ArrayList<>();
    /**
     * Shared by every delete request and cleared before each one, so only the current entry's id
     * is sent.
     */
    private Map<String, String> mParams = new HashMap<>();
    private MyBrokerYuGaoAdapter.OnDeteleItemListener onDeteleItemListener = new MyBrokerYuGaoAdapter.OnDeteleItemListener() {
        @Override
        public void onDeleteItem(int position) {
            // The entry object is captured before the request, so success removes this object
            // rather than whatever then sits at the position.
            final MyBrokerYuGaoEntity.DataBean dataBean = listData.get(position);
            int id = dataBean.getId();
            mParams.clear();
            mParams.put("live_trailer_id", id + "");
            NetUtils.request("1319/android", mParams, new CustomStringCallBack() {
                @Override
                public void onError() {
                    ToastUtils.showToast("删除失败,请重试");
                }

                @Override
                public void onSucess(String data) {
                    L.e("删除预告: " + data);
                    listData.remove(dataBean);
                    mMyBrokerYuGaoAdapter.notifyDataSetChanged();
                    // Posts the string "broker" under the tag "delete", so subscribers to that tag
                    // learn that an entry was removed.
                    EventBus.getDefault().post("broker", "delete");
                }
            });
        }
    };
    /**
     * The adapter is given this handler. A message whose what is 1000 reloads the list from page
     * 1; other values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    onRefresh();
                    break;
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_yu_gao_broker;
    }

    @Override
    protected void loadData() {
        getData(true);
    }

    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        mMainTitle.setText("我的预告");
        mRText.setText("编辑");
        mMyBrokerYuGaoAdapter = new MyBrokerYuGaoAdapter(listData, this, mHandler, 0);
        mRecycleview.setAdapter(mMyBrokerYuGaoAdapter);
        mMyBrokerYuGaoAdapter.setOnDeteleItemListener(onDeteleItemListener);
        mRecycleview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of listData here: a tap at position 1 opens
                // listData entry 0. The chosen entry's id and the map value "livemanage" go in the
                // bundle.
                if (listData != null && listData.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Live_trailer_id", listData.get(position - 1).getId() + "");
                    bundle.putString("map", "livemanage");
                    // house_type 1, 2 and 3 open ForeNewInfoActivity, ForeOldInfoActivity and
                    // ForeRentInfoActivity; any other value opens TopicInfoActivity.
                    if (listData.get(position-1).getHouse().getHouse_type() == 1) {
                        openActivity(ForeNewInfoActivity.class, bundle);
                    } else if(listData.get(position-1).getHouse().getHouse_type() == 2){
                        openActivity(ForeOldInfoActivity.class, bundle);
                    } else if(listData.get(position-1).getHouse().getHouse_type() == 3){
                        openActivity(ForeRentInfoActivity.class, bundle);
                    }else {
                        openActivity(TopicInfoActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void initEvent() {
        // The null checks mean that listeners are simply skipped if a view field was never bound.
        if (mRecycleview != null) {
            mRecycleview.setPullRefreshEnable(true);
            mRecycleview.setPullLoadEnable(true);
            mRecycleview.setXListViewListener(this);
        }
        if (mRText != null) {
            mRText.setOnClickListener(this);
        }

    }

    @Override
    protected void initEvents() {
        initEvent();
        /**
         * 左上角返回按钮
         */
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2, load-more asks for page 3. If that request fails, page drops back
        // to 2, so the next pull asks for page 3 again.
        page++;
        getData(false);
    }

    private void refreshComplete() {
        if (mRecycleview != null) {
            mRecycleview.setRefreshTime(RefreshTime.getRefreshTime(this));
            mRecycleview.stopRefresh();
            mRecycleview.stopLoadMore();
        }
    }

    public void getData(final boolean isRefresh) {
        // Each request shows the progress dialog. Both callbacks dismiss it and stop the refresh
        // and load-more indicators.
        initProgressDialog();
        MyCollctionParams myCollctionParams = new MyCollctionParams();
        myCollctionParams.setPage(page);
        getData("2051/android", myCollctionParams.toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only load-more undoes its increment; a failed refresh leaves page at 1.
                if (!isRefresh) {
                    page--;
                }
                netError();
                dissmissProgress();
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MyBrokerYuGaoEntity mMyBrokerYuGaoEntity = new Gson().fromJson(response, MyBrokerYuGaoEntity.class);
                    // Copying the list makes a null data field throw here, as does an empty or
                    // non-JSON response. The catch then handles it, and listData stays as it was.
                    List<MyBrokerYuGaoEntity.DataBean> newData = new ArrayList<>(mMyBrokerYuGaoEntity.getData());
                    // The old entries are cleared only after parsing succeeded, so a failed
                    // refresh keeps the previous list on screen.
                    if (isRefresh) {
                        listData.clear();
                    }
                    listData.addAll(newData);
                    mMyBrokerYuGaoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    if (!isRefresh) {
                        page--;
                    }
                    ToastUtils.showToast("加载失败,请重试");
                }

                // Runs after both a parsed and a failed response, so the dialog and the pull
                // indicators never stay up.
                dissmissProgress();
                refreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.r_text:
                // The edit mode lives only in the label text. "编辑" turns delete mode on and
                // changes the label to "完成"; "完成" turns it off and changes it back. Any other text
                // does nothing.
                String text = mRText.getText().toString().toString();
                if (TextUtils.equals(text, "编辑")) {
                    if (mMyBrokerYuGaoAdapter != null) {
                        mMyBrokerYuGaoAdapter.setDelete(true);
                    }
                    mRText.setText("完成");
                } else if (TextUtils.equals(text, "完成")) {
                    if (mMyBrokerYuGaoAdapter != null) {
                        mMyBrokerYuGaoAdapter.setDelete(false);
                    }
                    mRText.setText("编辑");
                }
                break;
        }
    }
}
