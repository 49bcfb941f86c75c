/*
 * Lets a user fill in a booking form for a house from a live room, submit it, and then notify the
 * room's broker over Rong IM. The live room entity comes in as an intent extra and supplies the
 * record id, the default house name and the broker's uid. Pressing the release button runs
 * submitOrder, which validates the fields and posts them through getData. On a success status it
 * sends a DingHouseMessage, broadcasts an order event and shows a DingFangSubmitPop once the
 * message is stored. The back image finishes the activity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DingFangEditParam;
import com.ralsaza.adoor.thefirstdoor.entity.DingFangEditEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.rong.DingHouseMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.DingFangSubmitPop;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑定房信息
 */
public class DingFangInfoEditActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.house_name)
    EditText mHouseName;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.remark)
    EditText mRemark;
    @Bind(R.id.release)
    Button mRelease;
    @Bind(R.id.rl_release)
    RelativeLayout mRlRelease;
    /**
     * Created only when the stored-result callback of the sent message succeeds on the main
     * thread, and null before that.
     */
    private DingFangSubmitPop mDingFangSubmitPop;
    private LiveRoomInfoEntity mLiveRoomInfoEntity;
    /**
     * Set once in loadData from the room data, converted to text, and passed to submitOrder on
     * each press.
     */
    private String live_record_id;
    /**
     * Starts as the room's house name and is overwritten with the edited field text on every
     * submit attempt, so the IM message carries the edited value.
     */
    private String house_name;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ding_fang_info_edit;
    }

    @Override
    protected void loadData() {
        // The caller must put a LiveRoomInfoEntity under "liveRoomInfoEntity". If it is absent the
        // cast yields null and the next line throws. This method also writes into mHouseName, so
        // initViews must already have bound the views.
        mLiveRoomInfoEntity = (LiveRoomInfoEntity) getIntent().getSerializableExtra("liveRoomInfoEntity");
        live_record_id = String.valueOf(mLiveRoomInfoEntity.getData().getLive_record_id());
        house_name = mLiveRoomInfoEntity.getData().getHouse_name();
        mHouseName.setText(house_name);
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mMainTitle.setText("填写订房信息");
        mRText.setText("规则");
        mRText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's right text acts as the rules link and opens OrderHouseRuelActivity.
                openActivity(OrderHouseRuelActivity.class);
            }
        });
    }

    @Override
    protected void initEvents() {
        // Both clicks go to onClick below, which tells them apart by view id.
        mLImage.setOnClickListener(this);
        mRelease.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release:  //提交订单
                // Passes the field set in loadData; the method parameter of the same name shadows
                // it inside submitOrder.
                submitOrder(live_record_id);
                break;
            case R.id.l_image:
                finish();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(String live_record_id) {
        house_name = mHouseName.getText().toString();
        String name = mName.getText().toString();
        String phone = mPhone.getText().toString();
        String remark = mRemark.getText().toString();
        // The phone is checked first, so a bad phone number is reported ahead of empty name
        // fields. Nothing is sent unless Regular.isMobileNO accepts it.
        if (!Regular.isMobileNO(phone)) {
            ToastMessage.showToast(DingFangInfoEditActivity.this, "请输入正确的手机号码");
        } else {
            // House name and contact name are required, but remark may be empty.
            if (TextUtil.isEmpty(house_name) || TextUtil.isEmpty(name)) {
                ToastMessage.showToast(DingFangInfoEditActivity.this, "请完善信息");
            } else {
                DingFangEditParam param = new DingFangEditParam();
                param.setHouse_name(house_name);
                param.setLive_record_id(live_record_id);
                param.setContact_name(name);
                param.setContact_mobile(phone);
                param.setRemark(remark);
                Log.i("1017/android",param.toString());
                // The same param.toString() text that is logged is handed to getData as the
                // request payload, so its format is what goes out.
                getData("1017/android", param.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1017/android",e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1017/android",response);
                        try {
                            // Only status "100000" counts as success. Any other status leaves the
                            // screen unchanged. A reply with no status key throws JSONException,
                            // which only prints a stack trace.
                            if (new JSONObject(response).getString("status").equals("100000")) {
                                final DingFangEditEntity entity = new Gson().fromJson(response, DingFangEditEntity.class);
                                new DingHouseMessage();
                                // Sends a private message to the broker's uid. It carries the
                                // current user id from preferences, the house name and the
                                // return_id from the server reply.
                                RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE,
                                        String.valueOf(mLiveRoomInfoEntity.getData().getBroker_uid()), DingHouseMessage.obtain(PreferencesUtils.getString(DingFangInfoEditActivity.this,"userid"), "" + house_name, String.valueOf(entity.getData().getReturn_id()), null), "", "", new RongIMClient.SendMessageCallback() {
                                    @Override
                                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                        //消息发送失败的回调
                                        Log.i("SendMessageCallback", "onError=" + integer + errorCode);
                                    }

                                    @Override
                                    public void onSuccess(Integer integer) {
                                        //消息发送成功的回调
                                        Log.i("SendMessageCallback", "onSuccess=" + integer);
                                    }
                                }, new RongIMClient.ResultCallback<Message>() {

                                    @Override
                                    public void onSuccess(Message message) {
                                        // The popup is shown only if this callback runs on the
                                        // main thread; otherwise the user gets no confirmation.
                                        if (Util.isOnMainThread()) {
                                            Log.i("ResultCallback", "onSuccess=" + message.getObjectName());
                                            // The popup is anchored to the release button and
                                            // receives the parsed reply entity.
                                            mDingFangSubmitPop = new DingFangSubmitPop(DingFangInfoEditActivity.this, getWindow(), mRelease, entity);
                                            mDingFangSubmitPop.showPopupWindow();
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                        Log.i("ResultCallback", "onError=" + errorCode);
                                    }
                                });
                                // This broadcast goes out as soon as sendMessage is called,
                                // without waiting for either callback. Listeners therefore hear of
                                // the order even if the IM message later fails.
                                Intent intent = new Intent("Living:OrderMessage");
                                sendBroadcast(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
