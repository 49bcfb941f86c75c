/*
 * Shows one reservation order and lets the user pay its deposit. loadData reads the order id from
 * the host intent, and getDetail fetches the record. setData fills the views and stores the phone
 * number, note, order id and broker uid in fields that the click handlers and pay read later.
 * Paying posts the order to the server and hands the returned charge to a payment activity.
 * onActivityResult passes that outcome to showMsg, whose popups receive mHandler. Through
 * mHandler, message 1000 re-runs pay and message 2000 reloads the detail.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DepositOrderParam;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationDetailEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.DailPhonePop;
import com.ralsaza.adoor.thefirstdoor.view.pop.PayFailPop;
import com.ralsaza.adoor.thefirstdoor.view.pop.PaySuccessPop;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initProgressDialog, dissmissProgress, getMoccaApi, getData and netError come from BaseFaragment.
 */
public class DingDanXiangQingFragment extends BaseFaragment implements View.OnClickListener {

    // 支付渠道
    private String payType = "wx";

    // 订单id
    private String id;

    // 电话号码
    private String phoneNum = "";

    /**
     * Set from the order's note in setData and used as the display title when a chat is opened.
     */
    private String nickName = "";

    private int flag = 0;

    @Bind(R.id.orderCode)
    TextView mOrderCode;

    @Bind(R.id.houseName)
    TextView mHouseName;

    @Bind(R.id.customerName)
    TextView mCustomerName;

    @Bind(R.id.phoneNum)
    TextView mPhoneNum;

    @Bind(R.id.houseCode)
    TextView mHouseCode;

    @Bind(R.id.preorderMoney)
    TextView mPreorderMoney;

    @Bind(R.id.keepTime)
    TextView mKeepTime;

    @Bind(R.id.remarks)
    TextView mRemarks;

    @Bind(R.id.payMethod)
    TextView mPayMethod;

    @Bind(R.id.payMonery)
    TextView mPayMonery;

    @Bind(R.id.payTime)
    TextView mPayTime;

    // 支付方式
    @Bind(R.id.payLayout)
    LinearLayout payLayout;

    // 支付信息
    @Bind(R.id.payInfoLayout)
    LinearLayout payInfoLayout;

    @Bind(R.id.waitPay)
    TextView waitPay;

    @Bind(R.id.layoutSubmit)
    RelativeLayout layoutSubmit;

    // 微信支付选择item
    @Bind(R.id.ll_weixin)
    LinearLayout mLlWeixin;

    // 支付宝支付选择item
    @Bind(R.id.ll_zhifubao)
    LinearLayout mLlZhifubao;

    // 支付按钮
    @Bind(R.id.btnPay)
    Button mBtnPay;

    // 微信支付checkbox
    @Bind(R.id.ck_weixin)
    RadioButton mCkWeixin;

    // 支付宝支付checkbox
    @Bind(R.id.ck_zhifubao)
    RadioButton mCkZhifubao;

    // 支付金额
    @Bind(R.id.allPrice)
    TextView mAllPrice;

    @Bind(R.id.buildArea)
    TextView mBuildArea;

    @Bind(R.id.message)
    ImageView mMessage;

    @Bind(R.id.call)
    ImageView mCall;

    @Bind(R.id.tvContact)
    TextView tvContact;

    @Bind(R.id.layoutContact)
    RelativeLayout layoutContact;

    /**
     * The broker uid as text. It is the chat target and is also sent as pay_uid, so both uses see
     * null until a detail load succeeds.
     */
    private String pay_uid;

    /**
     * The order id as text, set in setData and sent as house_preorder_id when paying.
     */
    private String orderid;

    /**
     * Request code given to startActivityForResult when the payment screen is launched.
     */
    public static int REQUEST_CODE_PAYMENT = 1010;

    /**
     * Bound to the looper of the thread that builds the fragment. Popups post 1000 to retry
     * payment with the current orderid, payType and pay_uid, or 2000 to reload the order detail.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    pay(orderid, payType, pay_uid);
                    break;
                case 2000:
                    getDetail(id);
                    break;
            }
        }
    };

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dingdanxiangqing;
    }

    /**
     * The id comes from the host activity's intent, not from fragment arguments. flag falls back
     * to 0 when the extra is absent.
     */
    @Override
    protected void loadData() {
        id = getActivity().getIntent().getStringExtra("id");
        flag = getActivity().getIntent().getIntExtra("flag",0);
        getDetail(id);
    }

