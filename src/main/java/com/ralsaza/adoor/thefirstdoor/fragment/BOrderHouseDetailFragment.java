/*
 * Shows a broker's view of one house preorder and lets the broker pay its deposit. loadData reads
 * the order id from the host activity's intent and fetches the detail. setData writes the detail
 * into the bound views, keeps the phone number, note, broker uid and order id, and chooses which
 * payment section to show from preorder_status. Tapping a payment row sets payType; the pay button
 * posts order id, payType and broker uid to the server and hands any returned charge object to
 * Pingpp.createPayment. Views are bound in onCreateView and released in onDestroyView, so network
 * callbacks may find the fields null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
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
import com.ralsaza.adoor.thefirstdoor.entity.BReservationDetailEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.DailPhonePop;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人的订单详情
 */
public class BOrderHouseDetailFragment extends BaseFaragment implements View.OnClickListener {

    @Bind(R.id.orderCode)
    TextView mOrderCode;
    @Bind(R.id.houseName)
    TextView mHouseName;
    @Bind(R.id.customerName)
    TextView mCustomerName;
    @Bind(R.id.phoneNum)
    TextView mPhoneNum;
    @Bind(R.id.message)
    ImageView mMessage;
    @Bind(R.id.phone)
    ImageView mPhone;
    @Bind(R.id.houseCode)
    TextView mHouseCode;
    @Bind(R.id.allPrice)
    TextView mAllPrice;
    @Bind(R.id.buildArea)
    TextView mBuildArea;
    @Bind(R.id.preorderMoney)
    TextView mPreorderMoney;
    @Bind(R.id.keepTime)
    TextView mKeepTime;
    @Bind(R.id.remarks)
    TextView mRemarks;


    @Bind(R.id.ck_weixin)
    RadioButton mCkWeixin;
    @Bind(R.id.ll_weixin)
    LinearLayout mLlWeixin;
    @Bind(R.id.ck_zhifubao)
    RadioButton mCkZhifubao;
    @Bind(R.id.ll_zhifubao)
    LinearLayout mLlZhifubao;
    @Bind(R.id.payLayout)
    LinearLayout mPayLayout;

