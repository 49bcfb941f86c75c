/*
 * Binds each view field of an HSiftAdapter.ViewHolder to the view with the matching id inside a
 * row, and clears those fields again on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HSiftAdapter$ViewHolder$$ViewBinder<T extends HSiftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of the ten fields, findRequiredView looks up the id in source and castView turns it
   * into the field's declared type. The quoted description names the field in ButterKnife's error,
   * so a layout missing any of these ids fails during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_img, "field 'mRlImg'");
    target.mRlImg = finder.castView(view, R.id.rl_img, "field 'mRlImg'");
    view = finder.findRequiredView(source, R.id.ImgPortrait, "field 'mImgPortrait'");
    target.mImgPortrait = finder.castView(view, R.id.ImgPortrait, "field 'mImgPortrait'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.count, "field 'mCount'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.house_name, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.dashang, "field 'mDashang'");
    target.mDashang = finder.castView(view, R.id.dashang, "field 'mDashang'");
    view = finder.findRequiredView(source, R.id.livetype, "field 'mLiveType'");
    target.mLiveType = finder.castView(view, R.id.livetype, "field 'mLiveType'");
  }

  /**
   * Nulls every field set in bind so the holder stops pointing at the row's views; a field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mRlImg = null;
    target.mImgPortrait = null;
    target.mLevel = null;
    target.mRl = null;
    target.mTvName = null;
    target.mCount = null;
    target.mHouseName = null;
    target.mCity = null;
    target.mDashang = null;
    target.mLiveType = null;
  }
}
