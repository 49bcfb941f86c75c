/*
 * Shows a dialog-style profile card for the broker whose id arrives in the intent extra broker_id.
 * initViews reads that id and starts two independent POST requests. One fills the avatar, level
 * icon, nickname, sex icon, ID line and follow label, and keeps the parsed result in
 * userDetailEntity; the other fills the tag flow layout with label strings. The follow, call,
 * report and message handlers all read userDetailEntity, so each does nothing until the profile
 * response has been stored. A successful follow request updates the label and broadcasts the new
 * state, and the class answers RongIM user-info lookups with the broker's profile.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUid;
import com.ralsaza.adoor.thefirstdoor.entity.Addbrokerlabel_orderEntity;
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
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

import org.json.JSONObject;

public class ZhiBoTouXiangActivity extends BaseDialogActivity implements RongIM.UserInfoProvider {
    @Bind(R.id.finsh)
    ImageView mFinsh;
    @Bind(R.id.report_ll)
    LinearLayout mReportLl;
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.nikename)
    TextView mNikename;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.selfinfo_ll)
    LinearLayout mSelfinfoLl;
    @Bind(R.id.userid)
    TextView mUserid;
    @Bind(R.id.selfcity_ll)
    LinearLayout mSelfcityLl;
    @Bind(R.id.rank)
    ImageView mRank;
    @Bind(R.id.attention)
    AutoLinearLayout mAttention;
    /**
     * Read once from the intent, and 0 when the extra is absent; it is sent in all three requests
     * and used as the chat and report target id.
     */
    private int broker_id;
    @Bind(R.id.call_phone)
    AutoLinearLayout mCallPhone;
    @Bind(R.id.message)
    AutoLinearLayout mMessage;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @Bind(R.id.attention_tv)
    TextView mttention_tv;
    @Bind(R.id.ll_info)
    AutoRelativeLayout mLlInfo;
    /**
     * Stays null until a profile response with status 100000 is parsed, and stays null if that
     * request fails or returns another status.
     */
    private UserDetailEntity userDetailEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhi_bo_tou_xiang;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Both requests start here and run independently, so the tags may appear before or after the
     * profile, and neither callback uses the other's result.
     */
    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        // Defaults to 0 if the caller put no broker_id extra on the intent.
        broker_id = getIntent().getIntExtra("broker_id", 0);
        getdata(broker_id);
        getLabel(broker_id);
    }

    @Override
    protected void initEvents() {
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen from the label's current text, which getdata and attention
                // set to one of these two strings; a label showing 已关注 sends del, and 关注 sends
                // add. The null check matters because attention reads live_record_id from
                // userDetailEntity.
                if ("已关注".equals(mttention_tv.getText().toString())) {
                    if(userDetailEntity != null) {
                        attention(String.valueOf(broker_id), "del");
                    }
                } else if("关注".equals(mttention_tv.getText().toString())) {
                    if(userDetailEntity != null) {
                        attention(String.valueOf(broker_id), "add");
                    }
                }
            }
        });
        mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userDetailEntity != null) {
                    // With come_type equal to play the call uses the secret mobile number,
                    // otherwise the contact phone. Both branches pass the number once as a tel:
                    // URI and once as plain text, and the dialog closes after the call is started.
                    if(getIntent().getStringExtra("come_type") !=null &&
                            "play".equals(getIntent().getStringExtra("come_type"))){
                        RingUp.getInstance().call(ZhiBoTouXiangActivity.this,
                                     "tel:"+userDetailEntity.getData().getSecret_mobile(),
                                userDetailEntity.getData().getSecret_mobile(),"");
                    }else{
                        RingUp.getInstance().call(ZhiBoTouXiangActivity.this,
                                "tel:"+userDetailEntity.getData().getContact_phone(),
                                userDetailEntity.getData().getContact_phone(),"");
                    }
                    finish();
                }
            }
        });
        mReportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetailEntity != null) {
                    // The report popup is anchored to the report row and gets the live record id
                    // from the loaded profile together with broker_id.
                    JuBaoPop juBaoPop = new JuBaoPop(ZhiBoTouXiangActivity.this,getWindow(),
                            mReportLl, userDetailEntity.getData().getLive_record_id(),broker_id);
                    juBaoPop.showPopupWindow();
                }
            }
        });
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetailEntity != null) {
                    // The user-info cache is refreshed before the chat opens, so the conversation
                    // shows the broker's current nickname and avatar under the id broker_id.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(broker_id),
                            userDetailEntity.getData().getNickname(),
                            Uri.parse(userDetailEntity.getData().getAvatar())));
                    RongIM.getInstance().startPrivateChat(ZhiBoTouXiangActivity.this,
                            String.valueOf(broker_id), userDetailEntity.getData().getNickname());
                }
            }
        });
        // Tapping the ll_info area closes the dialog without any request.
        mLlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 1014/android 获取用户信息
     *
     * @param id
     */
    private void getdata(int id) {
        // All three requests share this shape: app_version as a form param, the stored app_token
        // as a Bearer Authorization header, and the serialized parameter object in the data param.
        BrokerUid brokerUid = new BrokerUid();
        brokerUid.setBroker_uid(id);
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1014/android")
                .addParams("data", brokerUid.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1014/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1014/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status 100000 counts as success. Any other status shows the server's
                    // msg as a toast and leaves userDetailEntity null, and an exception while
                    // parsing or filling the views is only printed.
                    if (dataJson.getString("status").equals("100000")) {
                        userDetailEntity = new Gson().fromJson(response, UserDetailEntity.class);
                        Glide.with(ZhiBoTouXiangActivity.this).load(userDetailEntity.getData()
                                .getAvatar()).into(mIvItemPortrait);
                        Rank.getInstance().selectRank(userDetailEntity.getData()
                                .getLevel(), mRank);
                        mNikename.setText(userDetailEntity.getData().getNickname());
                        Rank.getInstance().sexselect(userDetailEntity.getData().getSex(), mSex);
                        mUserid.setText("ID:" + userDetailEntity.getData().getUuid());
                        // The follow label set here is the text the follow click handler later
                        // compares against.
                        if (userDetailEntity.getData().isIs_follow()) {
                            mttention_tv.setText("已关注");
                        } else {
                            mttention_tv.setText("关注");
                        }
                    } else {
                        ToastMessage.showToast(ZhiBoTouXiangActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1085/android 关注经纪人 add 关注 del 取消关注
     *
     * @param id
     */
    private void attention(String id, final String follow_sta) {
        // Builds the follow request from the broker id, the add or del action and the fixed follow
        // type broker.
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type("broker");
        // Reads live_record_id from the loaded profile, which is why both callers check
        // userDetailEntity before calling this method.
        attentionParam.setLive_record_id(userDetailEntity.getData().getLive_record_id());
        Log.i("AttentionParam", attentionParam.toString());
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android")
                .addParams("data", attentionParam.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1085/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1085/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // The label is set from follow_sta, so each successful response leaves it
                        // matching the action that was sent.
                        if ("del".equals(follow_sta)) {
                            mttention_tv.setText("关注");
                            // Listeners for the attentionchange action receive the new state in
                            // is_attention: false after del, true after add.
                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention",false);
                            sendBroadcast(mIntent);
                        } else if("add".equals(follow_sta)){
                            mttention_tv.setText("已关注");
                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention",true);
                            sendBroadcast(mIntent);
                        }
                    } else {
                        ToastMessage.showToast(ZhiBoTouXiangActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getLabel(int id) {
        BrokerUid brokerUid = new BrokerUid();
        brokerUid.setBroker_uid(id);
        // Posts BrokerUid's string form to 1253/android through getData, while the other two
        // requests build their calls inline.
        getData("1253/android", brokerUid.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1253/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1253/android", response.toString());
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Addbrokerlabel_orderEntity GetBrokerLableEntity =
                                new Gson().fromJson(response, Addbrokerlabel_orderEntity.class);
                        // Copies the returned list into an array for TagAdapter; for a list of two
                        // labels the array has length 2 and two tags are shown, and an empty list
                        // shows no tags.
                        final String[] keywords = new String[GetBrokerLableEntity.getData().size()];
                        for (int i = 0; i < GetBrokerLableEntity.getData().size(); i++) {
                            keywords[i] = GetBrokerLableEntity.getData().get(i);
                        }
                        mIdFlowlayout.setAdapter(new TagAdapter<String>(keywords) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Each tag is inflated with the flow layout as parent but not
                                // attached to it, because the flow layout adds the returned view
                                // itself; autoSize then scales the tag with the autolayout
                                // library.
                                TextView tv = (TextView) LayoutInflater.from(ZhiBoTouXiangActivity.this)
                                        .inflate(R.layout.tv_show_attention,
                                                mIdFlowlayout, false);
                                tv.setText(s);
                                AutoUtils.autoSize(tv);
                                return tv;
                            }
                        });
                    } else {
                        ToastMessage.showToast(ZhiBoTouXiangActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // =============== 私聊 =============== //
    @Override
    public UserInfo getUserInfo(String userId) {
        // Ignores userId and always describes the broker. It reads userDetailEntity without a null
        // check, so it should only be called once the profile has loaded.
        return new UserInfo(String.valueOf(broker_id),
                userDetailEntity.getData().getNickname(), Uri.parse
                (userDetailEntity.getData().getAvatar()));
    }
    // =============== 私聊 =============== //
}
