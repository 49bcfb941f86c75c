/*
 * Shows a paged list of live-broadcast entries under the title "已付费直播". loadData hands the shared
 * data list to the adapter, sets the adapter's fee and price modes, and requests page 1.
 * Pull-to-refresh resets page to 1 and load-more raises it before calling getHisLive. The callback
 * then replaces the list on page 1 or appends to it on later pages, switches load-more on or off,
 * and shows either the list or the no-data layout. A failed request undoes the load-more
 * increment.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BNHistoryLiveAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HistoryLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveOrHisEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 已经付费直播
 */
public class PlayAlreadyActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.l_image)
    ImageView lImage;
    @Bind(R.id.relative_nodata)
    RelativeLayout relativeNodata;
    @Bind(R.id.list_video)
    XListView listVideo;
    private BNHistoryLiveAdapter mHistoryVideoAdapter;
    private BrokerLiveOrHisEntity mBrokerLiveOrHisEntity;
    /**
     * The adapter holds this same list, so rows change by mutating it and then calling
     * notifyDataSetChanged, never by replacing the list.
     */
    private List<BrokerLiveOrHisEntity.DataBean> data = new ArrayList<>();
    /**
     * The page that the next getHisLive call requests, starting at 1.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_play_already;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        // The adapter has to exist before the list gets it and before the first response fills
        // data.
        mHistoryVideoAdapter = new BNHistoryLiveAdapter(PlayAlreadyActivity.this, data);
        listVideo.setPullRefreshEnable(true);
        listVideo.setPullLoadEnable(true);
        listVideo.setXListViewListener(this);
        listVideo.setAdapter(mHistoryVideoAdapter);
        // These two calls set the adapter's display modes for this screen before any rows arrive.
        mHistoryVideoAdapter.setis_fee();
        mHistoryVideoAdapter.setPrice();
        getHisLive();


    }

    @Override
    protected void initViews() {
       mainTitle.setText("已付费直播");
        lImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {

    }
    /**
     * 历史视频
     */
    private void getHisLive() {
        // The progress dialog is shown for every request, refreshes and load-more included, and
        // each callback path dismisses it.
        initProgressDialog();
        HistoryLiveParam historyLiveParam = new HistoryLiveParam();
        historyLiveParam.setPage(page);

        getData("2846/android", historyLiveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                // A failed load-more steps page back, so the next pull asks for the same page
                // again. Page 1 is never decremented, so page stays at 1 or above.
                if (page > 1) {
                    page--;
                }
                // Both indicators are stopped on error, so the list never stays stuck in a loading
                // state.
                listVideo.stopLoadMore();
                listVideo.stopRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    dissmissProgress();
                    listVideo.stopLoadMore();
                    listVideo.stopRefresh();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        mBrokerLiveOrHisEntity = new Gson().fromJson(response, BrokerLiveOrHisEntity.class);
                        // Only an empty first page counts as "no data". An empty later page goes
                        // to the else branch and simply appends nothing.
                        if (page==1&&mBrokerLiveOrHisEntity.getData().size() < 1) {
                            //空布局
                            listVideo.setVisibility(View.GONE);
                            relativeNodata.setVisibility(View.VISIBLE);
                        } else {
                            // Page 1 replaces the rows, for example after pull-to-refresh, and
                            // later pages append to them.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(mBrokerLiveOrHisEntity.getData());
                            // A full page has 10 rows, so a shorter one is taken as the last page.
                            // For example, 7 rows on page 3 turn load-more off, and exactly 10
                            // rows keep it on.
                            if (mBrokerLiveOrHisEntity.getData().size() < 10) {
                                listVideo.setPullLoadEnable(false);
                            } else {
                                listVideo.setPullLoadEnable(true);
                            }
                            listVideo.stopLoadMore();
                            listVideo.stopRefresh();
                            listVideo.setVisibility(View.VISIBLE);
                            relativeNodata.setVisibility(View.GONE);
                            mHistoryVideoAdapter.notifyDataSetChanged();
                        }


                    } else {
                        // On a non-success status the server's msg is shown and the current rows
                        // are kept.
                        ToastMessage.showToast(PlayAlreadyActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // A malformed response is only logged here, and the list keeps its current
                    // rows.
                    e.printStackTrace();
                }

            }
        });
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the existing rows before adding the new ones.
        page = 1;
        getHisLive();
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request, and getHisLive's error path rolls it back.
        page++;
        getHisLive();
    }
}
