/*
 * Connects the code entry screen's five view fields to views from its layout, and disconnects them
 * again. bind looks up each id through the Finder, which stops with an error naming the quoted
 * field if the view is absent. It then casts the view into the matching field, and unbind nulls
 * the same five fields.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.view.View;

public class LiveAnswerCodeActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerCodeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched. For ButterKnife.bind(this) in the activity,
   * it is the activity itself.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.image_back, "field 'mImageBack'");
    target.mImageBack = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.image_back, "field 'mImageBack'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.edit_code, "field 'mEditCode'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.text_sure, "field 'mTextSure'");
    target.mTextSure = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.text_sure, "field 'mTextSure'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.ralave_code, "field 'mRalaveCode'");
    target.mRalaveCode = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.ralave_code, "field 'mRalaveCode'");
    view = finder.findRequiredView(source, com.ralsaza.adoor.thefirstdoor.R.id.linear_code, "field 'mLinearCode'");
    target.mLinearCode = finder.castView(view, com.ralsaza.adoor.thefirstdoor.R.id.linear_code, "field 'mLinearCode'");
  }

  /**
   * This must clear exactly the fields that bind sets; a field added to bind but not here would
   * keep its view referenced.
   */
  @Override public void unbind(T target) {
    target.mImageBack = null;
    target.mEditCode = null;
    target.mTextSure = null;
    target.mRalaveCode = null;
    target.mLinearCode = null;
  }
}
