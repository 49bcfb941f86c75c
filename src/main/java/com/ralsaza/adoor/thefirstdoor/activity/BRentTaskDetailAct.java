/*
 * Shows one rental entrustment to a broker and lets the broker accept it. initViews reads the
 * entrusts_house_id intent extra, loadData requests the detail for that id, and setData copies the
 * reply into the bound views. setData also styles the accept button and shows or hides the contact
 * rows from is_close and is_accept_entrusts. onClick acts on the button's current text, so a tap
 * sends an accept request only while the text reads 委托受理. A successful accept requests the detail
 * again so the screen refreshes from the server.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
 * 中介租房所有委托的详情
 */

public class BRentTaskDetailAct extends BaseActivity implements View.OnClickListener {


    /**
     * BRentTaskDetailAct$$ViewBinder fills these fields when ButterKnife.bind runs in onCreate.
     * They stay package-private so the binder can assign them.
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
    /**
     * A TextView despite its id; setData writes detail.layout into it.
     */
    @Bind(R.id.layout)
    TextView mLayout;
    @Bind(R.id.weituoren)
    LinearLayout mWeituoren;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;


    /**
     * Sent by both getDetail and getDelegAccept. It holds null until initViews runs, and stays
     * null if the intent has no such extra.
     */
    private String entrusts_house_id;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredView throws when an id is missing, so the content view must already be in
        // place here. Any use of the @Bind fields has to come after this call.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_broker_rent_task_detail;
    }

    @Override
    protected void loadData() {
        // getDetail receives whatever entrusts_house_id holds at this moment, so initViews must
        // have run first for the request to carry the intent's id.
        getDetail(entrusts_house_id);
    }

    @Override
    protected void initViews() {

        setTopBarTitle("租房详情");

        Intent intent = getIntent();
        entrusts_house_id = intent.getStringExtra("entrusts_house_id");

    }

    @Override
    protected void initEvents() {

        // Only the phone icon and the accept button get listeners; onClick tells them apart by
        // view id.
        mImgPhone.setOnClickListener(this);
        mBtnAccept.setOnClickListener(this);

    }

    @Override
    protected void initVariables() {

    }


    /**
     * 委托任务 --- 租房 --- 获取详情接口
     */

    private void getDetail(String id) {
        // A dialog shown here stays up until one of the two callbacks dismisses it. On failure,
        // netError runs before the dismiss.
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
                // Only a status equal to the string 100000 reaches setData. Any other status
                // leaves the views unchanged with no message, though the dialog is still closed.
                if (response.status.equals("100000")) {
                    setData(response.data);
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Two independent flags drive this method: is_close sets the button's appearance, and
     * is_accept_entrusts sets both that and the contact rows.
     */
    private void setData(BrokerDelegTaskDetailEntity.DataBean detail) {
        mTvArea.setText(detail.area);
        mTvVillage.setText(detail.project_name);
        mAddressDetail.setText(detail.address);
        mTvExpectPrice.setText(detail.price);
        mTvMoney.setText(detail.commission);
        // Null or empty remarks show 无. For example, remarks "" gives 无 and remarks "近地铁" is shown
        // unchanged.
        if (detail.remarks != null && !detail.remarks.equals("")) {
            mTvRemarks.setText(detail.remarks);
        } else {
            mTvRemarks.setText("无");
        }
        mTvDelegName.setText(detail.contacts);
        mTvContact.setText(detail.contacts_mobile);
        mLayout.setText(detail.layout);
        // is_close takes priority over acceptance for the button. For example, is_close true with
        // is_accept_entrusts true shows the closed text, not 已受理.
        if(detail.is_close){
            mBtnAccept.setText("客户已关闭委托");
            mBtnAccept.setClickable(false);
            mBtnAccept.setBackgroundResource(R.drawable.btn_no_click);
        }else {
            if(detail.is_accept_entrusts){
                mBtnAccept.setText("已受理");
                mBtnAccept.setBackgroundResource(R.drawable.btn_no_click);
                mBtnAccept.setClickable(false);
            }else {
                // In this branch the text is not set, so the button keeps the text it already had.
                // onClick only sends an accept request when that text is 委托受理.
                mBtnAccept.setBackgroundResource(R.drawable.orange_shi_bg);
            }
        }
        // Unlike the button branch, this check ignores is_close. A closed entrustment that was
        // already accepted still shows the contact rows.
        if(detail.is_accept_entrusts){
            mWeituoren.setVisibility(View.VISIBLE);
            mLlPhone.setVisibility(View.VISIBLE);
        }else {
            mWeituoren.setVisibility(View.GONE);
            mLlPhone.setVisibility(View.GONE);
        }

        Log.w("is_accept_entrusts",detail.is_accept_entrusts+"");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ImgPhone:
               // The number comes from the text shown in mTvContact. A null or empty
               // contacts_mobile, or a tap before the detail arrives, leaves it empty, and that
               // empty text gives the toast instead of a call.
               String phone_num = mTvContact.getText().toString();
                if (phone_num == null|| phone_num.equals("")){
                    ToastMessage.showToast(this, "电话号码为空！");
                }else{
                    RingUp.getInstance().callPhone(this, phone_num);
                }
                break;
            case R.id.btnAccept:
                // Dispatch depends on the button's text, not its state. 已受理, the closed text or
                // any other text fall through and send nothing.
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
     * 委托任务 --- 租房 --- 委托受理接口
     */

    private void getDelegAccept(final String entrusts_house_id) {

        // Uses the same dialog pattern as getDetail, with a submitting message instead.
        initProgressDialog(true, "提交中");
        getMoccaApi().getDelegAccept(entrusts_house_id,new GenericsCallback<SaveSuccessEntity>(new
                JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                // This dialog is closed before getDetail opens its own, so the two progress
                // dialogs never overlap.
                dissmissProgress();
                if (response.status.equals("100000")) {
                    ToastMessage.showToast(BRentTaskDetailAct.this, "受理成功");
                    // This second getDetail call is what sets the button to 已受理 and reveals the
                    // contact rows, because setData then sees is_accept_entrusts from the server.
                    getDetail(entrusts_house_id);
                } else {
                    // On failure the server's msg is shown, and the button keeps its text so the
                    // broker can try again.
                    ToastMessage.showToast(BRentTaskDetailAct.this, response.msg);
                }
            }
        });

    }

}
