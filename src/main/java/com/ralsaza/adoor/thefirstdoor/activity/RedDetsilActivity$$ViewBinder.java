/*
 * Binds six views of the detail screen's layout onto the matching fields of a RedDetsilActivity
 * and clears them again. bind looks up each id in source through the ButterKnife finder and casts
 * it to the field's type, and unbind nulls the same six fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RedDetsilActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.RedDetsilActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here, with the quoted
   * field name in the message. castView also fails when a view's class doesn't match the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'lImage'");
    target.lImage = finder.castView(view, R.id.l_image, "field 'lImage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_month, "field 'ivMonth'");
    target.ivMonth = finder.castView(view, R.id.iv_month, "field 'ivMonth'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.all_empty, "field 'allEmpty'");
    target.allEmpty = finder.castView(view, R.id.all_empty, "field 'allEmpty'");
  }

  /**
   * Drops every reference set in bind, so the target must be bound again before these fields are
   * used.
   */
  @Override public void unbind(T target) {
    target.mainTitle = null;
    target.lImage = null;
    target.tvTime = null;
    target.ivMonth = null;
    target.mXListView = null;
    target.allEmpty = null;
  }
}
