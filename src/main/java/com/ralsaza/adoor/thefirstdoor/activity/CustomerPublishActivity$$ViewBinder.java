/*
 * Looks up each of the eight views that CustomerPublishActivity marks with @Bind, by its layout id
 * in the given source, and stores it in the matching field. unbind sets the same eight fields back
 * to null. bind must run after the content view is set so the ids can be found. Every lookup is
 * required, so ButterKnife reports a missing id using the quoted field description rather than
 * leaving the field null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class CustomerPublishActivity$$ViewBinder<T extends CustomerPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id and then casts it to the field's declared type, so a layout
   * view of the wrong type fails at the cast rather than later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.bg, "field 'mBg'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.new_house, "field 'mNewHouse'");
    target.mNewHouse = finder.castView(view, R.id.new_house, "field 'mNewHouse'");
    view = finder.findRequiredView(source, R.id.old_house, "field 'mOldHouse'");
    target.mOldHouse = finder.castView(view, R.id.old_house, "field 'mOldHouse'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.rent_house, "field 'mRentHouse'");
    target.mRentHouse = finder.castView(view, R.id.rent_house, "field 'mRentHouse'");
    view = finder.findRequiredView(source, R.id.delegService, "field 'delegService'");
    target.delegService = finder.castView(view, R.id.delegService, "field 'delegService'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'mLl3'");
    target.mLl3 = finder.castView(view, R.id.ll3, "field 'mLl3'");
  }

  @Override public void unbind(T target) {
    target.mBg = null;
    target.mClose = null;
    target.mNewHouse = null;
    target.mOldHouse = null;
    target.mLl = null;
    target.mRentHouse = null;
    target.delegService = null;
    target.mLl3 = null;
  }
}
