/*
 * Connects each field of HcHouseOFFAdapter.ViewHolder to a view in the row layout, then
 * disconnects them. bind looks up eight views by id in source and casts each one to the type of
 * its field. unbind sets the same eight fields back to null. Only the fields listed here get a
 * value, so they must match the holder's @Bind fields one for one.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class HcHouseOFFAdapter$ViewHolder$$ViewBinder<T extends HcHouseOFFAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If the layout lacks any of these ids, or a view has the wrong type,
   * binding fails at once with a message that names the field given as the last argument. The
   * field is never left silently null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background, "field 'mBackground'");
  }

  /**
   * Drops the holder's references to the row's views. All eight fields stay null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.mImgPortrait = null;
    target.mRank = null;
    target.mRl = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mProgressName = null;
    target.mCityName = null;
    target.mBackground = null;
  }
}
