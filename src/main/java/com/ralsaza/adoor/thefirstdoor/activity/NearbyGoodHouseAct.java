/*
 * Shows a pull-to-refresh grid of nearby houses for one city and opens the house the user taps.
 * actionStart puts the city id into the intent. loadData and the pull gestures pass that id and
 * the shared page counter to getData, and each successful response fills nearHouseList, which the
 * adapter displays. Tapping a cell either asks the server for live room details through
 * getComeLive and then starts BN_PlayActivity, or passes the replay data to AppUtils. The page
 * field, nearHouseList and the adapter are shared by all these paths, and a request's page number
 * decides whether the list is replaced or extended.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.NearbyGoodHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.NearHouseParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.NearHouseEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyGoodHouseAct extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {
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
    private NearbyGoodHouseAdapter mSimilartyAdapter;
    /**
     * This one list instance is given to the adapter in initViews, so it is only ever cleared and
     * appended to, never reassigned.
     */
    private List<NearHouseEntity.DataBean> nearHouseList = new ArrayList<>();
    /**
     * Set to this activity in initViews. Toasts use it, and getComeLive casts it to Activity to
     * launch the player.
     */
    private Context mNearbyGoodHouseAct;


    /**
     * The city id travels as an int extra. Every read of it here falls back to 0 when the extra is
     * absent.
     */
    public static void actionStart(Activity from, int city_id) {
        Intent mIntent = new Intent(from, NearbyGoodHouseAct.class);
        mIntent.putExtra("city_id", city_id
        );
        from.startActivity(mIntent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nearby_good_house;
    }

    @Override
    protected void loadData() {
        // page starts at 1, so the first response replaces the list rather than appending to it.
        getData(getIntent().getIntExtra("city_id", 0), page);
    }

    @Override
    protected void initViews() {
        mNearbyGoodHouseAct = this;
        mMainTitle.setText("附近好房");
        // onResponse calls notifyDataSetChanged on this adapter, so initViews must have run before
        // any response arrives.
        mSimilartyAdapter = new NearbyGoodHouseAdapter(mNearbyGoodHouseAct, nearHouseList);
        mSiftShow.setAdapter(mSimilartyAdapter);
    }

    @Override
    protected void initEvents() {
        // BOTH turns on pull-down (reload) and pull-up (next page) together.
        mSiftShow.setMode(PullToRefreshBase.Mode.BOTH);
        mLImage.setOnClickListener(this);
        mSiftShow.setOnItemClickListener(this);
        // The grid is given this anonymous listener, not the activity's own onPullDownToRefresh
        // and onPullUpToRefresh.
        mSiftShow.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Resetting to 1 makes the response clear the list, so a reload drops all pages
                // fetched earlier.
                page = 1;
                getData(getIntent().getIntExtra("city_id", 0), page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request and is restored if the request fails.
                ++page;
                getData(getIntent().getIntExtra("city_id", 0), page);
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_image:
                finish();
                break;
        }
    }

    /**
     * The page parameter shadows the field and stays fixed for this request, while the field can
     * move on if the user pulls again. The callbacks compare the two so a failure only undoes its
     * own page increment.
     */
    private void getData(int city, final int page) {
        final NearHouseParam nearHouseParam = new NearHouseParam();
        nearHouseParam.setCity_id(city);
        nearHouseParam.setPage(page);
        getData("1204/android", nearHouseParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1204/android", e.toString());
                ToastMessage.showToast(mNearbyGoodHouseAct, "请求失败");
                // Example: page is 2, a pull up makes it 3, and that request fails; the field
                // still equals 3, so it goes back to 2. If a pull down had already reset the field
                // to 1, 1 != 3 and it is left alone. The page > 1 test keeps a failed first page
                // from going to 0.
                if (page > 1 && NearbyGoodHouseAct.this.page == page) {
                    NearbyGoodHouseAct.this.page--;
                }
                mSiftShow.onRefreshComplete();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1204/android", nearHouseParam.toString() + "   " + response);

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        // The parsed response is kept in the mNearHouseEntity field; only its data
                        // list is copied into nearHouseList.
                        mNearHouseEntity = new Gson().fromJson(response, NearHouseEntity.class);
                        // the first page replaces the list, later pages append to it
                        if (page == 1) {
                            nearHouseList.clear();
                        }
                        if (mNearHouseEntity.getData() != null) {
                            nearHouseList.addAll(mNearHouseEntity.getData());
                        }
                        // The adapter reads nearHouseList directly, so it has to be told the list
                        // changed.
                        mSimilartyAdapter.notifyDataSetChanged();
                        // onRefreshComplete runs on every outcome, including errors and parse
                        // failures, so the grid's refresh indicator always stops.
                        mSiftShow.onRefreshComplete();

                    } else {
                        // A success status other than "100000" gets the same page rollback as a
                        // network error.
                        if (page > 1 && NearbyGoodHouseAct.this.page == page) {
                            NearbyGoodHouseAct.this.page--;
                        }
                        mSiftShow.onRefreshComplete();
                        ToastMessage.showToast(mNearbyGoodHouseAct, "请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSiftShow.onRefreshComplete();
                    ToastMessage.showToast(mNearbyGoodHouseAct, "请求失败");
                }
            }
        });
    }


    /**
     * Holds the last response that had a success status.
     */
    private NearHouseEntity mNearHouseEntity;
    /**
     * A 1-based page counter shared by the initial load, both pull gestures and the rollback in
     * the request callbacks.
     */
    int page = 1;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Same reload behaviour as the anonymous listener: page 1 clears the list.
        page = 1;
        getData(getIntent().getIntExtra("city_id", 0), page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Same as the anonymous pull-up handler: getData's callbacks undo this step if the request
        // fails.
        ++page;
        getData(getIntent().getIntExtra("city_id", 0), page);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into nearHouseList, the list the adapter shows.
        NearHouseEntity.DataBean mdata_item = nearHouseList.get(position);
        // A live item needs a server request for its room details first; a replay item opens
        // straight away with its record id, avatar and replay URL.
        if (mdata_item.isIs_live()) {
            getComeLive(String.valueOf(mdata_item.getLive_record_id()));
        } else {
            AppUtils.getHistoryPlayAct(this, mdata_item.getLive_record_id() + "", mdata_item.getAvatar_url(), mdata_item.getReplay_url());

        }
    }

    /**
     * Sends the record id to "1106/android". On a success status with data, it launches
     * BN_PlayActivity with the room fields from the response plus the same record id.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
                // The progress indicator is hidden on network errors and on every response.
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // The progress indicator is hidden before the status check, so every response
                    // that parses as JSON hides it whatever its status.
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {

                            // Both branches pass the same arguments except this one. When
                            // child_stream_id is null, an empty ArrayList is passed instead, so
                            // the player always receives a list.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart((Activity) mNearbyGoodHouseAct,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(),
                                        "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart((Activity) mNearbyGoodHouseAct,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(), record_id,
                                        new ArrayList<String>(),
                                        "", "", comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                            }
                        } else {
                            ToastMessage.showToast(mNearbyGoodHouseAct, "数据为空");
                        }
                    } else {
                        // On a status other than "100000", the server's own msg text is shown
                        // instead of a fixed message.
                        ToastMessage.showToast(mNearbyGoodHouseAct, dataJson.getString("msg"));
                    }


                } catch (Exception e) {
                    // Parse and mapping failures are logged, the progress is hidden and a message is shown.
                    e.printStackTrace();
                    dissmissProgress();
                    ToastMessage.showToast(mNearbyGoodHouseAct, "请求失败");
                }
            }
        });


    }


}
