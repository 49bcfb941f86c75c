/*
 * Binds and releases the ten view fields of TakeMoneyActivity for ButterKnife. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. unbind sets
 * the same fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.takemoney;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * It is generic over T so the same binder serves TakeMoneyActivity and any subclass of it.
 */
public class TakeMoneyActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.takemoney.TakeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the string passed along names the field so a missing view can
    // be reported against it. castView then casts to the declared field type.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.iamge_share, "field 'mIamgeShare'");
    target.mIamgeShare = finder.castView(view, R.id.iamge_share, "field 'mIamgeShare'");
    view = finder.findRequiredView(source, R.id.iamge_save, "field 'mIamgeSave'");
    target.mIamgeSave = finder.castView(view, R.id.iamge_save, "field 'mIamgeSave'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  /**
   * Clearing every field drops the target's references to the views, so they read as null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mIamgeShare = null;
    target.mIamgeSave = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mWebView = null;
  }
}
