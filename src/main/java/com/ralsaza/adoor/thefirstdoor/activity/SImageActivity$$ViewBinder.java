/*
 * Binds SImageActivity's eight view fields to their layout ids and nulls them again in unbind. The
 * left image view also gets a click listener that calls target.goback, so tapping it runs the same
 * routing as the back key.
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

public class SImageActivity$$ViewBinder<T extends SImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required. findRequiredView throws with the field name if the id is missing,
    // and castView checks the view's type.
    View view;
    view = finder.findRequiredView(source, R.id.vp_image_home, "field 'vpImageHome'");
    target.vpImageHome = finder.castView(view, R.id.vp_image_home, "field 'vpImageHome'");
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    // The description names both the field and goback because the view found here serves both.
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage' and method 'goback'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls goback once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goback();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same eight fields that bind assigned.
    target.vpImageHome = null;
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
  }
}
