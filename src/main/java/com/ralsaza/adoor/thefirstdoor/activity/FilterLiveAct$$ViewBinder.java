/*
 * Connects the seven annotated view fields of FilterLiveAct to views in its layout, and releases
 * them again. bind runs one findRequiredView and castView pair per field, so a missing ID fails
 * the lookup and the quoted text names the field in that error. unbind sets the same seven fields
 * back to null so the activity stops referencing its views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class FilterLiveAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.FilterLiveAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    // The layout ID Range holds the distance SeekBar, which is stored in mSeekbar.
    view = finder.findRequiredView(source, R.id.Range, "field 'mSeekbar'");
    target.mSeekbar = finder.castView(view, R.id.Range, "field 'mSeekbar'");
    view = finder.findRequiredView(source, R.id.houseType, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.houseType, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.propertyType, "field 'mPropertyType'");
    target.mPropertyType = finder.castView(view, R.id.propertyType, "field 'mPropertyType'");
    view = finder.findRequiredView(source, R.id.priceAll, "field 'mPriceAll'");
    target.mPriceAll = finder.castView(view, R.id.priceAll, "field 'mPriceAll'");
    view = finder.findRequiredView(source, R.id.tvRang, "field 'mTvRang'");
    target.mTvRang = finder.castView(view, R.id.tvRang, "field 'mTvRang'");
  }

  /**
   * Must clear the same fields that bind set; a field added to bind without a matching null here
   * stays referenced.
   */
  @Override public void unbind(T target) {
    target.btnConfirm = null;
    target.mAddress = null;
    target.mSeekbar = null;
    target.mHouseType = null;
    target.mPropertyType = null;
    target.mPriceAll = null;
    target.mTvRang = null;
  }
}
