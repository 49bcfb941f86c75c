/*
 * Connects the housing-entrust screen's views to the activity's fields and releases them again.
 * bind looks up each of six ids in the given source and stores the cast view in the matching
 * field, and unbind sets the same six fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class EntrustTheHousingAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.EntrustTheHousingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is missing from the source,
    // and castView fails the same way when the view is not of the field's type, so a layout
    // mismatch shows up at bind time.
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.weituo, "field 'mWeituo'");
    target.mWeituo = finder.castView(view, R.id.weituo, "field 'mWeituo'");
    view = finder.findRequiredView(source, R.id.fangyuan, "field 'mFangyuan'");
    target.mFangyuan = finder.castView(view, R.id.fangyuan, "field 'mFangyuan'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.activity_entrust_the_housing, "field 'mActivityEntrustTheHousing'");
    target.mActivityEntrustTheHousing = finder.castView(view, R.id.activity_entrust_the_housing, "field 'mActivityEntrustTheHousing'");
  }

  @Override
  public void unbind(T target) {
    target.mLImage = null;
    target.mWeituo = null;
    target.mFangyuan = null;
    target.mRlTitle = null;
    target.mViewpager = null;
    target.mActivityEntrustTheHousing = null;
  }
}
