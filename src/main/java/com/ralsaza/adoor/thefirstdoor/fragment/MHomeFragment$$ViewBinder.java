/*
 * Connects the home fragment's annotated widget fields to views in an inflated layout, then clears
 * them again. bind looks up each id in source through the finder, which fails with the quoted
 * field description when the view is missing. It then casts the view to the field's declared type.
 * unbind sets the same thirteen fields to null, so the two lists must be changed together.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MHomeFragment$$ViewBinder<T extends MHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.hot, "field 'mHot'");
    target.mHot = finder.castView(view, R.id.hot, "field 'mHot'");
    view = finder.findRequiredView(source, R.id.sift, "field 'mSift'");
    target.mSift = finder.castView(view, R.id.sift, "field 'mSift'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // The three indicator lines and mCi are declared as plain View, so they are assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = view;
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    target.mAnalyzeViewpager = finder.castView(view, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    view = finder.findRequiredView(source, R.id.home_layout, "field 'mHomeLayout'");
    target.mHomeLayout = finder.castView(view, R.id.home_layout, "field 'mHomeLayout'");
    view = finder.findRequiredView(source, R.id.searchName, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.searchName, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.item, "field 'mItem'");
    view = finder.findRequiredView(source, R.id.ci, "field 'mCi'");
    target.mCi = view;
    view = finder.findRequiredView(source, R.id.jiantou, "field 'mJiantou'");
    target.mJiantou = finder.castView(view, R.id.jiantou, "field 'mJiantou'");
  }

  /**
   * Reached through ButterKnife.unbind from the fragment's onDestroyView. Until the next bind,
   * every field listed here reads as null, so later callbacks that touch them need a bound view.
   */
  @Override public void unbind(T target) {
    target.mAttention = null;
    target.mHot = null;
    target.mSift = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
    target.mAnalyzeViewpager = null;
    target.mHomeLayout = null;
    target.mSearch = null;
    target.mItem = null;
    target.mCi = null;
    target.mJiantou = null;
  }
}
