/*
 * Wires SettingActivity's view fields to the views found in a given source. bind looks up each id
 * through the Finder, casts the result to the field's type and stores it in the target. unbind
 * sets the same 21 fields back to null, so the activity stops holding references to those views.
 * bind has to run before the activity reads any of these fields, and every field bind sets is one
 * that unbind clears.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * T is bounded by SettingActivity so the assignments below can reach its package-level fields
 * directly, since both classes share a package.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView never hands back null: a missing id makes it fail with the quoted field
   * description. castView fails the same way if the view is not of the field's declared type, so a
   * layout change surfaces here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds the view and then immediately
    // stores it, so the local never carries a value between pairs.
    View view;
    // For example, the view with id r_image is found in source and then cast to ImageView because
    // mRImage is declared as ImageView.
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
    view = finder.findRequiredView(source, R.id.textView5, "field 'mTextView5'");
    target.mTextView5 = finder.castView(view, R.id.textView5, "field 'mTextView5'");
    view = finder.findRequiredView(source, R.id.setting_blacklist, "field 'mSettingBlacklist'");
    target.mSettingBlacklist = finder.castView(view, R.id.setting_blacklist, "field 'mSettingBlacklist'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'mTextView6'");
    target.mTextView6 = finder.castView(view, R.id.textView6, "field 'mTextView6'");
    view = finder.findRequiredView(source, R.id.setting_message, "field 'mSettingMessage'");
    target.mSettingMessage = finder.castView(view, R.id.setting_message, "field 'mSettingMessage'");
    view = finder.findRequiredView(source, R.id.heimingdan, "field 'mHeimingdan'");
    target.mHeimingdan = finder.castView(view, R.id.heimingdan, "field 'mHeimingdan'");
    view = finder.findRequiredView(source, R.id.huancun, "field 'mHuancun'");
    target.mHuancun = finder.castView(view, R.id.huancun, "field 'mHuancun'");
    view = finder.findRequiredView(source, R.id.setting_cache, "field 'mSettingCache'");
    target.mSettingCache = finder.castView(view, R.id.setting_cache, "field 'mSettingCache'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'mTextView12'");
    target.mTextView12 = finder.castView(view, R.id.textView12, "field 'mTextView12'");
    view = finder.findRequiredView(source, R.id.setting_help, "field 'mSettingHelp'");
    target.mSettingHelp = finder.castView(view, R.id.setting_help, "field 'mSettingHelp'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'mTextView11'");
    target.mTextView11 = finder.castView(view, R.id.textView11, "field 'mTextView11'");
    view = finder.findRequiredView(source, R.id.setting_feekback, "field 'mSettingFeekback'");
    target.mSettingFeekback = finder.castView(view, R.id.setting_feekback, "field 'mSettingFeekback'");
    view = finder.findRequiredView(source, R.id.setting_about, "field 'mSettingAbout'");
    target.mSettingAbout = finder.castView(view, R.id.setting_about, "field 'mSettingAbout'");
    view = finder.findRequiredView(source, R.id.exitLogin, "field 'mExitLogin'");
    target.mExitLogin = finder.castView(view, R.id.exitLogin, "field 'mExitLogin'");
    // The last three fields have no m prefix, and their description strings use the field names
    // exactly as they stand, so error messages match the real field names.
    view = finder.findRequiredView(source, R.id.complain, "field 'complain'");
    target.complain = finder.castView(view, R.id.complain, "field 'complain'");
    view = finder.findRequiredView(source, R.id.setting_private, "field 'setting_private'");
    target.setting_private = finder.castView(view, R.id.setting_private, "field 'setting_private'");
    view = finder.findRequiredView(source, R.id.setting_agree, "field 'setting_agree'");
    target.setting_agree = finder.castView(view, R.id.setting_agree, "field 'setting_agree'");
  }

  /**
   * Only the references are dropped; the views themselves are left untouched, and the fields stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTextView5 = null;
    target.mSettingBlacklist = null;
    target.mTextView6 = null;
    target.mSettingMessage = null;
    target.mHeimingdan = null;
    target.mHuancun = null;
    target.mSettingCache = null;
    target.mTextView12 = null;
    target.mSettingHelp = null;
    target.mTextView11 = null;
    target.mSettingFeekback = null;
    target.mSettingAbout = null;
    target.mExitLogin = null;
    target.complain = null;
    target.setting_private = null;
    target.setting_agree = null;
  }
}
