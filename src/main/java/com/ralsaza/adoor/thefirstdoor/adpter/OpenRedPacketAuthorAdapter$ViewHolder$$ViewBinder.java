/*
 * Ties the five views of one author-side red-packet record row to
 * OpenRedPacketAuthorAdapter.ViewHolder fields by resource id, and nulls them on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class OpenRedPacketAuthorAdapter$ViewHolder$$ViewBinder<T extends OpenRedPacketAuthorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name when the row layout has no view with that id or
   * the view cannot be cast to the field's type, so all five ids must stay in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nick_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.get_diamond, "field 'mGetDiamond'");
    target.mGetDiamond = finder.castView(view, R.id.get_diamond, "field 'mGetDiamond'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.best_luck, "field 'mBestLuck'");
    target.mBestLuck = finder.castView(view, R.id.best_luck, "field 'mBestLuck'");
  }

  /**
   * Releases the holder's view references once the row is no longer bound.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mNickName = null;
    target.mGetDiamond = null;
    target.mTime = null;
    target.mBestLuck = null;
  }
}
