/*
 * Binds fourteen views of the top-list layout to the activity's fields by resource id and nulls
 * all of them on unbind. Every lookup is required, so a layout that lacks any of these ids makes
 * bind fail, and the quoted field name goes into that error message.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BNContributeTopListActivity$$ViewBinder<T extends BNContributeTopListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each castView casts the found view to the declared type of its field, so a field whose type
   * does not match the view in the layout fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.rabNew, "field 'mRabNew'");
    target.mRabNew = finder.castView(view, R.id.rabNew, "field 'mRabNew'");
    view = finder.findRequiredView(source, R.id.rabOld, "field 'mRabOld'");
    target.mRabOld = finder.castView(view, R.id.rabOld, "field 'mRabOld'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // mLine1 and mLine2 are plain View fields, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.activity_bncontribute_top_list, "field 'mActivityBncontributeTopList'");
    target.mActivityBncontributeTopList = finder.castView(view, R.id.activity_bncontribute_top_list, "field 'mActivityBncontributeTopList'");
  }

  /**
   * Clears every bound field so the activity no longer refers to its views after unbinding; it
   * must cover the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mRabNew = null;
    target.mRabOld = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mPager = null;
    target.mActivityBncontributeTopList = null;
  }
}
