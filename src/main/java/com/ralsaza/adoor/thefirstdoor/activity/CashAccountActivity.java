/*
 * Screen where a user binds a withdrawal account by entering a real name and an ID number; the
 * account's openid and display name arrive in the launching intent. Tapping the bind button runs
 * judgeData, which checks the fields in order and stops with a toast at the first problem. Only
 * when every check passes does bindWX post the openid, name and ID number. A reply whose status
 * equals "100000" opens CashActivity and closes this screen; any other status shows BindFailPop
 * anchored on the account text.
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

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BindWXParam;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.BindFailPop;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 添加微信账户
 */
public class CashAccountActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.IDnumber)
    EditText mIDnumber;
    @Bind(R.id.account)
    TextView mAccount;
    @Bind(R.id.btn_bind)
    Button mBtnBind;
    @Bind(R.id.back)
    ImageView mBack;

    /**
     * Set from the intent in initViews and sent unchanged as wx_openid; it stays null if the
     * launcher passed no openid extra.
     */
    private String openid;
    private String nickName;
    private CashAccountActivity mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cash_account;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        // The toasts in judgeData and the network callbacks use mContext, so it is set here before
        // any click can reach them.
        mContext=this;
        openid = getIntent().getStringExtra("openid");
        nickName = getIntent().getStringExtra("nickName");
        // Only the nickname is shown; the openid is kept for the request and never displayed.
        mAccount.setText(nickName);

    }

    @Override
    protected void initEvents() {
        mBack.setOnClickListener(this);
        mName.setOnClickListener(this);
        mIDnumber.setOnClickListener(this);
        mAccount.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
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
        // Only back and bind react; clicks on the other views registered in initEvents reach
        // default and do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_bind:
                judgeData();
                break;
            default:break;
        }
    }

    /**
     * 判断填写信息
     */
    private void judgeData() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty and gets the
        // matching fill-in toast.
        String name = mName.getText().toString().trim();
        String IDnumber = mIDnumber.getText().toString().trim();
        String account = mAccount.getText().toString().trim();
        if ("".equals(name)) {
            ToastMessage.showToast(mContext, "请填写真实姓名");
        } else if ("".equals(IDnumber)) {
            ToastMessage.showToast(mContext, "请填写身份证号");
        } else if (!Regular.isIDCard(IDnumber)) {
            ToastMessage.showToast(mContext, "请填写正确的身份证号");
        } else {
            bindWX(openid,name,IDnumber);
        }
    }

    /**
     *绑定微信号
     */
    private void bindWX(String wx_openid,String wx_realname,String wx_idcard){
        BindWXParam param = new BindWXParam();
        param.wx_openid = wx_openid;
        param.wx_realname = wx_realname;
        param.wx_idcard = wx_idcard;
        // onError only shows a toast and leaves the entered data in place, so the user can tap
        // bind again.
        getData("1149/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastMessage.showToast(mContext, "绑定失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // optString gives an empty string when status is absent, so such a reply takes
                    // the popup branch and does not throw.
                    String status = jsonObject.optString("status");
                    if (status.equals("100000")){
                        //绑定成功，跳转到提现界面
                        Bundle bundle = new Bundle();
                        openActivity(CashActivity.class,bundle);
                        // Finishing after opening the next screen means back from CashActivity
                        // does not return to this form.
                        finish();
                    }else {
                        //绑定失败弹框提示
                        BindFailPop pop = new BindFailPop(CashAccountActivity.this, CashAccountActivity.this.getWindow(), mAccount);
                        pop.showPopupWindow();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; no toast or popup appears in
                    // that case.
                    e.printStackTrace();
                }
            }
        });
    }

}
