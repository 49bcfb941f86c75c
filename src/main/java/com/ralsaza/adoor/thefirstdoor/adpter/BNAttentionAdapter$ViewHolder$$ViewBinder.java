/*
 * Fills every view field of a BNAttentionAdapter row holder from an inflated row, and later clears
 * them again. bind walks one fixed list of layout ids. For each id it looks the view up in source
 * through the Finder, casts it to the field's declared type and stores it straight into the
 * holder. unbind sets those same fields back to null. The holder's constructor reaches bind
 * through ButterKnife.bind, so the fields are ready before createView reads them. The two methods
 * must name the same set of fields so that no field is left holding a view.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Typed on T extends the holder, so one binder instance serves the holder and any subclass of it.
 * The fields it writes are package-private in the holder, which is what lets this class, in the
 * same package, assign them directly.
 */
public class BNAttentionAdapter$ViewHolder$$ViewBinder<T extends BNAttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the caller passed to ButterKnife.bind, here the row view, and finder knows
   * how to search it. Each pair of lines handles one field. findRequiredView throws an exception
   * naming the quoted field if the id is absent from the layout, and castView fails the same way
   * if the view is not of the field's type. So a layout missing any of these ids cannot be bound
   * at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused scratch variable: each lookup overwrites it before the cast that follows, so its
    // value never carries from one field to the next.
    View view;
    // The quoted text is only used in the error message, so it should name the field being
    // assigned; it does not affect which view is found.
    view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
    target.mImgType = finder.castView(view, R.id.img_type, "field 'mImgType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.house_lable, "field 'mHouseLable'");
    target.mHouseLable = finder.castView(view, R.id.house_lable, "field 'mHouseLable'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
    target.mHouseInfo = finder.castView(view, R.id.house_info, "field 'mHouseInfo'");
    // mImageProject is declared as the app's BitmapImageView, so this cast succeeds only if the
    // layout places that view type at image_project rather than a plain ImageView.
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.img_liveing, "field 'mImgLiveing'");
    target.mImgLiveing = finder.castView(view, R.id.img_liveing, "field 'mImgLiveing'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'mTvLive'");
    target.mTvLive = finder.castView(view, R.id.tv_live, "field 'mTvLive'");
    // Layout containers are bound the same way as leaf views; the field type, here
    // AutoLinearLayout, decides the cast target.
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.img_liveing_e, "field 'mImgLiveingE'");
    target.mImgLiveingE = finder.castView(view, R.id.img_liveing_e, "field 'mImgLiveingE'");
    view = finder.findRequiredView(source, R.id.tv_live_e, "field 'mTvLiveE'");
    target.mTvLiveE = finder.castView(view, R.id.tv_live_e, "field 'mTvLiveE'");
    view = finder.findRequiredView(source, R.id.status_e, "field 'mStatusE'");
    target.mStatusE = finder.castView(view, R.id.status_e, "field 'mStatusE'");
    view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
    target.mRedpack = finder.castView(view, R.id.redpack, "field 'mRedpack'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'");
    view = finder.findRequiredView(source, R.id.live, "field 'mLive'");
    target.mLive = finder.castView(view, R.id.live, "field 'mLive'");
    view = finder.findRequiredView(source, R.id.tv_people_foreshow, "field 'mTvPeopleForeshow'");
    target.mTvPeopleForeshow = finder.castView(view, R.id.tv_people_foreshow, "field 'mTvPeopleForeshow'");
    view = finder.findRequiredView(source, R.id.image_Sex_foreshow, "field 'mImageSexForeshow'");
    target.mImageSexForeshow = finder.castView(view, R.id.image_Sex_foreshow, "field 'mImageSexForeshow'");
    view = finder.findRequiredView(source, R.id.share_foreshow, "field 'mShareForeshow'");
    target.mShareForeshow = finder.castView(view, R.id.share_foreshow, "field 'mShareForeshow'");
    view = finder.findRequiredView(source, R.id.foreshow, "field 'mForeshow'");
    target.mForeshow = finder.castView(view, R.id.foreshow, "field 'mForeshow'");
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = finder.castView(view, R.id.imageView14, "field 'mImageView14'");
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
    view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
    target.mLeftMoney = finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.start_remind, "field 'mStartRemind'");
    target.mStartRemind = finder.castView(view, R.id.start_remind, "field 'mStartRemind'");
    // Binds the custom countdown view that createView later starts and gives an end listener. A
    // different widget class at this id fails the cast here, at bind time, rather than later.
    view = finder.findRequiredView(source, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
    target.mCountDownTimerView = finder.castView(view, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
    view = finder.findRequiredView(source, R.id.foreshow_num, "field 'mForeshowNum'");
    target.mForeshowNum = finder.castView(view, R.id.foreshow_num, "field 'mForeshowNum'");
    view = finder.findRequiredView(source, R.id.clock, "field 'mClock'");
    target.mClock = finder.castView(view, R.id.clock, "field 'mClock'");
    view = finder.findRequiredView(source, R.id.kaibotixing_tv, "field 'mKaibotixingTv'");
    target.mKaibotixingTv = finder.castView(view, R.id.kaibotixing_tv, "field 'mKaibotixingTv'");
    view = finder.findRequiredView(source, R.id.kaibotixing, "field 'mKaibotixing'");
    target.mKaibotixing = finder.castView(view, R.id.kaibotixing, "field 'mKaibotixing'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.clickLayout, "field 'mClickLayout'");
    target.mClickLayout = finder.castView(view, R.id.clickLayout, "field 'mClickLayout'");
    view = finder.findRequiredView(source, R.id.encryption, "field 'mEncryption'");
    target.mEncryption = finder.castView(view, R.id.encryption, "field 'mEncryption'");
    // The id and the field name differ in spelling here (pay_look versus mPaylook). Matching is by
    // id alone, and the field name only appears in the error text.
    view = finder.findRequiredView(source, R.id.pay_look, "field 'mPaylook'");
    target.mPaylook = finder.castView(view, R.id.pay_look, "field 'mPaylook'");
    view = finder.findRequiredView(source, R.id.linear_lable, "field 'mLinearLable'");
    // Last of the bound fields. A new field added to the holder needs its own pair of lines here
    // and a matching null assignment in unbind.
    target.mLinearLable = finder.castView(view, R.id.linear_lable, "field 'mLinearLable'");

  }

  /**
   * Clears every reference bind set, so a holder that outlives its row no longer keeps the row's
   * views reachable. It touches only the fields, not listeners or view state, and reading any
   * field after this call yields null.
   */
  @Override public void unbind(T target) {
    target.mImgType = null;
    target.mProjectName = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mHouseType = null;
    target.mHouseLable = null;
    target.mTvPrice = null;
    target.mHouseInfo = null;
    target.mImageProject = null;
    target.mImageLiverecordPlay = null;
    target.mImgLiveing = null;
    target.mTvLive = null;
    target.mStatus = null;
    target.mImgLiveingE = null;
    target.mTvLiveE = null;
    target.mStatusE = null;
    target.mRedpack = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mIvSex = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mImgShare = null;
    target.mLive = null;
    target.mTvPeopleForeshow = null;
    target.mImageSexForeshow = null;
    target.mShareForeshow = null;
    target.mForeshow = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mLeftMoney = null;
    target.mDhHistory = null;
    target.mThree = null;
    target.mStartRemind = null;
    target.mCountDownTimerView = null;
    target.mForeshowNum = null;
    target.mClock = null;
    target.mKaibotixingTv = null;
    target.mKaibotixing = null;
    target.mTime = null;
    target.mClickLayout = null;
    target.mEncryption = null;
    target.mPaylook = null;
    // The nulled fields mirror bind one for one and in the same order, which makes a missing entry
    // easy to spot when the two are compared.
    target.mLinearLable = null;
  }
}
