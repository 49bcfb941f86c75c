/*
 * Finds the required toplist view in the source, casts it to the type of the activity's
 * mPulltofreshlistview field and stores it there; unbind sets that field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BFansActivity$$ViewBinder<T extends BFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toplist, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.toplist, "field 'mPulltofreshlistview'");
  }

  @Override public void unbind(T target) {
    target.mPulltofreshlistview = null;
  }
}
