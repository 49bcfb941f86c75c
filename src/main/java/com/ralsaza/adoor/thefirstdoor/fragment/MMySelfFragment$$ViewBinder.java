/*
 * Copies views from an inflated layout into the matching fields of an MMySelfFragment, and clears
 * those fields again on unbind. ButterKnife finds this class by the fragment's name and calls bind
 * with a Finder and a source. The source is the root view passed to ButterKnife.bind in the
 * fragment's initView. bind fills the same 34 fields that unbind nulls, in the same order, so
 * adding or removing a @Bind field in the fragment means adding or removing its lookup pair here
 * and its null assignment in unbind.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound T extends MMySelfFragment lets bind write straight into the fragment's package-private
 * fields, which works only because this class is in the fragment's package.
 */
public class MMySelfFragment$$ViewBinder<T extends MMySelfFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so the first missing or mistyped view stops the bind with earlier
   * fields already set and later ones still null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch variable reused for every lookup; only the cast result is kept, in the
    // target field.
    View view;
    // findRequiredView throws if the id is not in source, and the quoted description names the
    // field in the message, so every id here must exist in the selfinfo_frg layout or the fragment
    // cannot be shown.
    view = finder.findRequiredView(source, R.id.self_edit, "field 'mSelfEdit'");
    // castView converts the view to the declared field type, here ImageView, taken from the
    // assignment, and fails with the same description if the layout holds a different view class
    // under this id.
    target.mSelfEdit = finder.castView(view, R.id.self_edit, "field 'mSelfEdit'");
    view = finder.findRequiredView(source, R.id.self_set, "field 'mSelfSet'");
    target.mSelfSet = finder.castView(view, R.id.self_set, "field 'mSelfSet'");
    // The portrait field is declared as CircleImageView, so the layout view with this id must be
    // that class or a subclass.
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.nike_name, "field 'mNikename'");
    target.mNikename = finder.castView(view, R.id.nike_name, "field 'mNikename'");
    // Ids are matched to fields only through the R.id passed, so a field name need not follow its
    // id, as with mSex going into mMSex.
    view = finder.findRequiredView(source, R.id.mSex, "field 'mMSex'");
    target.mMSex = finder.castView(view, R.id.mSex, "field 'mMSex'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    target.mSelfinfoLl = finder.castView(view, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
    view = finder.findRequiredView(source, R.id.userid, "field 'mUserid'");
    target.mUserid = finder.castView(view, R.id.userid, "field 'mUserid'");
    view = finder.findRequiredView(source, R.id.selfcity_ll, "field 'mSelfcityLl'");
    target.mSelfcityLl = finder.castView(view, R.id.selfcity_ll, "field 'mSelfcityLl'");
    view = finder.findRequiredView(source, R.id.change_status, "field 'mChangeStatus'");
    target.mChangeStatus = finder.castView(view, R.id.change_status, "field 'mChangeStatus'");
    view = finder.findRequiredView(source, R.id.ll_change_status, "field 'mLlChangeStatus'");
    target.mLlChangeStatus = finder.castView(view, R.id.ll_change_status, "field 'mLlChangeStatus'");
    view = finder.findRequiredView(source, R.id.shangyin_title, "field 'mShangyinTitle'");
    target.mShangyinTitle = finder.castView(view, R.id.shangyin_title, "field 'mShangyinTitle'");
    view = finder.findRequiredView(source, R.id.shanghai_context, "field 'mShanghaiContext'");
    target.mShanghaiContext = finder.castView(view, R.id.shanghai_context, "field 'mShanghaiContext'");
    view = finder.findRequiredView(source, R.id.shangyin, "field 'mShangyin'");
    target.mShangyin = finder.castView(view, R.id.shangyin, "field 'mShangyin'");
    view = finder.findRequiredView(source, R.id.contribute_title, "field 'mContributeTitle'");
    target.mContributeTitle = finder.castView(view, R.id.contribute_title, "field 'mContributeTitle'");
    view = finder.findRequiredView(source, R.id.contribute_context, "field 'mContributeContext'");
    target.mContributeContext = finder.castView(view, R.id.contribute_context, "field 'mContributeContext'");
    view = finder.findRequiredView(source, R.id.contribute, "field 'mContribute'");
    target.mContribute = finder.castView(view, R.id.contribute, "field 'mContribute'");
    view = finder.findRequiredView(source, R.id.yuyuekanfang_img, "field 'mYuyuekanfangImg'");
    target.mYuyuekanfangImg = finder.castView(view, R.id.yuyuekanfang_img, "field 'mYuyuekanfangImg'");
    view = finder.findRequiredView(source, R.id.yuyuekanfang_tx, "field 'mYuyuekanfangTx'");
    target.mYuyuekanfangTx = finder.castView(view, R.id.yuyuekanfang_tx, "field 'mYuyuekanfangTx'");
    view = finder.findRequiredView(source, R.id.yuyuekanfang, "field 'mYuyuekanfang'");
    target.mYuyuekanfang = finder.castView(view, R.id.yuyuekanfang, "field 'mYuyuekanfang'");
    view = finder.findRequiredView(source, R.id.dingfang_img, "field 'mDingfangImg'");
    target.mDingfangImg = finder.castView(view, R.id.dingfang_img, "field 'mDingfangImg'");
    view = finder.findRequiredView(source, R.id.dingfang_tx, "field 'mDingfangTx'");
    target.mDingfangTx = finder.castView(view, R.id.dingfang_tx, "field 'mDingfangTx'");
    view = finder.findRequiredView(source, R.id.dingfang, "field 'mDingfang'");
    target.mDingfang = finder.castView(view, R.id.dingfang, "field 'mDingfang'");
    view = finder.findRequiredView(source, R.id.shanghu_img, "field 'mShanghuImg'");
    target.mShanghuImg = finder.castView(view, R.id.shanghu_img, "field 'mShanghuImg'");
    view = finder.findRequiredView(source, R.id.shanghu_tx, "field 'mShanghuTx'");
    target.mShanghuTx = finder.castView(view, R.id.shanghu_tx, "field 'mShanghuTx'");
    view = finder.findRequiredView(source, R.id.zhanghu, "field 'mZhanghu'");
    target.mZhanghu = finder.castView(view, R.id.zhanghu, "field 'mZhanghu'");
    view = finder.findRequiredView(source, R.id.liveManager, "field 'mLiveManager'");
    target.mLiveManager = finder.castView(view, R.id.liveManager, "field 'mLiveManager'");
    view = finder.findRequiredView(source, R.id.historyvoid, "field 'mHistoryvoid'");
    target.mHistoryvoid = finder.castView(view, R.id.historyvoid, "field 'mHistoryvoid'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.fansLayout, "field 'mFansLayout'");
    target.mFansLayout = finder.castView(view, R.id.fansLayout, "field 'mFansLayout'");
    // The c_ views are the customer-side fan counter, separate from fansLayout and tvFans; the
    // fragment shows exactly one of the two pairs depending on role.
    view = finder.findRequiredView(source, R.id.c_fansLayout, "field 'mCfansLayout'");
    target.mCfansLayout = finder.castView(view, R.id.c_fansLayout, "field 'mCfansLayout'");
    view = finder.findRequiredView(source, R.id.c_tvFans, "field 'mCtvfans'");
    target.mCtvfans = finder.castView(view, R.id.c_tvFans, "field 'mCtvfans'");
    view = finder.findRequiredView(source, R.id.tvFans, "field 'mTvFans'");
    target.mTvFans = finder.castView(view, R.id.tvFans, "field 'mTvFans'");
    // The last field is named fans without the m prefix, and the binder writes it under that exact
    // name.
    view = finder.findRequiredView(source, R.id.fans, "field 'fans'");
    target.fans = finder.castView(view, R.id.fans, "field 'fans'");
  }

  /**
   * unbind drops every view reference set above once the view hierarchy is gone; the fragment's
   * network callbacks test mIvItemPortrait for null to detect this state and skip UI updates.
   */
  @Override
  public void unbind(T target) {
    target.mSelfEdit = null;
    target.mSelfSet = null;
    target.mIvItemPortrait = null;
    target.mNikename = null;
    target.mMSex = null;
    target.mRank = null;
    target.mSelfinfoLl = null;
    target.mUserid = null;
    target.mSelfcityLl = null;
    target.mChangeStatus = null;
    target.mLlChangeStatus = null;
    target.mShangyinTitle = null;
    target.mShanghaiContext = null;
    target.mShangyin = null;
    target.mContributeTitle = null;
    target.mContributeContext = null;
    target.mContribute = null;
    target.mYuyuekanfangImg = null;
    target.mYuyuekanfangTx = null;
    target.mYuyuekanfang = null;
    target.mDingfangImg = null;
    target.mDingfangTx = null;
    target.mDingfang = null;
    target.mShanghuImg = null;
    target.mShanghuTx = null;
    target.mZhanghu = null;
    target.mLiveManager = null;
    target.mHistoryvoid = null;
    target.mLevel = null;
    target.mFansLayout = null;
    target.mCfansLayout = null;
    target.mCtvfans = null;
    target.mTvFans = null;
    target.fans = null;
  }
}
