/*
 * Fills the twelve view fields of the result screen from its layout and empties them again on
 * unbind. Each pair of calls looks a view up by id with findRequiredView, which stops binding with
 * an error naming the quoted field when the id is absent. castView then stores the view in the
 * field's declared type, such as CircleImageView for the avatar, and unbind sets the same twelve
 * fields to null.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.view.View;

public class LiveAnswerFinishActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerFinishActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent, so the order does not matter. However, a missing id aborts binding
   * before the later fields are set.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.image_back, "field 'mImageBack'");
    target.mImageBack = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.image_back, "field 'mImageBack'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_sign, "field 'mTextSign'");
    target.mTextSign = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_sign, "field 'mTextSign'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_peple_success_num, "field 'mTextPepleSuccessNum'");
    target.mTextPepleSuccessNum = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_peple_success_num, "field 'mTextPepleSuccessNum'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.image_success_header, "field 'mImageSuccessHeader'");
    target.mImageSuccessHeader = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.image_success_header, "field 'mImageSuccessHeader'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_sussess_num, "field 'mTextSussessNum'");
    target.mTextSussessNum = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_sussess_num, "field 'mTextSussessNum'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_success_money, "field 'mTextSuccessMoney'");
    target.mTextSuccessMoney = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_success_money, "field 'mTextSuccessMoney'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_share, "field 'mTextShare'");
    target.mTextShare = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_share, "field 'mTextShare'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_look, "field 'mTextLook'");
    target.mTextLook = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_look, "field 'mTextLook'");
    // mLinearSuccess and mLinearLoser are the two containers the activity toggles between. Both
    // must exist in the layout, even though only one is shown.
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.linear_success, "field 'mLinearSuccess'");
    target.mLinearSuccess = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.linear_success, "field 'mLinearSuccess'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_loser_num, "field 'mTextLoserNum'");
    target.mTextLoserNum = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_loser_num, "field 'mTextLoserNum'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_loser_money, "field 'mTextLoserMoney'");
    target.mTextLoserMoney = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_loser_money, "field 'mTextLoserMoney'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.linear_loser, "field 'mLinearLoser'");
    target.mLinearLoser = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.linear_loser, "field 'mLinearLoser'");
  }

  /**
   * This must null every field that bind sets, or those views stay referenced by the activity.
   */
  @Override public void unbind(T target) {
    target.mImageBack = null;
    target.mTextSign = null;
    target.mTextPepleSuccessNum = null;
    target.mImageSuccessHeader = null;
    target.mTextSussessNum = null;
    target.mTextSuccessMoney = null;
    target.mTextShare = null;
    target.mTextLook = null;
    target.mLinearSuccess = null;
    target.mTextLoserNum = null;
    target.mTextLoserMoney = null;
    target.mLinearLoser = null;
  }
}
