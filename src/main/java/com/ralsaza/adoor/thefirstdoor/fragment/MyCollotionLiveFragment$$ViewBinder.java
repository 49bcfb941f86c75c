/*
 * Links the live fragment's mRecycleview field to the view with id recycleview. bind looks that
 * view up in source and casts it to the field's type, and unbind sets the field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class MyCollotionLiveFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.MyCollotionLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    // findRequiredView fails with a message that names mRecycleview if the layout has no
    // recycleview, so the field is never left null by bind.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override
  public void unbind(final T target) {
    // The fragment's refreshComplete checks for this null before touching the list view.
    target.mRecycleview = null;
  }
}
