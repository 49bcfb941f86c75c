/*
 * Copies references to eleven views from an inflated layout into the matching fields of a
 * ShareAwardsActivity, and clears them again. bind looks up each view by its resource id in source
 * through the ButterKnife finder and casts it to the field's declared type. unbind sets the same
 * eleven fields back to null. bind must run after the layout is in place, because every lookup is
 * required.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * T is bounded by ShareAwardsActivity, so bind and unbind can assign its package-private view
 * fields directly from this package.
 */
public class ShareAwardsActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.ShareAwardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not present in source, and castView fails when the
    // found view does not match the field type; the quoted field description is used in that error
    // message.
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
    view = finder.findRequiredView(source, R.id.guize, "field 'mGuize'");
    target.mGuize = finder.castView(view, R.id.guize, "field 'mGuize'");
    view = finder.findRequiredView(source, R.id.share_image, "field 'mShareImage'");
    target.mShareImage = finder.castView(view, R.id.share_image, "field 'mShareImage'");
    view = finder.findRequiredView(source, R.id.share_fitname, "field 'mShareFitname'");
    target.mShareFitname = finder.castView(view, R.id.share_fitname, "field 'mShareFitname'");
    view = finder.findRequiredView(source, R.id.share_context, "field 'mShareContext'");
    target.mShareContext = finder.castView(view, R.id.share_context, "field 'mShareContext'");
    view = finder.findRequiredView(source, R.id.share_imageurl, "field 'mShareImageurl'");
    target.mShareImageurl = finder.castView(view, R.id.share_imageurl, "field 'mShareImageurl'");
    view = finder.findRequiredView(source, R.id.present, "field 'mPresent'");
    target.mPresent = finder.castView(view, R.id.present, "field 'mPresent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references releases the views. Any use of these fields after unbind reads null.
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mGuize = null;
    target.mShareImage = null;
    target.mShareFitname = null;
    target.mShareContext = null;
    target.mShareImageurl = null;
    target.mPresent = null;
  }
}
