/*
 * Finds the back button, the view pager and the segment control of CitySelectActivity in the
 * source by id, casts each to its field type and stores it, and unbind nulls them. The field names
 * differ from the ids: btn_back goes to mBtnBack, and segentcontrolview goes to
 * mSegmentCityControlView.
 */
package com.ralsaza.adoor.thefirstdoor.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;

public class CitySelectActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.home.CitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    target.analyze_viewpager = finder.castView(view, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    view = finder.findRequiredView(source, R.id.segentcontrolview, "field 'mSegmentCityControlView'");
    target.mSegmentCityControlView = finder.castView(view, R.id.segentcontrolview, "field 'mSegmentCityControlView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all three fields that bind set, so the activity keeps no view references after
    // unbinding.
    target.mBtnBack = null;
    target.analyze_viewpager = null;
    target.mSegmentCityControlView = null;
  }
}
