/*
 * Shows one house order, lets the user pay its deposit and lets them contact the other party.
 * initViews takes the order id from the intent and keeps only its digits, and loadData relies on
 * that id to request "1246/android". A successful response is parsed into entity, and showData
 * fills the views, choosing the layout by tag 1, 2 or 3. For tag 1 the main button posts to
 * "1090/android" and hands the returned charge object to Pingpp.createPayment. The payment result
 * comes back through onActivityResult to showMsg, which on success sends an
 * OrderHasPaySuccessMessage to the broker over RongIM and closes the screen once it is sent. The
 * shared state entity, tag, payType and pay_uid links these steps, and clicks that need entity are
 * ignored until it loads.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNOrderSureParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DepositOrderParam;
import com.ralsaza.adoor.thefirstdoor.entity.SecondOrderEntity;
import com.ralsaza.adoor.thefirstdoor.rong.message.OrderHasPaySuccessMessage;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BNOrderSureAct extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.r_image)
    ImageView rImage;
    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.show_more)
    ImageView showMore;
    @Bind(R.id.r_text)
    TextView rText;
    @Bind(R.id.l_image)
    ImageView lImage;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.title)
    LinearLayout title;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.order_state_img)
    ImageView orderStateImg;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.project_name)
    TextView projectName;
    @Bind(R.id.house_num)
    TextView houseNum;
    @Bind(R.id.total_prices)
    TextView totalPrices;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.subscription)
    TextView subscription;
    @Bind(R.id.timer)
    TextView timer;
    @Bind(R.id.broker_info)
    LinearLayout brokerInfo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.idcard)
    TextView idcard;
    @Bind(R.id.note)
    TextView note;
    @Bind(R.id.client_info)
    LinearLayout clientInfo;
    @Bind(R.id.broker)
    TextView broker;
    @Bind(R.id.broker_phone)
    TextView brokerPhone;
    @Bind(R.id.message)
    Button message;
    @Bind(R.id.call)
    Button call;
    @Bind(R.id.broker_contact_info)
    LinearLayout brokerContactInfo;
    @Bind(R.id.ck_weixin)
    RadioButton ckWeixin;
    @Bind(R.id.ll_weixin)
    LinearLayout llWeixin;
    @Bind(R.id.ck_zhifubao)
    RadioButton ckZhifubao;
    @Bind(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @Bind(R.id.pay_state)
    TextView payState;
    @Bind(R.id.pay_num)
    TextView payNum;
    @Bind(R.id.pay_sum)
    TextView paySum;
    @Bind(R.id.pay_time)
    TextView payTime;
    @Bind(R.id.pay_status_view)
    View pay_status_view;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tvContact)
    TextView tvContact;
    @Bind(R.id.layoutContact)
    RelativeLayout layoutContact;

    /**
     * Holds the digits-only order id after initViews. If it is empty, no data is loaded.
     */
    private String house_preorder_id;
    /**
     * Stays null until a "1246/android" response with status "100000" arrives, so onClick checks
     * it before any branch that reads it.
     */
    private SecondOrderEntity entity;
    /**
     * Starts as "wx" to match the Weixin row, is switched by the two payment rows, and is sent as
     * pay_way.
     */
    private String payType = "wx";
    /**
     * Selects the screen state: 1 awaits payment, 2 shows paid status with the broker as contact,
     * and 3 shows paid status with the client as contact. Any other value shows only the common
     * order fields.
     */
    private int tag; //标志;
    private String orderid;


    @Bind(R.id.marker_ll)
    LinearLayout markerLl;
    @Bind(R.id.many_states_btn)
    Button manyStatesBtn;
    @Bind(R.id.activity_bnorder_sure_act)
    LinearLayout activityBnorderSureAct;
    @Bind(R.id.pay_view)
    View pay_view;

    /**
     * Passes the id under "house_preorder_id". initViews also accepts it under "orderId", which
     * wins when both are present.
     */
    public static void actionStart(Activity fromActivity, String house_preorder_id, int tag) {
        Intent intent = new Intent(fromActivity, BNOrderSureAct.class);
        intent.putExtra("house_preorder_id", house_preorder_id);
        intent.putExtra("tag", tag);
        fromActivity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bnorder_sure_act;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Defaults to 0 when the caller sent no tag, and 0 matches none of the cases in showData
        // or onClick.
        tag = intent.getIntExtra("tag", 0);
        // "orderId" is tried first, and "house_preorder_id" is read only when that is null or
        // empty.
        house_preorder_id = intent.getStringExtra("orderId");
        if (TextUtils.isEmpty(house_preorder_id)) {
            house_preorder_id = intent.getStringExtra("house_preorder_id");
        }
        L.e("house_preorder_id: " + house_preorder_id);
        if (!TextUtils.isEmpty(house_preorder_id)) {
            // 只保留订单号中的数字
            int length = house_preorder_id.length();
            // builder is a field shared across calls, so it is reset before collecting digits.
            builder.setLength(0);
            for (int i = 0; i < length; i++) {
                char curChar = house_preorder_id.charAt(i);
                String str = String.valueOf(curChar);
                // Each character is tested on its own. For example, "A-12b3" yields "123", which
                // is what the request later parses as a number.
                if (str.matches("[0-9]")) {
                    builder.append(str);
                }
            }
            house_preorder_id = builder.toString();
            L.e("house_preorder_id: " + house_preorder_id);
            L.i("ttt", "order___ID--" + house_preorder_id);
        }

    }

    @Override
    protected void initEvents() {
        llWeixin.setOnClickListener(this);
        llZhifubao.setOnClickListener(this);
        manyStatesBtn.setOnClickListener(this);
        message.setOnClickListener(this);
        call.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        // Skips the request entirely when TextUtil.isEmpty reports the id as empty.
        if (!TextUtil.isEmpty(house_preorder_id)) {
            getData();
        }
    }

    private void getData() {
        BNOrderSureParam bnOrderInfoParam = new BNOrderSureParam();
        // The digit string must fit in an int. A value above 2147483647 makes Integer.valueOf
        // throw NumberFormatException.
        bnOrderInfoParam.setHouse_preorder_id(Integer.valueOf(house_preorder_id));
        getData("1246/android", bnOrderInfoParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1246/android", e.toString());
                // A network failure reports through netError and closes the progress indicator,
                // and entity stays null.
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // The progress indicator is dismissed before parsing, so it closes even when the
                // JSON is malformed.
                dissmissProgress();
                Log.i("1246/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // "100000" marks success, and only then is the whole response mapped by Gson.
                    // A missing status makes getString throw JSONException, which is only printed,
                    // so the screen stays empty and entity stays null.
                    if (dataJson.getString("status").equals("100000")) {
                        entity = new Gson().fromJson(response, SecondOrderEntity.class);
                        showData(entity);
                    } else {
                        ToastMessage.showToast(BNOrderSureAct.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // data show
    private void showData(SecondOrderEntity entity) {
        // These order and client rows are filled the same way for every tag. The tag-specific rows
        // follow.
        orderNum.setText("订单编号：" + entity.getData().getSerial());
        projectName.setText("项目名称：" + entity.getData().getProject_name());
        houseNum.setText("房        号：" + entity.getData().getRoom_number());
        totalPrices.setText("总价(万元)：" + entity.getData().getPrice());
        area.setText("面积(㎡)：" + entity.getData().getBuild_area());
        subscription.setText("订        金：" + entity.getData().getPreorder_money());
        timer.setText("创建时间：" + entity.getData().getCreated_at());
        name.setText("姓        名：" + entity.getData().getClient_contact_name());
        phone.setText("联系方式：" + entity.getData().getClient_contact_mobile());
        idcard.setText("身  份  证：" + entity.getData().getClient_card_number());
        note.setText("备        注：" + entity.getData().getClient_remark());
        // Each case also sets which of pay_view and pay_status_view is visible. A tag outside 1 to
        // 3 leaves both as the layout defines them.
        switch (tag) {
            case 1:
                orderState.setText("房屋订单确认成功");
                broker.setText("经  纪  人：" + entity.getData().getContact_name());
                brokerPhone.setText("联系方式：" + entity.getData().getContact_phone());

                pay_view.setVisibility(View.VISIBLE);
                pay_status_view.setVisibility(View.GONE);
                markerLl.setVisibility(View.VISIBLE);
                // Only tag 1 keeps manyStatesBtn visible, and its label marks it as the payment
                // trigger that onClick handles.
                manyStatesBtn.setText("确认付款");
                break;
            case 2:
                orderState.setText("定金支付成功");
                pay_view.setVisibility(View.GONE);
                pay_status_view.setVisibility(View.VISIBLE);
                markerLl.setVisibility(View.VISIBLE);
                manyStatesBtn.setVisibility(View.GONE);
                // Only these three status values are translated. Any other value leaves payState
                // with its layout text.
                if (entity.getData().getPay_status().equals("PAY_SUCCESS")) {
                    payState.setText("支付成功");
                } else if (entity.getData().getPay_status().equals("ORDER_NEW")) {
                    payState.setText("新订单");
                } else if (entity.getData().getPay_status().equals("PAY_FAIL")) {
                    payState.setText("支付失败");
                }
                broker.setText("经  纪  人：" + entity.getData().getContact_name());
                brokerPhone.setText("联系方式：" + entity.getData().getContact_phone());
                // Concatenating with "" turns numeric or null values into text, so a null field
                // shows as "null".
                payNum.setText("" + entity.getData().getPay_serial());
                paySum.setText("" + entity.getData().getPay_money());
                payTime.setText("" + entity.getData().getPay_time());
                break;
            case 3:
                orderState.setText("定金支付成功");

                pay_view.setVisibility(View.GONE);
                pay_status_view.setVisibility(View.VISIBLE);
                markerLl.setVisibility(View.VISIBLE);
                manyStatesBtn.setVisibility(View.GONE);
                if (entity.getData().getPay_status().equals("PAY_SUCCESS")) {
                    payState.setText("支付成功");
                } else if (entity.getData().getPay_status().equals("ORDER_NEW")) {
                    payState.setText("新订单");
                } else if (entity.getData().getPay_status().equals("PAY_FAIL")) {
                    payState.setText("支付失败");
                }

                // Tag 3 reuses the broker rows to show the client's name and mobile instead.
                broker.setText("客   户：" + entity.getData().getClient_contact_name());
                brokerPhone.setText("联系方式：" + entity.getData().getClient_contact_mobile());
                payNum.setText("" + entity.getData().getPay_serial());
                paySum.setText("" + entity.getData().getPay_money());
                payTime.setText("" + entity.getData().getPay_time());
                break;
        }
        // Stores the broker uid for pay() after every successful load, whatever the tag.
        pay_uid = entity.getData().getBroker_uid() + "";
    }

    @Override
    public void onClick(View v) {
        // Clicks on the payment rows still work before data arrives, but the three buttons that
        // read entity do nothing until it loads.
        if (entity == null && (v.getId() == R.id.many_states_btn || v.getId() == R.id.message || v.getId() == R.id.call)) {
            return;
        }
        switch (v.getId()) {
            case R.id.many_states_btn:
                switch (tag) {
                    //启动支付
                    case 1:
                        // Sends the preorder id from the loaded order, not the digits-only id from
                        // the intent, together with the selected payType.
                        pay(entity.getData().getHouse_preorder_id() + "", payType, pay_uid);
                        // This break only leaves the inner switch, so control falls into the
                        // message case. There tag 1 matches neither branch, so for tag 1 the
                        // button only starts payment.
                        break;

                }
                // 继续执行下面的聊天跳转
            case R.id.message:
                //链接到聊天界面
                if (tag == 2) {
                    // Tag 2 chats with the broker's uid and uses the contact name as the title.
                    // Tag 3 chats with the client's app uid and passes no title.
                    RongIM.getInstance().startPrivateChat(BNOrderSureAct.this, String.valueOf(entity.getData().getBroker_uid()), entity.getData().getContact_name());
                } else if (tag == 3) {
                    RongIM.getInstance().startPrivateChat(BNOrderSureAct.this, String.valueOf(entity.getData().getClient_app_uid()), null);
                }
                break;
            // Only null is rejected before dialing, so an empty number string is still passed to
            // RingUp. Tag 1 does nothing here.
            case R.id.call:
                if (tag == 2) {
                    String phone = entity.getData().getContact_phone();
                    if (phone == null) {
                        ToastMessage.showToast(BNOrderSureAct.this, "电话号码为空！");
                        return;
                    }
                    RingUp.getInstance().callPhone(BNOrderSureAct.this, phone);
                } else if (tag == 3) {
                    String phone = entity.getData().getClient_contact_mobile();
                    if (phone == null) {
                        ToastMessage.showToast(BNOrderSureAct.this, "电话号码为空！");
                        return;
                    }
                    RingUp.getInstance().callPhone(BNOrderSureAct.this, phone);
                }

                break;
            case R.id.l_image:
                finish();
                break;
            // Both rows set both radio buttons, so exactly one stays checked and payType always
            // matches it.
            case R.id.ll_weixin:
                payType = "wx";
                ckWeixin.setChecked(true);
                ckZhifubao.setChecked(false);
                break;
            case R.id.ll_zhifubao:
                payType = "alipay";
                ckWeixin.setChecked(false);
                ckZhifubao.setChecked(true);
                break;
        }
    }

    /**
     * The message goes to a private conversation keyed by the broker uid and carries the preorder
     * id. The screen closes only in onSuccess, so a failed send is just logged and the user stays
     * here.
     */
    private void sendPaySuccessMsg() {
        // 通知经纪人定金支付成功
        if (entity != null) {
            SecondOrderEntity.DataBean data = entity.getData();
            RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE,
                    entity.getData().getBroker_uid() + "", OrderHasPaySuccessMessage.obtain("支付成功消息", data.getHouse_preorder_id() + "", "PaySuccessMsg"), null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            Log.i("SendMessageCallback", "onError=" + integer + errorCode);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            Log.i("SendMessageCallback", "onSuccess=" + integer);
                            finish();

                        }
                    }, null);
        }
    }


    /**
     * Posts the order id, payment channel and payer uid to "1090/android". On status "100000" it
     * passes the JSON of data.charge_obj to Pingpp.createPayment, whose outcome returns through
     * onActivityResult.
     */
    private void pay(String house_preorder_id, String pay_way, String pay_uid) {

        DepositOrderParam param = new DepositOrderParam();
        param.house_preorder_id = house_preorder_id;
        param.pay_way = pay_way;
        param.pay_uid = pay_uid;
        getData("1090/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast, leaving the button usable for another try.
                ToastMessage.showToast(BNOrderSureAct.this, "支付失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string for a missing key, so a response without
                    // status is treated like an error status and its msg is shown.
                    if (!"100000".equals(jsonObject.optString("status"))) {
                        ToastMessage.showToast(BNOrderSureAct.this, jsonObject.optString("msg"));
                        return;
                    }
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    JSONObject chargeOBj = dataObj.optJSONObject("charge_obj");
                    Log.e("chargeOBj", chargeOBj.toString());
                    String charge = chargeOBj.toString();
                    Pingpp.createPayment(BNOrderSureAct.this, charge);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                //获取支付结果
                String result = data.getExtras().getString("pay_result");
                int code = data.getExtras().getInt("code");
                //获取错误信息
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.e("payMessage", "code=" + code + "********result=" + result + "********errorMsg=" + errorMsg + "********extraMsg=" + extraMsg);
                showMsg(result, errorMsg, extraMsg);
            }
        }
    }

    /**
     * Reused by initViews to collect digits. It is created with the activity, before any lifecycle
     * method runs.
     */
    StringBuilder builder = new StringBuilder();
    /**
     * Holds the broker uid as text. showData fills it, and it is sent as pay_uid when tag 1 pays.
     */
    private String pay_uid;


    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }
        // "success" notifies the broker and shows a success toast, and "cancel" stays silent. Any
        // other result, such as "fail", shows the payment-failed toast.
        switch (title) {
            case "success":
                sendPaySuccessMsg();
                ToastMessage.showToast(BNOrderSureAct.this, "支付成功");
                break;
            case "cancel":
                //取消
                break;
            default:
                ToastMessage.showToast(BNOrderSureAct.this, "支付失败");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate, so the @Bind fields are null before this
        // line.
        ButterKnife.bind(this);

    }
}
