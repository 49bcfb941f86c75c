/*
 * Binds BNNewestFrg's segment control and pull-to-refresh grid by id, failing with the quoted
 * field description if either view is missing. unbind nulls both fields so the fragment lets go of
 * them when its view is destroyed.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.SegmentControlView;

public class BNNewestFrg$$ViewBinder<T extends BNNewestFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.segentcontrolview, "field 'mSegentcontrolview'");
    target.mSegentcontrolview = finder.castView(view, R.id.segentcontrolview, "field 'mSegentcontrolview'");
    view = finder.findRequiredView(source, R.id.custom_recyclerview, "field 'mCustomRecyclerview'");
    target.mCustomRecyclerview = finder.castView(view, R.id.custom_recyclerview, "field 'mCustomRecyclerview'");
  }

  /**
   * Must clear exactly the two fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mSegentcontrolview = null;
    target.mCustomRecyclerview = null;
  }
}
