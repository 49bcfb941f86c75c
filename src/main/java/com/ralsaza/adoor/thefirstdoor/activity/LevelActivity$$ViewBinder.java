/*
 * Looks up each view that LevelActivity declares with @Bind in the given source and stores it in
 * the matching field, then clears those fields again on unbind. Every lookup is required, so the
 * layout must contain all six ids with the expected widget types.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class LevelActivity$$ViewBinder<T extends LevelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id and then casts it to the field's type.
   * ButterKnife's finder throws if an id is absent or the view has another type, and it names the
   * field from the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = (ImageView) finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = (View) finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = (View) finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = (TextView) finder.castView(view, R.id.r_text, "field 'mRText'");
    view = (View) finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = (View) finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = (TextView) finder.castView(view, R.id.level, "field 'mLevel'");
  }

  /**
   * Nulls every bound field so the activity no longer holds the views after unbind.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mLevel = null;
  }
}
