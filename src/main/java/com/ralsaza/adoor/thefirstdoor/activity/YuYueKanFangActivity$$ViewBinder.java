/*
 * Connects the appointment list screen's three bound fields to views in its layout and releases
 * them again. bind looks up each required view by resource id through the finder and casts it to
 * the field's declared type. unbind sets the same three fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class YuYueKanFangActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.YuYueKanFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.lv, "field 'mPulltofreshlistview'");
    view = finder.findRequiredView(source, R.id.searchName, "field 'searchName'");
    target.searchName = finder.castView(view, R.id.searchName, "field 'searchName'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
  }

  @Override public void unbind(T target) {
    target.mPulltofreshlistview = null;
    target.searchName = null;
    target.mEmptyText = null;
  }
}
