/*
 * Binds BindWXActivity's two views: bind looks up btn_bind and back in source, requires each to
 * exist, and casts it into mBtnBind or mBack, while unbind clears both fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BindWXActivity$$ViewBinder<T extends BindWXActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind'");
    target.mBtnBind = finder.castView(view, R.id.btn_bind, "field 'mBtnBind'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
  }

  /**
   * Nulling both fields drops the target's references to these views.
   */
  @Override public void unbind(T target) {
    target.mBtnBind = null;
    target.mBack = null;
  }
}
