/*
 * Screen where a user books a house viewing from a live room and notifies the broker. loadData
 * reads a serialized LiveRoomInfoEntity from the intent and keeps its record id and house name.
 * onClick routes the back button, the time picker and the submit button. submitOrder checks the
 * phone first and then the required fields, posts the booking through getData, and on a success
 * status parses the reply. It then sends a ShowHouseMessage over RongIM to the broker's user id
 * and shows a confirmation popup once the send callback succeeds.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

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

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.KanFangEditParam;
import com.ralsaza.adoor.thefirstdoor.entity.KanFangEditEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.rong.ShowHouseMessage;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.KanFangSubmitPop;
import com.ralsaza.adoor.thefirstdoor.view.TimeChoose;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class YuYueKanFangEditActivity extends BaseActivity implements View.OnClickListener {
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
    TextView mHouseName;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.time_xia)
    ImageView mTimeXia;
    @Bind(R.id.release)
    Button mRelease;
    @Bind(R.id.rl_release)
    RelativeLayout mRlRelease;
    @Bind(R.id.remark)
    EditText mRemark;
    /**
     * Comes from the intent extra "liveRoomInfoEntity". It is read again at submit time to get the
     * broker uid, so it must stay set for the life of the screen.
     */
    private LiveRoomInfoEntity mLiveRoomInfoEntity;
    /**
     * Held as a string form of the numeric record id so it can be passed straight into
     * KanFangEditParam.
     */
    private String live_record_id;
    private String house_name;
    /**
     * Created only after a successful send to the broker, so it stays null until then.
     */
    private KanFangSubmitPop mKanFangSubmitPop;
    //加载需要的数据
    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        // If the extra is missing, the cast gives null and the next line fails. The mHouseName set
        // below also needs the views to be bound before loadData runs.
        mLiveRoomInfoEntity = (LiveRoomInfoEntity) getIntent().getSerializableExtra("liveRoomInfoEntity");
        live_record_id = String.valueOf(mLiveRoomInfoEntity.getData().getLive_record_id());
        house_name = mLiveRoomInfoEntity.getData().getHouse_name();
        mHouseName.setText(house_name);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yu_yue_kan_fang_edit;
    }

    @Override
    protected void initViews() {
        // Fills every @Bind field through the generated binder. All later uses of the views depend
        // on this call.
        ButterKnife.bind(this);
        mMainTitle.setText("预约看房");
        mRText.setText("");
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(this);
        mTime.setOnClickListener(this);
        mTimeXia.setOnClickListener(this);
        mRelease.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }
    //按钮的点击事件
    @Override
    public void onClick(View v) {
        // The time text and its arrow icon share one case, so tapping either opens the same
        // picker.
        switch (v.getId()) {
            case R.id.time:
            case R.id.time_xia:
                //时间选择器
                new TimeChoose(this, mTime);
                break;
            case R.id.release:
                //提交预约看房的信息
                submitOrder(live_record_id);
                break;
            case R.id.l_image:
                 finish();
                break;

        }
    }
    //提交预约看房的信息
    private void submitOrder(final String live_record_id) {
        //获取用户输入的信息
        house_name = mHouseName.getText().toString();
        String name = mName.getText().toString();
        String phone = mPhone.getText().toString();
        String time = mTime.getText().toString();
        String remark = mRemark.getText().toString();
        // The phone is validated first, so an invalid number stops the submit even when the other
        // fields are empty.
        if(!Regular.isMobileNO(phone)){
            ToastMessage.showToast(YuYueKanFangEditActivity.this,"请输入正确的手机号码");
        }
        //判断信息是否完善
        else if(!TextUtil.isEmpty(house_name)&&!TextUtil.isEmpty(name)&&!TextUtil.isEmpty(time)){
            KanFangEditParam kanFangEditParam = new KanFangEditParam();
            kanFangEditParam.setHouse_name(house_name);
            kanFangEditParam.setLive_record_id(live_record_id);
            kanFangEditParam.setContact_name(name);
            kanFangEditParam.setContact_mobile(phone);
            // Seconds are added to the picked time, so a value such as 14:30 is sent as 14:30:00.
            kanFangEditParam.setShow_time(time +":00");
            kanFangEditParam.setRemark(remark);

            Log.i("1018/android", kanFangEditParam.toString());
            // The param's toString output is the request body sent under the "1018/android" key.
            // Both outcomes arrive through this StringCallback.
            getData("1018/android", kanFangEditParam.toString(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.i("1018/android", e.toString());
                    ToastMessage.showToast(YuYueKanFangEditActivity.this, "提交失败，请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("1018/android", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a status of "100000" continues. Any other status ends the submit
                        // with no message, popup or toast.
                        if (jsonObject.getString("status").equals("100000")) {
                            final KanFangEditEntity kanFangEditEntity = new Gson().fromJson(response, KanFangEditEntity.class);
                            KanFangEditEntity.DataBean dataBean = kanFangEditEntity.getData();
                            // Builds the chat message from the server's reply rather than from the
                            // form, so the broker sees the values the server stored.
                            final ShowHouseMessage showHouseMessage = ShowHouseMessage.obtain(dataBean.getNickname(),dataBean.getClient_name(),dataBean.getContact_phone(),"预约看房消息",dataBean.getProject_name(),dataBean.getRemark(),dataBean.getShow_time());
                            // The message goes as a private chat to the broker uid taken from the
                            // live room entity. The first callback only logs the send outcome.
                            RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, String.valueOf(mLiveRoomInfoEntity.getData().getBroker_uid()), showHouseMessage, "", "", new RongIMClient.SendMessageCallback() {
                                @Override
                                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                    Log.i("SendMessageCallback","onError="+integer+errorCode);
                                }

                                @Override
                                public void onSuccess(Integer integer) {
                                    Log.i("SendMessageCallback","onSuccess="+integer);

                                }
                            }, new RongIMClient.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message message) {
                                    Log.i("ResultCallback","onSuccess="+message.getObjectName());
                                    // The popup is shown only from this success path and is
                                    // anchored to the submit button. It receives the parsed reply
                                    // for display.
                                    mKanFangSubmitPop = new KanFangSubmitPop(YuYueKanFangEditActivity.this,getWindow(),mRelease,kanFangEditEntity);
                                    mKanFangSubmitPop.showPopupWindow();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Log.i("ResultCallback","onError="+errorCode);
                                }
                            });

                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON or lacks "status" ends here with only a
                        // stack trace, so the user gets no feedback.
                        e.printStackTrace();
                    }
                }
            });
        }
        else {
            // Reached when the phone is valid but one of the required fields is empty.
            ToastMessage.showToast(this, "请完善信息");
        }

    }
}
