/*
 * Generated ButterKnife binder: bind finds the view with id R.id.recycleview and stores it in the
 * fragment's mListview field, and unbind sets that field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class BNUsedHouseFrg$$ViewBinder<T extends BNUsedHouseFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing and names the field in the error.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.recycleview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
