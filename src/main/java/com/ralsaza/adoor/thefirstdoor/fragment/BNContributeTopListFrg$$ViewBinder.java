/*
 * Copies three views from the inflated layout into the fragment's bound fields and releases them
 * again. bind resolves each id through findRequiredView and casts it to the field's declared type,
 * and unbind sets the same three fields to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class BNContributeTopListFrg$$ViewBinder<T extends BNContributeTopListFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.toplist, "field 'mToplist'");
    target.mToplist = finder.castView(view, R.id.toplist, "field 'mToplist'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
  }

  @Override public void unbind(T target) {
    target.mToplist = null;
    target.mEmptyText = null;
    target.mEmptyLayout = null;
  }
}
