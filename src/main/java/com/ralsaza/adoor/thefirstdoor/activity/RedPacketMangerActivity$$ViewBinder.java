/*
 * Binds the views of the red packet management screen onto its activity and releases them again.
 * bind looks up each view id in the given source with findRequiredView and then casts it with
 * castView to the type of the matching field. unbind sets the same fourteen fields back to null.
 * The two methods must name the same fields, or a field stays bound after unbind or stays null
 * after bind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Works for RedPacketMangerActivity or any subclass, since it writes only fields that class
 * declares without private access.
 */
public class RedPacketMangerActivity$$ViewBinder<T extends RedPacketMangerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so if the layout lacks one the bind fails at that lookup instead of
   * leaving a null field. The quoted text names the field for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary reused for every lookup; each value is needed only until the cast that follows
    // it.
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    // castView gives the type of the target field, so this id must be a CheckBox in the layout and
    // the others must match their fields the same way.
    view = finder.findRequiredView(source, R.id.image_develpter_up, "field 'mImageDevelpterUp'");
    target.mImageDevelpterUp = finder.castView(view, R.id.image_develpter_up, "field 'mImageDevelpterUp'");
    view = finder.findRequiredView(source, R.id.tv_verify_status, "field 'mTvVerifyStatus'");
    target.mTvVerifyStatus = finder.castView(view, R.id.tv_verify_status, "field 'mTvVerifyStatus'");
    view = finder.findRequiredView(source, R.id.linear_idcard, "field 'mLinearIdcard'");
    target.mLinearIdcard = finder.castView(view, R.id.linear_idcard, "field 'mLinearIdcard'");
    view = finder.findRequiredView(source, R.id.linear_problem, "field 'mLinearProblem'");
    target.mLinearProblem = finder.castView(view, R.id.linear_problem, "field 'mLinearProblem'");
    view = finder.findRequiredView(source, R.id.text_rule, "field 'mTextRule'");
    target.mTextRule = finder.castView(view, R.id.text_rule, "field 'mTextRule'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightTexts, "field 'tvTopBarRightTexts'");
    target.tvTopBarRightTexts = finder.castView(view, R.id.tvTopBarRightTexts, "field 'tvTopBarRightTexts'");
  }

  /**
   * Drops every reference taken in bind, so the activity no longer holds views after it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mIvTopBarLeft = null;
    target.mTvAddress = null;
    target.mTvTopBarTitle = null;
    target.mImageTopRight = null;
    target.mTvTopBarRightText = null;
    target.mLlTopBarRight = null;
    target.mTitle = null;
    target.mTvNum = null;
    target.mImageDevelpterUp = null;
    target.mTvVerifyStatus = null;
    target.mLinearIdcard = null;
    target.mLinearProblem = null;
    target.mTextRule = null;
    target.tvTopBarRightTexts = null;
  }
}
