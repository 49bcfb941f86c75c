/*
 * Binds the thirteen views RecodeCashActivity uses, covering the title bar, the record list, the
 * total, the date chooser and the empty-state views, to its fields, and nulls them on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class RecodeCashActivity$$ViewBinder<T extends RecodeCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. The description string names the target field, so a missing or wrongly
   * typed view is reported against that field.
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
    // The list field is bound to the view with id ll_recode, and that view must be a
    // PullToRefreshSwipeMenuListView for castView to succeed.
    view = finder.findRequiredView(source, R.id.ll_recode, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.ll_recode, "field 'mPulltofreshlistview'");
    // The total text field keeps the name cash_total, which differs from the m-prefixed names of
    // the other fields.
    view = finder.findRequiredView(source, R.id.cash_total, "field 'cash_total'");
    target.cash_total = finder.castView(view, R.id.cash_total, "field 'cash_total'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate'");
    target.mTvChooseDate = finder.castView(view, R.id.tv_choose_date, "field 'mTvChooseDate'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
  }

  /**
   * Releasing every bound field lets the views be collected with the layout. Each field set in
   * bind is nulled here.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mPulltofreshlistview = null;
    target.cash_total = null;
    target.mShowMore = null;
    target.mTitle = null;
    target.mTvTime = null;
    target.mTvChooseDate = null;
    target.mEmptyText = null;
    target.mEmptyLayout = null;
  }
}
