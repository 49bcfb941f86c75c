/*
 * Shows one deposit order and starts its payment. loadData reads the "orderid" extra and fetches
 * the order detail; a reply with status "100000" fills the text views and sets pay_uid. Tapping a
 * payment row picks payType "wx" or "alipay". Once pay_uid is set, the pay button posts orderid,
 * payType and pay_uid, takes charge_obj from the reply and hands it to Pingpp to open the payment
 * flow. Network errors from either request go to netError, and any other unusable reply is dropped
 * silently.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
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

import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DepositOrderParam;
import com.ralsaza.adoor.thefirstdoor.entity.DepositDetailEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.ck_weixin)
    RadioButton mCkWeixin;
    @Bind(R.id.ll_weixin)
    LinearLayout mLlWeixin;
    @Bind(R.id.ll_zhifubao)
    LinearLayout mLlZhifubao;
    @Bind(R.id.ck_zhifubao)
    RadioButton mCkZhifubao;
    @Bind(R.id.btnPay)
    Button mBtnPay;

    /**
     * Starts as "wx", so paying without tapping a row uses that value; only onClick changes it.
     */
    private String payType = "wx";
    private String orderid;
    /**
     * Stays null until a detail reply with status "100000" reaches setData, and the pay button
     * does nothing while it is null.
     */
    private String pay_uid;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.uuid)
    TextView mUuid;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.projectName)
    TextView mProjectName;
    @Bind(R.id.houseCode)
    TextView mHouseCode;
    @Bind(R.id.price)
    TextView mPrice;
    @Bind(R.id.preorderMoney)
    TextView mPreorderMoney;
    @Bind(R.id.keepTime)
    TextView mKeepTime;
    @Bind(R.id.remarks)
    TextView mRemarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through OrderActivity$$ViewBinder, which throws if the layout
        // lacks one of the ids.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected void loadData() {
        // If the extra is missing, orderid is null; that null is still passed to the detail
        // request and later to pay.
        orderid = getIntent().getStringExtra("orderid");
        getDepositDetail(orderid);
    }

    @Override
    protected void initViews() {
        mMainTitle.setText("订单");
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {
        mLlWeixin.setOnClickListener(this);
        mLlZhifubao.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {

        // Each row tap sets payType, checks one radio button and unchecks the other, so the
        // checked button matches the value that will be sent.
        switch (v.getId()) {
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
                // Sends whatever orderid, payType and pay_uid hold at the moment of the tap, once the
                // detail has filled pay_uid.
                if (pay_uid == null) {
                    break;
                }
                pay(orderid, payType, pay_uid);
                break;
            default:
                break;
        }

    }

    /**
     * 获取房屋预订详情
     */
    private void getDepositDetail(String id) {
        // The progress dialog opened here is dismissed in both callbacks, whatever the reply
        // status.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getDepositDetail(id, new GenericsCallback<DepositDetailEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(DepositDetailEntity response, int id) {
                // Any other status leaves the views empty and pay_uid null, so the pay button has
                // no effect. The status is compared as a string, not as a number.
                if (response.status.equals("100000")) {
                    setData(response.data);
                }
                dissmissProgress();
            }
        });
    }

    /**
     * 设置基本资料信息
     */
    private void setData(DepositDetailEntity.DataBean data) {
        mUuid.setText(data.appuser.uuid);
        mNickname.setText(data.appuser.nickname);
        mProjectName.setText(data.project_name);
        mHouseCode.setText(data.room_number);
        mPrice.setText(data.price);
        mPreorderMoney.setText(data.preorder_money);
        mKeepTime.setText(data.keep_time);
        mRemarks.setText(data.remark);
        // String concatenation never yields null, so pay_uid is non-null after this line, which is
        // what enables the pay button; a null uuid would become the text "null".
        this.pay_uid = data.appuser.uuid+"";
    }

    /**
     * 支付费用
     */
    private void pay(String house_preorder_id, String pay_way, String pay_uid) {
        // DepositOrderParam is sent as its toString() text, so all three fields must be set before
        // the request below is built.
        DepositOrderParam param = new DepositOrderParam();
        param.house_preorder_id = house_preorder_id;
        param.pay_way = pay_way;
        param.pay_uid = pay_uid;
        // No progress dialog is shown for this request, and each tap on the pay button sends a new
        // request.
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
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    // A usable reply needs both status "100000" and a data object; otherwise it is
                    // dropped without any message to the user.
                    if (!"100000".equals(status) || jsonObject1 == null) {
                        return;
                    }
                    // The charge is passed on as its JSON text. For example, a reply
                    // {"status":"100000","data":{"charge_obj":{...}}} reaches createPayment with
                    // the inner {...} string.
                    JSONObject chargeObj = jsonObject1.optJSONObject("charge_obj");
                    if (chargeObj == null) {
                        return;
                    }
                    Log.e("chargeOBj", chargeObj.toString());
                    String charge = chargeObj.toString();
                    // Pingpp starts its payment flow on top of this activity, using the charge
                    // text.
                    Pingpp.createPayment(OrderActivity.this, charge);

                } catch (JSONException e) {
                    // A malformed reply body only prints a stack trace.
                    e.printStackTrace();
                }
            }
        });

    }

}
