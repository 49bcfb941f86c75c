/*
 * Connects the refund-detail screen's widget fields to views found by id, and later clears them.
 * bind looks up 28 ids through the ButterKnife finder, casts each view to the field's declared
 * type and stores it on the target. unbind sets the same 28 fields back to null. The two methods
 * have to list the same fields, so a field added to BNOrderRefundAct with @Bind needs a matching
 * lookup here and a matching reset in unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The bound T lets this binder serve BNOrderRefundAct or any subclass, since it writes only fields
 * declared there. Those fields must not be private, because they are assigned directly from this
 * class in the same package.
 */
public class BNOrderRefundAct$$ViewBinder<T extends BNOrderRefundAct> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, for example the activity itself. Every lookup is required:
   * if the layout lacks an id, the finder throws with the quoted field text. Fields assigned
   * before that failure stay set and the later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    // castView converts the found View to the field's type, here ImageView. If r_image in the
    // layout is some other widget type, the cast fails with the same field description in the
    // message.
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    // rl_title and title are separate views, bound as a RelativeLayout and a LinearLayout. Each id
    // must point at a view of the matching type, or its cast fails.
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'mOrderState'");
    target.mOrderState = finder.castView(view, R.id.order_state, "field 'mOrderState'");
    view = finder.findRequiredView(source, R.id.order_state_img, "field 'mOrderStateImg'");
    target.mOrderStateImg = finder.castView(view, R.id.order_state_img, "field 'mOrderStateImg'");
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'mRefundReason'");
    target.mRefundReason = finder.castView(view, R.id.refund_reason, "field 'mRefundReason'");
    view = finder.findRequiredView(source, R.id.refund_sum, "field 'mRefundSum'");
    target.mRefundSum = finder.castView(view, R.id.refund_sum, "field 'mRefundSum'");
    view = finder.findRequiredView(source, R.id.refund_explain, "field 'mRefundExplain'");
    target.mRefundExplain = finder.castView(view, R.id.refund_explain, "field 'mRefundExplain'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerName = finder.castView(view, R.id.customer_name, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone'");
    target.mCustomerPhone = finder.castView(view, R.id.customer_phone, "field 'mCustomerPhone'");
    view = finder.findRequiredView(source, R.id.customer_idcard, "field 'mCustomerIdcard'");
    target.mCustomerIdcard = finder.castView(view, R.id.customer_idcard, "field 'mCustomerIdcard'");
    view = finder.findRequiredView(source, R.id.customer_note, "field 'mCustomerNote'");
    target.mCustomerNote = finder.castView(view, R.id.customer_note, "field 'mCustomerNote'");
    view = finder.findRequiredView(source, R.id.customer_time, "field 'mCustomerTime'");
    target.mCustomerTime = finder.castView(view, R.id.customer_time, "field 'mCustomerTime'");
    view = finder.findRequiredView(source, R.id.total_prices, "field 'mTotalPrices'");
    target.mTotalPrices = finder.castView(view, R.id.total_prices, "field 'mTotalPrices'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.subscription, "field 'mSubscription'");
    target.mSubscription = finder.castView(view, R.id.subscription, "field 'mSubscription'");
    view = finder.findRequiredView(source, R.id.house_num, "field 'mHouseNum'");
    target.mHouseNum = finder.castView(view, R.id.house_num, "field 'mHouseNum'");
    view = finder.findRequiredView(source, R.id.payment_state, "field 'mPaymentState'");
    target.mPaymentState = finder.castView(view, R.id.payment_state, "field 'mPaymentState'");
    // The spellings paymeny_num and mPaymenyNum must match the layout resource and the activity
    // field exactly. Renaming only one side breaks either the lookup or compilation.
    view = finder.findRequiredView(source, R.id.paymeny_num, "field 'mPaymenyNum'");
    target.mPaymenyNum = finder.castView(view, R.id.paymeny_num, "field 'mPaymenyNum'");
    view = finder.findRequiredView(source, R.id.paymeny_sum, "field 'mPaymenySum'");
    target.mPaymenySum = finder.castView(view, R.id.paymeny_sum, "field 'mPaymenySum'");
    view = finder.findRequiredView(source, R.id.payment_time, "field 'mPaymentTime'");
    target.mPaymentTime = finder.castView(view, R.id.payment_time, "field 'mPaymentTime'");
    view = finder.findRequiredView(source, R.id.ensure_refund, "field 'mEnsureRefund'");
    // mEnsureRefund is the only Button bound here. The activity attaches no listener to it.
    target.mEnsureRefund = finder.castView(view, R.id.ensure_refund, "field 'mEnsureRefund'");
    view = finder.findRequiredView(source, R.id.activity_bnorder_refund, "field 'mActivityBnorderRefund'");
    // The screen's root container is looked up by its own id like any other view, so the layout
    // must give the root that id.
    target.mActivityBnorderRefund = finder.castView(view, R.id.activity_bnorder_refund, "field 'mActivityBnorderRefund'");
  }

  /**
   * Drops the view references so the target no longer holds the views. After this, any read of
   * these fields sees null. On a target that was never bound it only writes nulls, so it has no
   * other effect.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mOrderState = null;
    target.mOrderStateImg = null;
    target.mRefundReason = null;
    target.mRefundSum = null;
    target.mRefundExplain = null;
    target.mProjectName = null;
    target.mCustomerName = null;
    target.mCustomerPhone = null;
    target.mCustomerIdcard = null;
    target.mCustomerNote = null;
    target.mCustomerTime = null;
    target.mTotalPrices = null;
    target.mArea = null;
    target.mSubscription = null;
    target.mHouseNum = null;
    target.mPaymentState = null;
    target.mPaymenyNum = null;
    target.mPaymenySum = null;
    target.mPaymentTime = null;
    target.mEnsureRefund = null;
    target.mActivityBnorderRefund = null;
  }
}
