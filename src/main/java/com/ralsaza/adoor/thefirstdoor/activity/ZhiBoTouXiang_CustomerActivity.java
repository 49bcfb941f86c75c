/*
 * Shows a profile card for one broker, chosen by the broker_id extra, and offers follow, call,
 * report, chat, reply, block and mute actions on it. initViews reads the extras and starts an
 * asynchronous fetch of the profile. On success the fetch stores the result in userDetailEntity
 * and fills the views. Each click handler that reads userDetailEntity checks it for null first, so
 * those actions do nothing until the fetch succeeds. Block and mute send only ids and do not
 * depend on the profile. Follow state lives in the attention label text, which both the click
 * handler and the follow response read and rewrite.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BannedToPostParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUid;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LaheiBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entity.UserDetailEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.JuBaoPop;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements RongIM.UserInfoProvider so the chat library can ask this activity for a user's name
 * and avatar, answered from the fetched profile.
 */
public class ZhiBoTouXiang_CustomerActivity extends BaseDialogActivity implements RongIM.UserInfoProvider {
    @Bind(R.id.finsh)
    ImageView mFinsh;
    @Bind(R.id.report_ll)
    AutoLinearLayout mReportLl;
    @Bind(R.id.pull_ll)
    AutoLinearLayout mPullLl;
    @Bind(R.id.banned_post_ll)
    AutoLinearLayout mBannedPostLl;
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.nikename)
    TextView mNikename;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.selfinfo_ll)
    AutoLinearLayout mSelfinfoLl;
    @Bind(R.id.userid)
    TextView mUserid;
    @Bind(R.id.selfcity_ll)
    AutoLinearLayout mSelfcityLl;
    @Bind(R.id.rank)
    ImageView mRank;
    @Bind(R.id.attention_tv)
    TextView mAttentionTv;
    @Bind(R.id.attention)
    AutoLinearLayout mAttention;
    @Bind(R.id.call_phone)
    AutoLinearLayout mCallPhone;
    @Bind(R.id.message)
    AutoLinearLayout mMessage;
    @Bind(R.id.reply)
    AutoLinearLayout mReply;
    @Bind(R.id.ll_info)
    AutoRelativeLayout mLlInfo;

    /**
     * Holds the profile parsed from endpoint 1014. It stays null until that request returns a
     * success status.
     */
    private UserDetailEntity userDetailEntity;

    /**
     * Both ids come from intent extras and default to 0 when absent. broker_id selects whose
     * profile is fetched and is the target of the follow, chat, block and mute actions.
     * live_record_id is sent only with the mute request.
     */
    private int broker_id;
    private int live_record_id;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhi_bo_tou_xiang_customer;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        broker_id = getIntent().getIntExtra("broker_id", 0);
        live_record_id = getIntent().getIntExtra("live_record_id", 0);
        // The request is asynchronous, so the views keep their layout contents and
        // userDetailEntity stays null until onResponse succeeds.
        getdata(broker_id);
    }

    @Override
    protected void initEvents() {
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow state is read from the label, not the entity: "已关注" (followed) sends del
                // and "关注" (follow) sends add. Any other label text matches neither branch, and
                // the click does nothing.
                if ("已关注".equals(mAttentionTv.getText().toString())) {
                    if (userDetailEntity != null) {
                        attention(String.valueOf(broker_id), "del");
                    }
                } else if ("关注".equals(mAttentionTv.getText().toString())) {
                    if (userDetailEntity != null) {
                        attention(String.valueOf(broker_id), "add");
                    }
                }
            }
        });
        mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetailEntity != null) {
                    // The number depends on how the screen was opened. A come_type of "play" dials
                    // the secret mobile; any other value, including a missing extra, dials the
                    // contact phone. The activity closes right after the call is handed to RingUp.
                    if (getIntent().getStringExtra("come_type")!=null&&"play".equals(getIntent().getStringExtra("come_type"))){
                        RingUp.getInstance().call(ZhiBoTouXiang_CustomerActivity.this,
                                "tel:" + userDetailEntity.getData().getSecret_mobile(), userDetailEntity.getData().getSecret_mobile(),"");
                    }else{
                        RingUp.getInstance().call(ZhiBoTouXiang_CustomerActivity.this,
                                "tel:" + userDetailEntity.getData().getContact_phone(),userDetailEntity.getData().getContact_phone(), "");
                    }
                    finish();
                }
            }
        });
        mReportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetailEntity != null) {
                    // The report popup gets the live record id from the fetched profile rather
                    // than from the live_record_id extra, together with broker_id.
                    JuBaoPop juBaoPop = new JuBaoPop(ZhiBoTouXiang_CustomerActivity.this, ZhiBoTouXiang_CustomerActivity.this.getWindow(),
                            mReportLl, userDetailEntity.getData().getLive_record_id(), broker_id);
                    juBaoPop.showPopupWindow();
                }
            }
        });
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetailEntity != null) {
                    // The chat library's user cache is refreshed first with the broker's nickname
                    // and avatar under the broker_id string. This way the private chat opened next
                    // has them for that user id.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(broker_id),
                            userDetailEntity.getData().getNickname(), Uri.parse(userDetailEntity.getData().getAvatar())));
                    RongIM.getInstance().
                            startPrivateChat(ZhiBoTouXiang_CustomerActivity.this, String.valueOf(broker_id),
                                    userDetailEntity.getData().getNickname());
                }
            }
        });
        mLlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //拉黑用户
        mPullLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocking uses only broker_id, so it can be sent before the profile has loaded,
                // and with id 0 when the extra was missing.
                blockBroker(broker_id);
            }
        });
        // 禁言
        mBannedPostLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Muting sends broker_id and the live_record_id extra and does not wait for the
                // profile.
                banned_to_post();
            }
        });

        mReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetailEntity == null) {
                    return;
                }
                // Broadcasts the action "ZhiBoTouXiangActivity" with the mention text and then
                // closes. For example, the nickname abc gives "@abc  ", which has two trailing
                // spaces. A receiver must register for that exact action string to get it.
                Intent mIntent = new Intent("ZhiBoTouXiangActivity");
                // 广播 "@昵称" 以便回复
                mIntent.putExtra("brokername", "@" + userDetailEntity.getData().getNickname() + "  ");
                sendBroadcast(mIntent);
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Posts three values to endpoint 1014: app_version, a Bearer token read from preferences under
     * app_token, and the BrokerUid serialized by toString as the data parameter. A response counts
     * as success only when its status string equals 100000. In that case the whole body is parsed
     * into UserDetailEntity and the views are filled. Any other status toasts the server's msg,
     * and a network error is only logged, leaving userDetailEntity null.
     */
    private void getdata(int id) {
        BrokerUid brokerUid = new BrokerUid();
        brokerUid.setBroker_uid(id);
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1014/android")
                .addParams("data", brokerUid.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1014/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1014/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // getString throws if status is missing. The catch below only prints
                            // the exception, so no toast appears in that case.
                            if (dataJson.getString("status").equals("100000")) {
                                // The entity is assigned before any view is filled, so the click
                                // handlers see the profile even if a later view update throws.
                                userDetailEntity = new Gson().fromJson(response, UserDetailEntity.class);
                                //用户头像
                                Glide.with(ZhiBoTouXiang_CustomerActivity.this).load(userDetailEntity.getData().getAvatar()).into(mIvItemPortrait);
                                //用户等级
                                Rank.getInstance().selectRank(userDetailEntity.getData().getLevel(), mRank);
                                //昵称
                                mNikename.setText(userDetailEntity.getData().getNickname());
                                //性别
                                Rank.getInstance().sexselect(userDetailEntity.getData().getSex(), mSex);

                                mUserid.setText("ID:" + userDetailEntity.getData().getUuid());

                                // The label text set here is the state that the follow click
                                // handler and the attention response both read back.
                                if (userDetailEntity.getData().isIs_follow()) {
                                    //已经关注
                                    mAttentionTv.setText("已关注");
                                } else {
                                    mAttentionTv.setText("关注");
                                }
                            } else {
                                ToastMessage.showToast(ZhiBoTouXiang_CustomerActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 关注
     */
    private void attention(String id, String follow_sta) {
        // follow_sta is add or del, as chosen from the label. follow_type is fixed to broker, and
        // live_record_id comes from the profile, so this runs only after userDetailEntity is set,
        // which the click handler ensures.
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type("broker");
        attentionParam.setLive_record_id(userDetailEntity.getData().getLive_record_id());
        Log.i("AttentionParam", attentionParam.toString());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android")
                .addParams("data", attentionParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1085/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1085/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // On success the label is flipped from its current text rather than
                            // from follow_sta. An attentionchange broadcast carries the new state:
                            // a label of "已关注" becomes "关注" and sends is_attention false, while
                            // the reverse sends true.
                            if (dataJson.getString("status").equals("100000")) {
                                // 已关注
                                if ("已关注".equals(mAttentionTv.getText().toString())) {
                                    mAttentionTv.setText("关注");
                                    Intent mIntent = new Intent("attentionchange");
                                    mIntent.putExtra("is_attention", false);
                                    sendBroadcast(mIntent);
                                } else if ("关注".equals(mAttentionTv.getText().toString())) {
                                    mAttentionTv.setText("已关注");
                                    Intent mIntent = new Intent("attentionchange");
                                    mIntent.putExtra("is_attention", true);
                                    sendBroadcast(mIntent);
                                }
                            } else {
                                ToastMessage.showToast(ZhiBoTouXiang_CustomerActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Whatever id s is requested, this answers with the shown broker, built from broker_id and the
     * fetched profile's nickname and avatar.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        return new UserInfo(String.valueOf(broker_id), userDetailEntity.getData().getNickname(),
                Uri.parse(userDetailEntity.getData().getAvatar()));
    }

    /**
     * 拉黑
     */
    private void blockBroker(int black_id) {
        // Sends the blocked id to endpoint 1056 through the inherited getData. Status 100000
        // toasts "拉黑成功" (blocked), any other status toasts the server's msg, and a network error
        // is only logged.
        LaheiBrokerParam laheiBrokerParam = new LaheiBrokerParam();
        laheiBrokerParam.setBlack_app_uid(black_id);

        getData("1056/android", laheiBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1056/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1056/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(ZhiBoTouXiang_CustomerActivity.this, "拉黑成功");
                    } else {
                        ToastMessage.showToast(ZhiBoTouXiang_CustomerActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void unblockBroker(int black_id) {
        LaheiBrokerParam laheiBrokerParam = new LaheiBrokerParam();
        laheiBrokerParam.setBlack_app_uid(black_id);

        getData("1057/android", laheiBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1057/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1057/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (!dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(ZhiBoTouXiang_CustomerActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 禁言
     */
    private void banned_to_post() {
        // The mute request goes to endpoint 1263 with app_uid set to broker_id and live_record_id
        // taken from the intent. Results are reported like blocking, with "禁言成功" (muted) on
        // success, but logging is at debug level.
        BannedToPostParam bannedToPostParam = new BannedToPostParam();
        bannedToPostParam.setApp_uid(broker_id);
        bannedToPostParam.setLive_record_id(live_record_id);
        getData("1263/android", bannedToPostParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1263/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1263/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(ZhiBoTouXiang_CustomerActivity.this, "禁言成功");
                    } else {
                        ToastMessage.showToast(ZhiBoTouXiang_CustomerActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
