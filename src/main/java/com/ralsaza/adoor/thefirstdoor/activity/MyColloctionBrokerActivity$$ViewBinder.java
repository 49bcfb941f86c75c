/*
 * Binds the sixteen view fields of MyColloctionBrokerActivity: the title bar, three radio tabs and
 * their group, three underline views, the ViewPager and the root layout. Each id is looked up in
 * the source, and most views are cast to their field's type. The three line views are stored as
 * plain Views. unbind nulls all sixteen fields.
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

public class MyColloctionBrokerActivity$$ViewBinder<T extends MyColloctionBrokerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is absent, so the layout must
   * contain every one of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rablive, "field 'mRablive'");
    target.mRablive = finder.castView(view, R.id.rablive, "field 'mRablive'");
    view = finder.findRequiredView(source, R.id.rabvideo, "field 'mRabvideo'");
    target.mRabvideo = finder.castView(view, R.id.rabvideo, "field 'mRabvideo'");
    view = finder.findRequiredView(source, R.id.rabreplay, "field 'mRabreplay'");
    target.mRabreplay = finder.castView(view, R.id.rabreplay, "field 'mRabreplay'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    // No cast is needed because the field type is View itself, and the activity only changes the
    // visibility of these lines.
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = view;
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    // The activity later attaches its fragment adapter to this pager.
    target.mAnalyzeViewpager = finder.castView(view, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    view = finder.findRequiredView(source, R.id.activity_my_zhanghu_new, "field 'mActivityMyZhanghuNew'");
    target.mActivityMyZhanghuNew = finder.castView(view, R.id.activity_my_zhanghu_new, "field 'mActivityMyZhanghuNew'");
  }

  /**
   * Mirrors bind field by field. After this the activity must not touch any view field until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mRablive = null;
    target.mRabvideo = null;
    target.mRabreplay = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
    target.mAnalyzeViewpager = null;
    target.mActivityMyZhanghuNew = null;
  }
}
