/*
 * Connects the evaluation-complete screen's views to the twelve fields of EvaluateCompleteActivity
 * and clears them again. bind looks up each id in the given source, casts the view to the field's
 * type and stores it. unbind sets the same twelve fields to null so the target no longer holds
 * those views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class EvaluateCompleteActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.EvaluateCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type stops binding with an
    // error naming the quoted field. Every id here must therefore exist in the layout held by
    // source.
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
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.duigou, "field 'mDuigou'");
    target.mDuigou = finder.castView(view, R.id.duigou, "field 'mDuigou'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'mTextView17'");
    target.mTextView17 = finder.castView(view, R.id.textView17, "field 'mTextView17'");
    view = finder.findRequiredView(source, R.id.tuijian_title, "field 'mTuijianTitle'");
    target.mTuijianTitle = finder.castView(view, R.id.tuijian_title, "field 'mTuijianTitle'");
    // mRecommend receives the grid that EvaluateCompleteActivity later fills with recommendations
    // and listens to for item taps.
    view = finder.findRequiredView(source, R.id.recommend, "field 'mRecommend'");
    target.mRecommend = finder.castView(view, R.id.recommend, "field 'mRecommend'");
    view = finder.findRequiredView(source, R.id.activity_evaluate_complete, "field 'mActivityEvaluateComplete'");
    target.mActivityEvaluateComplete = finder.castView(view, R.id.activity_evaluate_complete, "field 'mActivityEvaluateComplete'");
  }

  @Override
  public void unbind(T target) {
    // The nulling mirrors bind field for field. A field added to bind but not here would keep its
    // view after unbind.
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mDuigou = null;
    target.mTextView17 = null;
    target.mTuijianTitle = null;
    target.mRecommend = null;
    target.mActivityEvaluateComplete = null;
  }
}
