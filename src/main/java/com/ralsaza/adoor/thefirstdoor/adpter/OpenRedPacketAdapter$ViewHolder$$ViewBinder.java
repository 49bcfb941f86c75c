/*
 * Connects the five views of one red-packet record row to the fields of
 * OpenRedPacketAdapter.ViewHolder by resource id, and clears those fields again on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class OpenRedPacketAdapter$ViewHolder$$ViewBinder<T extends OpenRedPacketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView fails with the quoted field name if the row layout lacks that
   * view, and castView fails the same way if the view has the wrong type, so the layout must keep
   * all five ids.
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
   * Drops the holder's references so the row views can be released.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mNickName = null;
    target.mGetDiamond = null;
    target.mTime = null;
    target.mBestLuck = null;
  }
}
