/*
 * Binds the eight views that SimilarityAct declares with @Bind. bind looks each one up by its
 * resource id in the given source and casts it into the matching field, and unbind sets the same
 * fields back to null. Each string passed along names the target field, so a failed lookup or cast
 * can report which field it was.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class SimilarityAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.SimilarityAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so
    // every field set here is non-null once bind returns.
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
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sift_show, "field 'mSiftShow'");
    target.mSiftShow = finder.castView(view, R.id.sift_show, "field 'mSiftShow'");
    view = finder.findRequiredView(source, R.id.activity_similarity, "field 'mActivitySimilarity'");
    target.mActivitySimilarity = finder.castView(view, R.id.activity_similarity, "field 'mActivitySimilarity'");
  }

  @Override
  public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mSiftShow = null;
    target.mActivitySimilarity = null;
  }
}
