/*
 * Fills the five view fields of the money-reward fragment from the given source. findRequiredView
 * throws, naming the field, if a view id is absent, and castView converts each view to its field's
 * type. unbind nulls the same five fields.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MoneyRewardFragment$$ViewBinder<T extends MoneyRewardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reword_num, "field 'mRewordNum'");
    target.mRewordNum = finder.castView(view, R.id.reword_num, "field 'mRewordNum'");
    view = finder.findRequiredView(source, R.id.reword_ablenum, "field 'mRewordAblenum'");
    target.mRewordAblenum = finder.castView(view, R.id.reword_ablenum, "field 'mRewordAblenum'");
    view = finder.findRequiredView(source, R.id.release, "field 'mRelease'");
    target.mRelease = finder.castView(view, R.id.release, "field 'mRelease'");
    view = finder.findRequiredView(source, R.id.tv_jilu, "field 'mTvJilu'");
    target.mTvJilu = finder.castView(view, R.id.tv_jilu, "field 'mTvJilu'");
    view = finder.findRequiredView(source, R.id.tv_, "field 'mTv_'");
    target.mTv_ = finder.castView(view, R.id.tv_, "field 'mTv_'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment drops its view references when its
   * view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mRewordNum = null;
    target.mRewordAblenum = null;
    target.mRelease = null;
    target.mTvJilu = null;
    target.mTv_ = null;
  }
}
