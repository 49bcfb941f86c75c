/*
 * ButterKnife binder that MyOrderActivity's ButterKnife.bind call uses to fill its six @Bind
 * fields. bind looks up each view by ID in source with findRequiredView, which fails with the
 * given description when the ID is absent. castView then converts the view to the field's declared
 * type. unbind sets the same six fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyOrderActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.order.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned right after its own lookup,
    // so a failure stops binding partway with the earlier fields already set.
    View view;
    view = finder.findRequiredView(source, R.id.order_call_viewpager, "field 'orderCallViewpager'");
    target.orderCallViewpager = finder.castView(view, R.id.order_call_viewpager, "field 'orderCallViewpager'");
    view = finder.findRequiredView(source, R.id.order_call_title, "field 'orderCallTitle'");
    target.orderCallTitle = finder.castView(view, R.id.order_call_title, "field 'orderCallTitle'");
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    target.tvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText_rl, "field 'tvTopBarRightTextRl'");
    target.tvTopBarRightTextRl = finder.castView(view, R.id.tvTopBarRightText_rl, "field 'tvTopBarRightTextRl'");
  }

  @Override
  public void unbind(T target) {
    target.orderCallViewpager = null;
    target.orderCallTitle = null;
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvTopBarRightText = null;
    target.tvTopBarRightTextRl = null;
  }
}
