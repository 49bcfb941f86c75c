/*
 * Binds each annotated view field of ZhiBoTouXiang_CustomerActivity to its view in the inflated
 * layout, and clears those fields again. bind looks up every id through the ButterKnife Finder and
 * casts the result to the field's declared type. unbind nulls the same seventeen fields, so the
 * target no longer references the views once it is unbound.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound T lets one binder serve the activity and any subclass of it, because every field is
 * reached only through target.
 */
public class ZhiBoTouXiang_CustomerActivity$$ViewBinder<T extends ZhiBoTouXiang_CustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up with findRequiredView, so a layout that lacks any of these ids makes
   * binding fail instead of leaving a field null. The quoted string only labels the field in that
   * failure message, and the order of the lookups does not change the result.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup, and castView then checks that the found
    // view fits the field type, for example ImageView for finsh.
    view = (View) finder.findRequiredView(source, R.id.finsh, "field 'mFinsh'");
    target.mFinsh = (ImageView) finder.castView(view, R.id.finsh, "field 'mFinsh'");
    view = (View) finder.findRequiredView(source, R.id.report_ll, "field 'mReportLl'");
    target.mReportLl = (AutoLinearLayout) finder.castView(view, R.id.report_ll, "field 'mReportLl'");
    view = (View) finder.findRequiredView(source, R.id.pull_ll, "field 'mPullLl'");
    target.mPullLl = (AutoLinearLayout) finder.castView(view, R.id.pull_ll, "field 'mPullLl'");
    view = (View) finder.findRequiredView(source, R.id.banned_post_ll, "field 'mBannedPostLl'");
    target.mBannedPostLl = (AutoLinearLayout) finder.castView(view, R.id.banned_post_ll, "field 'mBannedPostLl'");
    view = (View) finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = (CircleImageView) finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = (View) finder.findRequiredView(source, R.id.nikename, "field 'mNikename'");
    target.mNikename = (TextView) finder.castView(view, R.id.nikename, "field 'mNikename'");
    view = (View) finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = (ImageView) finder.castView(view, R.id.sex, "field 'mSex'");
    view = (View) finder.findRequiredView(source, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    target.mSelfinfoLl = (AutoLinearLayout) finder.castView(view, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    view = (View) finder.findRequiredView(source, R.id.userid, "field 'mUserid'");
    target.mUserid = (TextView) finder.castView(view, R.id.userid, "field 'mUserid'");
    view = (View) finder.findRequiredView(source, R.id.selfcity_ll, "field 'mSelfcityLl'");
    target.mSelfcityLl = (AutoLinearLayout) finder.castView(view, R.id.selfcity_ll, "field 'mSelfcityLl'");
    view = (View) finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = (ImageView) finder.castView(view, R.id.rank, "field 'mRank'");
    view = (View) finder.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv'");
    target.mAttentionTv = (TextView) finder.castView(view, R.id.attention_tv, "field 'mAttentionTv'");
    view = (View) finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = (AutoLinearLayout) finder.castView(view, R.id.attention, "field 'mAttention'");
    view = (View) finder.findRequiredView(source, R.id.call_phone, "field 'mCallPhone'");
    target.mCallPhone = (AutoLinearLayout) finder.castView(view, R.id.call_phone, "field 'mCallPhone'");
    view = (View) finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = (AutoLinearLayout) finder.castView(view, R.id.message, "field 'mMessage'");
    view = (View) finder.findRequiredView(source, R.id.reply, "field 'mReply'");
    target.mReply = (AutoLinearLayout) finder.castView(view, R.id.reply, "field 'mReply'");
    view = (View) finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
    // ll_info is the one container cast to AutoRelativeLayout, while the other containers here are
    // AutoLinearLayout. Changing its tag in the layout therefore means changing this cast and the
    // field type together.
    target.mLlInfo = (AutoRelativeLayout) finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to bind needs a matching line here.
   */
  public void unbind(T target) {
    target.mFinsh = null;
    target.mReportLl = null;
    target.mPullLl = null;
    target.mBannedPostLl = null;
    target.mIvItemPortrait = null;
    target.mNikename = null;
    target.mSex = null;
    target.mSelfinfoLl = null;
    target.mUserid = null;
    target.mSelfcityLl = null;
    target.mRank = null;
    target.mAttentionTv = null;
    target.mAttention = null;
    target.mCallPhone = null;
    target.mMessage = null;
    target.mReply = null;
    target.mLlInfo = null;
  }
}
