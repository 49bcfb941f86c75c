/*
 * Links the replay fragment's mRecycleview field to the view with id recycleview. bind finds and
 * casts that view in source, and unbind clears the field.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class MyCollotionRePlayFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.MyCollotionRePlayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when recycleview is absent from
    // source.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override
  public void unbind(final T target) {
    // After this the field is null, which the fragment's refreshComplete guards against.
    target.mRecycleview = null;
  }
}
