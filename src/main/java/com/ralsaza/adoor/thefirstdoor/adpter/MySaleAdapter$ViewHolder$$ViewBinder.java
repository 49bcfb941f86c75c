/*
 * Wires the views of one MySaleAdapter row into the matching ViewHolder fields and releases them
 * again. ButterKnife.bind(this, view) in the ViewHolder constructor leads to bind, which looks up
 * each id in the row view and stores the cast result in the field of the same description. unbind
 * later clears those same fields. Both methods cover the same fifteen fields, so a field added to
 * the holder needs a line in each.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Generic over the holder type, so the same binder serves MySaleAdapter.ViewHolder and any
 * subclass of it.
 */
public class MySaleAdapter$ViewHolder$$ViewBinder<T extends MySaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so a row layout that lacks one of these ids fails here
    // with the quoted field description instead of leaving the field null. castView then converts
    // the view to the field's declared type, such as LinearLayout for mLlThreeMsg or ImageView for
    // mXiangqingImage.
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.authorize_state, "field 'mAuthorizeState'");
    target.mAuthorizeState = finder.castView(view, R.id.authorize_state, "field 'mAuthorizeState'");
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDelOrder'");
    target.mDelOrder = finder.castView(view, R.id.del_order, "field 'mDelOrder'");
    view = finder.findRequiredView(source, R.id.close_authorize, "field 'mCloseAuthorize'");
    target.mCloseAuthorize = finder.castView(view, R.id.close_authorize, "field 'mCloseAuthorize'");
    view = finder.findRequiredView(source, R.id.reward_tv, "field 'mRewardTv'");
    target.mRewardTv = finder.castView(view, R.id.reward_tv, "field 'mRewardTv'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.ll_three_msg, "field 'mLlThreeMsg'");
    target.mLlThreeMsg = finder.castView(view, R.id.ll_three_msg, "field 'mLlThreeMsg'");
    view = finder.findRequiredView(source, R.id.xiangqing_tv, "field 'mXiangqingTv'");
    target.mXiangqingTv = finder.castView(view, R.id.xiangqing_tv, "field 'mXiangqingTv'");
    view = finder.findRequiredView(source, R.id.xiangqing_image, "field 'mXiangqingImage'");
    target.mXiangqingImage = finder.castView(view, R.id.xiangqing_image, "field 'mXiangqingImage'");
    view = finder.findRequiredView(source, R.id.details, "field 'mDetails'");
    target.mDetails = finder.castView(view, R.id.details, "field 'mDetails'");
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
    view = finder.findRequiredView(source, R.id.broker_count_tv, "field 'mBrokerCountTv'");
    target.mBrokerCountTv = finder.castView(view, R.id.broker_count_tv, "field 'mBrokerCountTv'");
    view = finder.findRequiredView(source, R.id.go_to_take_order_tv, "field 'mGoToTakeOrderTv'");
    target.mGoToTakeOrderTv = finder.castView(view, R.id.go_to_take_order_tv, "field 'mGoToTakeOrderTv'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer keeps the row's views reachable; the
   * fields must not be read again until bind runs once more.
   */
  @Override
  public void unbind(T target) {
    target.mName = null;
    target.mAuthorizeState = null;
    target.mDelOrder = null;
    target.mCloseAuthorize = null;
    target.mRewardTv = null;
    target.mTime = null;
    target.mArea = null;
    target.mPrice = null;
    target.mLlThreeMsg = null;
    target.mXiangqingTv = null;
    target.mXiangqingImage = null;
    target.mDetails = null;
    target.mDetail = null;
    target.mBrokerCountTv = null;
    target.mGoToTakeOrderTv = null;
  }
}
