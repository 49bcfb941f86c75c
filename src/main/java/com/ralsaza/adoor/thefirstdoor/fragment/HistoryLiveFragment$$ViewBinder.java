/*
 * ButterKnife binder for HistoryLiveFragment. bind finds the required voide_list view in source
 * and fails if it is absent, then casts it into the target's mVoideList. unbind sets that field
 * back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class HistoryLiveFragment$$ViewBinder<T extends HistoryLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voide_list, "field 'mVoideList'");
    target.mVoideList = finder.castView(view, R.id.voide_list, "field 'mVoideList'");
  }

  @Override public void unbind(T target) {
    target.mVoideList = null;
  }
}
