/*
 * Shows one appointment's details fetched from the server and offers two actions: a private chat
 * with the broker through RongIM, and a phone call to the number shown. loadData reads the "id"
 * extra that the list screen puts in and requests the detail. setData then fills the text views
 * and stores the chat target. The click handler reads that stored state and the displayed phone
 * text, so both actions depend on the detail having loaded.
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
import com.ralsaza.adoor.thefirstdoor.entity.CAppointmentDetailEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.RongIM;

import okhttp3.Call;

public class YuYueKanFangDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.ImgPhone)
    ImageView messImgPhoneage;


    private String id;
    private YuYueKanFangDetailActivity mContext;
    /**
     * Chat target built from the broker's uid. It stays null until setData runs, so the message
     * icon does nothing before the detail arrives.
     */
    private String msgId;
    private String nickName;

    /**
     * Sets its own layout and binds the views here, while getContentViewId returns 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_kan_fang_detail);

        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        id = getIntent().getStringExtra("id");
        getAppointDetail(id);
    }

    @Override
    protected void initViews() {
        mMainTitle.setText("预约看房详情");
        mContext = this;
        mRText.setVisibility(View.GONE);
        // The left image acts as a back button and closes the screen.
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


    //得到预约详情
    private void getAppointDetail(String id) {
        // The progress dialog is dismissed on both error and response, and the data is applied
        // only when the status matches.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getCAppointmentDetail(id, new GenericsCallback<CAppointmentDetailEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(CAppointmentDetailEntity response, int id) {
                if (response.status.equals("100000")) {
                    setData(response.data);
                }
                dissmissProgress();
            }
        });
    }

    //设置数据
    private void setData(CAppointmentDetailEntity.DataBean data) {
        // Concatenating with an empty string turns the uid into text for RongIM's target id. The
        // note becomes the title passed to startPrivateChat.
        msgId = data.broker_uid + "";
        nickName = data.note;
        mHouseName.setText(data.house_name);
        mCustomerName.setText(data.realname);
        mPhoneNum.setText(data.secret_mobile);
        mAppointDate.setText(data.show_time);
        // A missing or empty remark shows a fixed placeholder instead of a blank field.
        if (data.remark == null || data.remark.equals("")) {
            mRemarks.setText("无");
        } else {
            mRemarks.setText(data.remark);
        }
    }

    //发消息和打电话
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.message:
                if (msgId != null) {
                    RongIM.getInstance().startPrivateChat(YuYueKanFangDetailActivity.this, msgId, nickName);
                }
                break;
            case R.id.ImgPhone:
                // The number is read back from the text view, so it is whatever setData put there
                // from secret_mobile. An empty number shows a toast instead of dialing.
                String phone_num = mPhoneNum.getText().toString();
                if (phone_num != null && !phone_num.equals("")) {
                    RingUp.getInstance().callPhone(YuYueKanFangDetailActivity.this, phone_num);
                } else {
                    ToastMessage.showToast(YuYueKanFangDetailActivity.this, "电话号码为空！");
                }
                break;

            default:
                break;
        }

    }

    //拨打电话提示框
    private void isCallDialog() {
        // Builds a yes/no confirmation. Both button handlers are empty, so either button only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("您确定要拨打电话吗？");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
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
