/*
 * Reads a payment amount and related extras from its intent, lets the user pick one of two
 * channels with check boxes, and requests a charge from the server for that amount and live_id. A
 * charge object in the reply is passed to an activity in the app's own wxapi package. Its result
 * comes back through onActivityResult and showMsg; on success showMsg posts position to EventBus
 * under tag and closes the screen. The check box listeners write isWx and isAplay, and
 * mPostMessage reads them to choose pay_way.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.To;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PayPlayUtilActivity extends BaseActivity {

    @Bind(R.id.image_close)
    ImageView mClose;
    @Bind(R.id.pay_money)
    TextView mPayMoney;
    @Bind(R.id.pay_wx)
    CheckBox mPayWx;
    @Bind(R.id.pay_aplay)
    CheckBox mPayAplay;
    @Bind(R.id.pay_button)
    TextView mPayButton;
    /**
     * isWx and isAplay mirror the two check boxes. The listeners keep at most one of them true,
     * and both become false if the user unchecks the chosen box.
     */
    private boolean isWx = true;
    private boolean isAplay = false;
    private String money;
    private String live_id;
    private String position, tag;
    public static int REQUEST_CODE_PAYMENT = 1010;
    public static final String EVENT_RECHARGE = "recharge_success";

    /**
     * This Handler is created on the thread that constructs the activity and runs messages on that
     * thread's looper. Message 1000 shows a failure toast; message 2000 shows success, posts
     * position under tag and finishes.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    To.toast("支付失败");
                    break;
                case 2000:
                    To.toast("支付成功");
                    // Concatenating "" + position sends the text "null" when the intent had no
                    // position extra; subscribers registered for tag receive this string.
                    EventBus.getDefault().post("" + position, tag);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.pay_pop_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        // All four extras are read as strings, and any missing one stays null.
        money = getIntent().getStringExtra("money");
        live_id = getIntent().getStringExtra("live_id");
        position = getIntent().getStringExtra("position");
        tag = getIntent().getStringExtra("tag");


        mPayMoney.setText(money);

    }

    @Override
    protected void initEvents() {

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mPayWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The check state is read from the box rather than from the b argument. Checking
                // this box unchecks the other, whose own listener then clears its flag as well.
                if (mPayWx.isChecked()) {
                    isWx = true;
                    mPayAplay.setChecked(false);
                    isAplay = false;
                } else {
                    isWx = false;
                }

            }
        });

        mPayAplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (mPayAplay.isChecked()) {
                    isAplay = true;
                    mPayWx.setChecked(false);
                    isWx = false;
                } else {
                    isAplay = false;
                }

            }
        });

        mPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPostMessage();

            }
        });
    }

    /**
     * 请求支付凭据并发起支付
     */
    public void mPostMessage() {
        // Each tap opens a progress dialog and sends a new request; the dialog closes in both
        // callbacks.
        initProgressDialog();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("amount", money);
        // Appending "" turns a null live_id into the text "null" instead of putting a null value
        // in the map.
        hashMap.put("live_id", live_id + "");
        // isWx is tested first, so if both flags were true "wx" would be sent. When both are
        // false, the map has no pay_way entry.
        if (isWx) {
            hashMap.put("pay_way", "wx");                	// 支付方式  微信：wx  支付宝：alipay
        } else if (isAplay) {
            hashMap.put("pay_way", "alipay");
        }
        NetUtils.request("2845/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
            }

            @Override
            public void onSucess(String data) {
                try {
                    dissmissProgress();
                    JSONObject jsonObject = new JSONObject(data);
                    // charge_obj is read at the top level of the reply data, and if it is missing,
                    // failure message 1000 is sent through mHandler.
                    JSONObject jsonObject1 = jsonObject.optJSONObject("charge_obj");
                    if (jsonObject1 == null) {
                        mHandler.sendEmptyMessage(1000);
                        return;
                    }
                    // openWX is called for either channel.
                    openWX(jsonObject1.toString());

                } catch (JSONException e) {
                    // A malformed reply only prints a stack trace, and the user sees no message.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // data and its extras are read without null checks, so a RESULT_OK reply must
                // carry them. pay_result becomes the title that showMsg switches on.
                String result = data.getExtras().getString("pay_result");
                int code = data.getExtras().getInt("code");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                Log.e("payMessage", "code=" + code + "********result=" + result + "********errorMsg=" + errorMsg + "********extraMsg=" + extraMsg);
                showMsg(result, errorMsg, extraMsg);
                Pingpp.enableDebugLog(true);
            }
        }
    }

    /**
     * Chooses its action from title alone: "success" shows a toast, posts position to tag and
     * finishes; "cancel" does nothing; any other text shows a failure toast. title must be
     * non-null, because a switch on a null String throws NullPointerException.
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
                To.toast("支付成功");
                EventBus.getDefault().post("" + position, tag);
                finish();
                break;
            case "cancel":
                break;
            default:
                To.toast("支付失败");
        }
    }

    /**
     * 微信支付
     */
    private void openWX(String charge) {
        // The target class name is built from the running app's package; for example, package
        // com.example gives com.example.wxapi.WXPayEntryActivity. That activity must exist under
        // that package name.
        String packageName = this.getPackageName();
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(cn);
        // The receiving activity must read the charge JSON from exactly this extra key.
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);

        // The result of this activity comes back to onActivityResult with request code
        // REQUEST_CODE_PAYMENT, which is 1010.
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);

    }

}
