/*
 * Finds the fragment's list view and swipe-refresh layout by resource id and assigns them to its
 * fields. Unbind nulls both references so the fragment keeps no views after teardown.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ZhiBoRentHouseFragment$$ViewBinder<T extends ZhiBoRentHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the required view is absent.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.refresh_newhouse, "field 'mRefreshNewhouse'");
    target.mRefreshNewhouse = finder.castView(view, R.id.refresh_newhouse, "field 'mRefreshNewhouse'");
  }

  @Override public void unbind(T target) {
    target.mLv = null;
    target.mRefreshNewhouse = null;
  }
}
