/*
 * Binds the eight annotated fields of DingFangActivity to their views in the given source, and
 * unbind sets all eight back to null. Each view is required and is cast to the field's type.
 * ButterKnife uses the quoted field name in its error if the id is absent or the type does not
 * match.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class DingFangActivity$$ViewBinder<T extends DingFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // The field mPulltofreshlistview maps to the layout id lv, and searchName maps to
    // search_search. Renaming either side means updating both the annotation and this binder.
    view = finder.findRequiredView(source, R.id.lv, "field 'mPulltofreshlistview'");
    target.mPulltofreshlistview = finder.castView(view, R.id.lv, "field 'mPulltofreshlistview'");
    view = finder.findRequiredView(source, R.id.search_search, "field 'searchName'");
    target.searchName = finder.castView(view, R.id.search_search, "field 'searchName'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
  }

  /**
   * Clears the references so the views are not held after the target is unbound.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mPulltofreshlistview = null;
    target.searchName = null;
    target.mEmptyText = null;
  }
}
