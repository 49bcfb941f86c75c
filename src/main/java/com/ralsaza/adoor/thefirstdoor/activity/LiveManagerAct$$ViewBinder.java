/*
 * Connects LiveManagerAct's @Bind fields to the views in its layout for ButterKnife. bind looks up
 * each id in source with findRequiredView, casts it with castView when the field has a typed
 * widget, and stores it on the activity. unbind sets the same ten fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class LiveManagerAct$$ViewBinder<T extends LiveManagerAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is missing from source, ButterKnife raises an error, and the
   * quoted string names the field in that error. The order of the lookups does not matter, because
   * each one is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rabNew, "field 'rabNew'");
    target.rabNew = finder.castView(view, R.id.rabNew, "field 'rabNew'");
    view = finder.findRequiredView(source, R.id.rabOld, "field 'rabOld'");
    target.rabOld = finder.castView(view, R.id.rabOld, "field 'rabOld'");
    view = finder.findRequiredView(source, R.id.rabRent, "field 'rabRent'");
    target.rabRent = finder.castView(view, R.id.rabRent, "field 'rabRent'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // The line1 to line3 underline fields are typed as plain View, so the found view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.searchName, "field 'mSearchName'");
    target.mSearchName = finder.castView(view, R.id.searchName, "field 'mSearchName'");
    view = finder.findRequiredView(source, R.id.lvNewHouse, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.lvNewHouse, "field 'mPulltofreshlistview'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
  }

  /**
   * Clears every reference that bind set, so the activity no longer holds these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rabNew = null;
    target.rabOld = null;
    target.rabRent = null;
    target.radioGroup = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.mSearchName = null;
    target.mPulltofreshlistview = null;
    target.mEmptyText = null;
  }
}
