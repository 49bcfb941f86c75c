/*
 * Shows whether the user is a verified live-stream broker and leads to BrokerVerifyActivity.
 * loadData fetches the profile into mInfo, and showStatus turns its broker.verify_status into a
 * label and button text. The button passes the profile along only when a submission exists. When
 * BrokerVerifyActivity returns RESULT_SUBMITTED, the screen shows the pending state at once, opens
 * the success popup and fetches the profile again.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerGetInfoEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.BrokerVerifyActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.view.CertifySubmitSuccessPop;

/**
 * 申请成为直播经纪人：显示认证状态，进入 BrokerVerifyActivity 提交资料，提交后弹出审核提示
 */
public class CertifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for BrokerVerifyActivity. onActivityResult checks it together with
     * RESULT_SUBMITTED.
     */
    private static final int REQUEST_VERIFY = 3;
    /** BrokerVerifyActivity's result code after a successful submit. */
    private static final int RESULT_SUBMITTED = 2;

    private TextView mStatus;
    private Button mBtnCertify;
    /**
     * Stays null until the profile request succeeds. While it is null, the status reads as
     * unverified.
     */
    private CustomerGetInfoEntity.DataBean mInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_certify;
    }

    @Override
    protected void initViews() {
        mStatus = (TextView) findViewById(R.id.tv_certify_status);
        mBtnCertify = (Button) findViewById(R.id.btn_certify);
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.l_image).setOnClickListener(this);
        mBtnCertify.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {
        NetUtils.request("1065/android", new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                mInfo = JsonUtils.toBean(data, CustomerGetInfoEntity.DataBean.class);
                showStatus();
            }
        });
    }

    private String verifyStatus() {
        // Null when the profile has not loaded or has no broker part.
        return mInfo == null || mInfo.broker == null ? null : mInfo.broker.verify_status;
    }

    /**
     * "pending" and "audited" both show "查看认证资料". Any other value, null included, shows unverified
     * with "去认证".
     */
    private void showStatus() {
        String status = verifyStatus();
        if (TextUtils.equals(status, "pending")) {
            mStatus.setText("认证中");
            mBtnCertify.setText("查看认证资料");
        } else if (TextUtils.equals(status, "audited")) {
            mStatus.setText("已认证");
            mBtnCertify.setText("查看认证资料");
        } else {
            mStatus.setText("未认证");
            mBtnCertify.setText("去认证");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_image:
                finish();
                break;
            case R.id.btn_certify:
                // As from EditSelfActivity: a submitted or approved profile is passed along so
                // BrokerVerifyActivity shows it read-only.
                Intent intent = new Intent(this, BrokerVerifyActivity.class);
                String status = verifyStatus();
                // Before the profile loads, or for an unverified user, no profile is attached.
                if (TextUtils.equals(status, "pending") || TextUtils.equals(status, "audited")) {
                    intent.putExtra("person_info", mInfo);
                }
                startActivityForResult(intent, REQUEST_VERIFY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as a plain back press, leave the screen as it is.
        if (requestCode == REQUEST_VERIFY && resultCode == RESULT_SUBMITTED) {
            // The pending state is shown before the refetch returns, and loadData then sets the
            // text from the server's status.
            mStatus.setText("认证中");
            mBtnCertify.setText("查看认证资料");
            // Closing the popup finishes this screen.
            CertifySubmitSuccessPop pop = new CertifySubmitSuccessPop(this, getWindow(), mBtnCertify, "CertifyActivity");
            pop.showPopupWindow();
            pop.setContent("认证资料已提交，请耐心等待审核");
            loadData();
        }
    }
}
