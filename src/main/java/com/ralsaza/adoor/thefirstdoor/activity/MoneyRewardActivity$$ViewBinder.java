/*
 * Fills the nine view fields of MoneyRewardActivity with views looked up by id in a source, and
 * clears them again. bind asks the ButterKnife finder for each required id, which fails with the
 * quoted field name when the id is absent. It then casts the view to the field's declared type.
 * unbind nulls the same nine fields, so bind must run before any field is used and unbind when the
 * views go away.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MoneyRewardActivity$$ViewBinder<T extends MoneyRewardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches. The quoted string in each call only labels the error
   * message for that field.
   */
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
    view = finder.findRequiredView(source, R.id.release, "field 'mRelease'");
    target.mRelease = finder.castView(view, R.id.release, "field 'mRelease'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.reword_num, "field 'mRewordNum'");
    target.mRewordNum = finder.castView(view, R.id.reword_num, "field 'mRewordNum'");
    view = finder.findRequiredView(source, R.id.reword_ablenum, "field 'mRewordAblenum'");
    target.mRewordAblenum = finder.castView(view, R.id.reword_ablenum, "field 'mRewordAblenum'");
  }

  /**
   * Must null exactly the fields that bind sets. A field added to only one of the two methods
   * would be left unfilled or keep a stale view.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mRelease = null;
    target.mTitle = null;
    target.mRewordNum = null;
    target.mRewordAblenum = null;
  }
}
