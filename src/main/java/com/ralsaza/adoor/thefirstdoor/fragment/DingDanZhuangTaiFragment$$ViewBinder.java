/*
 * Looks up the fragment's list view by its id in the given view tree and stores it in mListView,
 * and clears that field again on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class DingDanZhuangTaiFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.DingDanZhuangTaiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required: if the layout has no listView id, findRequiredView fails with a
    // message naming the quoted field.
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
