/*
 * Shows a form through which a viewer either books a viewing or orders a room for the house in the
 * current live room. The two modes are held in chang_type. The LiveRoomInfoEntity from the intent
 * supplies the house name, the record id and the broker uid. Text watchers copy the name, phone
 * and ID card into fields and call dataall, which sets is_cansubmit for the current mode. Submit
 * posts the param's text to one of two endpoints; on a success status it sends an IM private
 * message to the broker, then hides the form, shows a result popup and sends a broadcast.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DingFangEditParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.KanFangEditParam;
import com.ralsaza.adoor.thefirstdoor.entity.DingFangEditEntity;
import com.ralsaza.adoor.thefirstdoor.entity.KanFangEditEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.template.TextMessage;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.rong.message.ClientSendOrderMessage;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.DingFangSubmitPop;
import com.ralsaza.adoor.thefirstdoor.view.KanFangSubmitPop;
import com.ralsaza.adoor.thefirstdoor.view.TimeChoose;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 由直播进入-底部的预约或者订房
 */

public class DingFangOrYuYueActivity extends BaseDialogActivity {

    /**
     * Header label. initEvents fills it with a fixed caption followed by the house name.
     */
    @Bind(R.id.live_house_name)
    TextView mLiveHouseName;
    /**
     * Bound to tv_custom, this is the tab that selects viewing mode. Its click handler swaps its
     * background and text colour with mIcanReservationroom.
     */
    @Bind(R.id.tv_custom)
    TextView mOrderLookhouse;
    /**
     * Bound to tv_agent, this is the tab for order mode, which also shows the ID card row and
     * hides the time row.
     */
    @Bind(R.id.tv_agent)
    TextView mIcanReservationroom;
    @Bind(R.id.client_name)
    EditText mClientName;
    @Bind(R.id.chang_man)
    RadioButton mChangMan;
    @Bind(R.id.chang_woman)
    RadioButton mChangWoman;
    /**
     * Only the group's checked-change listener is used. It sets mrormis by comparing the checked
     * id with mChangMan's id.
     */
    @Bind(R.id.sex_chang)
    RadioGroup mSexChang;
    // 性别
    @Bind(R.id.client_phone)
    EditText mClientPhone;
    /**
     * Holds the time as yyyy-MM-dd HH:mm text. reservationRoom reads it back at submit time and
     * appends seconds.
     */
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.time_xia)
    ImageView mTimeXia;
    /**
     * Tapping this row opens the time picker. The row is hidden in order mode, and only the
     * viewing request sends a time.
     */
    @Bind(R.id.time_change)
    AutoLinearLayout mTimeChange;
    @Bind(R.id.v1)
    TextView mV1;
    // 时间块儿
    @Bind(R.id.remark)
    EditText mRemark;

    /**
     * Its background doubles as the ready indicator that dataall sets. Taps are ignored while
     * is_cansubmit is false or while a request is running.
     */
    @Bind(R.id.submit_btn)
    Button mSubmitBtn;


    /**
     * Root of the form. It is hidden once the IM message goes through, so that only the result
     * popup remains.
     */
    @Bind(R.id.ll_all)
    AutoLinearLayout mLlAll;
    /**
     * Marker under the viewing tab. mImageRight is the marker for the order tab, and each tab
     * switch leaves exactly one of the two visible.
     */
    @Bind(R.id.image_left)
    ImageView mImageLeft;
    @Bind(R.id.image_right)
    ImageView mImageRight;

    /**
     * ID card input. Its value is required only in order mode. submitOrder sends it as card_number
     * and also passes it into the broker message.
     */
    @Bind(R.id.id_card)
    EditText mIdCard;
//    身份证 框
    @Bind(R.id.identity_card)
    AutoLinearLayout mIdentityCard;
