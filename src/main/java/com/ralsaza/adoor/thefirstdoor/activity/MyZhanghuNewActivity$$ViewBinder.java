/*
 * Binds eight views of the MyZhanghuNewActivity layout into the activity's fields and clears them
 * on unbind: the back image, the two radio tabs and their group, the title bar, the pager, the
 * root layout and the record link. bind must finish before the activity touches these fields.
 * unbind nulls exactly the fields that bind set.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;

public class MyZhanghuNewActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required. A missing view, or one whose class differs from its field's type (such
   * as analyze_viewpager not being a NoScrollViewPager), ends binding with an error naming the
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.rabNew, "field 'mRabNew'");
    target.mRabNew = finder.castView(view, R.id.rabNew, "field 'mRabNew'");
    view = finder.findRequiredView(source, R.id.rabOld, "field 'mRabOld'");
    target.mRabOld = finder.castView(view, R.id.rabOld, "field 'mRabOld'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    target.mAnalyzeViewpager = finder.castView(view, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    view = finder.findRequiredView(source, R.id.activity_my_zhanghu_new, "field 'mActivityMyZhanghuNew'");
    target.mActivityMyZhanghuNew = finder.castView(view, R.id.activity_my_zhanghu_new, "field 'mActivityMyZhanghuNew'");
    view = finder.findRequiredView(source, R.id.tv_jilu, "field 'mTvJilu'");
    target.mTvJilu = finder.castView(view, R.id.tv_jilu, "field 'mTvJilu'");
  }

  /**
   * Drops each view reference so the activity no longer holds its layout after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mIvTopBarLeft = null;
    target.mRabNew = null;
    target.mRabOld = null;
    target.mRadioGroup = null;
    target.mRlTitle = null;
    target.mAnalyzeViewpager = null;
    target.mActivityMyZhanghuNew = null;
    target.mTvJilu = null;
  }
}
