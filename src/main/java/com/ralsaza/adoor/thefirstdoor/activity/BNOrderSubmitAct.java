/*
 * Shows the report details carried by a ClientSendOrderMessage that comes in the launching Intent.
 * It fills the bound text fields from that message's getters and closes the screen when mRImage is
 * tapped. BNOrderSubmitAct$$ViewBinder supplies the widget fields. Both initViews and initEvents
 * read those fields, so binding has to be done before either runs.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.rong.message.ClientSendOrderMessage;

/**
 * 渠道订单报备信息
 */
public class BNOrderSubmitAct extends BaseActivity {

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.order_state)
    TextView mOrderState;
    @Bind(R.id.order_state_img)
    ImageView mOrderStateImg;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.house_type)
    ImageView mHouseType;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.state_tv)
    TextView mStateTv;
    @Bind(R.id.project_name_tv)
    TextView mProjectNameTv;
    @Bind(R.id.customer_name)
    TextView mCustomerName;
    @Bind(R.id.order_time)
    TextView mOrderTime;
    @Bind(R.id.contact_way)
    TextView mContactWay;
    @Bind(R.id.note)
    TextView mNote;
    @Bind(R.id.staus_title)
    TextView mStausTitle;
    @Bind(R.id.staus)
    TextView mStaus;
    @Bind(R.id.order_changetime)
    TextView mOrderChangetime;
    @Bind(R.id.activity_bnorder_submit)
    LinearLayout mActivityBnorderSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bnorder_submit;
    }


    @Override
    protected void initViews() {
        // The Intent must carry a ClientSendOrderMessage under the key clientSendOrderMessage. If
        // the extra is absent, getSerializableExtra returns null and the next line throws; if it
        // is another type, the cast throws.
        ClientSendOrderMessage bean= (ClientSendOrderMessage) getIntent().getSerializableExtra("clientSendOrderMessage");
        mProjectNameTv.setText(bean.getProjectName());
        mCustomerName.setText(bean.getClientName());
        mOrderTime.setText(bean.getIdCard());
        mContactWay.setText(bean.getContactPhone());
        // An empty remark is replaced by the Chinese text for "no remark". For example, a remark
        // of "" shows that placeholder, while "VIP" is shown as it is. getRemark must not return
        // null, because equals is called on its result.
        if (!bean.getRemark().equals("")) {
            mNote.setText(bean.getRemark());
        } else {
            mNote.setText("没有备注");
        }

    }

    @Override
    protected void initEvents() {
        mRImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping mRImage ends this activity, so the user returns to the screen below it.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void initVariables() {

    }
}
