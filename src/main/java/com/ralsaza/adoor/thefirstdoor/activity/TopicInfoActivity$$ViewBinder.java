/*
 * Copies about forty views from an inflated layout into the matching fields of a
 * TopicInfoActivity, and clears them again. bind runs through a fixed list of resource ids. It
 * looks up each one in the source through the ButterKnife Finder, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null. bind has to run on a
 * source that contains every id before the activity reads any of these fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * ButterKnife.ViewBinder for TopicInfoActivity and its subclasses. The bound fields are
 * package-private on the activity, so this binder has to stay in the activity's package for the
 * direct field writes to compile.
 */
public class TopicInfoActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.TopicInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup and is overwritten right before each cast,
    // so the pairs below are independent of each other.
    View view;
    // Pattern for every pair below: look the id up first, then pass the same id and label to
    // castView. That call returns the view typed to the field, here RelativeLayout, and fails with
    // the label if the view has another type.
    view = finder.findRequiredView(source, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");
    target.mRlImgPanInfo = finder.castView(view, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'mImageBack'");
    target.mImageBack = finder.castView(view, R.id.image_back, "field 'mImageBack'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'mImageShare'");
    target.mImageShare = finder.castView(view, R.id.image_share, "field 'mImageShare'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // The countdown field is a custom BNCountdownView. castView infers that type from the field,
    // so the layout's count_down_timer_view must be that class or a subclass.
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
    view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.house_name, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'");
    target.mTvHouseType = finder.castView(view, R.id.tv_house_type, "field 'mTvHouseType'");
    view = finder.findRequiredView(source, R.id.house_introduction, "field 'mHouseIntroduction'");
    target.mHouseIntroduction = finder.castView(view, R.id.house_introduction, "field 'mHouseIntroduction'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_live_type, "field 'mHouseLiveType'");
    target.mHouseLiveType = finder.castView(view, R.id.house_live_type, "field 'mHouseLiveType'");
    view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
    target.mHouseInfo = finder.castView(view, R.id.house_info, "field 'mHouseInfo'");
    view = finder.findRequiredView(source, R.id.image_live_project, "field 'mImageLiveProject'");
    target.mImageLiveProject = finder.castView(view, R.id.image_live_project, "field 'mImageLiveProject'");
    // Like the other pairs, this one must keep id and label in step with the @Bind annotation on
    // the activity field. Otherwise the error text names the wrong field.
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.point, "field 'mPoint'");
    target.mPoint = finder.castView(view, R.id.point, "field 'mPoint'");
    view = finder.findRequiredView(source, R.id.is_live, "field 'mIsLive'");
    target.mIsLive = finder.castView(view, R.id.is_live, "field 'mIsLive'");
    view = finder.findRequiredView(source, R.id.linear_point, "field 'mLinearPoint'");
    target.mLinearPoint = finder.castView(view, R.id.linear_point, "field 'mLinearPoint'");
    view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'mTvWatchNum'");
    target.mTvWatchNum = finder.castView(view, R.id.tv_watch_num, "field 'mTvWatchNum'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.image_live_sex, "field 'mImageLiveSex'");
    target.mImageLiveSex = finder.castView(view, R.id.image_live_sex, "field 'mImageLiveSex'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
    target.mLinearWacthNum = finder.castView(view, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.relave_share, "field 'mRelaveShare'");
    target.mRelaveShare = finder.castView(view, R.id.relave_share, "field 'mRelaveShare'");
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
    view = finder.findRequiredView(source, R.id.linear_live, "field 'mLinearLive'");
    target.mLinearLive = finder.castView(view, R.id.linear_live, "field 'mLinearLive'");
    view = finder.findRequiredView(source, R.id.redpacker_img, "field 'mRedpackerImg'");
    target.mRedpackerImg = finder.castView(view, R.id.redpacker_img, "field 'mRedpackerImg'");
    // Unlike its neighbours, this field has no m prefix. The label quotes the field name exactly
    // as declared, houseTypes, so renaming the field means updating this string too.
    view = finder.findRequiredView(source, R.id.house_types, "field 'houseTypes'");
    target.houseTypes = finder.castView(view, R.id.house_types, "field 'houseTypes'");
    // The banner is a HouseImageCycleView. The activity later feeds it image URLs and a click
    // listener.
    view = finder.findRequiredView(source, R.id.rec_banner, "field 'mRecBanner'");
    target.mRecBanner = finder.castView(view, R.id.rec_banner, "field 'mRecBanner'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.start_remind, "field 'mStartRemind'");
    target.mStartRemind = finder.castView(view, R.id.start_remind, "field 'mStartRemind'");
  }

  /**
   * Releases the views by nulling the same fields that bind set, in the same order. The count
   * matches the bind list, so a field added to bind should also be cleared here.
   */
  @Override
  public void unbind(T target) {
    // After unbind, any activity code that still touches these fields would get a
    // NullPointerException. So this should only run once the activity no longer updates its views.
    target.mRlImgPanInfo = null;
    target.mImageBack = null;
    target.mImageShare = null;
    target.mRlTitle = null;
    target.mCountDownTimerView = null;
    target.mForeshowNum = null;
    target.mClock = null;
    target.mKaibotixingTv = null;
    target.mKaibotixing = null;
    target.mHouseName = null;
    target.mTvHouseType = null;
    target.mHouseIntroduction = null;
    target.mProjectName = null;
    target.mHouseLiveType = null;
    target.mHouseInfo = null;
    target.mImageLiveProject = null;
    target.mImageLiverecordPlay = null;
    target.mPoint = null;
    target.mIsLive = null;
    target.mLinearPoint = null;
    target.mTvWatchNum = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mImageLiveSex = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mLinearWacthNum = null;
    target.mShare = null;
    target.mRelaveShare = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mLeftMoney = null;
    target.mDhHistory = null;
    target.mThree = null;
    target.mLinearLive = null;
    target.mRedpackerImg = null;
    // houseTypes is cleared together with the m-prefixed fields. Its missing prefix does not
    // change how it is bound or released.
    target.houseTypes = null;
    target.mRecBanner = null;
    target.mTitle = null;
    target.mStartRemind = null;
  }
}
