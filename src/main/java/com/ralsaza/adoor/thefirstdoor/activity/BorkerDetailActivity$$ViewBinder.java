/*
 * Wires each view field of BorkerDetailActivity to its view from a layout and clears the fields
 * again. bind looks up every view by id, casts it to the field's declared type and assigns it
 * straight into the activity. unbind sets the same fields back to null. The fields carry no access
 * modifier, so this class has to stay in the activity's package to be able to write them. bind
 * must run before any code reads the fields, and unbind ends their use.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BorkerDetailActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.BorkerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Handles 25 fields, each in the same two steps: findRequiredView looks the id up in source, and
   * castView converts the result to the field's type. The quoted "field '…'" string names the
   * field in the error a failed lookup or cast reports. Any layout that lacks one of these ids
   * makes binding fail, not leave a null field. Adding a view means adding a pair here, a matching
   * null line in unbind, and an annotated field in the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup. Each value is only used by the castView call
    // right after it.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.nikename, "field 'mNikename'");
    target.mNikename = finder.castView(view, R.id.nikename, "field 'mNikename'");
    view = finder.findRequiredView(source, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    target.mSelfinfoLl = finder.castView(view, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    view = finder.findRequiredView(source, R.id.userid, "field 'mUserid'");
    target.mUserid = finder.castView(view, R.id.userid, "field 'mUserid'");
    view = finder.findRequiredView(source, R.id.cityname, "field 'mCityname'");
    target.mCityname = finder.castView(view, R.id.cityname, "field 'mCityname'");
    view = finder.findRequiredView(source, R.id.selfcity_ll, "field 'mSelfcityLl'");
    target.mSelfcityLl = finder.castView(view, R.id.selfcity_ll, "field 'mSelfcityLl'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.one, "field 'mOne'");
    target.mOne = finder.castView(view, R.id.one, "field 'mOne'");
    view = finder.findRequiredView(source, R.id.two, "field 'mTwo'");
    target.mTwo = finder.castView(view, R.id.two, "field 'mTwo'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.one_x, "field 'mOneX'");
    target.mOneX = finder.castView(view, R.id.one_x, "field 'mOneX'");
    view = finder.findRequiredView(source, R.id.two_x, "field 'mTwoX'");
    target.mTwoX = finder.castView(view, R.id.two_x, "field 'mTwoX'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.living, "field 'mLiving'");
    target.mLiving = finder.castView(view, R.id.living, "field 'mLiving'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.attention_text, "field 'mAttentionText'");
    target.mAttentionText = finder.castView(view, R.id.attention_text, "field 'mAttentionText'");
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.call, "field 'mCall'");
    target.mCall = finder.castView(view, R.id.call, "field 'mCall'");
    view = finder.findRequiredView(source, R.id.lahei_text, "field 'mLaheiText'");
    target.mLaheiText = finder.castView(view, R.id.lahei_text, "field 'mLaheiText'");
    view = finder.findRequiredView(source, R.id.lahei, "field 'mLahei'");
    target.mLahei = finder.castView(view, R.id.lahei, "field 'mLahei'");
    view = finder.findRequiredView(source, R.id.change_name, "field 'mChangeName'");
    target.mChangeName = finder.castView(view, R.id.change_name, "field 'mChangeName'");
    view = finder.findRequiredView(source, R.id.fans, "field 'mFans'");
    target.mFans = finder.castView(view, R.id.fans, "field 'mFans'");
    view = finder.findRequiredView(source, R.id.fans_layout, "field 'mFansLayout'");
    target.mFansLayout = finder.castView(view, R.id.fans_layout, "field 'mFansLayout'");
  }

  /**
   * Nulls the same 25 fields that bind assigned, so the activity no longer holds these views.
   * After this call any access to the fields in the activity gets null.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mIvItemPortrait = null;
    target.mNikename = null;
    target.mSelfinfoLl = null;
    target.mUserid = null;
    target.mCityname = null;
    target.mSelfcityLl = null;
    target.mRank = null;
    target.mOne = null;
    target.mTwo = null;
    target.mRg = null;
    target.mOneX = null;
    target.mTwoX = null;
    target.mVp = null;
    target.mLiving = null;
    target.mSex = null;
    target.mAttentionText = null;
    target.mAttention = null;
    target.mMessage = null;
    target.mCall = null;
    target.mLaheiText = null;
    target.mLahei = null;
    target.mChangeName = null;
    target.mFans = null;
    target.mFansLayout = null;
  }
}
