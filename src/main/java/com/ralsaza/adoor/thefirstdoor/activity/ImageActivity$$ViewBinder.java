/*
 * Fills each of the ten view fields of an ImageActivity from the inflated layout and clears them
 * again. bind looks up every id through the ButterKnife finder, casts the view to the field's
 * widget type and stores it on the target. The back-arrow view also gets a click listener that
 * calls the activity's goback(). bind must run after the layout is set, as ImageActivity.onCreate
 * does, and unbind nulls exactly the fields bind filled.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsaza.adoor.thefirstdoor.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception whose message includes the description in the last
    // argument if the id is absent, so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.vp_image_home, "field 'vpImageHome'");
    target.vpImageHome = (ImageView) finder.castView(view, R.id.vp_image_home, "field 'vpImageHome'");
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = (ImageView) finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = (ImageView) finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = (TextView) finder.castView(view, R.id.r_text, "field 'mRText'");
    // The description names both the field and the method because this one view backs the mLImage
    // field and the goback() click handler.
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage' and method 'goback'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been handled,
    // so a fast double tap calls goback() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goback();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (LinearLayout) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iamge_share, "field 'mIamgeShare'");
    target.mIamgeShare = (ImageView) finder.castView(view, R.id.iamge_share, "field 'mIamgeShare'");
    view = finder.findRequiredView(source, R.id.iamge_save, "field 'mIamgeSave'");
    target.mIamgeSave = (ImageView) finder.castView(view, R.id.iamge_save, "field 'mIamgeSave'");
  }

  /**
   * After this call the target's view fields are null, so any code that touches them afterwards
   * must not run.
   */
  @Override public void unbind(T target) {
    target.vpImageHome = null;
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mIamgeShare = null;
    target.mIamgeSave = null;
  }
}
