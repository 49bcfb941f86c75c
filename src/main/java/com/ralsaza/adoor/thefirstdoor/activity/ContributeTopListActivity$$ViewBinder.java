/*
 * Fills ContributeTopListActivity's nine @Bind fields from a layout and clears them again. bind
 * finds each id through the finder, failing with the quoted field description when a required view
 * is missing, and casts the view to the field's type; the toplist id feeds the pull-to-refresh
 * list field. unbind nulls the same nine fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class ContributeTopListActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(activity), source is that activity and each lookup searches its content
   * view.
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
    view = finder.findRequiredView(source, R.id.toplist, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.toplist, "field 'mPulltofreshlistview'");
    view = finder.findRequiredView(source, R.id.reward_num, "field 'mRewardNum'");
    target.mRewardNum = finder.castView(view, R.id.reward_num, "field 'mRewardNum'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
    // The field is declared as a plain View, so the found view is stored as is, with no castView
    // call.
    view = finder.findRequiredView(source, R.id.trans_view, "field 'tran_view'");
    target.tran_view = view;
  }

  /**
   * Every field set in bind is reset here, leaving the target holding no views.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mPulltofreshlistview = null;
    target.mRewardNum = null;
    target.mEmptyText = null;
    target.tran_view = null;
  }
}
