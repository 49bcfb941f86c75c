/*
 * Shows a completed service evaluation with a grid of recommended streams below it. initViews sets
 * the title, wires the back image and requests the recommendation list. Its callback parses the
 * JSON, keeps the list in mRecommendData and builds the grid adapter over that same list. The item
 * listener set in initVariables reads mRecommendData by the tapped position, so grid positions and
 * list indexes match. Tapping a live item asks the server for room details and then opens
 * PlayActivity; tapping any other item opens the history player through AppUtils.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.ForYouRecommedAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SearchDataEntiy;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.listener.NoDoubleItemClickListener;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateCompleteActivity extends BaseActivity {
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.duigou)
    ImageView mDuigou;
    @Bind(R.id.textView17)
    TextView mTextView17;
    @Bind(R.id.tuijian_title)
    AutoRelativeLayout mTuijianTitle;
    @Bind(R.id.recommend)
    MyGridView mRecommend;
    @Bind(R.id.activity_evaluate_complete)
    AutoLinearLayout mActivityEvaluateComplete;
    /**
     * Starts empty and is replaced, never appended to, when a non-empty recommendation list
     * arrives. The grid's adapter is built over this same list object.
     */
    private List<SearchDataEntiy.DataBean> mRecommendData = new ArrayList<>();

    public EvaluateCompleteActivity() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluate_complete;
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initViews() {
        mMainTitle.setText("服务评价");
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getrecommendData();

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

        mRecommend.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position,
                                                  long id) {
                // Live items go through the room-entry request first, because PlayActivity is
                // started with the channel, stream and chat-room ids from that response. Other
                // items already carry their replay URL and avatar, so they open the history player
                // directly.
                if (mRecommendData.get(position).isIs_live()) {
                    getComeLive(String.valueOf(mRecommendData.get(position).getLive_record_id()));
                } else {
                    AppUtils.getHistoryPlayAct(EvaluateCompleteActivity.this, "" + mRecommendData.get(position).getLive_record_id(),
                            mRecommendData.get(position).getAvatar_url(), mRecommendData.get(position).getReplay_url());
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's @Bind fields from its content view through the companion view
        // binder.
        ButterKnife.bind(this);
    }


    /**
     * 推荐列表
     */
    private void getrecommendData() {
        // The grid stays empty until this callback gets a successful response. An error is only
        // logged.
        getData("1232/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1232/android", e.toString());
            }

            public ForYouRecommedAdapter mSearchAdapter;

            @Override
            public void onResponse(String response, int id) {
                Log.i("1232/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // getString throws JSONException when status is missing, and the catch below
                    // only prints it. Any status other than this one shows the server's msg text
                    // instead of updating the grid.
                    if (dataJson.getString("status").equals("100000")) {
                        SearchDataEntiy homeSearchEntity = new Gson().fromJson(response, SearchDataEntiy.class);
                        // A null or empty data list leaves the earlier list and adapter in place,
                        // so an empty result never clears the grid.
                        if (homeSearchEntity.getData() != null && homeSearchEntity.getData().size() > 0) {
                            mRecommendData = homeSearchEntity.getData();
                            // The adapter and the field share one list, which keeps click
                            // positions aligned with what the grid shows.
                            mSearchAdapter = new ForYouRecommedAdapter(EvaluateCompleteActivity.this, mRecommendData);
                            mRecommend.setAdapter(mSearchAdapter);
                        }
                    } else {
                        ToastMessage.showToast(EvaluateCompleteActivity.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 进入直播间
     */
    private void getComeLive(final String record_id) {
        // The request body is the param's toString with only live_record_id set. record_id is also
        // passed on to PlayActivity unchanged.
        final ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);


                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Uses the same status check as the recommendation request. The broad catch
                    // below also takes any runtime exception thrown while reading a malformed
                    // body.
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // When the response has no child stream ids, an empty list is passed
                            // instead, so PlayActivity always receives a non-null list. The two
                            // empty strings are the same in both branches.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(EvaluateCompleteActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                PlayActivity.actionStart(EvaluateCompleteActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }
                        } else {
                            // A success status with no data object shows an empty-data toast and
                            // opens nothing.
                            ToastMessage.showToast(EvaluateCompleteActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(EvaluateCompleteActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
