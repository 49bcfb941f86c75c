/*
 * Looks up the ten views of an invite broker row by id and stores them in
 * InviteBrokerAdapter.ViewHolder, then clears them on unbind. It uses several of the same ids as
 * the inform broker layout, such as ivItemPortrait3 and textView7, but writes them to fields with
 * other names, such as mImgPortrait and mAddress.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class InviteBrokerAdapter$ViewHolder$$ViewBinder<T extends InviteBrokerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, and castView converts each view to its field's declared type. A missing
   * id or a widget of another type fails here, with the quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mImgPortrait'");
    target.mImgPortrait = finder.castView(view, R.id.ivItemPortrait3, "field 'mImgPortrait'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.imageView3, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.imageView2, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.textView7, "field 'mAddress'");
    // The quoted description matches the field's actual name, imgMess, which has no m prefix.
    view = finder.findRequiredView(source, R.id.imgMess, "field 'imgMess'");
    target.imgMess = finder.castView(view, R.id.imgMess, "field 'imgMess'");
    view = finder.findRequiredView(source, R.id.imgPhone, "field 'imgPhone'");
    target.imgPhone = finder.castView(view, R.id.imgPhone, "field 'imgPhone'");
    view = finder.findRequiredView(source, R.id.inviteLive, "field 'mInviteLive'");
    target.mInviteLive = finder.castView(view, R.id.inviteLive, "field 'mInviteLive'");
    view = finder.findRequiredView(source, R.id.inviteLayout, "field 'mInviteLayout'");
    target.mInviteLayout = finder.castView(view, R.id.inviteLayout, "field 'mInviteLayout'");
    view = finder.findRequiredView(source, R.id.lookback, "field 'lookback'");
    target.lookback = finder.castView(view, R.id.lookback, "field 'lookback'");
  }

  /**
   * Nulls the same ten fields that bind sets, dropping the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.mImgPortrait = null;
    target.mRank = null;
    target.mTvName = null;
    target.mSex = null;
    target.mAddress = null;
    target.imgMess = null;
    target.imgPhone = null;
    target.mInviteLive = null;
    target.mInviteLayout = null;
    target.lookback = null;
  }
}
