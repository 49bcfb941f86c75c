/*
 * Connects the six annotated view fields of FreePublshActivity to views in its layout by ID, and
 * sets them back to null on unbind. Each view is looked up as required, so a missing ID fails the
 * lookup with the quoted field name in its error.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class FreePublshActivity$$ViewBinder<T extends FreePublshActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    target.analyze_viewpager = finder.castView(view, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    view = finder.findRequiredView(source, R.id.rabNew, "field 'rabNew'");
    target.rabNew = finder.castView(view, R.id.rabNew, "field 'rabNew'");
    view = finder.findRequiredView(source, R.id.rabOld, "field 'rabOld'");
    target.rabOld = finder.castView(view, R.id.rabOld, "field 'rabOld'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 and line2 are declared as plain View, so they are assigned without castView.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  @Override public void unbind(T target) {
    target.analyze_viewpager = null;
    target.rabNew = null;
    target.rabOld = null;
    target.radioGroup = null;
    target.line1 = null;
    target.line2 = null;
  }
}
