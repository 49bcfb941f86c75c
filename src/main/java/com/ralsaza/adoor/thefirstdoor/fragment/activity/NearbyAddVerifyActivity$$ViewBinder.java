/*
 * Finds the top bar's back icon, title and right-hand text, plus the message input, by resource id
 * and assigns them to the activity's fields. Unbind nulls all four, so later null checks in the
 * activity can detect that the views have been released.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class NearbyAddVerifyActivity$$ViewBinder<T extends NearbyAddVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    // The view id is tvTopBarRightTexts while the field is tvTopBarRightText. The quoted text
    // names the field and appears only in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tvTopBarRightTexts, "field 'tvTopBarRightText'");
    target.tvTopBarRightText = finder.castView(view, R.id.tvTopBarRightTexts, "field 'tvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
  }

  @Override public void unbind(T target) {
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvTopBarRightText = null;
    target.etText = null;
  }
}
