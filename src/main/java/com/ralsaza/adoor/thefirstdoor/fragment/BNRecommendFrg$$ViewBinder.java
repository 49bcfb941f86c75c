/*
 * Binds and unbinds the fragment's list view: bind finds the required view with id recycleview,
 * casts it to XListView and stores it in mListview, and unbind sets that field back to null once
 * the view is gone.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class BNRecommendFrg$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'mListview'");
    target.mListview = (XListView) finder.castView(view, R.id.recycleview, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
  }
}
