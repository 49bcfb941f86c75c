/*
 * Binds MySaleFragment's eight view fields to views in the inflated layout, and later clears them.
 * bind looks up each id through the Finder and casts it when the field type is narrower than View.
 * unbind nulls the same eight fields, so the fragment keeps no view references once its view is
 * torn down.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class MySaleFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.MySaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.raball, "field 'mRaball'");
    target.mRaball = finder.castView(view, R.id.raball, "field 'mRaball'");
    view = finder.findRequiredView(source, R.id.rabwait, "field 'mRabwait'");
    target.mRabwait = finder.castView(view, R.id.rabwait, "field 'mRabwait'");
    view = finder.findRequiredView(source, R.id.rabalready, "field 'mRabalready'");
    target.mRabalready = finder.castView(view, R.id.rabalready, "field 'mRabalready'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // The three underline fields are declared as plain View, so the found view is assigned without
    // a castView call.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  /**
   * Clears exactly the fields that bind set, leaving code that null-checks them able to detect a
   * destroyed view.
   */
  @Override public void unbind(T target) {
    target.mRaball = null;
    target.mRabwait = null;
    target.mRabalready = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
    target.mRecycleview = null;
  }
}
