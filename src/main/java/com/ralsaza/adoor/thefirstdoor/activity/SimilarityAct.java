/*
 * Shows a pull-to-refresh grid of listings similar to one property, and opens a live stream or a
 * replay when an item is tapped. The title and property arrive as intent extras set by
 * actionStart. Every page request reads the property extra again and sends it with the page number
 * to endpoint 1234/android. Results go into mDataBeanList, which backs the grid's adapter: page 1
 * replaces the list and later pages append to it. The page counter moves with pull gestures and
 * steps back when a later page fails, and tapping a live item asks endpoint 1106/android for room
 * details before handing them to BN_PlayActivity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.SimilartyAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SimilartityParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SimilartyEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 相似房源列表
 */
public class SimilarityAct extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.sift_show)
    PullToRefreshGridView mSiftShow;
    @Bind(R.id.activity_similarity)
    AutoLinearLayout mActivitySimilarity;
    /**
     * Set to this in initViews. It serves as the Context for the adapter and toasts, and is cast
     * back to Activity to start the player.
     */
    private Context mSimilarityAct;
    /**
     * Rows shown by the grid. The adapter is built over this list in initVariables and notified
     * after each change, and onItemClick indexes into it by grid position.
     */
    private List<SimilartyEntity.DataBean> mDataBeanList = new ArrayList<>();
    private SimilartyAdapter mSimilartyAdapter;
    /**
     * Last page requested: a pull-down resets it to 1, a pull-up increments it, and it is
     * decremented when that page's request fails.
     */
    private int page = 1;
    Activity activity;

    /**
     * Starts this screen with the heading text and the property value that getData sends as its
     * filter.
     */
    public static void actionStart(Activity activity, String title, String property) {
        Intent intent = new Intent(activity, SimilarityAct.class);
        intent.putExtra("title", title);
        intent.putExtra("property", property);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_similarity;
    }

    @Override
    protected void loadData() {
        // Requests the page that page currently holds, which is 1 on the first load.
        getData(page);
    }

    @Override
    protected void initViews() {
        mSimilarityAct = this;
        mMainTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(this);
        mSiftShow.setOnRefreshListener(this);
        mSiftShow.setOnItemClickListener(this);

    }

    @Override
    protected void initVariables() {
        mSimilartyAdapter = new SimilartyAdapter(mSimilarityAct, mDataBeanList);
        mSiftShow.setAdapter(mSimilartyAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the left header image is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.l_image:
                finish();
                break;
        }
    }

    /**
     * 相似房源列表
     */
    private void getData(final int pageNumber) {
        // Builds the request from the property extra and the page asked for. pageNumber is
        // captured so the callbacks know which page an answer belongs to, even if page has moved
        // since.
        SimilartityParam similartityParam = new SimilartityParam();
        similartityParam.setProperty((getIntent().getStringExtra("property")));
        similartityParam.setPage(pageNumber);
        getData("1234/android", similartityParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1234/android", e.toString());
                // Rolls page back only when this was a later page and no newer gesture has changed
                // page. Example: a pull-up sets page to 3 and its request fails, so page returns
                // to 2 and the next pull-up asks for 3 again. If a pull-down reset page to 1 in
                // the meantime, 1 differs from 3 and page is left alone. Page 1 is never
                // decremented, so page stays at least 1.
                if (pageNumber > 1 && page == pageNumber) {
                    page--;
                }
                // The refresh indicator is ended on every path so the grid does not stay in its
                // loading state. The null check covers the view fields after unbind has cleared
                // them.
                if (mSiftShow != null) {
                    mSiftShow.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1234/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status 100000 counts as success. Any other status shows the server's
                    // msg text and is handled like a failed request.
                    if (dataJson.getString("status").equals("100000")) {
                        SimilartyEntity similartyEntity = new Gson().fromJson(response, SimilartyEntity.class);
                        // This checks pageNumber, the page this request asked for. For example, after a
                        // pull-down the page-1 response clears the list and then fills it, while a
                        // page-2 response is only appended.
                        if (pageNumber == 1) {
                            mDataBeanList.clear();
                        }
                        // A null data list makes addAll throw, and that lands in the catch below,
                        // so nothing is added and the refresh simply ends.
                        mDataBeanList.addAll(similartyEntity.getData());
                        mSimilartyAdapter.notifyDataSetChanged();
                        if (mSiftShow != null) {
                            mSiftShow.onRefreshComplete();
                        }
                    } else {
                        ToastMessage.showToast(mSimilarityAct, dataJson.getString("msg"));
                        if (pageNumber > 1 && page == pageNumber) {
                            page--;
                        }
                        if (mSiftShow != null) {
                            mSiftShow.onRefreshComplete();
                        }
                    }

                } catch (Exception ignored) {
                    if (mSiftShow != null) {
                        mSiftShow.onRefreshComplete();
                    }
                }
            }
        });
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        Log.e("TAG", "onPullUpToRefresh");
        // A pull-down always restarts from page 1, whose response clears the list before adding.
        page = 1;
        getData(page);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The counter advances before the request is sent, which is why the error paths above step
        // it back.
        page++;
        getData(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through SimilarityAct$$ViewBinder after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into mDataBeanList, so the list and the adapter
        // must stay in step.
        SimilartyEntity.DataBean mdata_item = mDataBeanList.get(position);
        // Live items fetch room details first. Other items open the replay with the record id,
        // avatar and replay URL taken straight from the row.
        if (mdata_item.isIs_live()) {//直播
            getComeLive(String.valueOf(mdata_item.getLive_record_id()));
        } else {//查看回播，将参数传给回播界面
            AppUtils.getHistoryPlayAct(this, "" + mdata_item.getLive_record_id(), mdata_item.getAvatar_url(), mdata_item.getReplay_url());
        }
    }

    /**
     * 调取直播消息
     *
     * @param record_id 直播记录id
     */
    private void getComeLive(final String record_id) {
        // Sends the live record id to endpoint 1106/android. The same record_id is also passed
        // unchanged to the player.
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
                // The progress indicator is dismissed here on error, and in onResponse once the
                // body has parsed as JSON.
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        final ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData()!=null) {
                            // When the room has no child stream list, an empty list is passed
                            // instead of null. Otherwise both calls pass the same arguments, with
                            // empty strings in the two slots after that list.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart((Activity) mSimilarityAct, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),comeLiveEntity.getData().getHouse_id(),comeLiveEntity.getData().is_extern()
                                        ,comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart((Activity) mSimilarityAct, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id()
                                        ,comeLiveEntity.getData().getAvatar(),comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern()
                                        ,comeLiveEntity.getData().getExtern_stream_id());
                            }
                            // After launching the player, asks MyApplication to destroy the
                            // activity named BN_PlayActivity and then finishes this list, so going
                            // back from the player does not return here.
                            MyApplication.destoryActivity("BN_PlayActivity");
                            finish();
                        } else {
                            // A success status with no data object only shows a toast, and the
                            // user stays on this screen.
                            ToastMessage.showToast(mSimilarityAct, "数据为空");
                        }

                    } else {
                        ToastMessage.showToast(mSimilarityAct, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Failures while parsing are only printed, and nothing is shown to the user.
                    e.printStackTrace();
                }
            }
        });
    }

}
