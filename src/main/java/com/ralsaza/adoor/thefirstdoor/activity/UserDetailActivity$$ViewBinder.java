/*
 * Connects each view field of UserDetailActivity to the view with the matching resource id, and
 * lets go of those views again. For each field, bind looks the id up in source through the Finder
 * with findRequiredView, then castView converts the result to the field's declared type before
 * assigning it. The quoted field text only labels the field in the error raised when a view is
 * missing or has another type. unbind nulls the same twenty fields, so the activity no longer
 * holds its views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by UserDetailActivity, so the package-private view fields can be written directly
 * on target. That access only compiles because this class sits in the same package as the
 * activity.
 */
public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the views. The Finder passed in decides how the lookup runs,
   * for example against an activity or against a root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines must use the same id in both calls. A field added to the activity with
    // @Bind needs a new pair here and a matching null line in unbind.
    view = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.bg, "field 'mBg'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.nikename, "field 'mNikename'");
    target.mNikename = finder.castView(view, R.id.nikename, "field 'mNikename'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    target.mSelfinfoLl = finder.castView(view, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    view = finder.findRequiredView(source, R.id.userid, "field 'mUserid'");
    target.mUserid = finder.castView(view, R.id.userid, "field 'mUserid'");
    view = finder.findRequiredView(source, R.id.selfcity_ll, "field 'mSelfcityLl'");
    target.mSelfcityLl = finder.castView(view, R.id.selfcity_ll, "field 'mSelfcityLl'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.gou, "field 'mGou'");
    target.mGou = finder.castView(view, R.id.gou, "field 'mGou'");
    view = finder.findRequiredView(source, R.id.attention_text, "field 'mAttentionText'");
    target.mAttentionText = finder.castView(view, R.id.attention_text, "field 'mAttentionText'");
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.call, "field 'mCall'");
    target.mCall = finder.castView(view, R.id.call, "field 'mCall'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.lahei_text, "field 'mLaheiText'");
    target.mLaheiText = finder.castView(view, R.id.lahei_text, "field 'mLaheiText'");
    view = finder.findRequiredView(source, R.id.lahei, "field 'mLahei'");
    target.mLahei = finder.castView(view, R.id.lahei, "field 'mLahei'");
    view = finder.findRequiredView(source, R.id.broker_id, "field 'mBrokerId'");
    target.mBrokerId = finder.castView(view, R.id.broker_id, "field 'mBrokerId'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.iwanttosay, "field 'mIwanttosay'");
    target.mIwanttosay = finder.castView(view, R.id.iwanttosay, "field 'mIwanttosay'");
    view = finder.findRequiredView(source, R.id.linear_uuid, "field 'mLinearUuid'");
    target.mLinearUuid = finder.castView(view, R.id.linear_uuid, "field 'mLinearUuid'");
  }

  /**
   * Clears every field that bind set, in the same order. Any code that touches these fields after
   * this call reads null.
   */
  @Override public void unbind(T target) {
    target.mBg = null;
    target.mBack = null;
    target.mIvItemPortrait = null;
    target.mNikename = null;
    target.mSex = null;
    target.mSelfinfoLl = null;
    target.mUserid = null;
    target.mSelfcityLl = null;
    target.mRank = null;
    target.mGou = null;
    target.mAttentionText = null;
    target.mAttention = null;
    target.mCall = null;
    target.mMessage = null;
    target.mLaheiText = null;
    target.mLahei = null;
    target.mBrokerId = null;
    target.mAddress = null;
    target.mIwanttosay = null;
    target.mLinearUuid = null;
  }
}
