/*
 * Shows one sale entrustment to a broker and lets the broker accept it. initViews reads the
 * entrusts_house_id intent extra, loadData fetches the detail, and setData fills the views.
 * setData also stores the contact number in phoneNum for the phone icon. The accept button's text
 * decides whether a tap sends an accept request. A successful accept marks the button at once and
 * then reloads the detail.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerDelegTaskDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import okhttp3.Call;

/**
 * 卖房详情
 */

public class BSaleTaskDetailAct extends BaseActivity implements View.OnClickListener {

    /**
     * BSaleTaskDetailAct$$ViewBinder assigns these fields during ButterKnife.bind in onCreate.
     * They must stay package-private for that.
     */
    @Bind(R.id.btnAccept)
    Button mBtnAccept;
    @Bind(R.id.tvVillage)
    TextView mTvVillage;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.addressDetail)
    TextView mAddressDetail;
    @Bind(R.id.tvExpectPrice)
    TextView mTvExpectPrice;
    @Bind(R.id.tvMoney)
    TextView mTvMoney;
    @Bind(R.id.tvRemarks)
    TextView mTvRemarks;
    @Bind(R.id.tvDelegName)
    TextView mTvDelegName;
    @Bind(R.id.tvContact)
    TextView mTvContact;
    @Bind(R.id.ImgPhone)
    ImageView mImgPhone;
    @Bind(R.id.weituoren)
    LinearLayout mWeituoren;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;

    /**
     * Read from the intent in initViews and used by both network calls. It is null when the extra
     * is missing.
     */
    private String entrusts_house_id;

    /**
     * The number dialled by the phone icon. Its empty start value makes a tap before the detail
     * arrives show the empty-number toast. setData replaces it with contacts_mobile, which may be
     * null; onClick treats null the same as empty.
     */
    private String phoneNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist by now, because each required lookup throws on a missing id.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_broker_sale_task_detail;
    }

    @Override
    protected void loadData() {
        // Depends on initViews having already stored entrusts_house_id; otherwise the request is
        // sent with null.
        getDetail(entrusts_house_id);
    }

    @Override
    protected void initViews() {

        setTopBarTitle("卖房详情");

        Intent intent = getIntent();
        entrusts_house_id = intent.getStringExtra("entrusts_house_id");

    }

    @Override
    protected void initEvents() {
        mImgPhone.setOnClickListener(this);
        mBtnAccept.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 委托任务 --- 卖房 --- 获取详情接口
     */

    private void getDetail(String id) {
        // The dialog opened here is closed in both onError and onResponse, so it never stays up
        // after the request ends.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getBrokerDelegTaskDetail(id, new GenericsCallback<BrokerDelegTaskDetailEntity>(new
                JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(BrokerDelegTaskDetailEntity response, int id) {
                // Any status other than the string 100000 skips setData silently. The views and
                // phoneNum keep their previous values.
                if (response.status.equals("100000")) {
                    setData(response.data);
                }
                dissmissProgress();
            }
        });
    }

    private void setData(BrokerDelegTaskDetailEntity.DataBean detail) {
        // Stored separately from the TextView, so the phone icon dials the raw value from the
        // reply rather than the text on screen.
        phoneNum = detail.contacts_mobile;
        mTvArea.setText(detail.area);
        mTvVillage.setText(detail.project_name);
        mAddressDetail.setText(detail.address);
        mTvExpectPrice.setText(detail.price);
        mTvMoney.setText(detail.commission);
        // Null or empty remarks display 无. For example, remarks null gives 无.
        if (detail.remarks != null && !detail.remarks.equals("")) {
            mTvRemarks.setText(detail.remarks);
        } else {
            mTvRemarks.setText("无");
        }
        mTvDelegName.setText(detail.contacts);
        mTvContact.setText(detail.contacts_mobile);
        // is_close wins over acceptance for the button. For example, a closed entrustment that was
        // accepted still reads 客户已关闭委托.
        if(detail.is_close){
            mBtnAccept.setText("客户已关闭委托");
            mBtnAccept.setClickable(false);
            mBtnAccept.setBackgroundResource(R.drawable.btn_no_click);
        }else {
            if(detail.is_accept_entrusts){
                mBtnAccept.setText("已受理");
                mBtnAccept.setClickable(false);
                mBtnAccept.setBackgroundResource(R.drawable.btn_no_click);
                mBtnAccept.setClickable(false);
            }else {
                // The text is left as it was here. Only the text 委托受理 makes onClick send an accept
                // request.
                mBtnAccept.setBackgroundResource(R.drawable.orange_shi_bg);
            }
        }
        // This check is separate from is_close, so the contact rows appear for any accepted
        // entrustment, even a closed one.
        if(detail.is_accept_entrusts){
            mWeituoren.setVisibility(View.VISIBLE);
            mLlPhone.setVisibility(View.VISIBLE);
        }else {
            mWeituoren.setVisibility(View.GONE);
            mLlPhone.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ImgPhone:
                if (phoneNum == null || phoneNum.equals("")) {
                    ToastMessage.showToast(this, "电话号码为空！");
                } else {
                    RingUp.getInstance().callPhone(this, phoneNum);
                }

                break;
            case R.id.btnAccept:
                // The switch compares the button's current text. Only 委托受理 triggers
                // getDelegAccept; any other text is ignored.
                String buttonText = mBtnAccept.getText().toString();
                switch (buttonText) {
                    case "委托受理":
                        getDelegAccept(entrusts_house_id);
                        break;
                }
                break;
        }
    }

    /**
     * 委托任务 --- 卖房 --- 委托受理接口
     */

    private void getDelegAccept(final String entrusts_house_id) {

        // The submitting dialog is closed in both callbacks before any further request starts.
        initProgressDialog(true, "提交中");
        getMoccaApi().getDelegAccept(entrusts_house_id,new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                dissmissProgress();
                if (response.status.equals("100000")) {
                    // The button is switched to the accepted look right away, before the reload. A
                    // repeat tap now finds 已受理 and does nothing, even before the new detail
                    // arrives.
                    mBtnAccept.setText("已受理");
                    mBtnAccept.setBackgroundResource(R.drawable.btn_no_click);
                    mBtnAccept.setClickable(false);
                    // The reload brings is_accept_entrusts from the server, which makes setData
                    // show the contact rows and refresh phoneNum.
                    getDetail(entrusts_house_id);
                } else {
                    // The server's msg explains the failure. The button keeps its text, so the
                    // accept can be retried.
                    ToastMessage.showToast(BSaleTaskDetailAct.this, response.msg);
                }
            }
        });
    }
}
