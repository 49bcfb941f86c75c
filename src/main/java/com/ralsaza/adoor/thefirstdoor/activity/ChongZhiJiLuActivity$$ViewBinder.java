/*
 * Copies thirteen views of a ChongZhiJiLuActivity into its fields: the title bar parts, the
 * recharge total, the list, the date controls and the empty-state views. bind looks each one up by
 * id as a required view and casts it to the field's type; unbind nulls every field it set.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ChongZhiJiLuActivity$$ViewBinder<T extends ChongZhiJiLuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the layout must contain every id here or binding fails on that
   * field's name.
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
    view = finder.findRequiredView(source, R.id.rechargeTotal, "field 'mRechargeTotal'");
    target.mRechargeTotal = finder.castView(view, R.id.rechargeTotal, "field 'mRechargeTotal'");
    // The id "lv" fills the field mPulltofreshlistview, so the id name and the field name do not
    // match.
    view = finder.findRequiredView(source, R.id.lv, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.lv, "field 'mPulltofreshlistview'");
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
    // The activity also fetches this same layout by id to use it as the list's empty view.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
  }

  /**
   * Clears the same thirteen fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mRechargeTotal = null;
    target.mPulltofreshlistview = null;
    target.mShowMore = null;
    target.mTitle = null;
    target.mTvTime = null;
    target.mTvChooseDate = null;
    target.mEmptyText = null;
    target.mEmptyLayout = null;
  }
}
