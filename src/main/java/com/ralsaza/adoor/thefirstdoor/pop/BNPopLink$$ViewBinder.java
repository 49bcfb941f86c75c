/*
 * Fills BNPopLink's canal, sure and linear_sure fields for ButterKnife and fails with the quoted
 * field name if a view is missing or of the wrong type.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BNPopLink$$ViewBinder<T extends BNPopLink> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.canal, "field 'mCanal'");
    target.mCanal = finder.castView(view, R.id.canal, "field 'mCanal'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view = finder.findRequiredView(source, R.id.linear_sure, "field 'mLinearSure'");
    target.mLinearSure = finder.castView(view, R.id.linear_sure, "field 'mLinearSure'");
  }

  /**
   * Sets all three fields back to null so the activity keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mCanal = null;
    target.mSure = null;
    target.mLinearSure = null;
  }
}