//    整个身份证大布局

    private KanFangSubmitPop mKanFangSubmitPop;
    /**
     * The popups are created anew on each successful send, using the parsed reply entity and
     * anchored to the submit button.
     */
    private DingFangSubmitPop mDingFangSubmitPop;
    /**
     * Formatter for yyyy-MM-dd HH:mm, created in initEvents. date holds its output for the moment
     * the screen was set up.
     */
    private SimpleDateFormat sDateFormat;
    private String date;
    /**
     * is_cansubmit mirrors the last result of dataall. is_submitting blocks repeat taps while a
     * request is running. It is cleared on the HTTP error, non-success status, JSON error and IM
     * error paths, but not after a successful send, so a finished form cannot be submitted again.
     */
    private boolean is_cansubmit = false;
    private boolean is_submitting = false;
    /**
     * These are copies of the inputs, kept by the text watchers. They stay null until the matching
     * field is first edited. The submit methods send these copies, not the live EditText contents.
     */
    private String contact_mobile, contact_name, house_name, idcard;
    // house_name房屋名字  live_record_id 直播房屋ID
    private String mrormis, remark, live_record_id;
    private LiveRoomInfoEntity mLiveRoomInfoEntity;
    /**
     * The screen starts in viewing mode. Both dataall and the submit handler treat any value other
     * than the order string as viewing.
     */
    private String chang_type = "预约看房";
    // chang_type类型，（预约看房 和 我要订房）


    @Override
    protected int getContentViewId() {
        return R.layout.activity_ding_fang_or_yu_yue;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        // The entity must be in the intent under this key. initEvents calls getData() on it with
        // no null check, so a missing extra fails there.
        mLiveRoomInfoEntity = (LiveRoomInfoEntity) getIntent().getSerializableExtra("liveRoomInfoEntity");
        // 获取进入直播的id携带来的信息
        IntentFilter myIntentFilter = new IntentFilter();
        // Any leaveroom broadcast finishes this screen. onDestroy unregisters this receiver,
        // matching this registration.
        myIntentFilter.addAction("leaveroom");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("leaveroom")){
                // finish leads to onDestroy, which removes this receiver.
                DingFangOrYuYueActivity.this.finish();
            }
        }
    };

    @Override
    protected void loadData() {
        // Delegates to initEvents, which relies on mLiveRoomInfoEntity having been read in
        // initViews.
        initEvents();
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. It is used to queue the tab restyling after a click.
     */
    private Handler handler = new Handler();

    @Override
    protected void initEvents() {
        mLiveHouseName.setText("当前楼盘：" + mLiveRoomInfoEntity.getData().getHouse_name());
        // 楼盘数据填充
        house_name = mLiveRoomInfoEntity.getData().getHouse_name();
        // 直播记录ID
        live_record_id = mLiveRoomInfoEntity.getData().getLive_record_id() + "";

        // The pattern has no seconds. reservationRoom appends ":00" to the shown text, so a picked
        // 09:30 is sent as 09:30:00.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 获取当前时间
        date = sDateFormat.format(new Date());
        date.split("-")[2].split(" ")[1].split(":");
        // Pre-fills the current time, so a viewing can be submitted without opening the picker.
        mTime.setText(date);
        // 预填充当前时间
        mrormis = "先生";
        // Switches to viewing mode, but only when the mode actually changes. chang_type is set
        // before dataall, so the check already drops the ID card rule. For example, in order mode
        // with a name and phone but no ID card, is_cansubmit is false; tapping here makes it true.
        mOrderLookhouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"预约看房".equals(chang_type)) {
                    chang_type = "预约看房";
                    dataall();

                    // Posted to the handler, so these view changes run after this click callback
                    // returns rather than inside it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mIcanReservationroom.setBackgroundResource(R.drawable.gray_shi_bg);
                            mIcanReservationroom.setTextColor(Color.BLACK);
                            mOrderLookhouse.setBackgroundResource(R.drawable.orange_shi_bg);
                            mOrderLookhouse.setTextColor(Color.WHITE);
                            // Viewing mode shows the time row and the left marker and hides the ID
                            // card row. The order handler below does the reverse.
                            mTimeChange.setVisibility(View.VISIBLE);
                            mImageLeft.setVisibility(View.VISIBLE);
                            mImageRight.setVisibility(View.GONE);
                            mIdentityCard.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        //预约看房的点击事件
        mIcanReservationroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order mode adds the ID card rule. With a name and phone filled but no ID card
                // yet, dataall now turns is_cansubmit false and greys the button.
                if (!"我要订房".equals(chang_type)) {
                    chang_type = "我要订房";
                    dataall();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mOrderLookhouse.setBackgroundResource(R.drawable.gray_shi_bg);
                            mOrderLookhouse.setTextColor(Color.BLACK);
                            mIcanReservationroom.setBackgroundResource(R.drawable.orange_shi_bg);
                            mIcanReservationroom.setTextColor(Color.WHITE);
                            mTimeChange.setVisibility(View.GONE);
                            mImageLeft.setVisibility(View.GONE);
                            mImageRight.setVisibility(View.VISIBLE);
                            mIdentityCard.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        // 我要订房的点击事件
        mSexChang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the male button's selects the second honorific,
                // including -1 from a cleared group.
                if (mChangMan.getId() == checkedId) {
                    mrormis = "先生";
                } else {
                    mrormis = "女士";
                }
            }
        });
        // 标志数据类型变化的点击事件
        mClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. dataall runs after each edit, so the submit state
                // follows the text as it is typed.
                contact_name = mClientName.getText().toString();
                dataall();
            }
        });
        // 判断数据是否完整
        mClientPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone gets the same treatment. No format check is made; only emptiness
                // matters to dataall.
                contact_mobile = mClientPhone.getText().toString();
                dataall();
            }
        });
        // 判断数据是否完整
        mIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The ID card is stored in both modes, but it is checked and sent only in order
                // mode.
                idcard = mIdCard.getText().toString();
                dataall();
            }
        });
        // 判断数据是否完整
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must allow the tap. Setting is_submitting before the request starts
                // makes a second tap during the network call do nothing.
                if (is_cansubmit && !is_submitting) {
                    is_submitting = true;

                    // remark is captured only here, so editing it never changes dataall's result.
                    remark = mRemark.getText().toString();
                    // Any mode other than the order string goes to the viewing request.
                    if (!"我要订房".equals(chang_type)) {
                        // 这的一个 非我要订房 默认为预约看房
                        reservationRoom();
                        // 预约看房提交
                    } else {
                        submitOrder();
                        // 预约订房提交
                    }
                }
            }
        });
        // 提交方法的选择

        mTimeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改时间的点击事件跳转显示
                new TimeChoose(DingFangOrYuYueActivity.this, mTime);
            }
        });


        // Each hint is wrapped in a 14 dip AbsoluteSizeSpan that covers its whole length. The hint
        // therefore renders at that size, while typed text keeps the EditText's own size.
        SpannableString nameHint = new SpannableString("请输入您的真实姓名");
        AbsoluteSizeSpan nameHintSize = new AbsoluteSizeSpan(14, true);
        nameHint.setSpan(nameHintSize, 0, nameHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mClientName.setHint(new SpannedString(nameHint));
        //修改字体大小
        SpannableString phoneHint = new SpannableString("请输入您的电话号码");
        AbsoluteSizeSpan phoneHintSize = new AbsoluteSizeSpan(14, true);
        phoneHint.setSpan(phoneHintSize, 0, phoneHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mClientPhone.setHint(new SpannedString(phoneHint));

        // This hint contains a line break, so the remark box shows two hint lines.
        SpannableString remarkHint = new SpannableString("您可补充一下信息\n户型、面积、楼层、朝向");
        AbsoluteSizeSpan remarkHintSize = new AbsoluteSizeSpan(14, true);
        remarkHint.setSpan(remarkHintSize, 0, remarkHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRemark.setHint(new SpannedString(remarkHint));

        SpannableString idCardHint = new SpannableString("请输入您的身份证号");
        AbsoluteSizeSpan idCardHintSize = new AbsoluteSizeSpan(14, true);
        idCardHint.setSpan(idCardHintSize, 0, idCardHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mIdCard.setHint(new SpannedString(idCardHint));
//        修改字体大小

    }

    /**
     * Recomputes is_cansubmit and the submit button's background from the cached strings. Order
     * mode needs the house name, name, phone and ID card; any other mode needs only the first
     * three. It reads the fields, not the views, so it must run after a watcher has updated them.
     */
    private void dataall() {
        // 判断数据是否完整
        if ("我要订房".equals(chang_type)) {
            if (TextUtil.isEmpty(house_name) || TextUtil.isEmpty(contact_name) || TextUtil.isEmpty(contact_mobile) || TextUtil.isEmpty(idcard)) {
                mSubmitBtn.setBackgroundResource(R.drawable.submit_shi_bg);
                is_cansubmit = false;
            } else {
                mSubmitBtn.setBackgroundResource(R.drawable.orange_shi_bg);
                is_cansubmit = true;
            }
        } else {
            if (TextUtil.isEmpty(house_name) || TextUtil.isEmpty(contact_name) || TextUtil.isEmpty(contact_mobile)) {
                mSubmitBtn.setBackgroundResource(R.drawable.submit_shi_bg);
                is_cansubmit = false;
            } else {
                mSubmitBtn.setBackgroundResource(R.drawable.orange_shi_bg);
                is_cansubmit = true;
            }
        }
    }

    private void submitOrder() {
        // 提交 订房信息
        DingFangEditParam param = new DingFangEditParam();
        // Every value comes from the cached fields, not from the views. idcard is sent under
        // card_number.
        param.setHouse_name(house_name);
        param.setLive_record_id(live_record_id);
        param.setContact_name(contact_name);
        param.setContact_mobile(contact_mobile);
        param.setRemark(remark);
        param.setMrormis(mrormis);
        param.setCard_number(idcard);
        // 讲请求的信息装载入列表
        Log.i("1017/android", param.toString());

        // Form post that carries the app version code, a bearer token read from preferences under
        // app_token, and the param's toString text under data.
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1017/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are logged and toasted, and the form stays as it is.
                        Log.i("1017/android", e.toString());
                        ToastMessage.showToast(DingFangOrYuYueActivity.this, "提交失败，请稍后重试");
                        // Clearing the flag lets the user tap submit again after the failure.
                        is_submitting = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1017/android", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a status of "100000" goes on. Any other status, or a reply
                            // without a status key, which raises JSONException, clears
                            // is_submitting and shows no message.
                            if (jsonObject.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                // The reply is parsed again with Gson into the entity that feeds
                                // both the IM message and the popup.
                                final DingFangEditEntity entity = gson.fromJson(response, DingFangEditEntity.class);
                                // Sends a custom order message in a private conversation whose
                                // target id is the broker uid. The return id fills two argument
                                // positions. The ID card comes from the local field, not from the
                                // reply.
                                RongIM.getInstance().getRongIMClient().sendMessage(
                                        Conversation.ConversationType.PRIVATE,
                                        mLiveRoomInfoEntity.getData().getBroker_uid() + "",
                                        ClientSendOrderMessage.obtain(
                                                "您收到一条订单消息",
                                                entity.getData().getReturn_id() + "",
                                                mLiveRoomInfoEntity.getData().getHouse_name(),
                                                entity.getData().getContact_name(),
                                                entity.getData().getContact_mobile(),
                                                idcard,
                                                entity.getData().getRemark(),
                                                entity.getData().getReturn_id() + "",
                                                mLiveRoomInfoEntity.getData().getUser_id() + ""
                                        ),
                                        null,
                                        null,
                                        new RongIMClient.SendMessageCallback() {
                                            // This send callback is empty. All UI follow-up
                                            // happens in the result callback below.
                                            @Override
                                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                            }
                                            @Override
                                            public void onSuccess(Integer integer) {
                                            }
                                        },
                                        new RongIMClient.ResultCallback<Message>() {
                                            @Override
                                            public void onSuccess(Message message) {
                                                // The popup and the broadcast run only when this
                                                // callback is on the main thread. Otherwise nothing
                                                // happens and is_submitting stays set.
                                                if (Util.isOnMainThread()) {
                                                    Log.i("ResultCallback", "onSuccess=" + message.getObjectName());
                                                    // 在融云发送成功开启界面
                                                    mLlAll.setVisibility(View.GONE);
                                                    // 这个方法为页面显示隐藏的时候使用
                                                    mDingFangSubmitPop = new DingFangSubmitPop(DingFangOrYuYueActivity.this,
                                                            DingFangOrYuYueActivity.this.getWindow(), mSubmitBtn, entity);
                                                    mDingFangSubmitPop.showPopupWindow();
                                                    // 传入参数为订房传
                                                    Intent intent = new Intent("Living:OrderMessage");
                                                    // Announces the sent order with a broadcast that
                                                    // carries no extras.
                                                    sendBroadcast(intent);
                                                    // 发送广播
                                                }
                                            }
                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                Log.i("ResultCallback", "onError=" + errorCode);
                                                // An IM failure leaves the form visible and allows
                                                // another tap, which repeats the HTTP request before
                                                // sending again.
                                                is_submitting = false;
                                            }
                                        });
                            } else {
                                is_submitting = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            is_submitting = false;
                        }
                    }
                });
    }

    private void reservationRoom() {
        // 提交预约看房信息
        KanFangEditParam param = new KanFangEditParam();
        param.setHouse_name(house_name);
        param.setLive_record_id(live_record_id);
        param.setContact_name(contact_name);
        param.setContact_mobile(contact_mobile);
        // Appends seconds to the picker text. The time is never checked by dataall; it is only
        // read here.
        param.setShow_time(mTime.getText().toString() + ":00");
        param.setRemark(remark);
        param.setMrormis(mrormis);
        Log.i("1018/android", param.toString());

        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1018/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1018/android", e.toString());
                        ToastMessage.showToast(DingFangOrYuYueActivity.this, "提交失败，请稍后重试");
                        is_submitting = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1018/android", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // Parsed once into the entity that the popup later receives. Its
                                // data bean supplies the message fields, including
                                // getSecret_mobile from the reply rather than the typed phone.
                                final KanFangEditEntity entity = new Gson().fromJson(response, KanFangEditEntity.class);
                                // 将返回后台请求的数据转换为实体类
                                KanFangEditEntity.DataBean dataBean = entity.getData();
                                // 截取其中的一部分用来发信息
                                TextMessage showHouseMessage = new TextMessage(
                                        "预约看房消息",
                                        dataBean.getReturn_id() + "",
                                        mLiveRoomInfoEntity.getData().getHouse_name(),
                                        dataBean.getClient_name(),
                                        dataBean.getSecret_mobile(),
                                        dataBean.getShow_time(),
                                        dataBean.getRemark());
//                                        融云进行消息的发送
                                RongIM.getInstance().getRongIMClient().sendMessage(
                                        Conversation.ConversationType.PRIVATE,
                                        mLiveRoomInfoEntity.getData().getBroker_uid() + "",
                                        showHouseMessage, "", "", new RongIMClient.SendMessageCallback() {
                                            @Override
                                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                                Log.i("SendMessageCallback", "onError=" + integer + errorCode);
                                            }

                                            @Override
                                            public void onSuccess(Integer integer) {
                                                Log.i("SendMessageCallback", "onSuccess=" + integer);
                                            }
                                        }, new RongIMClient.ResultCallback<Message>() {
                                            @Override
                                            public void onSuccess(Message message) {
                                                Log.i("ResultCallback", "onSuccess=" + message.getObjectName());
                                                // 在融云发送成功开启界面
                                                mLlAll.setVisibility(View.GONE);
                                                mKanFangSubmitPop = new KanFangSubmitPop(DingFangOrYuYueActivity.this,
                                                        DingFangOrYuYueActivity.this.getWindow(), mSubmitBtn, entity);
                                                mKanFangSubmitPop.showPopupWindow();
                                                Intent intent = new Intent("Living:ReservationMessage");
                                                sendBroadcast(intent);
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                Log.i("ResultCallback", "onError=" + errorCode);
                                                // Clearing the flag lets a failed IM send be
                                                // retried, which also repeats the HTTP request.
                                                is_submitting = false;
                                            }
                                        });
                            } else {
                                is_submitting = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            is_submitting = false;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initViews. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so this relies on initViews having run.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after the base onCreate returns. Any code that touches the bound
        // views must run after that.
        ButterKnife.bind(this);
    }
}
