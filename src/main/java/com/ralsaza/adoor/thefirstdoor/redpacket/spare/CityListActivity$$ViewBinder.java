/*
 * Connects CityListActivity's five annotated fields to views from its layout. bind looks up each
 * view by id and casts it into the matching field, and unbind sets every field back to null so the
 * views are no longer held.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;
import com.zhy.autolayout.AutoLinearLayout;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the id is absent from source,
   * and castView does the same if the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.<TextView>castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_canel, "field 'tvCanel'");
    target.tvCanel = finder.<TextView>castView(view, R.id.tv_canel, "field 'tvCanel'");
    view = finder.findRequiredView(source, R.id.scc_control, "field 'sccControl'");
    target.sccControl = finder.<SegmentCityControlView>castView(view, R.id.scc_control, "field 'sccControl'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.<ViewPager>castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.all_city_list, "field 'allCityList'");
    target.allCityList = finder.<AutoLinearLayout>castView(view, R.id.all_city_list, "field 'allCityList'");
  }

  /**
   * Runs after the views are no longer needed, clearing all five references bound above.
   */
  @Override public void unbind(T target) {
    target.tvCity = null;
    target.tvCanel = null;
    target.sccControl = null;
    target.vpPager = null;
    target.allCityList = null;
  }
}
