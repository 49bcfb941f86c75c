/*
 * Connects FaBuActivity's seven view fields to the views with matching ids in the source, and
 * unbind sets the same seven fields back to null. ButterKnife.bind(this) in the activity runs
 * bind, so the layout must already be inflated and hold every id, because findRequiredView
 * requires each view to be present.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class FaBuActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.FaBuActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field description is passed so that a failed lookup or cast can name the field
    // involved. The single view variable is reused for each lookup in turn.
    view = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    // castView converts the plain View to the field's declared type, here ImageView, so a layout
    // id on a different widget kind fails at bind time.
    target.mBg = finder.castView(view, R.id.bg, "field 'mBg'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.new_house, "field 'mNewHouse'");
    target.mNewHouse = finder.castView(view, R.id.new_house, "field 'mNewHouse'");
    view = finder.findRequiredView(source, R.id.old_house, "field 'mOldHouse'");
    target.mOldHouse = finder.castView(view, R.id.old_house, "field 'mOldHouse'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.rent_house, "field 'mRentHouse'");
    target.mRentHouse = finder.castView(view, R.id.rent_house, "field 'mRentHouse'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'mLl3'");
    target.mLl3 = finder.castView(view, R.id.ll3, "field 'mLl3'");
  }

  @Override public void unbind(T target) {
    // Dropping each reference means the target no longer holds onto views after unbinding.
    target.mBg = null;
    target.mClose = null;
    target.mNewHouse = null;
    target.mOldHouse = null;
    target.mLl = null;
    target.mRentHouse = null;
    target.mLl3 = null;
  }
}
