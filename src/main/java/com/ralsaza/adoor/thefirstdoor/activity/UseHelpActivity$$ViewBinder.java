/*
 * Connects the six view fields of UseHelpActivity, including its WebView, to views in a layout,
 * and clears them again. bind looks up each id in source, fails with the quoted field description
 * when a view is absent, and casts the view to the field's type. unbind nulls the same fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class UseHelpActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.UseHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from the ids they bind, for example r_image to mRImage, so both sides of
    // each pair must be kept in step when either is renamed.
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
    view = finder.findRequiredView(source, R.id.usehelp, "field 'mUsehelp'");
    target.mUsehelp = finder.castView(view, R.id.usehelp, "field 'mUsehelp'");
  }

  /**
   * Clears the fields in the same set that bind filled, so the activity releases every view it was
   * given.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mUsehelp = null;
  }
}
