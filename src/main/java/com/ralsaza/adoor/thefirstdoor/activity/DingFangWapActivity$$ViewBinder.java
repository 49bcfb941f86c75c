/*
 * Fills the six view fields of the rules web page activity by looking up each resource id and
 * casting it to the field's type, and unbind sets them all to null again. Every lookup is
 * required, so a layout that is missing an id, or holds a view of another class under it, fails
 * during bind rather than leaving a field null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class DingFangWapActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.DingFangWapActivity> implements ButterKnife.ViewBinder<T> {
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
    // aboutus must resolve to a WebView, since that is the declared type of the field it fills.
    view = finder.findRequiredView(source, R.id.aboutus, "field 'mAboutus'");
    target.mAboutus = finder.castView(view, R.id.aboutus, "field 'mAboutus'");
  }

  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mAboutus = null;
  }
}
