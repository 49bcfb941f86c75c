/*
 * Looks up each view of an inflated broker item by its id and stores it in the matching field of
 * an InformBrokerAdapter.ViewHolder, then clears those same fields on unbind. bind and unbind
 * cover the same seventeen fields, so a field added to one method must also be added to the other.
 * ButterKnife.bind in the holder's constructor calls this binder.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class InformBrokerAdapter$ViewHolder$$ViewBinder<T extends InformBrokerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. The quoted text names the field in the error findRequiredView raises
   * when the layout has no view with that id, so a missing id fails here at bind time rather than
   * later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mLine, mLine2 and mLine4 are declared as plain View, so the found view is assigned directly
    // and castView is skipped.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    // castView converts the found view to the field's declared type, for example CircleImageView
    // for mIvItemPortrait3. A layout widget of another type therefore fails during binding.
    target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'mImageView3'");
    target.mImageView3 = finder.castView(view, R.id.imageView3, "field 'mImageView3'");
    view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
    target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'mTextView7'");
    target.mTextView7 = finder.castView(view, R.id.textView7, "field 'mTextView7'");
    view = finder.findRequiredView(source, R.id.btnLive, "field 'mBtnLive'");
    target.mBtnLive = finder.castView(view, R.id.btnLive, "field 'mBtnLive'");
    view = finder.findRequiredView(source, R.id.invite_button, "field 'mInviteButton'");
    target.mInviteButton = finder.castView(view, R.id.invite_button, "field 'mInviteButton'");
    view = finder.findRequiredView(source, R.id.come_live, "field 'mComeLive'");
    target.mComeLive = finder.castView(view, R.id.come_live, "field 'mComeLive'");
    view = finder.findRequiredView(source, R.id.liveing, "field 'mLiveing'");
    target.mLiveing = finder.castView(view, R.id.liveing, "field 'mLiveing'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.line4, "field 'mLine4'");
    target.mLine4 = view;
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the views. It changes nothing on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mLine = null;
    target.mIvItemPortrait3 = null;
    target.mImageView3 = null;
    target.mInfo3 = null;
    target.mTvName = null;
    target.mImageView2 = null;
    target.mTextView7 = null;
    target.mBtnLive = null;
    target.mInviteButton = null;
    target.mComeLive = null;
    target.mLiveing = null;
    target.mLayout = null;
    target.mLine2 = null;
    target.mLine4 = null;
    target.mMessage = null;
    target.mPhone = null;
    target.mLl = null;
  }
}
