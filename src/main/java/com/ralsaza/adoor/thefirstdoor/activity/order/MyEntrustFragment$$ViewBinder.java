package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.LazyPullToRefreshListView;

/**
 * Binds only the list view. The empty layout is reached through mContext instead of a bound field.
 */
public class MyEntrustFragment$$ViewBinder<T extends MyEntrustFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mRecycleview = null;
  }
}
