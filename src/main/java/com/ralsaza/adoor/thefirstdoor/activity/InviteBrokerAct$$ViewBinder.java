/*
 * Connects InviteBrokerAct's view fields to the views of its layout and later releases them. bind
 * looks up each id in source through the finder, casts the view to the field's declared type and
 * stores it on target; unbind sets the same twelve fields back to null. The quoted text passed
 * with each call names the target field for the finder's error message.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class InviteBrokerAct$$ViewBinder<T extends InviteBrokerAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written, and findRequiredView fails when an id is absent, so the
   * first missing view stops binding and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    // The lvNewHouse view goes into mPulltofreshlistview; the description names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.lvNewHouse, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.lvNewHouse, "field 'mPulltofreshlistview'");
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.finsh, "field 'mFinsh'");
    target.mFinsh = finder.castView(view, R.id.finsh, "field 'mFinsh'");
    view = finder.findRequiredView(source, R.id.nform, "field 'mNform'");
    target.mNform = finder.castView(view, R.id.nform, "field 'mNform'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.label, "field 'mLabel'");
    target.mLabel = finder.castView(view, R.id.label, "field 'mLabel'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.pop_ll, "field 'mPopLl'");
    target.mPopLl = finder.castView(view, R.id.pop_ll, "field 'mPopLl'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
  }

  /**
   * After this runs, code that still reads these fields, such as a late network reply in the
   * activity, sees null.
   */
  @Override public void unbind(T target) {
    target.tvNum = null;
    target.mPulltofreshlistview = null;
    target.tvBack = null;
    target.mFinsh = null;
    target.mNform = null;
    target.mCity = null;
    target.mHouseType = null;
    target.mLabel = null;
    target.mPrice = null;
    target.mArea = null;
    target.mPopLl = null;
    target.mLl = null;
  }
}
