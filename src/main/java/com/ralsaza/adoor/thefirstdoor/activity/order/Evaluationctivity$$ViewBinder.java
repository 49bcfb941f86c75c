/*
 * Copies six views from the complaint-result layout into an Evaluationctivity, and clears them in
 * unbind. Each id is found in source and cast to the field's type, and unbind nulls the same six
 * fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class Evaluationctivity$$ViewBinder<T extends Evaluationctivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder raises an error naming the quoted field when an id is missing or has the wrong view
   * type, so the layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    target.tvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.evaluation_status, "field 'evaluationStatus'");
    target.evaluationStatus = finder.castView(view, R.id.evaluation_status, "field 'evaluationStatus'");
    view = finder.findRequiredView(source, R.id.evaluation_why, "field 'evaluationWhy'");
    target.evaluationWhy = finder.castView(view, R.id.evaluation_why, "field 'evaluationWhy'");
    view = finder.findRequiredView(source, R.id.evaluation_end, "field 'evaluationEnd'");
    target.evaluationEnd = finder.castView(view, R.id.evaluation_end, "field 'evaluationEnd'");
    view = finder.findRequiredView(source, R.id.evaluation_end_ll, "field 'evaluationEndLl'");
    target.evaluationEndLl = finder.castView(view, R.id.evaluation_end_ll, "field 'evaluationEndLl'");
  }

  /**
   * After this call the bound fields are null, so no late callback should touch them.
   */
  @Override public void unbind(T target) {
    target.tvTopBarTitle = null;
    target.tvTopBarRightText = null;
    target.evaluationStatus = null;
    target.evaluationWhy = null;
    target.evaluationEnd = null;
    target.evaluationEndLl = null;
  }
}
