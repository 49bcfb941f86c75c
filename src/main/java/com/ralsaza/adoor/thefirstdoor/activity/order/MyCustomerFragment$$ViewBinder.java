/*
 * Looks up the list, the empty-state text and the empty-state layout in the inflated view by id,
 * and casts each into the matching MyCustomerFragment field. unbind clears the same three fields.
 * findRequiredView throws if an id is absent, so the layout used by the fragment must contain all
 * three.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.LazyPullToRefreshListView;

public class MyCustomerFragment$$ViewBinder<T extends MyCustomerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
  }

  @Override public void unbind(T target) {
    // Setting these to null is what lets refreshComplete notice a destroyed view through its
    // mRecycleview null check.
    target.mRecycleview = null;
    target.mEmptyText = null;
    target.mEmptyLayout = null;
  }
}
