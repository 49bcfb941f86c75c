/*
 * Binds the fragment's single list view: bind finds the required view with id recycleview in
 * source and casts it into mRecycleview, and unbind sets that field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class TopicCreateFragment$$ViewBinder<T extends TopicCreateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mRecycleview = null;
  }
}
