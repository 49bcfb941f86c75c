/*
 * Connects DomeOverCityActivity's close icon, segment control and pager fields to views from its
 * layout. bind looks up and casts each required view, and unbind sets all three back to null.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;

public class DomeOverCityActivity$$ViewBinder<T extends DomeOverCityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or wrong view type makes findRequiredView or castView fail with a message naming
   * the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_x, "field 'ivX'");
    target.ivX = finder.<ImageView>castView(view, R.id.iv_x, "field 'ivX'");
    view = finder.findRequiredView(source, R.id.scc_control, "field 'sccControl'");
    target.sccControl = finder.<SegmentCityControlView>castView(view, R.id.scc_control, "field 'sccControl'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.<ViewPager>castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  @Override public void unbind(T target) {
    target.ivX = null;
    target.sccControl = null;
    target.vpPager = null;
  }
}
