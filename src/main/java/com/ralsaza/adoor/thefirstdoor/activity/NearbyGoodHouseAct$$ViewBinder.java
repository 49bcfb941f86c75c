/*
 * Binds each view field that NearbyGoodHouseAct marks with @Bind and releases it again. bind looks
 * up eight views by resource id in the given source, casts each one and stores it in the matching
 * field of the target. unbind sets those same eight fields back to null. The quoted field names
 * are only the descriptions that ButterKnife puts into its error messages.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NearbyGoodHouseAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.NearbyGoodHouseAct> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when no view with the id exists, and castView throws
   * when the view is not of the field's type. Either way binding stops at the first bad view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = (ImageView) finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = (View) finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = (View) finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = (TextView) finder.castView(view, R.id.r_text, "field 'mRText'");
    view = (View) finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (LinearLayout) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.sift_show, "field 'mSiftShow'");
    target.mSiftShow = (PullToRefreshGridView) finder.castView(view, R.id.sift_show, "field 'mSiftShow'");
    view = (View) finder.findRequiredView(source, R.id.activity_similarity, "field 'mActivitySimilarity'");
    target.mActivitySimilarity = (AutoLinearLayout) finder.castView(view, R.id.activity_similarity, "field 'mActivitySimilarity'");
  }

  /**
   * Nulling each field lets the target stop holding references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mSiftShow = null;
    target.mActivitySimilarity = null;
  }
}
