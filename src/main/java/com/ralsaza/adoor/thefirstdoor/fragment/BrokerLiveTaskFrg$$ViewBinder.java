/*
 * Connects a BrokerLiveTaskFrg to its layout: bind looks up the list view and the empty-state
 * layout by id and assigns them to the target's fields, and unbind clears both fields to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BrokerLiveTaskFrg$$ViewBinder<T extends BrokerLiveTaskFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, so both ids
    // must exist in the layout.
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
