/*
 * Connects LiveAnswerReadyActivity's twenty-one view fields to views in its inflated layout. bind
 * looks up each id under the given source, casts the result to the field's declared type and
 * stores it on the target. unbind sets the same fields back to null. Each id and field pair
 * mirrors a @Bind annotation in the activity, so the two must change together.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;

/**
 * Generic over the activity type so the fields can be assigned directly on the target; they have
 * package access in the activity, which is why this class lives in the same package.
 */
public class LiveAnswerReadyActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides whether source is an Activity or a View. findRequiredView throws if an id is
   * missing, so every id here must exist in the layout, and the first failure stops all later
   * assignments.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup; each value is stored on the target right after its cast.
    View view;
    // The quoted description only feeds the exception message, naming the field whose view could
    // not be found or cast.
    view = finder.findRequiredView(source, R.id.image_header, "field 'mImageHeader'");
    target.mImageHeader = (ImageView) finder.castView(view, R.id.image_header, "field 'mImageHeader'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTextTime'");
    target.mTextTime = (TextView) finder.castView(view, R.id.text_time, "field 'mTextTime'");
    view = finder.findRequiredView(source, R.id.text_appoint, "field 'mTextAppoint'");
    target.mTextAppoint = (TextView) finder.castView(view, R.id.text_appoint, "field 'mTextAppoint'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'mTextMoney'");
    target.mTextMoney = (TextView) finder.castView(view, R.id.text_money, "field 'mTextMoney'");
    view = finder.findRequiredView(source, R.id.text_rule, "field 'mTextRule'");
    target.mTextRule = (TextView) finder.castView(view, R.id.text_rule, "field 'mTextRule'");
    view = finder.findRequiredView(source, R.id.text_my_money, "field 'mTextMyMoney'");
    target.mTextMyMoney = (TextView) finder.castView(view, R.id.text_my_money, "field 'mTextMyMoney'");
    view = finder.findRequiredView(source, R.id.text_my_rank, "field 'mTextMyRank'");
    target.mTextMyRank = (TextView) finder.castView(view, R.id.text_my_rank, "field 'mTextMyRank'");
    view = finder.findRequiredView(source, R.id.text_life_num, "field 'mTextLifeNum'");
    target.mTextLifeNum = (TextView) finder.castView(view, R.id.text_life_num, "field 'mTextLifeNum'");
    view = finder.findRequiredView(source, R.id.text_gain_life, "field 'mTextGainLife'");
    // The cast follows the field's declared type, ImageView, so the layout element with this id
    // must be an ImageView or a subclass, or castView fails.
    target.mTextGainLife = (ImageView) finder.castView(view, R.id.text_gain_life, "field 'mTextGainLife'");
    view = finder.findRequiredView(source, R.id.linear_fore, "field 'mLinearFore'");
    target.mLinearFore = (LinearLayout) finder.castView(view, R.id.linear_fore, "field 'mLinearFore'");
    view = finder.findRequiredView(source, R.id.text_golive, "field 'mTextGolive'");
    target.mTextGolive = (TextView) finder.castView(view, R.id.text_golive, "field 'mTextGolive'");
    view = finder.findRequiredView(source, R.id.linear_living, "field 'mLinearLiving'");
    target.mLinearLiving = (LinearLayout) finder.castView(view, R.id.linear_living, "field 'mLinearLiving'");
    view = finder.findRequiredView(source, R.id.layout_ready, "field 'mLayoutReady'");
    target.mLayoutReady = (ScrollView) finder.castView(view, R.id.layout_ready, "field 'mLayoutReady'");
    view = finder.findRequiredView(source, R.id.linear_money, "field 'mLinearMoney'");
    target.mLinearMoney = (LinearLayout) finder.castView(view, R.id.linear_money, "field 'mLinearMoney'");
    view = finder.findRequiredView(source, R.id.linear_rank, "field 'mLinearRank'");
    target.mLinearRank = (LinearLayout) finder.castView(view, R.id.linear_rank, "field 'mLinearRank'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'mTextType'");
    target.mTextType = (TextView) finder.castView(view, R.id.text_type, "field 'mTextType'");
    // Custom countdown view; the activity later starts it and listens for its ticks and its end.
    view = finder.findRequiredView(source, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
    target.mCountDownTimerView = (BNCountdownView) finder.castView(view, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
    view = finder.findRequiredView(source, R.id.text_gain_input, "field 'mTextGainInput'");
    target.mTextGainInput = (ImageView) finder.castView(view, R.id.text_gain_input, "field 'mTextGainInput'");
  }

  /**
   * After this, every bound field on the target is null, so any listener or callback that still
   * touches them would hit null references.
   */
  @Override public void unbind(T target) {
    target.mImageHeader = null;
    target.mMainTitle = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTextTime = null;
    target.mTextAppoint = null;
    target.mTextMoney = null;
    target.mTextRule = null;
    target.mTextMyMoney = null;
    target.mTextMyRank = null;
    target.mTextLifeNum = null;
    target.mTextGainLife = null;
    target.mLinearFore = null;
    target.mTextGolive = null;
    target.mLinearLiving = null;
    target.mLayoutReady = null;
    target.mLinearMoney = null;
    target.mLinearRank = null;
    target.mTextType = null;
    target.mCountDownTimerView = null;
    target.mTextGainInput = null;
  }
}
