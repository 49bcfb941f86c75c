/*
 * Withdrawal screen: it shows the avatar and nickname saved in preferences, takes an amount and
 * submits it. The cash button handler rejects empty or non-numeric text with a toast and otherwise
 * calls submitCash. submitCash shows a progress dialog, posts the amount and hides the dialog
 * whatever the outcome. A reply whose status is "100000" shows CashSuccessPop over the button;
 * other statuses toast the server's msg, and unparseable replies toast a generic failure.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SubmitCashParam;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.CashSuccessPop;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 微信提现
 */
public class CashActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.isAuthentication)
    TextView mIsAuthentication;
    @Bind(R.id.inputNum)
    EditText mInputNum;
    @Bind(R.id.btn_cash)
    Button mBtnCash;
    private String headimgurl;
    private String nickname;
    private CashActivity mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        mContext=this;
        // Both values default to an empty string when the key was never stored, so the nickname
        // shows blank and Glide is handed an empty string.
        headimgurl = PrefsUtils.loadPrefString(this, "b_avatar", "");
        nickname = PrefsUtils.loadPrefString(this, "b_nickname", "");
        Glide.with(this).load(headimgurl).into(mIvItemPortrait);
        mNickname.setText(nickname);
    }

    @Override
    protected void initEvents() {
        mBack.setOnClickListener(this);
        mBtnCash.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_cash:
                // The text is not trimmed here, but Double.valueOf trims surrounding whitespace
                // itself: " 5 " parses as 5.0, while "   " passes the empty check and then fails
                // to parse.
                String strNum = mInputNum.getText().toString();
                if (strNum.equals("")) {
                    ToastMessage.showToast(mContext, "请输入提现金额！");
                } else {
                    double num;
                    try {
                        // The value is sent exactly as parsed, so "1e3" goes out as 1000.0.
                        num = Double.valueOf(strNum);
                    } catch (NumberFormatException e) {
                        ToastMessage.showToast(mContext, "请输入正确的提现金额！");
                        // break leaves the switch and skips submitCash, so a bad amount sends
                        // nothing.
                        break;
                    }
                    //提交提现申请
                    submitCash(num);
                }
                break;
            default:break;
        }
    }

    /**
     * 提交提现申请
     * @param amount 提现金额
     */
    private void submitCash(double amount) {
        // Both callbacks dismiss this dialog. On error netError runs first; on a response the
        // dialog closes before parsing, so a bad reply cannot leave it showing.
        initProgressDialog(true, "提交中...");
        SubmitCashParam param = new SubmitCashParam();
        param.amount = amount;
        getData("1150/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("100000")) {
                        CashSuccessPop successPop = new CashSuccessPop(mContext, CashActivity.this.getWindow(), mBtnCash);
                        successPop.showPopupWindow();

                    } else {
                        // optString returns an empty string when msg is missing, so a failure
                        // without a reason passes an empty string to the toast.
                        String msg = jsonObject.optString("msg");//失败原因
                        ToastMessage.showToast(CashActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON lands here and gets the generic failure
                    // message.
                    ToastMessage.showToast(CashActivity.this, "提交失败，请稍后重试");
                }
            }
        });
    }
}
