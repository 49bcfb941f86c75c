/*
 * Binds the single list view field of a CFansActivity and clears it again.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class CFansActivity$$ViewBinder<T extends CFansActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if R.id.toplist is missing, and castView
   * requires that view to be a PullToRefreshSwipeMenuListView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toplist, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = (PullToRefreshSwipeMenuListView) finder.castView(view, R.id.toplist, "field 'mPulltofreshlistview'");
  }

  /**
   * Only resets the field; the view itself is left untouched.
   */
  @Override public void unbind(T target) {
    target.mPulltofreshlistview = null;
  }
}
