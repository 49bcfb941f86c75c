/*
 * Binds the ten views of the empty red packet screen onto its activity and clears them again. bind
 * finds each id in the source with findRequiredView and casts it with castView to the field's
 * type, including the RoundCornerImageView and CircleImageView fields. unbind nulls exactly the
 * fields that bind sets.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Applies to RedPacketNoneActivity and its subclasses by writing their non-private view fields
 * directly.
 */
public class RedPacketNoneActivity$$ViewBinder<T extends RedPacketNoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout without one of these ids fails the bind at that id; the quoted text names the field
   * in the error.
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
  }

  /**
   * Clears every field set in bind so the activity holds no views after unbinding.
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
  }
}
