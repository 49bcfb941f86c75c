/*
 * Binds the delegation row holder's five text fields by id inside a source view, and clears them
 * again. bind and unbind cover the same five fields, so the two methods must change together.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyDelegAdapter$ViewHolder$$ViewBinder<T extends MyDelegAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * An id missing from source throws during lookup, and a view that is not a TextView fails at its
   * cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.projectName, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.projectName, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.projectNameCode, "field 'mProjectNameCode'");
    target.mProjectNameCode = finder.castView(view, R.id.projectNameCode, "field 'mProjectNameCode'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.isRent, "field 'mIsRent'");
    target.mIsRent = finder.castView(view, R.id.isRent, "field 'mIsRent'");
  }

  /**
   * After this call the holder keeps no view references, and its fields read null.
   */
  @Override public void unbind(T target) {
    target.mProjectName = null;
    target.mProjectNameCode = null;
    target.mDate = null;
    target.mStatus = null;
    target.mIsRent = null;
  }
}
