/*
 * Binds the map fragment's seven view fields to views found by resource id in a layout source,
 * then clears them again. bind does a required lookup for each field and, for every field except
 * mLine1 and mLine2, casts the view to the field's declared type. unbind nulls the same seven
 * fields, so the fragment drops its view references once its view is torn down.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MMmapFragment$$ViewBinder<T extends MMmapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field, so a failed lookup or cast can report which
   * field it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rabNew, "field 'mRabNew'");
    target.mRabNew = finder.castView(view, R.id.rabNew, "field 'mRabNew'");
    view = finder.findRequiredView(source, R.id.rabOld, "field 'mRabOld'");
    target.mRabOld = finder.castView(view, R.id.rabOld, "field 'mRabOld'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    // No cast here: mLine1 and mLine2 are declared as plain View, so the found view is assigned as
    // is.
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  /**
   * Must stay in step with bind: every field assigned there is set to null here.
   */
  @Override public void unbind(T target) {
    target.mRabNew = null;
    target.mRabOld = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine = null;
    target.mFlContent = null;
  }
}
