/*
 * Connects each widget field of the followed-house row holder to its view in an inflated row. bind
 * looks up each field's view by resource id and casts it to the field's declared type. unbind
 * clears the same ten fields so the holder no longer references the row's views. ButterKnife runs
 * bind when the holder's constructor passes itself and the row view to ButterKnife.bind.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyFollowHouseAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.adpter.MyFollowHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted field name goes
    // into the message. castView fails in the same way if the view is not the field's type. A
    // layout missing any of these ids therefore fails when the holder is built, not later with a
    // null field.
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.image_sex, "field 'mImageSex'");
    target.mImageSex = finder.castView(view, R.id.image_sex, "field 'mImageSex'");
    view = finder.findRequiredView(source, R.id.tv_projectname, "field 'mTvProjectname'");
    target.mTvProjectname = finder.castView(view, R.id.tv_projectname, "field 'mTvProjectname'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.house_image, "field 'mHouseImage'");
    target.mHouseImage = finder.castView(view, R.id.house_image, "field 'mHouseImage'");
    view = finder.findRequiredView(source, R.id.house_image1, "field 'mHouseImage1'");
    target.mHouseImage1 = finder.castView(view, R.id.house_image1, "field 'mHouseImage1'");
    view = finder.findRequiredView(source, R.id.house_image2, "field 'mHouseImage2'");
    target.mHouseImage2 = finder.castView(view, R.id.house_image2, "field 'mHouseImage2'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
  }

  /**
   * Sets each field assigned in bind back to null. After this the holder has to be bound again
   * before its widgets are touched.
   */
  @Override public void unbind(T target) {
    target.mPortrait = null;
    target.mLevel = null;
    target.mTvNickname = null;
    target.mImageSex = null;
    target.mTvProjectname = null;
    target.mTvTime = null;
    target.mHouseImage = null;
    target.mHouseImage1 = null;
    target.mHouseImage2 = null;
    target.mTvNum = null;
  }
}
