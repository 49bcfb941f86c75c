/*
 * ButterKnife binder for Lead05Fragment. bind finds the required lead_iv and login_app views in
 * source and fails if either is missing, then casts them into mLeadIv and mLoginApp. unbind sets
 * both fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class Lead05Fragment$$ViewBinder<T extends Lead05Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lead_iv, "field 'mLeadIv'");
    target.mLeadIv = finder.castView(view, R.id.lead_iv, "field 'mLeadIv'");
    view = finder.findRequiredView(source, R.id.login_app, "field 'mLoginApp'");
    target.mLoginApp = finder.castView(view, R.id.login_app, "field 'mLoginApp'");
  }

  @Override public void unbind(T target) {
    target.mLeadIv = null;
    target.mLoginApp = null;
  }
}
