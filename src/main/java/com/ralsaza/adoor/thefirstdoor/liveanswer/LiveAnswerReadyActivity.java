/*
 * Shows the waiting screen for a live answer event and routes the user onward from it. httpData
 * posts the activity id from the intent to endpoint 2809, parses a successful reply into
 * mLiveAnswerReadyEntity, and lets showView switch between the live, countdown and next/end
 * layouts. Most click handlers set up in initViews read that entity, so they do nothing until one
 * load has succeeded. Entering a running room goes through getComeLive and BN_PlayActivity;
 * sharing goes through a popup, ShareGateway and httpShare. EventBus messages, countdown ticks and
 * onResume all trigger fresh loads, and every request body is built from the shared mParams map.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.CustomClickListener;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.bean.LiveAnswerReadyEntity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.event.LiveCordEvent;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopComeLate;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopLiveAnswerShare;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopLiveCode;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopLiveTiXian;
import com.ralsaza.adoor.thefirstdoor.share.ShareGateway;
import com.ralsaza.adoor.thefirstdoor.share.WebPageUrl;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * getContentViewId, initVariables, loadData, initViews and initEvents are hooks that this file
 * never calls itself; BaseActivity decides when they run.
 */
public class LiveAnswerReadyActivity extends BaseActivity {
    @Bind(R.id.image_header)
    ImageView mImageHeader;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.text_time)
    TextView mTextTime;
    @Bind(R.id.text_appoint)
    TextView mTextAppoint;
    @Bind(R.id.text_money)
    TextView mTextMoney;
    @Bind(R.id.text_rule)
    TextView mTextRule;
    @Bind(R.id.text_my_money)
    TextView mTextMyMoney;
    @Bind(R.id.text_my_rank)
    TextView mTextMyRank;
    @Bind(R.id.text_life_num)
    TextView mTextLifeNum;
    @Bind(R.id.text_gain_life)
    ImageView mTextGainLife;
    @Bind(R.id.linear_fore)
    LinearLayout mLinearFore;
    @Bind(R.id.text_golive)
    TextView mTextGolive;
    @Bind(R.id.linear_living)
    LinearLayout mLinearLiving;
    @Bind(R.id.layout_ready)
    ScrollView mLayoutReady;
    @Bind(R.id.linear_money)
    LinearLayout mLinearMoney;
    @Bind(R.id.linear_rank)
    LinearLayout mLinearRank;
    @Bind(R.id.text_type)
    TextView mTextType;
    @Bind(R.id.count_down_timer_view)
    BNCountdownView mCountDownTimerView;
    @Bind(R.id.text_gain_input)
    ImageView mTextGainInput;

    /**
     * Shared by httpData, the booking request and httpShare. Each caller clears it first, then
     * turns it into a JSON string at once, so later reuse cannot change a body that was already
     * built.
     */
    private Map<String, Object> mParams = new HashMap<>();
    PopComeLate mPopComeLate;
    /**
     * The last successful 2809 reply, parsed whole. It is null until the first load succeeds,
     * which is why most click handlers check it first.
     */
    LiveAnswerReadyEntity mLiveAnswerReadyEntity;
    PopLiveCode mPopLiveCode;
    PopLiveTiXian mPopLiveTiXian;
    /**
     * Read from the intent extra in initViews. It is sent as live_guess_activity_id by httpData
     * and as guess_activity_id by the booking and share requests.
     */
    String live_guess_activity_id;
    /**
     * A new popup is built on every click, and the field keeps only the most recent one.
     */
    PopLiveAnswerShare mPopLiveAnswerShare;

    @Override
    protected int getContentViewId() {
        // The layout that holds every id bound by the ViewBinder.
        return R.layout.activity_live_answer_ready;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        // The first load runs through the same httpData path that onResume and the countdown use.
        httpData();
    }

    @Override
    protected void initViews() {
        // Needed for the onEventMainThread handlers below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Read before any listener fires, because the requests below all send this id.
        live_guess_activity_id = getIntent().getStringExtra("live_guess_activity_id");
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveAnswerReadyEntity != null) {
                    // Playback opens only when the reply carries a non-empty history_live_id;
                    // otherwise the tap does nothing.
                    if (mLiveAnswerReadyEntity.getData().getHistory_live_id() != null
                            && !mLiveAnswerReadyEntity.getData().getHistory_live_id().equals("")
                            ) {
                        // The + "" turns the history id into a String; the avatar and replay URL
                        // come from the same reply.
                        AppUtils.getHistoryPlayAct(LiveAnswerReadyActivity.this, mLiveAnswerReadyEntity.getData().getHistory_live_id() + "", mLiveAnswerReadyEntity.getData().getAvatar_url(), mLiveAnswerReadyEntity.getData().getReplay_url());
                    }
                }
            }
        });

        // Tapping the life-card count opens the same share popup as mTextGainLife; itemsOnClick
        // handles the choice made in it.
        mTextLifeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveAnswerReadyEntity != null) {
                    mPopLiveAnswerShare = new PopLiveAnswerShare(LiveAnswerReadyActivity.this, itemsOnClick);
                    mPopLiveAnswerShare.showAtLocation(mLayoutReady, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        mLinearMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveAnswerReadyEntity != null) {
                    // The popup gets the amount the user has earned from the last loaded reply.
                    mPopLiveTiXian = new PopLiveTiXian(LiveAnswerReadyActivity.this, mLiveAnswerReadyEntity.getData().getGet_amount());
                    mPopLiveTiXian.showAtLocation(mLayoutReady, Gravity.CENTER, 0, 0);
                }
            }
        });
        mTextRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveAnswerReadyEntity != null) {
                    Intent intent = new Intent(LiveAnswerReadyActivity.this, LiveAnswerRuleActivity.class);
                    // The rule text travels to the rule screen as the "rule" extra, taken from the
                    // cached reply rather than loaded again.
                    intent.putExtra("rule", mLiveAnswerReadyEntity.getData().getRule());
                    startActivity(intent);
                }
            }
        });
        mTextGainLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveAnswerReadyEntity != null) {
                    mPopLiveAnswerShare = new PopLiveAnswerShare(LiveAnswerReadyActivity.this, itemsOnClick);
                    mPopLiveAnswerShare.showAtLocation(mLayoutReady, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        mLinearRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has no entity check because the rank screen needs no data from this reply.
                Intent intent = new Intent(LiveAnswerReadyActivity.this, LiveAnswerRankActivity.class);
                startActivity(intent);
            }
        });

        mTextAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveAnswerReadyEntity != null) {
                    // Any type other than "next" or "end" (for example "down") tries to enter the
                    // live room. For "next" and "end" the button reads "预约", and endpoint 2810 is
                    // called instead.
                    if (!(mLiveAnswerReadyEntity.getData().getType().equals("next") || mLiveAnswerReadyEntity.getData().getType().equals("end"))) {
                        getComeLive(mLiveAnswerReadyEntity.getData().getLive_id() + "");
                    } else {
                        mParams.clear();
                        // Unlike httpData, this request uses the key guess_activity_id.
                        mParams.put("guess_activity_id", live_guess_activity_id);
                        String data = new JSONObject(mParams).toString();
                        initProgressDialog(true, "加载中...");
                        getData(2810 + "/android", data,
                                new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e, int i) {
                                        dissmissProgress();
                                    }

                                    @Override
                                    public void onResponse(String response, int i) {
                                        dissmissProgress();
                                        try {
                                            JSONObject dataJson = new JSONObject(response);
                                            // On success the server's data value is itself the
                                            // text to toast, so the screen is not reloaded.
                                            if (dataJson.getString("status").equals("100000")) {
                                                ToastMessage.showToast(LiveAnswerReadyActivity.this, dataJson.getString("data"));
                                            } else {
                                                ToastMessage.showToast(LiveAnswerReadyActivity.this, dataJson.getString("msg"));
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                }
            }
        });
        mTextGolive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters only when CustomClickListener.isFastClick() returns true; otherwise the
                // tap is dropped.
                if (CustomClickListener.isFastClick()) {
                    if (mLiveAnswerReadyEntity != null) {
                        getComeLive(mLiveAnswerReadyEntity.getData().getLive_id() + "");
                    }
                }
            }
        });

        // The countdown is started in showView from remaining_time; its end and two tick marks
        // reload the screen, which can also move it into the live layout.
        mCountDownTimerView.setOnCountdownEndListener(new BNCountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(BNCountdownView cv) {
                httpData();
            }

            @Override
            public void onTick(long remainTime) {
                // 15 * 60 * 1000 is 900000 ms and 5 * 60 * 1000 is 300000 ms. A reload fires only
                // on a tick whose remaining time equals one of these exactly.
                if (remainTime == 15 * 60 * 1000 || remainTime == 5 * 60 * 1000) {
                    httpData();
                }
            }
        });
        mTextGainInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the code entry screen. Its result comes back as an EventBus message rather
                // than through onActivityResult.
                startActivity(new Intent(LiveAnswerReadyActivity.this, LiveAnswerCodeActivity.class));
            }
        });
    }

    @Override
    protected void initEvents() {

    }


    /**
     * http数据
     */
    public void httpData() {
        // Clearing drops keys left by the booking or share requests so only live_guess_activity_id
        // is sent.
        mParams.clear();
        mParams.put("live_guess_activity_id", live_guess_activity_id);
        String data = new JSONObject(mParams).toString();
        initProgressDialog(true, "加载中...");
        // Endpoint 2809 with the JSON body. Both callbacks close the progress dialog opened just
        // above.
        getData(2809 + "/android", data.toString(),
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        dissmissProgress();
                        // Logs the raw reply under the endpoint name.
                        Log.e(2809 + "/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                // optJSONObject gives null when "data" is missing or not an
                                // object; the "数据为空" toast shows, and the previous entity and
                                // views stay as they were.
                                if (dataJson.optJSONObject("data") != null) {
                                    // Gson maps the whole reply, status included, and the screen
                                    // reads its fields through getData().
                                    mLiveAnswerReadyEntity = new Gson().fromJson(response, LiveAnswerReadyEntity.class);
                                    showView(mLiveAnswerReadyEntity);
                                } else {
                                    ToastMessage.showToast(LiveAnswerReadyActivity.this, "数据为空");
                                }
                            } else {
                                // Any status other than 100000 shows the server's msg and keeps
                                // the previous entity.
                                ToastMessage.showToast(LiveAnswerReadyActivity.this, dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 显示界面
     *
     * @param mLiveAnswerReadyEntity
     */
    public void showView(LiveAnswerReadyEntity mLiveAnswerReadyEntity) {
        // The header image is always loaded from background_image, whatever the type.
        Glide.with(LiveAnswerReadyActivity.this).load(mLiveAnswerReadyEntity.getData().getBackground_image()).into(mImageHeader);
        // "going" shows only the live panel; every other type shows the upcoming panel. Within it,
        // "next"/"end" and "down" set the labels and countdown, and any other type leaves them
        // unchanged.
        if (mLiveAnswerReadyEntity.getData().getType().equals("going")) {
            mLinearFore.setVisibility(View.GONE);
            mLinearLiving.setVisibility(View.VISIBLE);
        } else {
            mLinearFore.setVisibility(View.VISIBLE);
            mLinearLiving.setVisibility(View.GONE);
            // For "next" and "end" the start time is shown as text and the countdown view is
            // hidden, though it may still be started below.
            if (mLiveAnswerReadyEntity.getData().getType().equals("next") || mLiveAnswerReadyEntity.getData().getType().equals("end")) {
                mTextType.setText("下一场");
                mCountDownTimerView.setVisibility(View.GONE);
                mTextTime.setVisibility(View.VISIBLE);
                mTextTime.setText(mLiveAnswerReadyEntity.getData().getStart_time() + "");
                mTextAppoint.setText("预约");
                if (!("--").equals(mLiveAnswerReadyEntity.getData().getRemaining_time())) {
                    // remaining_time is a number of seconds in a string, and "--" means no
                    // countdown. For example "90" becomes 90 * 1000 = 90000 ms; any other
                    // non-numeric text makes Integer.valueOf throw.
                    mCountDownTimerView.start(Integer.valueOf(mLiveAnswerReadyEntity.getData().getRemaining_time()) * 1000);
                }
            } else if (mLiveAnswerReadyEntity.getData().getType().equals("down")) {
                mTextType.setText("倒计时");
                mCountDownTimerView.setVisibility(View.VISIBLE);
                mTextTime.setVisibility(View.GONE);
                mTextAppoint.setText("进入");
                if (!("--").equals(mLiveAnswerReadyEntity.getData().getRemaining_time())) {
                    mCountDownTimerView.start(Integer.valueOf(mLiveAnswerReadyEntity.getData().getRemaining_time()) * 1000);
                }
            }
            // The prize amount is set only outside the "going" layout.
            mTextMoney.setText(mLiveAnswerReadyEntity.getData().getReward_amount() + "");
        }
        // The earnings, rank and life-card count are refreshed for every type.
        mTextMyMoney.setText("¥ " + mLiveAnswerReadyEntity.getData().getGet_amount());
        mTextMyRank.setText(mLiveAnswerReadyEntity.getData().getRanking() + "");
        mTextLifeNum.setText("  x " + mLiveAnswerReadyEntity.getData().getLife_card());

    }

    /**
     * 点击
     */

    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Dispatches on the id of the view tapped inside PopLiveAnswerShare; ids other than
            // these two are ignored.
            switch (v.getId()) {
                case R.id.linear_wechat:
                    shareToWeChat(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.linear_group:
                    shareToWeChat(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
            }
        }
    };

    private void shareToWeChat(SHARE_MEDIA media) {
        // Every share field comes from the cached reply, which is non-null here because both popup
        // entry points check it. The share description is passed for two separate arguments.
        ShareGateway.shareWeb(
                LiveAnswerReadyActivity.this,
                media,
                WebPageUrl.fromServer(mLiveAnswerReadyEntity.getData().getShare_link()),
                mLiveAnswerReadyEntity.getData().getShare_title(),
                mLiveAnswerReadyEntity.getData().getShare_desc(),
                new UMImage(LiveAnswerReadyActivity.this, mLiveAnswerReadyEntity.getData().getShare_image()),
                mLiveAnswerReadyEntity.getData().getShare_desc(),
                umShareListener);
    }

    /**
     * Receives the share SDK's callbacks through ShareGateway. Only a successful share leads to a
     * server call.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(LiveAnswerReadyActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            // A successful share is sent to the server and the screen is not reloaded; a life-card
            // change is not fetched from here.
            httpShare();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(LiveAnswerReadyActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(LiveAnswerReadyActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 分享直播答题活动直播
     */
    public void httpShare() {
        mParams.clear();
        // The id is sent as a number, so a value of "12" becomes the JSON number 12 rather than a
        // string.
        mParams.put("guess_activity_id", Integer.valueOf(live_guess_activity_id));
        final String data = new JSONObject(mParams).toString();
        // Endpoint 2817. Both callbacks are empty, so a failed call is neither shown nor retried.
        getData(2817 + "/android", data.toString(),
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {

                    }
                });
    }

    /**
     * http 如果直播中直接进入
     */
    private void getComeLive(final String record_id) {
        // Endpoint 1106 takes the live record id through ComeLiveRoomParam's string form rather
        // than the mParams map.
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData(1106 + "/android", comeLiveRoomParam.toString(),

                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i(1106 + "/android", e.toString());
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i(1106 + "/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // The dialog is closed only after the reply text parses as JSON.
                            dissmissProgress();
                            if (dataJson.getString("status").equals("100000")) {
                                ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                                if (comeLiveEntity.getData() != null) {
                                    // With a child stream list the player gets it unchanged;
                                    // otherwise it gets an empty list. The other arguments are the
                                    // same in both calls.
                                    if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                        BN_PlayActivity.actionStart(LiveAnswerReadyActivity.this,
                                                comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                record_id,
                                                comeLiveEntity.getData().getChild_stream_id(),
                                                "",
                                                "",
                                                comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id(),

                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),
                                                comeLiveEntity.getData().is_extern(),
                                                comeLiveEntity.getData().getExtern_stream_id()
                                        );
                                    } else {

                                        // The same launch as above but with an empty child stream
                                        // list, so the player never receives null there.
                                        BN_PlayActivity.actionStart(LiveAnswerReadyActivity.this,
                                                comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                record_id,
                                                new ArrayList<String>(),
                                                "",
                                                "",
                                                comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id(),
                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),
                                                comeLiveEntity.getData().is_extern(),

                                                comeLiveEntity.getData().getExtern_stream_id()


                                        );
                                    }

                                } else {
                                    ToastMessage.showToast(LiveAnswerReadyActivity.this, "数据为空");
                                }

                            } else if (dataJson.getString("status").equals("600001")) {

                            } else {
                                // Reached for statuses other than 100000 and 600001; 600001 ends
                                // silently with no toast.
                                ToastMessage.showToast(LiveAnswerReadyActivity.this, dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * EventBus delivers String posts to this handler on the main thread. Only "invite_code" and
     * "invite_tixian" reload the screen; other strings are ignored.
     */
    public void onEventMainThread(String eventMsg) {
        if (eventMsg.equals("invite_code") || eventMsg.equals("invite_tixian")) {
            httpData();
        }
    }


    public void onEventMainThread(LiveCordEvent event) {
        boolean bol = event.isState();
        // Only a false state fetches the new life-card count; a true state changes nothing.
        if (!bol) {
            life_card();
        }
    }

    /**
     * 查看生命卡
     */

    protected void life_card() {
        // Uses the getData overload without a body, and on success updates only the life-card text
        // rather than reloading the whole screen.
        getData(2820 + "/android",
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i(2820 + "/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i(2820 + "/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                // getString returns a nested object's JSON text, so data is parsed
                                // the same way whether the server sends it as an object or as a
                                // string.
                                JSONObject data = new JSONObject(dataJson.getString("data"));
                                mTextLifeNum.setText("  x " + data.getString("count"));
                            } else {
                                ToastMessage.showToast(LiveAnswerReadyActivity.this, dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, filling the fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, for example after returning from the
        // rule, rank or live screens.
        httpData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the sharing app to the Umeng SDK, which then calls umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
