/*
 * Shows one broker's profile and lets the user follow or unfollow, call, chat with, and copy the
 * ID of that broker. The broker id comes from the launching intent's "broker_id" extra. info sends
 * it to the 1014/android endpoint and, on status "100000", stores the parsed UserDetailEntity and
 * fills the views through showView. The attention label doubles as the follow state: the click
 * handler reads it to pick "add" or "del", and is_acttention flips it after a successful
 * 1085/android call, broadcasts the change and reloads the profile. onRestart reloads the profile
 * as well.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUid;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LaheiBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entity.UserDetailEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 经纪人详情页
 */

public class UserDetailActivity extends BaseActivity {


    /**
     * Full-size background that showView fills with the blurred thumbnail avatar, centre-cropped.
     */
    @Bind(R.id.bg)
    ImageView mBg;
    @Bind(R.id.back)
    ImageView mBack;
    /**
     * Round portrait that shows the full avatar image, not the thumbnail used for the background.
     */
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    /**
     * Shows the friend note when one is set, otherwise the nickname. The message button passes
     * this text as the chat title.
     */
    @Bind(R.id.nikename)
    TextView mNikename;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.selfinfo_ll)
    LinearLayout mSelfinfoLl;
    /**
     * Shows the uuid with an "ID:" prefix, for display only.
     */
    @Bind(R.id.userid)
    TextView mUserid;
    @Bind(R.id.selfcity_ll)
    LinearLayout mSelfcityLl;
    @Bind(R.id.rank)
    ImageView mRank;
    /**
     * Icon beside the attention label, always swapped together with the label.
     */
    @Bind(R.id.gou)
    ImageView mGou;
    /**
     * Holds either "已关注" or "关注" once data has loaded. The click handler and is_acttention both
     * compare against these exact strings, so wording changed in only one place breaks the toggle.
     */
    @Bind(R.id.attention_text)
    TextView mAttentionText;
    @Bind(R.id.attention)
    LinearLayout mAttention;
    @Bind(R.id.call)
    LinearLayout mCall;
    @Bind(R.id.message)
    LinearLayout mMessage;
    @Bind(R.id.lahei_text)
    TextView mLaheiText;
    @Bind(R.id.lahei)
    LinearLayout mLahei;
    /**
     * Holds the bare uuid without a prefix; the copy handler copies its text.
     */
    @Bind(R.id.broker_id)
    TextView mBrokerId;
    @Bind(R.id.address)
    TextView mAddress;
    /**
     * Personal signature; it keeps the layout's text when the server sends none.
     */
    @Bind(R.id.iwanttosay)
    TextView mIwanttosay;
    @Bind(R.id.linear_uuid)
    LinearLayout mLinearUuid;

    /**
     * Last successful profile response, null until the first info call succeeds. The attention and
     * call handlers return early while it or its data is null.
     */
    private UserDetailEntity userDetailEntity;
    /**
     * Broker id from the intent, 0 when the extra is absent. It is sent with every request here
     * and is used as the chat target.
     */
    private int broker_uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // The layout is set directly here, while getContentViewId returns 0. Binding right after
        // setContentView fills the @Bind fields from that layout.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // Both loadData and initViews read the same extra, so broker_uid is set whichever runs
        // first. Without the extra, the request asks for broker 0.
        broker_uid = getIntent().getIntExtra("broker_id", 0);
        info(broker_uid);
    }

    @Override
    protected void initViews() {
        broker_uid = getIntent().getIntExtra("broker_id", 0);
    }

    @Override
    protected void initEvents() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle needs follow data from a loaded profile, so taps before the first
                // successful response do nothing.
                if (userDetailEntity == null || userDetailEntity.getData() == null) {
                    return;
                }

                // The current label decides the action: "已关注" (followed) sends "del", and any
                // other label sends "add". Both branches send follow_type "broker".
                if ("已关注".equals(mAttentionText.getText().toString())) {

                    is_acttention(String.valueOf(broker_uid), String.valueOf(userDetailEntity.getData().getFollow_id()), userDetailEntity.getData().getLive_record_id(), "del", "broker");
                }
                else {

                    is_acttention(String.valueOf(broker_uid), String.valueOf(userDetailEntity.getData().getFollow_id()), userDetailEntity.getData().getLive_record_id(), "add", "broker");
                }
            }
        });

        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDetailEntity == null || userDetailEntity.getData() == null) {
                    return;
                }
                // Dials through RingUp with a tel: URI built from the contact phone; for example,
                // phone 12345 becomes "tel:12345". The plain number is also passed as a separate
                // argument.
                RingUp.getInstance().call(UserDetailActivity.this, "tel:" + userDetailEntity.getData().getContact_phone(), userDetailEntity.getData().getContact_phone(), "");
            }
        });


        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a RongIM private chat keyed by broker_uid as a string and titled with
                // whatever mNikename shows. Unlike the attention and call buttons, this one does
                // not wait for the profile, so before loading the title is the layout's text.
                RongIM.getInstance().startPrivateChat(UserDetailActivity.this, String.valueOf(broker_uid), mNikename.getText().toString());

            }
        });

        //uuid点击复制
        mLinearUuid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the bare uuid from mBrokerId, not the "ID:"-prefixed text in mUserid.
                // Before the profile loads, this is the layout's text.
                cm.setText(mBrokerId.getText());
                ToastMessage.showToast(UserDetailActivity.this, "复制成功");
            }
        });

    }

    @Override
    protected void initVariables() {

    }

    //获取用户信息
    private void info(int broker_uid) {

        // Fetches the profile for the given broker. The BrokerUid's toString output is the payload
        // handed to the inherited getData for endpoint 1014/android, and the callback below
        // handles the reply.
        BrokerUid brokerUid = new BrokerUid();
        brokerUid.setBroker_uid(broker_uid);

        getData("1014/android", brokerUid.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Network failures are only logged, and the views keep their previous content.
                Log.i("1014/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("1014/android", response);
                try {

                    // The reply is parsed twice: first as a JSONObject to check status, then with
                    // Gson into the entity. A body that is not JSON, or that lacks status, throws
                    // and lands in the catch below.
                    JSONObject dataJson = new JSONObject(response);
                    // "100000" is the success status for every endpoint in this class. Any other
                    // status shows the server's msg as a toast.
                    if (dataJson.getString("status").equals("100000")) {

                        // Replaces the stored entity on each success, so later clicks use the
                        // newest follow state and phone number.
                        userDetailEntity = new Gson().fromJson(response, UserDetailEntity.class);
                        if (userDetailEntity != null) {

                            showView(userDetailEntity);


                        }
                    } else {
                        ToastMessage.showToast(UserDetailActivity.this, dataJson.getString("msg"));
                    }


                } catch (Exception e) {

                    // Parse errors are printed and otherwise ignored, which leaves the previous
                    // state in place.
                    e.printStackTrace();
                }

            }
        });
    }

    //显示用户信息
    private void showView(UserDetailEntity userDetailEntity) {

        // Fills the views from the entity, and does nothing when the entity or its data is
        // missing.
        if (userDetailEntity != null && userDetailEntity.getData() != null) {


            //模糊背景
            Glide.with(UserDetailActivity.this).load(userDetailEntity.getData().getThumb_avatar()).bitmapTransform(new BlurTransformation(this, 25), new CenterCrop(this)).into(mBg);

            //头像
            Glide.with(UserDetailActivity.this).load(userDetailEntity.getData().getAvatar()).into(mIvItemPortrait);

            //等级
            Rank.getInstance().selectRank(userDetailEntity.getData().getLevel(),mRank);

            //性别
            if (userDetailEntity.getData().getSex()!=null) {
                Rank.getInstance().sexselect(userDetailEntity.getData().getSex(),mSex);
            }else {
                // A missing sex is shown with the "male" icon.
                Rank.getInstance().sexselect("male",mSex);
            }


            //uuid
            mUserid.setText("ID:" + userDetailEntity.getData().getUuid());

            // Concatenating with "" makes a String whatever the uuid's type, so setText always
            // receives text.
            mBrokerId.setText(userDetailEntity.getData().getUuid() + "");

            // Sets the label and icon from the server's is_follow flag. The label set here is the
            // state that the attention click and is_acttention read later.
            if (userDetailEntity.getData().isIs_follow()) {

                mAttentionText.setText("已关注");
                mGou.setImageResource(R.mipmap.bn_info_attention);
            } else {
                mAttentionText.setText("关注");
                mGou.setImageResource(R.mipmap.bn_info_jia);

            }

            UserDetailEntity.DataBean data = userDetailEntity.getData();
            final String pro_name = data.getPro_name();
            String city_name = data.getCity_name();
            String area_name = data.getArea_name();

            //地区
            if (TextUtils.isEmpty(pro_name)){
                // An empty or null province shows "暂无", whatever the city and area hold.
                mAddress.setText("暂无");
            }else {
                if (TextUtils.equals(pro_name, city_name)) {//省市同名时只显示一次
                    // For example, province and city both "上海" with area "浦东" give "上海 浦东".
                    // Differing names instead give all three joined by single spaces.
                    mAddress.setText(pro_name + " " + area_name);
                } else {
                    mAddress.setText(pro_name + " " + city_name + " " + area_name);
                }
            }


            // Uses the project's TextUtil rather than Android's TextUtils. A non-empty friend note
            // replaces the nickname.
            if (TextUtil.isEmpty(userDetailEntity.getData().getFriend_note())) {
                mNikename.setText(userDetailEntity.getData().getNickname());
            } else {
                mNikename.setText(userDetailEntity.getData().getFriend_note());
            }

            // Only a non-null signature overwrites the text, so a null keeps whatever was shown
            // before.
            if (userDetailEntity.getData().getPersonal_sign() != null) {

                mIwanttosay.setText(userDetailEntity.getData().getPersonal_sign());
            }


        }

    }

    //是否关注
    private void is_acttention(String broker_id, String follow_id, String live_record_id, String follow_sta, String follow_type) {

        // Builds the follow request for broker_id from live_record_id, follow_sta ("add" or "del")
        // and follow_type, then posts it to 1085/android.
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(broker_id);
        attentionParam.setLive_record_id(live_record_id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type(follow_type);


        getData("1085/android", attentionParam.toString(), new StringCallback() {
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

                        // On success, the label is flipped from its current value rather than from
                        // follow_sta, and the matching icon is set with it.
                        if ("已关注".equals(mAttentionText.getText().toString())) {

                            mAttentionText.setText("关注");
                            mGou.setImageResource(R.mipmap.bn_info_jia);

                            // Sends a broadcast with action "attentionchange" and extra
                            // is_attention false. Receivers registered for that action learn the
                            // new follow state.
                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention", false);
                            //发送广播
                            sendBroadcast(mIntent);
                        } else if ("关注".equals(mAttentionText.getText().toString())) {

                            mAttentionText.setText("已关注");
                            mGou.setImageResource(R.mipmap.bn_info_attention);

                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention", true);
                            //发送广播
                            sendBroadcast(mIntent);

                        }

                        // Reloads the profile so the label and the stored entity match the server.
                        // broker_id came from String.valueOf(broker_uid), so Integer.valueOf
                        // parses it back to the same number.
                        info(Integer.valueOf(broker_id));

                    } else {

                        ToastMessage.showToast(UserDetailActivity.this, dataJson.getString("msg"));

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Posts a LaheiBrokerParam carrying black_app_uid to 1057/android. Success changes nothing on
     * screen, and only a failure status shows the server's msg.
     */
    private void unblockBroker(final int black_id) {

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
                    if (dataJson.getString("status").equals("100000")) {

                        //成功

                    } else {

                        ToastMessage.showToast(UserDetailActivity.this, dataJson.getString("msg"));

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Posts to 1056/android with the same parameter type as unblockBroker. This response is not
     * logged.
     */
    private void blockBroker(final int black_id) {

        LaheiBrokerParam laheiBrokerParam = new LaheiBrokerParam();
        laheiBrokerParam.setBlack_app_uid(black_id);

        getData("1056/android", laheiBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Log.i("1056/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                try {

                    JSONObject dataJson = new JSONObject(response);
                    // As in unblockBroker, nothing happens on success, and a failure status is
                    // shown as a toast.
                    if (dataJson.getString("status").equals("100000")) {

                        //成功

                    } else {

                        ToastMessage.showToast(UserDetailActivity.this, dataJson.getString("msg"));

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the profile each time the stopped activity comes back into view, for example
        // after returning from a call or chat. Follow changes made elsewhere then show here.
        info(broker_uid);
    }
}
