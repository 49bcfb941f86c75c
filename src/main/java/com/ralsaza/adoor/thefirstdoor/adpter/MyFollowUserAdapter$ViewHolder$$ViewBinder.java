/*
 * Connects each widget field of the followed-user row holder to its view in an inflated row. bind
 * finds each view by resource id and casts it to the field's declared type. unbind nulls the same
 * nine fields so the holder stops referencing the row. ButterKnife runs bind when the holder's
 * constructor calls ButterKnife.bind with itself and the row view.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyFollowUserAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.adpter.MyFollowUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source.
    // castView does the same when the view's type does not match. A layout lacking any of these
    // nine ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.image_sex, "field 'mImageSex'");
    target.mImageSex = finder.castView(view, R.id.image_sex, "field 'mImageSex'");
    view = finder.findRequiredView(source, R.id.tv_uuid, "field 'mTvUuid'");
    target.mTvUuid = finder.castView(view, R.id.tv_uuid, "field 'mTvUuid'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_time_now, "field 'mTvTimeNow'");
    target.mTvTimeNow = finder.castView(view, R.id.tv_time_now, "field 'mTvTimeNow'");
    view = finder.findRequiredView(source, R.id.tv_wacthnum, "field 'mTvWacthnum'");
    target.mTvWacthnum = finder.castView(view, R.id.tv_wacthnum, "field 'mTvWacthnum'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'mImageRight'");
    target.mImageRight = finder.castView(view, R.id.image_right, "field 'mImageRight'");
  }

  /**
   * Clears each field set in bind. The holder must be bound again before its widgets are used.
   */
  @Override public void unbind(T target) {
    target.mPortrait = null;
    target.mLevel = null;
    target.mTvNickname = null;
    target.mImageSex = null;
    target.mTvUuid = null;
    target.mTvTime = null;
    target.mTvTimeNow = null;
    target.mTvWacthnum = null;
    target.mImageRight = null;
  }
}
