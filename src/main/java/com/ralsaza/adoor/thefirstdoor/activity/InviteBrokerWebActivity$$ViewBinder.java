/*
 * Binds the six views of the invite-broker web screen into an InviteBrokerWebActivity through
 * ButterKnife's Finder. bind looks up each required view by resource id, casts it and stores it in
 * the matching field, and unbind nulls those same six fields. bind has to run before the activity
 * reads any of these fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class InviteBrokerWebActivity$$ViewBinder<T extends InviteBrokerWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails, quoting the field description, when the id
   * is absent from source. castView then converts the view to the field's declared type, using the
   * same description in its error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.aboutus, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.aboutus, "field 'mWebView'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mWebView = null;
  }
}