    /**
     * Channel selection goes through the row containers rather than the radios. The contact text
     * gets an underline, painted with anti-aliasing.
     */
    @Override
    protected void initViews() {
        mLlWeixin.setOnClickListener(this);
        mLlZhifubao.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mCall.setOnClickListener(this);
        layoutContact.setOnClickListener(this);
        tvContact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvContact.getPaint().setAntiAlias(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    // 获取数据
    private void getDetail(final String id) {
            // The dialog opens before the request and is dismissed in both callbacks, so every
            // load ends with it closed.
            initProgressDialog(true, "加载中...");
            getMoccaApi().getCReservationDetail(id, new GenericsCallback<CReservationDetailEntity>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // After a failed request netError reports it and the views keep their previous
                    // content.
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(CReservationDetailEntity response, int id) {
                    // Only status "100000" updates the views, and only while they are still bound.
                    // Any other status leaves them as they were.
                    if (response.status.equals("100000") && mOrderCode != null) {
                        setData(response.data);
                    }
                    dissmissProgress();
                }
            });
    }

    // 设置数据
    private void setData(CReservationDetailEntity.DataBean data) {
        phoneNum = data.secret_mobile;
        nickName = data.note;
        mOrderCode.setText(data.serial);
        mHouseName.setText(data.project_name);
        mCustomerName.setText(data.realname);
        mPhoneNum.setText(data.secret_mobile);
        mHouseCode.setText(data.room_number);
        mPreorderMoney.setText(data.preorder_money);
        mKeepTime.setText(data.keep_time);
        mAllPrice.setText(data.price);
        mBuildArea.setText(data.build_area);
        // Concatenating with "" turns the value into its string form, so an id of 42 becomes "42".
        pay_uid = "" + data.broker_uid;
        orderid = "" + data.id;
        if (data.remark == null || data.remark.equals("")) {
            mRemarks.setText("无");
        } else {
            mRemarks.setText(data.remark);
        }
        String status = data.preorder_status;
        PreferencesUtils.getBoolean(getActivity(), "isBroker", false);

        // ORDER_NEW and PAY_WAIT both show the payment chooser and submit bar. Any other status,
        // including unknown ones, hides them and shows the recorded pay way, amount and time.
        switch (status) {
            case "ORDER_NEW":
                payLayout.setVisibility(View.VISIBLE);
                payInfoLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.VISIBLE);
                waitPay.setVisibility(View.GONE);
                layoutSubmit.setVisibility(View.VISIBLE);
                break;
            case "PAY_WAIT":
                payLayout.setVisibility(View.VISIBLE);
                payInfoLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.VISIBLE);
                waitPay.setVisibility(View.GONE);
                layoutSubmit.setVisibility(View.VISIBLE);
                break;
            default:
                payLayout.setVisibility(View.GONE);
                payInfoLayout.setVisibility(View.VISIBLE);
                mPayMethod.setText(data.pay_way);
                mPayMonery.setText(data.pay_money);
                mPayTime.setText(data.pay_time);
                layoutSubmit.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding nulls every view field, and getDetail's response relies on that when its
     * mOrderCode check skips a reply that arrives after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图被销毁需要执行解绑操作
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message:
                // pay_uid is the target id for the chat and nickName its title.
                RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(pay_uid), nickName);
                break;
            case R.id.call:
                if (phoneNum == null || phoneNum.equals("")) {
                    ToastMessage.showToast(getActivity(), "电话号码为空！");
                } else {

                    RingUp.getInstance().callPhone(getActivity(), phoneNum);
                }
                break;
            case R.id.layoutContact:
                DailPhonePop pop = new DailPhonePop(getActivity(), getActivity().getWindow());
                pop.showPopupWindow();
                break;
            // Tapping a row leaves only that channel's radio checked and updates payType at once.
            case R.id.ll_weixin:
                payType = "wx";
                mCkWeixin.setChecked(true);
                mCkZhifubao.setChecked(false);
                break;
            case R.id.ll_zhifubao:
                payType = "alipay";
                mCkWeixin.setChecked(false);
                mCkZhifubao.setChecked(true);
                break;
            // payType is read again from the radios here, so anything other than a checked Weixin
            // radio pays with "alipay".
            case R.id.btnPay:
                if (mCkWeixin.isChecked()) {
                    payType = "wx";
                } else {
                    payType = "alipay";
                }
                pay(orderid, payType, pay_uid);
                Log.e("payType",payType);
                break;
        }
    }

    // 支付
    private void pay(String house_preorder_id, String pay_way, String pay_uid) {
        initProgressDialog(true, "支付中...");
        DepositOrderParam param = new DepositOrderParam();
        param.house_preorder_id = house_preorder_id;
        param.pay_way = pay_way;
        param.pay_uid = pay_uid;
        getData("1090/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closed before parsing, so the dialog goes away whatever the reply holds.
                dissmissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("100000")) {
                        JSONObject chargeOBj = jsonObject.optJSONObject("data").optJSONObject("charge_obj");
                        Log.e("chargeOBj",chargeOBj.toString());
                        String charge = chargeOBj.toString();
                        openWX(charge);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Launches the payment screen by explicit component built from the app's own package: for
     * package "a.b" the class is "a.b.wxapi.WXPayEntryActivity". The charge JSON travels under the
     * Ping++ charge extra key.
     */
    private void openWX(String charge) {
        final String packageName = getActivity().getPackageName();
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        this.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * Results are handled only for Pingpp.REQUEST_CODE_PAYMENT with RESULT_OK. pay_result becomes
     * the title for showMsg, and error_msg and extra_msg become its extra lines.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("test","dddddF");// 支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == getActivity().RESULT_OK) {
                // 处理返回值
                String result = data.getExtras().getString("pay_result");
                data.getExtras().getInt("code");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                showMsg(result, errorMsg, extraMsg);

            }
        }
    }

    /**
     * Joins the non-empty messages under the title with newlines, so "fail", "timeout" and "" give
     * "fail" then "timeout". The popup is chosen by title alone: "success" shows the success popup
     * and "cancel" shows nothing. "fail" or any other value shows the failure popup, and each
     * popup receives mOrderCode and mHandler.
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
            case "success":
                PaySuccessPop paySuccessPop = new PaySuccessPop(getActivity(), getActivity().getWindow(), mOrderCode, mHandler);
                paySuccessPop.showPopupWindow();
                break;

            case "fail":
                PayFailPop payFailPop = new PayFailPop(getActivity(), getActivity().getWindow(), mOrderCode, mHandler);
                payFailPop.showPopupWindow();
                break;
            case "cancel":
                break;

            default:
                PayFailPop payFailPop2 = new PayFailPop(getActivity(), getActivity().getWindow(), mOrderCode, mHandler);
                payFailPop2.showPopupWindow();
                break;
        }
    }
}
