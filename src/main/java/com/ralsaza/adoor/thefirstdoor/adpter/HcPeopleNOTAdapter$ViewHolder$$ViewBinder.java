/*
 * Connects each field of HcPeopleNOTAdapter.ViewHolder to a view in the row layout, then
 * disconnects them. bind finds nine views by id in source, one more than the other row binders
 * here: mZhiboo, bound to id zhibo. It casts each view to its field's type. unbind nulls all nine
 * fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class HcPeopleNOTAdapter$ViewHolder$$ViewBinder<T extends HcPeopleNOTAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id or a wrong view type stops binding with an error naming
   * the field in the last argument. A layout without a zhibo view therefore cannot be used with
   * this holder.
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
    view = finder.findRequiredView(source, R.id.zhibo, "field 'mZhiboo'");
    target.mZhiboo = finder.castView(view, R.id.zhibo, "field 'mZhiboo'");
  }

  /**
   * Afterwards the holder holds no views; its fields stay null until the next bind.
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
    target.mZhiboo = null;
  }
}
