/*
 * Binds MyHistoryLiveActivity's pager, two radio buttons, radio group and two divider views by ID,
 * and nulls them again in unbind. The four typed views go through castView. line1 and line2 are
 * plain View fields and take the found view directly.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyHistoryLiveActivity$$ViewBinder<T extends MyHistoryLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so if any of these IDs is missing from the source, the
    // bind fails and reports the quoted field name.
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    target.analyze_viewpager = finder.castView(view, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    view = finder.findRequiredView(source, R.id.rabNew, "field 'rabNew'");
    target.rabNew = finder.castView(view, R.id.rabNew, "field 'rabNew'");
    view = finder.findRequiredView(source, R.id.rabOld, "field 'rabOld'");
    target.rabOld = finder.castView(view, R.id.rabOld, "field 'rabOld'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  /**
   * Clears all six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.analyze_viewpager = null;
    target.rabNew = null;
    target.rabOld = null;
    target.radioGroup = null;
    target.line1 = null;
    target.line2 = null;
  }
}
