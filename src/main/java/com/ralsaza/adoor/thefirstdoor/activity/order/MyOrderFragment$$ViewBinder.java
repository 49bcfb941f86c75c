/*
 * ButterKnife binder for MyOrderFragment's two @Bind fields, used by its ButterKnife.bind and
 * unbind calls.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Binds mRecycleview from R.id.recycleview and mEmptyLayout from R.id.empty_layout. unbind nulls
 * them, which is why refreshComplete checks mRecycleview first.
 */
public class MyOrderFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.order.MyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the fragment's view lacks the ID, and
    // castView fails on a type mismatch, so both views must be in its layout.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleview = null;
    target.mEmptyLayout = null;
  }
}
