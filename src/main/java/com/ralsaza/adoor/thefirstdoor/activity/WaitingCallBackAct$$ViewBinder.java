/*
 * Wires the widget fields of a WaitingCallBackAct to views in its layout for ButterKnife, and
 * clears them again. bind looks up each id in source through the Finder and casts the view to the
 * field's type, one field at a time; unbind sets the same twelve fields to null. Both methods must
 * list the same fields, so a field added to one belongs in the other too.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * T is bounded by WaitingCallBackAct so this class can assign the target's package-visible fields
 * directly.
 */
public class WaitingCallBackAct$$ViewBinder<T extends WaitingCallBackAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source and uses the quoted field text in its
   * message, so a layout lacking any of these ids stops binding at the first gap. castView then
   * converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_show, "field 'mImageShow'");
    target.mImageShow = finder.castView(view, R.id.image_show, "field 'mImageShow'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    view = finder.findRequiredView(source, R.id.rank3, "field 'mRank3'");
    target.mRank3 = finder.castView(view, R.id.rank3, "field 'mRank3'");
    view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
    target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.ll_nick, "field 'mLlNick'");
    target.mLlNick = finder.castView(view, R.id.ll_nick, "field 'mLlNick'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.hiht_tv, "field 'mHihtTv'");
    target.mHihtTv = finder.castView(view, R.id.hiht_tv, "field 'mHihtTv'");
    view = finder.findRequiredView(source, R.id.over_finsh, "field 'mOverFinsh'");
    target.mOverFinsh = finder.castView(view, R.id.over_finsh, "field 'mOverFinsh'");
  }

  /**
   * After this call every bound field reads null, so the target no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mImageShow = null;
    target.mIvItemPortrait3 = null;
    target.mRank3 = null;
    target.mInfo3 = null;
    target.mNickname = null;
    target.mSex = null;
    target.mLlNick = null;
    target.mProjectName = null;
    target.mHouseType = null;
    target.mTitle = null;
    target.mHihtTv = null;
    target.mOverFinsh = null;
  }
}
