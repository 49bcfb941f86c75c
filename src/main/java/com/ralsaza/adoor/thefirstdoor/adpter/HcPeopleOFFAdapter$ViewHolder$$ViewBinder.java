/*
 * Connects each field of HcPeopleOFFAdapter.ViewHolder to a view in the row layout, then
 * disconnects them. bind looks up eight views by id in source and casts each to its field's type.
 * unbind sets the same eight fields to null. Only these fields are assigned, so they must match
 * the holder's @Bind fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class HcPeopleOFFAdapter$ViewHolder$$ViewBinder<T extends HcPeopleOFFAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id or a view of the wrong type fails binding at once, with
   * a message naming the field given as the last argument.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.ImgPortrait, "field 'mImgPortrait'");
    target.mImgPortrait = finder.castView(view, R.id.ImgPortrait, "field 'mImgPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tvCount, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.progress_name, "field 'mProgressName'");
    target.mProgressName = finder.castView(view, R.id.progress_name, "field 'mProgressName'");
    view = finder.findRequiredView(source, R.id.city_name, "field 'mCityName'");
    target.mCityName = finder.castView(view, R.id.city_name, "field 'mCityName'");
  }

  /**
   * Leaves every field null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mBackground = null;
    target.mImgPortrait = null;
    target.mRank = null;
    target.mRl = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mProgressName = null;
    target.mCityName = null;
  }
}
