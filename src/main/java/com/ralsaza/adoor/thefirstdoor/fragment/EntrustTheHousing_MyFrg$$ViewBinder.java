/*
 * Connects the three tab labels, three indicator lines and the pull-to-refresh list of the
 * personal entrustment layout to the fragment's fields by id. unbind sets all seven fields back to
 * null, and the fragment calls it from onDestroyView so that it stops holding on to views that
 * have been destroyed.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class EntrustTheHousing_MyFrg$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.EntrustTheHousing_MyFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.all, "field 'mAll'");
    target.mAll = (TextView) finder.castView(view, R.id.all, "field 'mAll'");
    view = (View) finder.findRequiredView(source, R.id.accept, "field 'mAccept'");
    target.mAccept = (TextView) finder.castView(view, R.id.accept, "field 'mAccept'");
    view = (View) finder.findRequiredView(source, R.id.have_accept, "field 'mHaveAccept'");
    target.mHaveAccept = (TextView) finder.castView(view, R.id.have_accept, "field 'mHaveAccept'");
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = (View) finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = (View) finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = view;
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = (PullToRefreshSwipeMenuListView) finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override
  public void unbind(T target) {
    target.mAll = null;
    target.mAccept = null;
    target.mHaveAccept = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
    target.mRecycleview = null;
  }
}
