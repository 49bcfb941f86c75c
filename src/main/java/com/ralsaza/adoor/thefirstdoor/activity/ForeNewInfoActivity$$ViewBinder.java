/*
 * Connects the views of the trailer detail screen to the matching fields of ForeNewInfoActivity
 * and later lets go of them. bind looks up each view by its resource id in the given source, casts
 * it to the field's declared type and stores it on the target. unbind sets those same fields back
 * to null, in the same order. Binding must happen before any code that reads these fields. Every
 * listed id must exist in the layout with a compatible widget class, or binding fails at that id.
 * Both methods list the same fields, so a field added to one must also be added to the other.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type parameter accepts ForeNewInfoActivity or any subclass of it, so one binder fills the
 * fields for either. The fields are assigned directly from this class, so they must stay
 * non-private and visible within this package.
 */
public class ForeNewInfoActivity$$ViewBinder<T extends ForeNewInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in and is passed straight to finder, while target
   * receives the fields; for an activity the two can be the same object. Lookups run in the order
   * listed, and the first failed lookup or cast ends the method, leaving every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds the view found for each lookup-then-cast pair and is overwritten by the
    // next pair, so it never carries a value across pairs.
    View view;
    // findRequiredView fails on a missing id instead of returning null, so no field is ever left
    // silently null after a successful bind. The quoted text names the field, so the error points
    // to the binding that failed.
    view = finder.findRequiredView(source, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");
    // castView turns the found view into the field's declared type, here a RelativeLayout. If the
    // layout puts a different widget class under this id, the cast fails and reports the same
    // field description.
    target.mRlImgPanInfo = finder.castView(view, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");
    view = finder.findRequiredView(source, R.id.tv_trailer, "field 'mTvTrailer'");
    target.mTvTrailer = finder.castView(view, R.id.tv_trailer, "field 'mTvTrailer'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'mImageBack'");
    target.mImageBack = finder.castView(view, R.id.image_back, "field 'mImageBack'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'mImageShare'");
    target.mImageShare = finder.castView(view, R.id.image_share, "field 'mImageShare'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.start_remind, "field 'mStartRemind'");
    target.mStartRemind = finder.castView(view, R.id.start_remind, "field 'mStartRemind'");
    // The countdown field has a custom view type, so the element with this id in the layout must
    // be that class or a subclass of it for the cast to succeed.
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
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'");
    target.mTvHouseType = finder.castView(view, R.id.tv_house_type, "field 'mTvHouseType'");
    view = finder.findRequiredView(source, R.id.house_lable, "field 'mHouseLable'");
    target.mHouseLable = finder.castView(view, R.id.house_lable, "field 'mHouseLable'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.house_introduction, "field 'mHouseIntroduction'");
    target.mHouseIntroduction = finder.castView(view, R.id.house_introduction, "field 'mHouseIntroduction'");
    view = finder.findRequiredView(source, R.id.house_zone, "field 'mHouseZone'");
    target.mHouseZone = finder.castView(view, R.id.house_zone, "field 'mHouseZone'");
    view = finder.findRequiredView(source, R.id.tv_ditu, "field 'mTvDitu'");
    target.mTvDitu = finder.castView(view, R.id.tv_ditu, "field 'mTvDitu'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.house_develpter, "field 'mHouseDevelpter'");
    target.mHouseDevelpter = finder.castView(view, R.id.house_develpter, "field 'mHouseDevelpter'");
    view = finder.findRequiredView(source, R.id.house_area, "field 'mHouseArea'");
    target.mHouseArea = finder.castView(view, R.id.house_area, "field 'mHouseArea'");
    view = finder.findRequiredView(source, R.id.image_huxing, "field 'mImageHuxing'");
    target.mImageHuxing = finder.castView(view, R.id.image_huxing, "field 'mImageHuxing'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'mLayoutMore'");
    target.mLayoutMore = finder.castView(view, R.id.layout_more, "field 'mLayoutMore'");
    view = finder.findRequiredView(source, R.id.layout_num, "field 'mLayoutNum'");
    target.mLayoutNum = finder.castView(view, R.id.layout_num, "field 'mLayoutNum'");
    view = finder.findRequiredView(source, R.id.linear_layout_img, "field 'mLinearLayoutImg'");
    target.mLinearLayoutImg = finder.castView(view, R.id.linear_layout_img, "field 'mLinearLayoutImg'");
    view = finder.findRequiredView(source, R.id.house_note, "field 'mHouseNote'");
    target.mHouseNote = finder.castView(view, R.id.house_note, "field 'mHouseNote'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
    target.mImgType = finder.castView(view, R.id.img_type, "field 'mImgType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_live_nature, "field 'mHouseLiveNature'");
    target.mHouseLiveNature = finder.castView(view, R.id.house_live_nature, "field 'mHouseLiveNature'");
    view = finder.findRequiredView(source, R.id.tv_live_address, "field 'mTvLiveAddress'");
    target.mTvLiveAddress = finder.castView(view, R.id.tv_live_address, "field 'mTvLiveAddress'");
    view = finder.findRequiredView(source, R.id.house_live_type, "field 'mHouseLiveType'");
    target.mHouseLiveType = finder.castView(view, R.id.house_live_type, "field 'mHouseLiveType'");
    view = finder.findRequiredView(source, R.id.house_live_lable, "field 'mHouseLiveLable'");
    target.mHouseLiveLable = finder.castView(view, R.id.house_live_lable, "field 'mHouseLiveLable'");
    view = finder.findRequiredView(source, R.id.tv_live_price, "field 'mTvLivePrice'");
    target.mTvLivePrice = finder.castView(view, R.id.tv_live_price, "field 'mTvLivePrice'");
    view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
    target.mHouseInfo = finder.castView(view, R.id.house_info, "field 'mHouseInfo'");
    // The project image and the portrait are both cast to BitmapImageView; showView later loads
    // images into them with Glide.
    view = finder.findRequiredView(source, R.id.image_live_project, "field 'mImageLiveProject'");
    target.mImageLiveProject = finder.castView(view, R.id.image_live_project, "field 'mImageLiveProject'");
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
    // Same pattern as every other pair: the id comes from the field's annotation, and the
    // description string matches the field name for error messages.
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
    // This id must belong to a Button in the layout, because the field is declared as Button and
    // not as a plain view.
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.linear_live, "field 'mLinearLive'");
    target.mLinearLive = finder.castView(view, R.id.linear_live, "field 'mLinearLive'");
    view = finder.findRequiredView(source, R.id.redpacker_img, "field 'mRedpackerImg'");
    target.mRedpackerImg = finder.castView(view, R.id.redpacker_img, "field 'mRedpackerImg'");
    // This is the last binding. The banner found here is given its image URL list and click
    // listener by showView once the data has been parsed.
    view = finder.findRequiredView(source, R.id.rec_banner, "field 'mRecBanner'");
    target.mRecBanner = finder.castView(view, R.id.rec_banner, "field 'mRecBanner'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds references to the views
   * after unbinding; any code reading these fields afterwards gets null. Listeners and other state
   * already set on the views are left untouched.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order they are bound, which makes it easy to check this
    // method against bind field by field.
    target.mRlImgPanInfo = null;
    target.mTvTrailer = null;
    target.mImageBack = null;
    target.mImageShare = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mStartRemind = null;
    target.mCountDownTimerView = null;
    target.mForeshowNum = null;
    target.mClock = null;
    target.mKaibotixingTv = null;
    target.mKaibotixing = null;
    target.mHouseName = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mTvHouseType = null;
    target.mHouseLable = null;
    target.mTvPrice = null;
    target.mHouseIntroduction = null;
    target.mHouseZone = null;
    target.mTvDitu = null;
    target.mHouseType = null;
    target.mHouseDevelpter = null;
    target.mHouseArea = null;
    target.mImageHuxing = null;
    target.mLayoutMore = null;
    target.mLayoutNum = null;
    target.mLinearLayoutImg = null;
    target.mHouseNote = null;
    target.mImgType = null;
    target.mProjectName = null;
    target.mHouseLiveNature = null;
    target.mTvLiveAddress = null;
    target.mHouseLiveType = null;
    target.mHouseLiveLable = null;
    target.mTvLivePrice = null;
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
    target.mRecBanner = null;
  }
}
