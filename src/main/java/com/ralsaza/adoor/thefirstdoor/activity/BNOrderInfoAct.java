/*
 * Screen where a broker completes an order for a client and sends it back over RongIM. initViews
 * styles the input hints, and initVariables fills the client details from a serialized message
 * passed in the Intent. data_full attaches watchers to the six inputs; each watcher copies its
 * text into a String field and re-checks whether all six are filled, which enables or greys out
 * the send button. A click on send posts the order through getData, then fetches the saved order's
 * details through OkhttpUtils and sends a BrokerManagerOrderMessage to the client as a private
 * RongIM message, closing the screen when that message is delivered.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNOrderInfoParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerOrderParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OrderDetailParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNOrderInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerOrderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SecondOrderEntity;
import com.ralsaza.adoor.thefirstdoor.rong.OkhttpUtils;
import com.ralsaza.adoor.thefirstdoor.rong.message.BrokerManagerOrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.ClientSendOrderMessage;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by BNOrderInfoAct$$ViewBinder, which writes these package-private fields
 * directly.
 */
public class BNOrderInfoAct extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.order_state)
    TextView mOrderState;
    @Bind(R.id.order_state_img)
    ImageView mOrderStateImg;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.customer_name)
    TextView mCustomerName;
    @Bind(R.id.customer_phone)
    TextView mCustomerPhone;
    @Bind(R.id.customer_idcard)
    TextView mCustomerIdcard;
    @Bind(R.id.customer_note)
    TextView mCustomerNote;
    @Bind(R.id.customer_time)
    TextView mCustomerTime;
    @Bind(R.id.hiht_tv)
    TextView mHihtTv;
    @Bind(R.id.house_num)
    EditText mHouseNum;
    @Bind(R.id.total_prices)
    EditText mTotalPrices;
    @Bind(R.id.area)
    EditText mArea;
    @Bind(R.id.subscription)
    EditText mSubscription;
    @Bind(R.id.my_name)
    EditText mMyName;
    @Bind(R.id.my_phone)
    EditText mMyPhone;
    @Bind(R.id.send_order)
    Button mSendOrder;
    @Bind(R.id.activity_bn_order_info)
    LinearLayout mActivityBnOrderInfo;
    /**
     * These form values are written only by the text watchers in data_full and read by sendMsg.
     * Each holds the last text its watcher saw, or null if that input has never changed.
     */
    private String preorder_money;
    private String price;
    private String app_uid;
    private String room_number;
    private String build_are;
    private String project_name;
    private String contact_name;
    private String remark;
    private String contact_phone;
    /**
     * Set only by is_full. onClick ignores the send button while this is false.
     */
    private boolean is_sendable = false;
    /**
     * Read from the "clientSendOrderMessage" Intent extra. If it is null, the detail views stay
     * unfilled and sendMsg refuses to submit.
     */
    private ClientSendOrderMessage sendOrderMessage;
    /**
     * Sent as the app user id in the order request, taken from the "userId" Intent extra.
     */
    private String userId;

    /**
     * Puts only return_id into the Intent. initVariables reads clientSendOrderMessage and userId,
     * which this Intent does not carry, so both stay null when the screen is opened this way.
     */
    public static void actionStart(Activity activity, int return_id) {
        Intent intent = new Intent(activity, BNOrderInfoAct.class);
        intent.putExtra("return_id", return_id);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bn_order_info;
    }

    /**
     * Sets the screen title, then gives the four numeric inputs hints drawn at 14
     * density-independent pixels, because AbsoluteSizeSpan with dip true scales 14 by screen
     * density. The span covers the whole hint, so its size does not depend on the EditText's own
     * text size.
     */
    @Override
    protected void initViews() {
        mMainTitle.setText("订单详情");
        SpannableString mHouseNum_string = new SpannableString("请输入房号");
        AbsoluteSizeSpan mHouseNum_span = new AbsoluteSizeSpan(14, true);
        mHouseNum_string.setSpan(mHouseNum_span, 0, mHouseNum_string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hint is wrapped in a SpannedString so the EditText receives an immutable copy that
        // still carries the size span.
        mHouseNum.setHint(new SpannedString(mHouseNum_string));

        SpannableString mTotalPrices_string = new SpannableString("请输入金额");
        AbsoluteSizeSpan mTotalPrices_span = new AbsoluteSizeSpan(14, true);
        mTotalPrices_string.setSpan(mTotalPrices_span, 0, mHouseNum_string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotalPrices.setHint(new SpannedString(mTotalPrices_string));

        SpannableString mArea_string = new SpannableString("请输入面积");
        AbsoluteSizeSpan mArea_span = new AbsoluteSizeSpan(14, true);
        mArea_string.setSpan(mArea_span, 0, mArea_string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mArea.setHint(new SpannedString(mArea_string));

        SpannableString mSubscription_string = new SpannableString("请输入金额");
        AbsoluteSizeSpan mSubscription_span = new AbsoluteSizeSpan(14, true);
        mSubscription_string.setSpan(mSubscription_span, 0, mSubscription_string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSubscription.setHint(new SpannedString(mSubscription_string));
    }

    /**
     * Listeners are attached here rather than when the views are declared, so the views must
     * already be bound when this runs.
     */
    @Override
    protected void initEvents() {
        mSendOrder.setOnClickListener(this);
        mLImage.setOnClickListener(this);
        // Watchers start reporting only after this call. Text already present in the inputs has no
        // effect on is_sendable until one of the inputs changes.
        data_full();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        Log.i("ooo", "BnInfo尽然现在开启了");
    }

    /**
     * Writes into the bound TextViews, so it relies on the views already being bound. The Intent
     * extras are read once here and never reloaded.
     */
    @Override
    protected void initVariables() {
        sendOrderMessage = (ClientSendOrderMessage) getIntent().getSerializableExtra("clientSendOrderMessage");
        userId = getIntent().getStringExtra("userId");
        // Without a message, the project, customer and note views keep their layout defaults.
        if (sendOrderMessage != null) {
            mProjectName.setText(sendOrderMessage.getProjectName());
            mCustomerName.setText(sendOrderMessage.getClientName());
            mCustomerPhone.setText(sendOrderMessage.getContactPhone());
            mCustomerIdcard.setText(sendOrderMessage.getIdCard());
            mCustomerNote.setText(sendOrderMessage.getRemark());
            mCustomerTime.setText(sendOrderMessage.getOrderId());
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only the two views registered in initEvents are dispatched. Other ids fall through the
     * switch without any action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_order:
                // When the inputs are incomplete, a send click does nothing at all.
                if (is_sendable) {
                    sendMsg();
                }
                break;
            case R.id.l_image:
                finish();
                break;
        }
    }

    /**
     * All six watchers follow the same pattern: beforeTextChanged and onTextChanged are empty, and
     * afterTextChanged does the work. Because is_full reads every EditText itself, the order of
     * the two statements inside each afterTextChanged does not change the result.
     */
    private void data_full() {
        mHouseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks all six inputs on each edit, so deleting the last character of any one
                // input disables sending again.
                is_full();
                room_number = mHouseNum.getText().toString();
            }
        });

        mTotalPrices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                is_full();
                price = mTotalPrices.getText().toString();
            }
        });

        mArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                is_full();
                build_are = mArea.getText().toString();
            }
        });
        mSubscription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                is_full();
                preorder_money = mSubscription.getText().toString();
            }
        });
        mMyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                is_full();
                contact_name = mMyName.getText().toString();
            }
        });
        mMyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                is_full();
                contact_phone = mMyPhone.getText().toString();
            }
        });
    }

    /**
     * The button is enabled only when all six inputs are non-empty by TextUtil.isEmpty. For
     * example, with five inputs filled and the phone empty, the else branch greys the button and
     * sets is_sendable to false. No number or format check is made.
     */
    private void is_full() {
        if (!TextUtil.isEmpty(mHouseNum.getText().toString()) && !TextUtil.isEmpty(mTotalPrices.getText().toString()) && !TextUtil.isEmpty(mArea.getText().toString())
                && !TextUtil.isEmpty(mSubscription.getText().toString()) && !TextUtil.isEmpty(mMyName.getText().toString()) && !TextUtil.isEmpty(mMyPhone.getText().toString())) {
            mSendOrder.setBackgroundResource(R.drawable.orange_shi_bg);
            mSendOrder.setTextColor(Color.WHITE);
            is_sendable = true;

        } else {
            // The grey text colour is a ColorStateList resource, so it is applied with the
            // ColorStateList overload of setTextColor rather than as a single int.
            ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.bn_gray);
            mSendOrder.setBackgroundResource(R.drawable.gray_shi_bg);
            mSendOrder.setTextColor(csl);
            is_sendable = false;
        }

    }

    /**
     * Builds the order request from the watched input values plus the project name and order id in
     * the Intent message, then posts it. On success, it hands the parsed result to
     * getDetailedData, so the client message is sent only after this request succeeds.
     */
    private void sendMsg() {
        // The project name and return id come from sendOrderMessage, so without it the request
        // cannot be built. A toast is shown instead.
        if (sendOrderMessage == null) {
            Toast.makeText(mActivity, "订单信息缺失", Toast.LENGTH_SHORT).show();
            return;
        }
        BrokerOrderParam param = new BrokerOrderParam();
        param.setPreorder_money(preorder_money);
        param.setPrice(price);
        // The user id comes from the Intent, not from the form, and may be null.
        param.setApp_uid(userId);
        param.setRoom_number(room_number);
        param.setProject_name(sendOrderMessage.getProjectName());
        param.setBuild_area(build_are);
        param.setContact_name(contact_name);
        param.setContact_phone(contact_phone);
        param.setReturn_id(sendOrderMessage.getOrderId());
        Log.i("1041/android", param.toString());
        // The progress dialog opened here is closed in both the error and the response callbacks.
        initProgressDialog(true, "提交中...");
        // The param's toString() result is the request string passed to getData together with the
        // endpoint path.
        getData("1041/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1041/android", "错误" + e.toString());
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before parsing, so a JSONException leaves no dialog open
                // and only prints the stack trace.
                dissmissProgress();
                Log.i("1041/android", "成功" + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only this exact status string leads to the detail request. Any other status
                    // shows the server's msg, or a generic failure text when msg is empty.
                    if (dataJson.getString("status").equals("100000")) {
                        BrokerOrderEntity entity = new Gson().fromJson(response, BrokerOrderEntity.class);
                        getDetailedData(entity);
                    } else {
                        String msg = dataJson.optString("msg");
                        Toast.makeText(mActivity, TextUtil.isEmpty(msg) ? "提交失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step after a successful order post. It requests the saved order's details by its id
     * and turns them into a payment message for the client. The OkhttpUtils subclass here supplies
     * the callbacks, and getDataByPost at the end starts the request.
     */
    private void getDetailedData(BrokerOrderEntity entity) {
        OrderDetailParam param = new OrderDetailParam();
        // The id of the order just created by the first request is the key for the detail lookup.
        param.setHouse_preorder_id(entity.getData().getId());
        OkhttpUtils okhttpUtils = new OkhttpUtils(this) {
            @Override
            protected void resultSuccess(String response, int id) {
                Log.i("1246/android", "SUCCESS-" + response.toString());
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    Log.i("1246/android", "SUCCESS-" + response.toString());
                    // On any other status this callback does nothing further, and the screen stays
                    // open.
                    if (dataJson.getString("status").equals("100000")) {
                        SecondOrderEntity detailInfo = new Gson().fromJson(response, SecondOrderEntity.class);
                        SecondOrderEntity.DataBean dataBean = detailInfo.getData();
                        // Order payment message sent to the client over RongIM
                        BrokerManagerOrderMessage managerOrderMessage = BrokerManagerOrderMessage.obtain(
                                dataBean.getContact_name(),
                                "您收到一条订单支付消息",
                                dataBean.getHouse_preorder_id()+"",//id
                                dataBean.getSerial(),//编号
                                dataBean.getProject_name(),
                                dataBean.getContact_phone());
                        // The recipient is the client's app uid from the detail response, turned
                        // into a String because RongIM targets are String ids. Two callbacks
                        // follow: the SendMessageCallback reports delivery by message id, and the
                        // ResultCallback reports the stored Message.
                        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, String.valueOf(dataBean.getClient_app_uid()), managerOrderMessage, null, null, new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                Log.i("ooo", "onError=" + integer + errorCode);
                                Toast.makeText(BNOrderInfoAct.this.mActivity, "发送失败", Toast.LENGTH_SHORT).show();
                            }

                            // The screen closes only when RongIM reports the message as sent. On a
                            // send error the user stays on the form.
                            @Override
                            public void onSuccess(Integer integer) {
                                BNOrderInfoAct.this.finish();
                            }
                        }, new RongIMClient.ResultCallback<Message>() {

                            // This callback only shows a toast, so these toasts are the sole
                            // result of the ResultCallback.
                            @Override
                            public void onSuccess(Message message) {
                                Toast.makeText(BNOrderInfoAct.this.mActivity, "接受成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Toast.makeText(BNOrderInfoAct.this.mActivity, "接受失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    // A malformed detail response is reported as a send failure, because no
                    // message was sent.
                    e.printStackTrace();
                    Toast.makeText(BNOrderInfoAct.this.mActivity, "发送失败", Toast.LENGTH_SHORT).show();
                }


            }

            // A network failure on the detail request is only logged. The order from the first
            // request has already been created at this point.
            @Override
            public void resultError(Call call, Exception e, int id) {
                Log.i("1246/android", "ERROR-" + e.getMessage());
            }
        };
        okhttpUtils.getDataByPost("1246/android", param.toString());
    }

    /**
     * Loads order details by the return_id Intent extra and shows them through showData.
     * getIntExtra falls back to 0 when the extra is absent.
     */
    private void getData() {
        BNOrderInfoParam bnOrderInfoParam = new BNOrderInfoParam();
        bnOrderInfoParam.setReturn_id(getIntent().getIntExtra("return_id", 0));
        getData("1245/android", bnOrderInfoParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1245/android", e.toString());
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                Log.i("1245/android", response);
                BNOrderInfoEntity entity;

                try {
                    JSONObject dataJson = new JSONObject(response);
                    // The same status check as in sendMsg: only the matching status parses the
                    // body, and anything else shows msg or a default load-failure text.
                    if (dataJson.getString("status").equals("100000")) {
                        entity = new Gson().fromJson(response, BNOrderInfoEntity.class);
                        showData(entity);

                    } else {
                        String msg = dataJson.optString("msg");
                        Toast.makeText(mActivity, TextUtil.isEmpty(msg) ? "订单详情加载失败" : msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Fills the same six views as initVariables, but from the server's client fields instead of
     * the Intent message, overwriting whatever those views showed before.
     */
    private void showData(BNOrderInfoEntity entity) {
        mProjectName.setText(entity.getData().getClient_house_name());
        mCustomerName.setText(entity.getData().getClient_contact_name());
        mCustomerPhone.setText(entity.getData().getClient_contact_mobile());
        mCustomerIdcard.setText(entity.getData().getClient_card_number());
        mCustomerNote.setText(entity.getData().getClient_remark());
        mCustomerTime.setText(entity.getData().getClient_created_at());

    }
}
