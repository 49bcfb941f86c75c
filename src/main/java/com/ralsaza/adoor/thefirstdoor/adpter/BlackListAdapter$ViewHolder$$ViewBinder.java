/*
 * Fills the black-list row holder's six view fields from an inflated row by id, casting each to
 * its declared type, and nulls them again on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BlackListAdapter$ViewHolder$$ViewBinder<T extends BlackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, naming the field, when the id is missing from
   * activity_blacklist_item, so the holder constructor fails rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.imgRank, "field 'mImgRank'");
    target.mImgRank = finder.castView(view, R.id.imgRank, "field 'mImgRank'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    view = finder.findRequiredView(source, R.id.tv_uuid, "field 'mTvUuid'");
    target.mTvUuid = finder.castView(view, R.id.tv_uuid, "field 'mTvUuid'");
    view = finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention'");
    target.mBtnAttention = finder.castView(view, R.id.btn_attention, "field 'mBtnAttention'");
  }

  /**
   * Clears the same six fields that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mImgRank = null;
    target.mNickname = null;
    target.mImgSex = null;
    target.mTvUuid = null;
    target.mBtnAttention = null;
  }
}
