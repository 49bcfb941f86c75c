/*
 * Connects a ZhiBoOldHouseFragment to its layout using the same ids as the new-house list: bind
 * finds the list view and swipe-refresh layout and casts them into mLv and mRefreshNewhouse, and
 * unbind nulls both.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ZhiBoOldHouseFragment$$ViewBinder<T extends ZhiBoOldHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
