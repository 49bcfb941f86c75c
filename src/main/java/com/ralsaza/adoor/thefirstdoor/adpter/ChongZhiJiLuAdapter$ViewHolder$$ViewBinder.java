/*
 * Does the ButterKnife binding for ChongZhiJiLuAdapter.ViewHolder. bind looks up seven text views
 * and one LinearLayout by id in source and casts each to its field's type, failing with the field
 * named if a view is missing or of another type. unbind sets all eight fields back to null so the
 * holder drops its view references.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ChongZhiJiLuAdapter$ViewHolder$$ViewBinder<T extends ChongZhiJiLuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.from_name, "field 'mFromName'");
    target.mFromName = finder.castView(view, R.id.from_name, "field 'mFromName'");
    view = finder.findRequiredView(source, R.id.recharge_record, "field 'mRechargeRecord'");
    target.mRechargeRecord = finder.castView(view, R.id.recharge_record, "field 'mRechargeRecord'");
    view = finder.findRequiredView(source, R.id.from_time, "field 'mFromTime'");
    target.mFromTime = finder.castView(view, R.id.from_time, "field 'mFromTime'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.from_num, "field 'mFromNum'");
    target.mFromNum = finder.castView(view, R.id.from_num, "field 'mFromNum'");
    view = finder.findRequiredView(source, R.id.text_use_name, "field 'mTextUseName'");
    target.mTextUseName = finder.castView(view, R.id.text_use_name, "field 'mTextUseName'");
    // IDLayout is cast to LinearLayout, so the view with that id must be a LinearLayout or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.IDLayout, "field 'mIDLayout'");
    target.mIDLayout = finder.castView(view, R.id.IDLayout, "field 'mIDLayout'");
  }

  /**
   * Nulls exactly the eight fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mFromName = null;
    target.mRechargeRecord = null;
    target.mFromTime = null;
    target.mCreateTime = null;
    target.mFromNum = null;
    target.mTextUseName = null;
    target.mIDLayout = null;
  }
}
