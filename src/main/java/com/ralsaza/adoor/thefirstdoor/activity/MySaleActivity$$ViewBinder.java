/*
 * Connects MySaleActivity's eight annotated view fields to views in its layout, and clears them
 * again. bind looks up each id and fails with an exception naming the field when a view is missing
 * or of the wrong type. unbind nulls the same eight fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;

public class MySaleActivity$$ViewBinder<T extends MySaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.rabsale, "field 'mRabsale'");
    target.mRabsale = finder.castView(view, R.id.rabsale, "field 'mRabsale'");
    view = finder.findRequiredView(source, R.id.rabrent, "field 'mRabrent'");
    target.mRabrent = finder.castView(view, R.id.rabrent, "field 'mRabrent'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // The pager is cast to NoScrollViewPager, so the analyze_viewpager element in the layout must
    // be that class or a subclass.
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    target.mAnalyzeViewpager = finder.castView(view, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    // one_x and two_x are the TextViews the activity recolours and shows or hides as indicators
    // for the sale and rent buttons.
    view = finder.findRequiredView(source, R.id.one_x, "field 'mOneX'");
    target.mOneX = finder.castView(view, R.id.one_x, "field 'mOneX'");
    view = finder.findRequiredView(source, R.id.two_x, "field 'mTwoX'");
    target.mTwoX = finder.castView(view, R.id.two_x, "field 'mTwoX'");
  }

  /**
   * Clearing these fields releases the activity's hold on its views; the activity must not touch
   * them afterwards.
   */
  @Override public void unbind(T target) {
    target.mIvTopBarLeft = null;
    target.mRabsale = null;
    target.mRabrent = null;
    target.mRadioGroup = null;
    target.mRlTitle = null;
    target.mAnalyzeViewpager = null;
    target.mOneX = null;
    target.mTwoX = null;
  }
}
