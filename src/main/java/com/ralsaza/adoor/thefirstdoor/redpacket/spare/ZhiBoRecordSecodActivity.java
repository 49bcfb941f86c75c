/*
 * Detail screen for one live-stream record: it reads the record passed under "zhibo_record", shows
 * its time and total duration, then requests the messages from that stream and lists them. Fetched
 * items go into mDatas, the same list the adapter holds, so a refresh only needs to clear it, fill
 * it and notify. Tapping an avatar opens a broker or user profile, the back arrow closes the
 * screen, and the replay button starts playback once a replay URL is ready. initEvents uses
 * mAdapter, so initViews must run before it.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiBoRecordSecodActivity extends BaseActivity implements
        View.OnClickListener {

    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.l_image)
    ImageView lImage;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_counts)
    TextView tvCounts;
    @Bind(R.id.tv_back_play)
    TextView tvBackPlay;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.all_empty)
    AutoLinearLayout allEmpty;
    private ZhiBoRecordSecodAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so replace its contents but never the list object itself,
     * or the adapter keeps showing the old list.
     */
    private List<ZhiBoDetailBean> mDatas = new ArrayList<>();
    /**
     * Stays null when the intent carries no record; the replay button then does nothing and no
     * request is made.
     */
    private ZhiBoRecordBean.HistoryListBean historyListBean;
    private ZhiBoRecordSecodAdapter.OnItemClickListener onItemClickListener = new ZhiBoRecordSecodAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int postion) {
            // The position comes from the adapter, which indexes this same list.
            ZhiBoDetailBean zhiBoDetailBean = mDatas.get(postion);
            boolean is_broker = zhiBoDetailBean.isIs_broker();
            Intent intent = null;
            if (is_broker) {
                intent = new Intent(ZhiBoRecordSecodActivity.this, BNBorkerDetailActivity.class);
            } else {
                intent = new Intent(ZhiBoRecordSecodActivity.this, UserDetailActivity.class);
            }
            // getFromUserId returns a string, so it is parsed here, and a non-numeric id throws
            // NumberFormatException before any screen opens. Both target screens receive the id
            // under the same "broker_id" extra.
            intent.putExtra("broker_id", Integer.valueOf(zhiBoDetailBean.getFromUserId()));
            startActivity(intent);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhibo_record_secod;
    }

    @Override
    protected void initViews() {
        UIUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.blackbutton));
        mainTitle.setText("直播记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter is created before the request starts, so the success callback always has an
        // adapter to notify.
        mAdapter = new ZhiBoRecordSecodAdapter(mDatas);
        rvList.setAdapter(mAdapter);
        Intent intent = getIntent();
        if (intent.hasExtra("zhibo_record")) {
            historyListBean = intent.getParcelableExtra("zhibo_record");
            if (historyListBean != null) {
                int id = historyListBean.getId();
                // Concatenating with an empty string makes the value text, so setText never treats
                // it as a resource id.
                tvTime.setText("" + historyListBean.getCreated());
                tvCounts.setText("总时长: " + historyListBean.getLive_duration());
                // A request is sent only when a record was actually received.
                requestDetail(id);
            }
        }
    }

    /**
     * 请求直播记录的详细信息
     */
    private void requestDetail(int id) {
        Map<String, String> map = new HashMap<>();
        // The record id is sent as the "live_record_id" parameter, in string form.
        map.put("live_record_id", String.valueOf(id));
        NetUtils.request("2059/android", map, new CustomStringCallBack() {
            @Override
            public void onError() {
                // On failure the empty view is shown in place of the list.
                allEmpty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSucess(String s) {
                List<ZhiBoDetailBean> zhiBoDetailBeen = JsonUtils.toList(s,
                        ZhiBoDetailBean.class);
                // Clearing first means a repeated response replaces the rows instead of adding to
                // them. A null parse result leaves the list empty, so the empty view is shown.
                mDatas.clear();
                if (zhiBoDetailBeen != null) {
                    mDatas.addAll(zhiBoDetailBeen);
                }
                mAdapter.notifyDataSetChanged();
                if (mDatas.size() > 0) {
                    allEmpty.setVisibility(View.INVISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                } else {
                    if (allEmpty != null) {
                        allEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvents() {
        lImage.setOnClickListener(this);
        tvBackPlay.setOnClickListener(this);
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_image:
                finish();
                break;
            case R.id.tv_back_play:
                if (historyListBean != null) {
                    int id = historyListBean.getId();
                    // Playback starts only when the URL passes isReplayUrlReady; otherwise a toast
                    // says the replay is still being generated. The record id is passed as a
                    // string.
                    if (AppUtils.isReplayUrlReady(historyListBean.getReplay_url())) {
                        AppUtils.getHistoryPlayAct(this, "" + id, historyListBean.getAvatar_url(), historyListBean.getReplay_url());
                    } else {
                        ToastMessage.showToast(this, getString(R.string.replay_generating_tip));
                    }
                }
                break;
        }
    }
}
