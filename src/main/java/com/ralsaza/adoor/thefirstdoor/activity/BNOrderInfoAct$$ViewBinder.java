/*
 * Connects each bound view field of BNOrderInfoAct to the view with the matching id. bind runs
 * once per source and, for all 24 fields, looks up the id, requires that the view exists and casts
 * it to the field's declared type. unbind clears the same fields to null. The field list and ids
 * must match the @Bind annotations in BNOrderInfoAct, so adding, removing or retyping a bound
 * field there means changing both methods here.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type bound T extends BNOrderInfoAct lets the binder write the activity's package-private
 * fields directly, so those fields must not become private.
 */
public class BNOrderInfoAct$$ViewBinder<T extends BNOrderInfoAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id in source and then assigns it. The quoted
   * description names the field in the error that Butter Knife raises when the view is missing.
   * castView takes the target type from the field being assigned, so a layout view of another type
   * also fails here. A failure stops binding part way, and the fields assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup and only holds the latest result.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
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
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'mOrderState'");
    target.mOrderState = finder.castView(view, R.id.order_state, "field 'mOrderState'");
    view = finder.findRequiredView(source, R.id.order_state_img, "field 'mOrderStateImg'");
    target.mOrderStateImg = finder.castView(view, R.id.order_state_img, "field 'mOrderStateImg'");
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
    view = finder.findRequiredView(source, R.id.hiht_tv, "field 'mHihtTv'");
    target.mHihtTv = finder.castView(view, R.id.hiht_tv, "field 'mHihtTv'");
    view = finder.findRequiredView(source, R.id.house_num, "field 'mHouseNum'");
    target.mHouseNum = finder.castView(view, R.id.house_num, "field 'mHouseNum'");
    view = finder.findRequiredView(source, R.id.total_prices, "field 'mTotalPrices'");
    target.mTotalPrices = finder.castView(view, R.id.total_prices, "field 'mTotalPrices'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.subscription, "field 'mSubscription'");
    target.mSubscription = finder.castView(view, R.id.subscription, "field 'mSubscription'");
    view = finder.findRequiredView(source, R.id.my_name, "field 'mMyName'");
    target.mMyName = finder.castView(view, R.id.my_name, "field 'mMyName'");
    view = finder.findRequiredView(source, R.id.my_phone, "field 'mMyPhone'");
    target.mMyPhone = finder.castView(view, R.id.my_phone, "field 'mMyPhone'");
    view = finder.findRequiredView(source, R.id.send_order, "field 'mSendOrder'");
    target.mSendOrder = finder.castView(view, R.id.send_order, "field 'mSendOrder'");
    // The root layout is looked up like any other child, so the layout's top-level view must also
    // carry this id.
    view = finder.findRequiredView(source, R.id.activity_bn_order_info, "field 'mActivityBnOrderInfo'");
    target.mActivityBnOrderInfo = finder.castView(view, R.id.activity_bn_order_info, "field 'mActivityBnOrderInfo'");
  }

  /**
   * Nulls exactly the fields that bind set, so the binder holds no views after unbind. Any code
   * that touches these fields afterwards sees null.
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
    target.mProjectName = null;
    target.mCustomerName = null;
    target.mCustomerPhone = null;
    target.mCustomerIdcard = null;
    target.mCustomerNote = null;
    target.mCustomerTime = null;
    target.mHihtTv = null;
    target.mHouseNum = null;
    target.mTotalPrices = null;
    target.mArea = null;
    target.mSubscription = null;
    target.mMyName = null;
    target.mMyPhone = null;
    target.mSendOrder = null;
    target.mActivityBnOrderInfo = null;
  }
}
