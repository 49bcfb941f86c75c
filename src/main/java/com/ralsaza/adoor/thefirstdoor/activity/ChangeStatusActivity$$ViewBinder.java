/*
 * Fills the two role buttons of a ChangeStatusActivity from a view source, casting each required
 * view into its field. unbind sets both fields back to null so the activity no longer holds the
 * views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ChangeStatusActivity$$ViewBinder<T extends ChangeStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error ButterKnife raises when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.isbroker, "field 'mIsbroker'");
    target.mIsbroker = finder.castView(view, R.id.isbroker, "field 'mIsbroker'");
    view = finder.findRequiredView(source, R.id.notbroker, "field 'mNotbroker'");
    target.mNotbroker = finder.castView(view, R.id.notbroker, "field 'mNotbroker'");
  }

  @Override public void unbind(T target) {
    target.mIsbroker = null;
    target.mNotbroker = null;
  }
}
