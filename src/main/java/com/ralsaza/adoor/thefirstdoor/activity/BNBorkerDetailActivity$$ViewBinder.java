/*
 * Binds the broker detail screen's views for ButterKnife. bind looks up each required view id in
 * the source, casts the view to the declared type of the matching target field and stores it on
 * the activity. unbind sets every one of those same fields back to null. The two methods must stay
 * in step: a field added to one needs adding to the other. The activity's code can only rely on
 * these fields between bind and unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound fields have package access, so this binder has to stay in the activity's package; the
 * type parameter lets a subclass of the activity reuse the same bindings.
 */
public class BNBorkerDetailActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each find and cast pair below overwrites
    // it before the field is assigned.
    View view;
    // findRequiredView throws with the quoted field description when the id is absent from the
    // source, so a layout missing any of these ids stops binding at that point instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    // castView casts to the field's declared type, here ImageView, so a layout view of an
    // incompatible class fails with the same description in its message.
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.living, "field 'mLiving'");
    target.mLiving = finder.castView(view, R.id.living, "field 'mLiving'");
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
    // The TagFlowLayout bound here gets its tag adapter later in showView, once the broker's
    // remarks have loaded.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    target.mIdFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    view = finder.findRequiredView(source, R.id.info_label, "field 'mInfoLabel'");
    target.mInfoLabel = finder.castView(view, R.id.info_label, "field 'mInfoLabel'");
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
    // The pager bound here receives the fragment adapter in initViews, so this binding has to
    // exist before initViews runs.
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.gou, "field 'mGou'");
    target.mGou = finder.castView(view, R.id.gou, "field 'mGou'");
    view = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.bg, "field 'mBg'");
    view = finder.findRequiredView(source, R.id.invite_living, "field 'mInviteLiving'");
    target.mInviteLiving = finder.castView(view, R.id.invite_living, "field 'mInviteLiving'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.three_x, "field 'mThreeX'");
    target.mThreeX = finder.castView(view, R.id.three_x, "field 'mThreeX'");
    view = finder.findRequiredView(source, R.id.linear_info, "field 'mLinearInfo'");
    target.mLinearInfo = finder.castView(view, R.id.linear_info, "field 'mLinearInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views. A network callback that
    // runs after this sees null fields, which is why resetInviteButton checks mInviteLiving before
    // using it.
    target.mBack = null;
    target.mLiving = null;
    target.mIvItemPortrait = null;
    target.mNikename = null;
    target.mSex = null;
    target.mSelfinfoLl = null;
    target.mUserid = null;
    target.mSelfcityLl = null;
    target.mRank = null;
    target.mAttentionText = null;
    target.mAttention = null;
    target.mCall = null;
    target.mMessage = null;
    target.mLaheiText = null;
    target.mLahei = null;
    target.mIdFlowlayout = null;
    target.mInfoLabel = null;
    target.mOne = null;
    target.mTwo = null;
    target.mRg = null;
    target.mOneX = null;
    target.mTwoX = null;
    target.mVp = null;
    target.mGou = null;
    target.mBg = null;
    target.mInviteLiving = null;
    target.mThree = null;
    target.mThreeX = null;
    target.mLinearInfo = null;
  }
}
