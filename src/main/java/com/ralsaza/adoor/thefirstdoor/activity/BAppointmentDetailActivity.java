/*
 * Shows one viewing appointment: house name, customer, phone number, time and remark. initViews
 * fills these directly from a TextMessage passed in the intent. When no TextMessage is passed, it
 * asks the server for the detail by id and writes the result through setData, but only if the
 * status is the success code. The l_image and message views both close the screen. The ImgPhone
 * view dials whatever number the phone field currently shows.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.BAppointmentDetailEntity;
import com.ralsaza.adoor.thefirstdoor.live.template.TextMessage;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import okhttp3.Call;

public class BAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.houseName)
    TextView mHouseName;
    @Bind(R.id.customerName)
    TextView mCustomerName;
    @Bind(R.id.phoneNum)
    TextView mPhoneNum;
    @Bind(R.id.appointDate)
    TextView mAppointDate;
    @Bind(R.id.remarks)
    TextView mRemarks;
    /**
     * Set to this activity in initViews. isCallDialog uses it as its dialog context, so initViews
     * must run first.
     */
    private BAppointmentDetailActivity mContext;
    private String id;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.ImgPhone)
    ImageView messImgPhoneage;
    /**
     * Non-null only when the opener passed a TextMessage, and in that case no server request is
     * made.
     */
    private TextMessage showHouseBean;

    /**
     * msgId and nickName are written only by setData, from app_uid and note. They stay null when
     * the screen is filled from showHouseBean.
     */
    private String msgId;
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_appoint_detail);
        // Binds the annotated fields right after setContentView, because the id lookups need the
        // inflated layout.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        // The layout is set directly in onCreate with setContentView rather than through this id.
        return 0;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {

        // The chat card passes its TextMessage under "showHouseBean"; the appointment list passes
        // the viewing's "id" instead, and the detail is then loaded from the server.
        showHouseBean = (TextMessage) getIntent().getSerializableExtra("showHouseBean");
        mMainTitle.setText("预约看房详情");
        mContext = this;
        // mRText is hidden whichever path fills the fields.
        mRText.setVisibility(View.GONE);
        if (showHouseBean == null) {
            // If the intent carries no "id" either, getStringExtra yields null and that null is
            // passed on to the request.
            getAppointDetail(getIntent().getStringExtra("id"));
        } else {
            mHouseName.setText(showHouseBean.getProjectName());
            mCustomerName.setText(showHouseBean.getClientName());
            mPhoneNum.setText(showHouseBean.getContactPhone());
            mAppointDate.setText(showHouseBean.getShowTime());
            // A null or empty remark shows a placeholder text instead of a blank field. setData
            // applies the same rule to the server's remark.
            if (showHouseBean.getRemark() != null && !showHouseBean.getRemark().equals(""))
                mRemarks.setText(showHouseBean.getRemark());
            else
                mRemarks.setText("无");
        }

        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messImgPhoneage.setOnClickListener(this);
        message.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    private void getAppointDetail(String id) {
        // The progress dialog is dismissed in both callbacks, so it closes on network failure, on
        // a non-success status and on success alike.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getBrokerAppointmentDetail(id, new GenericsCallback<BAppointmentDetailEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(BAppointmentDetailEntity response, int id) {
                // Only status "100000" fills the fields. Any other status leaves the views as the
                // layout had them, with no message to the user.
                if (response.status.equals("100000")) {
                    setData(response.data);
                }
                dissmissProgress();
            }
        });

    }

    private void setData(BAppointmentDetailEntity.DataBean data) {
        // Concatenating with "" turns app_uid into a String whatever its numeric type, e.g. 42
        // becomes "42".
        msgId = data.app_uid + "";
        nickName = data.note;
        mHouseName.setText(data.house_name);
        mCustomerName.setText(data.contact_name);
        mPhoneNum.setText(data.contact_mobile);
        mAppointDate.setText(data.show_time);
        if (data.remark != null && !data.remark.equals(""))
            mRemarks.setText(data.remark);
        else
            mRemarks.setText("无");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message:
                finish();
                break;

            // The number shown, from the intent bean or from setData. An empty number shows a toast
            // instead of dialing.
            case R.id.ImgPhone:
                String phone_num = mPhoneNum.getText().toString();
                if (phone_num != null && !phone_num.equals("")) {
                    RingUp.getInstance().callPhone(this, phone_num);
                } else {
                    ToastMessage.showToast(this, "电话号码为空！");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows a confirm/cancel dialog on mContext, so initViews must already have set that field.
     */
    private void isCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("您确定要拨打电话吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
