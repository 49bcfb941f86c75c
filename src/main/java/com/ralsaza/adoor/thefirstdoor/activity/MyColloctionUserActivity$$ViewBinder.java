/*
 * Copies the views of MyColloctionUserActivity's layout into its fields when ButterKnife binds the
 * activity, and clears them again on unbind. Each field is looked up by its resource id, checked
 * to exist, then cast to the field's declared type. The quoted field name only appears in the
 * error raised when a view is missing or has the wrong type.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class MyColloctionUserActivity$$ViewBinder<T extends MyColloctionUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for every lookup. Each findRequiredView fails at once if its id is
    // absent, so a layout missing any of these eight ids stops binding before the later fields are
    // set.
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.imageTopRight, "field 'mImageTopRight'");
    target.mImageTopRight = finder.castView(view, R.id.imageTopRight, "field 'mImageTopRight'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    target.mTvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    target.mLlTopBarRight = finder.castView(view, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference set in bind so the views can be released; code that touches these
    // fields afterwards sees null.
    target.mRecycleview = null;
    target.mIvTopBarLeft = null;
    target.mTvAddress = null;
    target.mTvTopBarTitle = null;
    target.mImageTopRight = null;
    target.mTvTopBarRightText = null;
    target.mLlTopBarRight = null;
    target.mTitle = null;
  }
}
