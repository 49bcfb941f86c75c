/*
 * Binds LiveAnswerRuleActivity's back image and WebView, finding each by id as a required view and
 * casting it to its field type, and nulls both fields on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class LiveAnswerRuleActivity$$ViewBinder<T extends LiveAnswerRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_back, "field 'mImageBack'");
    target.mImageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'mImageBack'");
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the two fields set in bind.
    target.mImageBack = null;
    target.mWebView = null;
  }
}
