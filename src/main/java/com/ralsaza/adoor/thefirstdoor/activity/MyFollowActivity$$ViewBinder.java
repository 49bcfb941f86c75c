/*
 * Binds the follow screen's views to MyFollowActivity fields through ButterKnife and clears them
 * again. bind finds each view id in the given source, checks its type and stores it on the target.
 * unbind sets the same fourteen fields back to null, so the two methods must be changed together
 * whenever a field is added or removed.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Generic over T so that subclasses of MyFollowActivity can use the same binder. It writes
 * package-visible fields directly, so it must stay in the activity's package.
 */
public class MyFollowActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.MyFollowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks the id up in source; findRequiredView throws if the view is
   * absent. castView then throws, quoting the field description, if the view is of the wrong
   * class. One missing or mistyped view in the layout therefore stops the whole bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = (ImageView) finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = (View) finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = (View) finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = (ImageView) finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = (View) finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = (TextView) finder.castView(view, R.id.r_text, "field 'mRText'");
    view = (View) finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (LinearLayout) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.rabuser, "field 'mRabuser'");
    target.mRabuser = (RadioButton) finder.castView(view, R.id.rabuser, "field 'mRabuser'");
    view = (View) finder.findRequiredView(source, R.id.rabhouse, "field 'mRabhouse'");
    target.mRabhouse = (RadioButton) finder.castView(view, R.id.rabhouse, "field 'mRabhouse'");
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // line1 and line2 are stored as plain View, so they need no cast step.
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = (View) finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = (View) finder.findRequiredView(source, R.id.activity_my_zhanghu_new, "field 'mActivityMyZhanghuNew'");
    target.mActivityMyZhanghuNew = (LinearLayout) finder.castView(view, R.id.activity_my_zhanghu_new, "field 'mActivityMyZhanghuNew'");
    view = (View) finder.findRequiredView(source, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    target.mAnalyzeViewpager = (ViewPager) finder.castView(view, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
  }

  /**
   * Drops every view reference set in bind so the activity no longer holds the view tree. A field
   * left out here would keep its view reachable.
   */
  @Override
  public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mRabuser = null;
    target.mRabhouse = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mActivityMyZhanghuNew = null;
    target.mAnalyzeViewpager = null;
  }
}
