/*
 * Backs the refund-state screen for a channel order's detail. It declares the widget fields that
 * BNOrderRefundAct$$ViewBinder fills by id and the hooks that BaseActivity expects. Its own code
 * only supplies the layout id and sets the header title; the other hooks are empty, so this class
 * loads no order data, fills no detail fields and attaches no click handlers.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 *渠道订单详情退款状态
 */
public class BNOrderRefundAct extends BaseActivity {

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
    @Bind(R.id.refund_reason)
    TextView mRefundReason;
    @Bind(R.id.refund_sum)
    TextView mRefundSum;
    @Bind(R.id.refund_explain)
    TextView mRefundExplain;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.customer_name)
    TextView mCustomerName;
    @Bind(R.id.customer_phone)
    TextView mCustomerPhone;
    @Bind(R.id.customer_idcard)
    TextView mCustomerIdcard;
    @Bind(R.id.customer_note)
    TextView mCustomerNote;
    @Bind(R.id.customer_time)
    TextView mCustomerTime;
    @Bind(R.id.total_prices)
    TextView mTotalPrices;
    @Bind(R.id.area)
    TextView mArea;
    @Bind(R.id.subscription)
    TextView mSubscription;
    @Bind(R.id.house_num)
    TextView mHouseNum;
    @Bind(R.id.payment_state)
    TextView mPaymentState;
    @Bind(R.id.paymeny_num)
    TextView mPaymenyNum;
    @Bind(R.id.paymeny_sum)
    TextView mPaymenySum;
    @Bind(R.id.payment_time)
    TextView mPaymentTime;
    @Bind(R.id.ensure_refund)
    Button mEnsureRefund;
    @Bind(R.id.activity_bnorder_refund)
    LinearLayout mActivityBnorderRefund;

    @Override
    protected int getContentViewId() {
        // Every id bound on this class has to exist in this layout. Binding stops with an
        // exception at the first id that is missing.
        return R.layout.activity_bnorder_refund;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        // Sets the header's title to the Chinese for "order details". mMainTitle is non-null here
        // only if the binder has already run.
        mMainTitle.setText("订单详情");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {

    }

}
