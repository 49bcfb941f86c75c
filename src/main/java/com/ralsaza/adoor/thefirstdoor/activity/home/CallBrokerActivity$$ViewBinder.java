/*
 * Binds the three views that CallBrokerActivity marks with @Bind by finding each id in the source,
 * casting it to the field's type and storing it, and unbind sets the same three fields back to
 * null. ButterKnife's findRequiredView fails the whole bind if any id is missing from the layout.
 */
package com.ralsaza.adoor.thefirstdoor.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class CallBrokerActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.home.CallBrokerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views, so the activity holds no view references after
    // unbinding.
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.radiogroup = null;
  }
}
