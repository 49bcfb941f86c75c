/*
 * Looks up each of the eight views of InviteLiveActivity by resource id in the given source, casts
 * it to the declared widget type and stores it in the matching field of the target; unbind clears
 * the same eight fields. A view added to one method belongs in the other as well, so bind and
 * unbind stay in step.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteLiveActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.InviteLiveActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws instead of returning null when an id is absent from the
   * source, and the quoted field text names the field in that error; castView then reports a view
   * whose type does not match the field, for example an ivItemPortrait3 that is not a
   * CircleImageView.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    target.mIvItemPortrait3 = (CircleImageView) finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = (TextView) finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = (ImageView) finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.progress_name, "field 'mProgressName'");
    target.mProgressName = (TextView) finder.castView(view, R.id.progress_name, "field 'mProgressName'");
    view = finder.findRequiredView(source, R.id.answer_live, "field 'mAnswerLive'");
    target.mAnswerLive = (ImageButton) finder.castView(view, R.id.answer_live, "field 'mAnswerLive'");
    view = finder.findRequiredView(source, R.id.refuse_live, "field 'mRefuseLive'");
    target.mRefuseLive = (ImageButton) finder.castView(view, R.id.refuse_live, "field 'mRefuseLive'");
    view = finder.findRequiredView(source, R.id.invite_ll, "field 'mInviteLl'");
    target.mInviteLl = (AutoLinearLayout) finder.castView(view, R.id.invite_ll, "field 'mInviteLl'");
    view = finder.findRequiredView(source, R.id.title_tx, "field 'mTitleTx'");
    target.mTitleTx = (TextView) finder.castView(view, R.id.title_tx, "field 'mTitleTx'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target no longer holds references
   * to the views.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait3 = null;
    target.mNickname = null;
    target.mSex = null;
    target.mProgressName = null;
    target.mAnswerLive = null;
    target.mRefuseLive = null;
    target.mInviteLl = null;
    target.mTitleTx = null;
  }
}
