/*
 * Shows the user's diamond balance and a grid of recharge packages, and takes a purchase through
 * the Ping++ payment SDK. Loading starts two requests: one fills the balance text and caches it in
 * preferences, the other appends price entries to listData, which the grid adapter reads. Tapping
 * a package stores its amount and diamonds and asks the server for a recharge order. It then posts
 * the order id and channel to obtain a charge object, which Pingpp.createPayment opens. The
 * payment screen's result returns in onActivityResult, which picks a success or failure pop-up;
 * those pop-ups are given mHandler, whose messages re-order or reload the balance.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.RechargePriceAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RechargePayParam;
import com.ralsaza.adoor.thefirstdoor.entity.AccountBlanceEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargeOrderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargePriceEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.PayFailPop;
import com.ralsaza.adoor.thefirstdoor.view.pop.PaySuccessPop;
import com.ralsaza.adoor.thefirstdoor.view.pop.RechargeSuccessPop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyZhanghuActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.accountNum)
    TextView accountNum;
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
    @Bind(R.id.lvRecharge)
    GridView lvRecharge;
    @Bind(R.id.check_agree)
    CheckBox checkAgree;
    @Bind(R.id.check_agree_ll)
    LinearLayout checkAgreeLl;
    private RechargePriceAdapter rechargePriceAdapter;
    /**
     * Shared with rechargePriceAdapter and only ever appended to here, so the grid position given
     * to itemListner indexes straight into this list.
     */
    private List<RechargePriceEntity.DataBean> listData = new ArrayList<>();
    /**
     * Channel codes used as pay_way; payType starts as the WeChat code and is what
     * getRechargeOrder receives from a tap or a 1000 message.
     */
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    /**
     * Chooses the channel placed in the pay request: 1 means WeChat, any other value Alipay.
     */
    private int payMethod = 1;
    private String payType = CHANNEL_WECHAT;
    /**
     * Whole-unit price and diamond count of the last tapped package, kept so the handler's 1000
     * message can repeat the same order.
     */
    private int amount = 0;
    private int diamond = 0;
    private MyZhanghuActivity mContext;
    /**
     * Numeric order id parsed from the order response and sent as recharge_id.
     */
    private int serial_order = 0;
    private MyZhanghuActivity mActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_zhanghu;
    }

    @Override
    protected void loadData() {

        getAccountBalance();
        getRechargePrice();
        // The adapter wraps the same listData instance, so entries appended by the price callback
        // appear once it calls notifyDataSetChanged.
        rechargePriceAdapter = new RechargePriceAdapter(0, listData, this);
        lvRecharge.setAdapter(rechargePriceAdapter);
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields, which the title texts and listeners below need to be non-null.
        ButterKnife.bind(this);
        mMainTitle.setText("我的账户");
        mRText.setText("账户记录");
        mActivity = this;
        mRText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyZhanghuActivity.this, ChongZhiJiLuActivity.class);
                startActivity(intent);
            }
        });
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {
        lvRecharge.setOnItemClickListener(itemListner);
        // Tapping anywhere in the agreement row flips the checkbox, so the whole row works as its
        // hit area.
        checkAgreeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAgree.setChecked(!checkAgree.isChecked());
            }
        });
    }

    @Override
    protected void initVariables() {

        // postJson later passes mContext to Pingpp.createPayment and to its toasts.
        mContext = this;
    }


    @Override
    public void onClick(View v) {
    }


    /**
     * 获取充值订单号
     */
    private void getRechargeOrder(int amount, int diamond, String pay_way) {
        // The progress dialog is dismissed in both callbacks, whatever the status.
        initProgressDialog(true, "支付中...");
        getMoccaApi().getRechargeOrder(amount, diamond, pay_way,
                new GenericsCallback<RechargeOrderEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(RechargeOrderEntity response, int id) {
                        // "100000" is the success status throughout this class; any other status
                        // only closes the dialog. data.id arrives as a string, so a non-numeric id
                        // makes Integer.valueOf throw NumberFormatException.
                        if (response.status.equals("100000")) {
                            serial_order = Integer.valueOf(response.data.id);

                            RechargePayParam payParam = new RechargePayParam();
                            // The channel here comes from payMethod, not from the pay_way argument
                            // sent with the order request; both start out as WeChat.
                            if (payMethod == 1) {
                                payParam.pay_way = CHANNEL_WECHAT;
                            } else {
                                payParam.pay_way = CHANNEL_ALIPAY;
                            }
                            payParam.recharge_id = serial_order;
                            postJson("1140/android", payParam.toString());
                        }
                        dissmissProgress();
                    }
                });
    }

    /**
     * 获取账户余额
     */
    private void getAccountBalance() {
        getMoccaApi().getAccountBlance("", new GenericsCallback<AccountBlanceEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(AccountBlanceEntity response, int id) {
                if (response.status.equals("100000")) {
                    // Puts current_diamond both in the balance text and in preferences under the
                    // key "accpintNum"; a non-success status leaves both unchanged.
                    accountNum.setText(response.data.current_diamond + "");
                    PreferencesUtils.putString(MyZhanghuActivity.this, "accpintNum", response.data.current_diamond + "");
                }
            }
        });
    }


    /**
     * 获取充值价格
     */
    private void getRechargePrice() {

        // Failures are ignored and leave the grid empty; a success appends every returned package
        // to listData.
        getMoccaApi().getRechargePrice(new GenericsCallback<RechargePriceEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(RechargePriceEntity response, int id) {
                if (response.getStatus().equals("100000")) {
                    listData.addAll(response.getData());
                    rechargePriceAdapter.notifyDataSetChanged();

                }
            }
        });
    }


    private AdapterView.OnItemClickListener itemListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Keeps the integer part of the price by splitting on a literal dot (escaped because
            // split takes a regex) and taking the first piece. For example, "30.00" gives "30" and
            // amount 30, while "6" is used whole.
            String strRmb = listData.get(position).getRmb();
            String money = "";
            String[] split = strRmb.split("\\.");
            for (int i = 0; i < split.length; i++) {
                money = split[0];
            }
            amount = (int) Double.parseDouble(money);
            diamond = listData.get(position).getDiamonds();
            getRechargeOrder(amount, diamond, payType);
        }
    };


    /**
     * Holds the last charge-object JSON handed to the payment SDK; postJson returns this field.
     */
    String result = "";

    /**
     * A message with what 1000 repeats the last order using the stored amount, diamond and
     * payType, and 2000 reloads the balance. Any other code is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    getRechargeOrder(amount, diamond, payType);
                    break;
                case 2000:
                    getAccountBalance();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK from the payment screen is handled. The pay_result extra becomes the
            // title that showMsg switches on.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");

                int code = data.getExtras().getInt("code");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 透传参数

                Log.e("payMessage", "code=" + code + "********result=" + result + "********errorMsg=" + errorMsg + "********extraMsg=" + extraMsg);


                showMsg(result, errorMsg, extraMsg);
            }
        }
    }

    /**
     * Picks the pop-up from title alone: "success" opens PaySuccessPop, "cancel" shows nothing,
     * and any other value opens PayFailPop. A null title makes the string switch throw
     * NullPointerException.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }

        switch (title) {
            case "success": {
                PaySuccessPop paySuccessPop = new PaySuccessPop(this, getWindow(), mMainTitle, mHandler);
                paySuccessPop.showPopupWindow();
                break;
            }

            case "cancel": {


                break;
            }

            default:
                PayFailPop payFailPop = new PayFailPop(this, getWindow(), mMainTitle, mHandler);
                payFailPop.showPopupWindow();
                break;
        }
    }


    /**
     * 支付成功失败
     */
    private void shouPop(int code) {

        // Maps a numeric result to a pop-up: 1 opens RechargeSuccessPop, 0 shows nothing and any
        // other value opens PayFailPop. Each pop-up is given mHandler.
        switch (code) {

            case 1: {

                RechargeSuccessPop paySuccessPop = new RechargeSuccessPop(this, getWindow(), mMainTitle, mHandler);
                paySuccessPop.showPopupWindow();
                break;
            }
            case 0: {


                break;
            }

            default:
                PayFailPop payFailPop = new PayFailPop(this, getWindow(), mMainTitle, mHandler);
                payFailPop.showPopupWindow();
                break;
        }
    }


    /**
     * Sends strEntity to url through getData. On a "100000" status it takes data.charge_obj and
     * starts the Ping++ payment with its JSON text; on any other status it toasts the server's
     * msg. The returned string is whatever result holds at the moment getData returns.
     */
    private String postJson(String url, String strEntity) {

        getData(url, strEntity, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("100000")) {
                        // optJSONObject returns null when data or charge_obj is absent, so a
                        // success status without them throws NullPointerException here, which the
                        // JSONException catch does not handle.
                        JSONObject chargeOBj = jsonObject.optJSONObject("data").optJSONObject("charge_obj");

                        Log.e("chargeOBj", chargeOBj.toString());
                        result = chargeOBj.toString();
                        // The payment screen's outcome comes back to onActivityResult under
                        // Pingpp.REQUEST_CODE_PAYMENT.
                        com.pingplusplus.android.Pingpp.createPayment(mContext, result);
                    } else {
                        ToastMessage.showToast(mContext, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the view fields after the base onCreate; initViews performs the same binding.
        ButterKnife.bind(this);
    }

}