    @Bind(R.id.payMethod)
    TextView mPayMethod;
    @Bind(R.id.payMonery)
    TextView mPayMonery;
    @Bind(R.id.payTime)
    TextView mPayTime;
    @Bind(R.id.payInfoLayout)
    LinearLayout mPayInfoLayout;
    @Bind(R.id.waitPay)
    TextView mWaitPay;
    /**
     * Order id from the intent extra "id"; its only use is as the getDetail argument.
     */
    private String id;
    @Bind(R.id.btnPay)
    Button mBtnPay;
    /**
     * Sent as pay_way. It stays "wx" until the Alipay row is tapped, so paying without touching
     * either row sends "wx".
     */
    private String payType = "wx";
    /**
     * Filled from data.mobile by setData. Before the detail arrives, the empty default makes the
     * phone icon show the empty-number toast.
     */
    private String phoneNum = "";
    /**
     * Taken from data.note, not data.nickname, and used as the conversation title when the message
     * icon is tapped.
     */
    private String nickName = "";
    private int flag = 0;
    @Bind(R.id.layoutSubmit)
    RelativeLayout mLayoutSubmit;
    /**
     * setData fills these: pay_uid from data.broker_uid and orderid from data.id. pay() sends
     * orderid as house_preorder_id and pay_uid as pay_uid.
     */
    private String pay_uid;
    private String orderid;
    @Bind(R.id.layoutContact)
    RelativeLayout layoutContact;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Runs inside BaseFaragment.onCreateView before initViews, so the fields are already set
        // when listeners are attached.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b_dingdanxiangqing;
    }

    @Override
    protected void loadData() {
        // Both extras come from the host activity's intent, so the activity must be started with
        // an "id" extra; flag falls back to 1 when absent.
        id = getActivity().getIntent().getStringExtra("id");
        flag = getActivity().getIntent().getIntExtra("flag", 1);
        getDetail(id);
    }

    @Override
    protected void initViews() {
        mLlWeixin.setOnClickListener(this);
        mLlZhifubao.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mPhone.setOnClickListener(this);
        layoutContact.setOnClickListener(this);
    }


    private void getDetail(String id) {
        // Reuses the shared progress dialog if one already exists, so this message appears only
        // when this is the first dialog. Both the error path and the success path dismiss it.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getBReservationDetail(id, new GenericsCallback<BReservationDetailEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                netError();
                dissmissProgress();
            }


            @Override
            public void onResponse(BReservationDetailEntity response, int id) {
                // Only status "100000" fills the views, and only while they are still bound. Any
                // other status leaves them as laid out and just closes the dialog.
                if (response.status.equals("100000") && mOrderCode != null) {
                    BReservationDetailEntity.DataBean data = response.data;
                    setData(data);
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Runs only from the detail callback, and only while the views are bound. pay_uid and orderid
     * are built by string concatenation, so after this runs they are never null, which is what the
     * pay button checks.
     */
    private void setData(BReservationDetailEntity.DataBean data) {
        phoneNum = data.mobile;
        nickName = data.note;
        mOrderCode.setText(data.serial);
        mHouseName.setText(data.project_name);
        mCustomerName.setText(data.nickname);
        mPhoneNum.setText(data.mobile);
        mHouseCode.setText(data.room_number);
        mPreorderMoney.setText(data.preorder_money);
        mKeepTime.setText(data.keep_time);
        mAllPrice.setText(data.price);
        mBuildArea.setText(data.build_area);
        pay_uid = data.broker_uid + "";
        orderid = data.id + "";
        // A missing or empty remark is shown as 无 rather than as a blank line.
        if (data.remark != null && !data.remark.equals("")) {
            mRemarks.setText(data.remark);
        } else {
            mRemarks.setText("无");
        }
        // Any status other than the two waiting ones, including values not listed, reveals the pay
        // info section filled from pay_way, pay_money and pay_time.
        String status = data.preorder_status;
        switch (status) {
            case "ORDER_NEW"://状态为待支付则不显示支付方式
                mPayLayout.setVisibility(View.GONE);
                mWaitPay.setVisibility(View.VISIBLE);
                break;
            case "PAY_WAIT"://状态为待支付则不显示支付方式
                mPayLayout.setVisibility(View.GONE);
                mWaitPay.setVisibility(View.VISIBLE);
                break;
            default://其他状态显示支付信息
                mPayInfoLayout.setVisibility(View.VISIBLE);
                mPayMethod.setText(data.pay_way);
                mPayMonery.setText(data.pay_money);
                mPayTime.setText(data.pay_time);
                break;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView has already bound the fields through initView; this binds the same
        // root view again before it is returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every view field, and the detail callback's mOrderCode check
        // relies on that.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone://拨打电话
                // A null or empty number shows a toast instead of calling.
                if (phoneNum == null || phoneNum.equals("")) {
                    ToastMessage.showToast(getActivity(), "电话号码为空！");
                    return;
                }
                RingUp.getInstance().callPhone(getActivity(), phoneNum);

                break;
            case R.id.message://跳转到聊天页
                // The conversation target is the broker uid stored by setData, and nickName is its
                // title.
                RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(pay_uid), nickName);
                break;

            //弹出拨打电话对话框
            case R.id.layoutContact:
                DailPhonePop pop = new DailPhonePop(getActivity(), getActivity().getWindow());
                pop.showPopupWindow();
                break;
            // The click is handled on the row, not on its button, and both buttons are set by
            // hand, so exactly one is checked after either row is tapped.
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
            case R.id.btnPay:
                // pay_uid is null only until setData runs, so a tap before the detail loads does
                // nothing.
                if (pay_uid == null) {
                    break;
                }
                pay(orderid, payType, pay_uid);
                break;
        }
    }

    /**
     * Sends the three values as a DepositOrderParam, serialized with toString, to endpoint
     * 1090/android through BaseFaragment.getData.
     */
    private void pay(String house_preorder_id, String pay_way, String pay_uid) {
        DepositOrderParam param = new DepositOrderParam();
        param.house_preorder_id = house_preorder_id;
        param.pay_way = pay_way;
        param.pay_uid = pay_uid;
        getData("1090/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    // Returns without any message unless status is "100000" and data is a JSON
                    // object; a missing charge_obj likewise ends silently.
                    if (!"100000".equals(status) || dataObj == null) {
                        return;
                    }
                    JSONObject chargeOBj = dataObj.optJSONObject("charge_obj");
                    if (chargeOBj == null) {
                        return;
                    }
                    Log.e("chargeOBj", chargeOBj.toString());
                    String charge = chargeOBj.toString();
                    // Ping++ receives the charge as JSON text. A response that is not valid JSON
                    // lands in the catch, which only prints the stack trace.
                    Pingpp.createPayment(getActivity(), charge);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
