/*
 * Looks up the view with id recycleview in source, failing if it is absent, and stores it in the
 * fragment's mListview; unbind nulls that field again.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

// Generated code from Butter Knife. Do not modify!
public class BNNewHouseFrg$$ViewBinder<T extends BNNewHouseFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.recycleview, "field 'mListview'");
  }

  /**
   * Reached through ButterKnife.unbind, which BNNewHouseFrg calls in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
