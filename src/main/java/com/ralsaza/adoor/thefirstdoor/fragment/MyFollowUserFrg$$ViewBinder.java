/*
 * Copies the view with id recycleview from the source into the fragment's mRecycleview field.
 * findRequiredView fails with the quoted field name if that id is missing, and unbind sets the
 * field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class MyFollowUserFrg$$ViewBinder<T extends MyFollowUserFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleview = null;
  }
}
