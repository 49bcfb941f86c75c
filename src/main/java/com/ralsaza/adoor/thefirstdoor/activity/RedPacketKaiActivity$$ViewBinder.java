/*
 * Binds eleven views of the open-packet layout to the fields of a RedPacketKaiActivity and
 * releases them again. bind resolves each id in source with the ButterKnife finder and casts it to
 * the field's declared type. It covers the background image, close area, avatar, names, title,
 * greeting, open button, lucky-check text and target layout. unbind sets the same eleven fields
 * back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RedPacketKaiActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.RedPacketKaiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A layout lacking any of these ids, or holding a view of another
   * class under one, fails at bind time, and the quoted field name appears in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_open_bg, "field 'mIvOpenBg'");
    target.mIvOpenBg = finder.castView(view, R.id.iv_open_bg, "field 'mIvOpenBg'");
    view = finder.findRequiredView(source, R.id.layout_closed, "field 'mLayoutClosed'");
    target.mLayoutClosed = finder.castView(view, R.id.layout_closed, "field 'mLayoutClosed'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.nike_name, "field 'mNikeName'");
    target.mNikeName = finder.castView(view, R.id.nike_name, "field 'mNikeName'");
    view = finder.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatar'");
    target.mLayoutAvatar = finder.castView(view, R.id.layout_avatar, "field 'mLayoutAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_open_title, "field 'mTvOpenTitle'");
    target.mTvOpenTitle = finder.castView(view, R.id.tv_open_title, "field 'mTvOpenTitle'");
    view = finder.findRequiredView(source, R.id.tv_greeting, "field 'mTvGreeting'");
    target.mTvGreeting = finder.castView(view, R.id.tv_greeting, "field 'mTvGreeting'");
    view = finder.findRequiredView(source, R.id.btn_open_money, "field 'mBtnOpenMoney'");
    target.mBtnOpenMoney = finder.castView(view, R.id.btn_open_money, "field 'mBtnOpenMoney'");
    view = finder.findRequiredView(source, R.id.tv_check_lucky, "field 'mTvCheckLucky'");
    target.mTvCheckLucky = finder.castView(view, R.id.tv_check_lucky, "field 'mTvCheckLucky'");
    view = finder.findRequiredView(source, R.id.target_layout, "field 'mTargetLayout'");
    target.mTargetLayout = finder.castView(view, R.id.target_layout, "field 'mTargetLayout'");
  }

  /**
   * Clears each reference set in bind, so the activity must be bound again before these fields are
   * used.
   */
  @Override public void unbind(T target) {
    target.mIvOpenBg = null;
    target.mLayoutClosed = null;
    target.mIvAvatar = null;
    target.mNikeName = null;
    target.mLayoutAvatar = null;
    target.mTvUsername = null;
    target.mTvOpenTitle = null;
    target.mTvGreeting = null;
    target.mBtnOpenMoney = null;
    target.mTvCheckLucky = null;
    target.mTargetLayout = null;
  }
}
