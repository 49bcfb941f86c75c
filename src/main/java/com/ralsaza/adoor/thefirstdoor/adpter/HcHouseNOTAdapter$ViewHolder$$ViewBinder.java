package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Finds each ViewHolder field's view in the row by id. A missing id or a wrong view type fails at
 * bind time. The ids and field names must stay in step with the ViewHolder.
 */
public class HcHouseNOTAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.adpter.HcHouseNOTAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.zhibo, "field 'mZhiboo'");
    target.mZhiboo = finder.castView(view, R.id.zhibo, "field 'mZhiboo'");
  }

  /**
   * Clears every bound field. A field added to bind must be cleared here too.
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
    target.mZhiboo = null;
  }
}
