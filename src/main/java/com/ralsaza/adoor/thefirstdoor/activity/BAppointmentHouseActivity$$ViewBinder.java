/*
 * Binds the list, search field and empty-state text of a BAppointmentHouseActivity by id, casting
 * each to its field's type. unbind nulls the three fields again. A missing view fails bind with a
 * message naming the field.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BAppointmentHouseActivity$$ViewBinder<T extends BAppointmentHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id lv is cast to the list type declared on mPulltofreshlistview.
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
