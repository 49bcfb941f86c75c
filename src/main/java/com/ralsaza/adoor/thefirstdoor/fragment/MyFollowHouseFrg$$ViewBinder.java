/*
 * Links the follow-house fragment's mRecycleview field to the view with id recycleview. bind finds
 * and casts that view from source, and unbind clears the field.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class MyFollowHouseFrg$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.MyFollowHouseFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    // findRequiredView fails with the field name in its message if recycleview cannot be found.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override
  public void unbind(final T target) {
    // The fragment's refreshComplete checks for the null left here.
    target.mRecycleview = null;
  }
}
