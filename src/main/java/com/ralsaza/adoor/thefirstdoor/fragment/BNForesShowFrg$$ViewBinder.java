/*
 * Binds the fragment's list and segment control from the inflated layout and releases them. bind
 * resolves each id through findRequiredView and casts it to the field type, and unbind nulls both
 * fields.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.view.SegmentControlView;

public class BNForesShowFrg$$ViewBinder<T extends BNForesShowFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id recycleview is cast to the XListView field mListview.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.recycleview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.segentcontrolview, "field 'mSegentcontrolview'");
    target.mSegentcontrolview = finder.castView(view, R.id.segentcontrolview, "field 'mSegentcontrolview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mSegentcontrolview = null;
  }
}
