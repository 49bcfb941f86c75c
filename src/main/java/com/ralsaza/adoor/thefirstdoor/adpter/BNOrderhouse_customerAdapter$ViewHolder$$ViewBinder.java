/*
 * Fills the row holder's 21 view fields from a row layout and empties them again. bind takes each
 * resource id in turn and finds the view under source with findRequiredView. It then casts that
 * view with castView to the type of the field that stores it. The quoted string names that field
 * in the error either call raises when the id is absent or the view has another type. unbind sets
 * the same 21 fields to null, and the holder's own constructor starts binding through
 * ButterKnife.bind(this, view).
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by the adapter's ViewHolder so both methods can assign its package-private fields
 * directly; the class keeps no state of its own, so one instance can serve any number of holders.
 */
public class BNOrderhouse_customerAdapter$ViewHolder$$ViewBinder<T extends BNOrderhouse_customerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters only on failure: the first missing or mistyped view stops binding, leaving
   * earlier fields set and later ones still null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView overwrites it before the next
    // castView reads it.
    View view;
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    // castView's generic return is inferred from the field, so house_type must be an ImageView in
    // the layout or this step fails with the field named in the message.
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.state_tv, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.project_name_tv, "field 'mProjectNameTv'");
    target.mProjectNameTv = finder.castView(view, R.id.project_name_tv, "field 'mProjectNameTv'");
    view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerName = finder.castView(view, R.id.customer_name, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.contact_way, "field 'mContactWay'");
    target.mContactWay = finder.castView(view, R.id.contact_way, "field 'mContactWay'");
    view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
    target.mNote = finder.castView(view, R.id.note, "field 'mNote'");
    view = finder.findRequiredView(source, R.id.staus_title, "field 'mStausTitle'");
    target.mStausTitle = finder.castView(view, R.id.staus_title, "field 'mStausTitle'");
    view = finder.findRequiredView(source, R.id.staus, "field 'mStaus'");
    target.mStaus = finder.castView(view, R.id.staus, "field 'mStaus'");
    view = finder.findRequiredView(source, R.id.order_changetime, "field 'mOrderChangetime'");
    target.mOrderChangetime = finder.castView(view, R.id.order_changetime, "field 'mOrderChangetime'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    view = finder.findRequiredView(source, R.id.sure_order, "field 'mSureOrder'");
    target.mSureOrder = finder.castView(view, R.id.sure_order, "field 'mSureOrder'");
    view = finder.findRequiredView(source, R.id.affirm_order, "field 'mAffirmOrder'");
    target.mAffirmOrder = finder.castView(view, R.id.affirm_order, "field 'mAffirmOrder'");
    view = finder.findRequiredView(source, R.id.serve_evaluate, "field 'mServeEvaluate'");
    target.mServeEvaluate = finder.castView(view, R.id.serve_evaluate, "field 'mServeEvaluate'");
    view = finder.findRequiredView(source, R.id.serve_evaluate_ll, "field 'mServeEvaluateLl'");
    target.mServeEvaluateLl = finder.castView(view, R.id.serve_evaluate_ll, "field 'mServeEvaluateLl'");
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDelOrder'");
    target.mDelOrder = finder.castView(view, R.id.del_order, "field 'mDelOrder'");
    view = finder.findRequiredView(source, R.id.del_order_ll, "field 'mDelOrderLl'");
    target.mDelOrderLl = finder.castView(view, R.id.del_order_ll, "field 'mDelOrderLl'");
    // The tag container for the remark values is a TagFlowLayout; the adapter sets its TagAdapter
    // later, when it builds a row.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    target.mIdFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    view = finder.findRequiredView(source, R.id.info_label, "field 'mInfoLabel'");
    target.mInfoLabel = finder.castView(view, R.id.info_label, "field 'mInfoLabel'");
    view = finder.findRequiredView(source, R.id.service_evaluation, "field 'mServiceEvaluation'");
    target.mServiceEvaluation = finder.castView(view, R.id.service_evaluation, "field 'mServiceEvaluation'");
  }

  /**
   * unbind only drops the references held by the holder; the views themselves keep their text,
   * visibility and listeners.
   */
  @Override
  public void unbind(T target) {
    target.mHouseType = null;
    target.mProjectName = null;
    target.mStateTv = null;
    target.mProjectNameTv = null;
    target.mCustomerName = null;
    target.mOrderTime = null;
    target.mContactWay = null;
    target.mNote = null;
    target.mStausTitle = null;
    target.mStaus = null;
    target.mOrderChangetime = null;
    target.mCancelOrder = null;
    target.mSureOrder = null;
    target.mAffirmOrder = null;
    target.mServeEvaluate = null;
    target.mServeEvaluateLl = null;
    target.mDelOrder = null;
    target.mDelOrderLl = null;
    target.mIdFlowlayout = null;
    target.mInfoLabel = null;
    target.mServiceEvaluation = null;
  }
}
