/*
 * Binds the review list and its empty-state layout of PeopleReViewFrg by id, failing if either is
 * absent from the source. unbind nulls both, which is what lets the fragment test them for null
 * after its view is destroyed.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class PeopleReViewFrg$$ViewBinder<T extends PeopleReViewFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_review, "field 'mLvReview'");
    target.mLvReview = finder.castView(view, R.id.lv_review, "field 'mLvReview'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'mLinearEmpty'");
    target.mLinearEmpty = finder.castView(view, R.id.linear_empty, "field 'mLinearEmpty'");
  }

  @Override public void unbind(T target) {
    target.mLvReview = null;
    target.mLinearEmpty = null;
  }
}
