/*
 * Connects a BrokerDelegTaskFrg to its layout: bind finds the list view and the empty-state layout
 * by id in the source and stores them in the target's fields, and unbind sets both fields back to
 * null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BrokerDelegTaskFrg$$ViewBinder<T extends BrokerDelegTaskFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.lvNewHouse, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.lvNewHouse, "field 'mPulltofreshlistview'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptylayout'");
    target.emptylayout = finder.castView(view, R.id.empty_layout, "field 'emptylayout'");
  }

  @Override public void unbind(T target) {
    target.mPulltofreshlistview = null;
    target.emptylayout = null;
  }
}
