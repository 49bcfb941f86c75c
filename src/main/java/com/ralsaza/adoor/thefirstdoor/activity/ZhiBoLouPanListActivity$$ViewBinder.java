/*
 * Wires the list screen's views into the activity's fields through ButterKnife. bind looks up each
 * of fourteen view ids in the source and stores the cast view in the matching field of the target.
 * unbind clears those same fields back to null. The activity calls ButterKnife.bind(this) in
 * loadData, so its @Bind fields can be used only after that call.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ZhiBoLouPanListActivity$$ViewBinder<T extends ZhiBoLouPanListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks a view up by id with findRequiredView, which fails with an error naming the
   * field if the layout lacks that id. castView then converts the view to the field's declared
   * type, so a view of the wrong type also fails here rather than at first use. The quoted string
   * is used only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.new_house, "field 'mNewHouse'");
    target.mNewHouse = finder.castView(view, R.id.new_house, "field 'mNewHouse'");
    view = finder.findRequiredView(source, R.id.old_house, "field 'mOldHouse'");
    target.mOldHouse = finder.castView(view, R.id.old_house, "field 'mOldHouse'");
    view = finder.findRequiredView(source, R.id.rent_house, "field 'mRentHouse'");
    target.mRentHouse = finder.castView(view, R.id.rent_house, "field 'mRentHouse'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = finder.castView(view, R.id.line3, "field 'mLine3'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.btn_certain, "field 'mBtnCertain'");
    target.mBtnCertain = finder.castView(view, R.id.btn_certain, "field 'mBtnCertain'");
  }

  /**
   * Nulls exactly the fields that bind set, dropping the activity's references to the views; any
   * later use of them in the activity throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mNewHouse = null;
    target.mOldHouse = null;
    target.mRentHouse = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
    target.mVp = null;
    target.mBtnCertain = null;
  }
}
