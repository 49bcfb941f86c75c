package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Binds mRecycleview from R.id.recycleview. unbind nulls it, which is why refreshComplete checks
 * it first.
 */
public class MyOrderFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.order.MyOrderFragment> implements ButterKnife.ViewBinder<T> {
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
