/*
 * Connects each view field of ForeOldInfoActivity to its view in the layout, and releases those
 * fields again. bind looks up every id in source through the ButterKnife Finder, casts the found
 * view to the field's declared type and stores it on target. unbind sets the same fields back to
 * null, in the same order. The two methods must stay in step with the @Bind fields of the
 * activity: a field added there needs both a lookup and cast here and a matching null in unbind.
 * When the activity calls ButterKnife.bind(this), ButterKnife finds this class by the activity's
 * class name followed by $$ViewBinder.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.HouseImageCycleView;

/**
 * The bound T extends ForeOldInfoActivity, which lets this class write the activity's
 * package-private view fields directly, with no reflection and no setters.
 */
public class ForeOldInfoActivity$$ViewBinder<T extends ForeOldInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(this), the activity is both target and source, so every lookup searches
   * the activity's own content view. setContentView must already have run, otherwise the first
   * required lookup throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is held only until the following line
    // casts it and stores it on the target. This binder registers no listeners, so every click
    // handler is attached by the activity itself.
    View view;
    // findRequiredView throws when the id is absent from the view tree. The quoted text is used
    // only to name the field in that error, so it should match the field name.
    view = finder.findRequiredView(source, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");
    // castView takes its result type from the assignment, here RelativeLayout. A view of an
    // unrelated class at that id makes it throw, again naming the field.
    target.mRlImgPanInfo = finder.castView(view, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");
    view = finder.findRequiredView(source, R.id.tv_trailer, "field 'mTvTrailer'");
    target.mTvTrailer = finder.castView(view, R.id.tv_trailer, "field 'mTvTrailer'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'mImageBack'");
    target.mImageBack = finder.castView(view, R.id.image_back, "field 'mImageBack'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'mImageShare'");
    target.mImageShare = finder.castView(view, R.id.image_share, "field 'mImageShare'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // R.id.title is cast to LinearLayout because mTitle is declared as one; the cast follows the
    // field type, whatever the id's name suggests.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.start_remind, "field 'mStartRemind'");
    target.mStartRemind = finder.castView(view, R.id.start_remind, "field 'mStartRemind'");
    // The countdown field is a BNCountdownView, so the layout must inflate that custom class at
    // this id; a plain TextView there would fail the cast.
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
    // The long run of TextView lookups below works the same way: if any one id is missing, bind
    // stops at that line, and later fields keep their previous value (null on first bind).
    view = finder.findRequiredView(source, R.id.house_introduction, "field 'mHouseIntroduction'");
    target.mHouseIntroduction = finder.castView(view, R.id.house_introduction, "field 'mHouseIntroduction'");
    view = finder.findRequiredView(source, R.id.house_zone, "field 'mHouseZone'");
    target.mHouseZone = finder.castView(view, R.id.house_zone, "field 'mHouseZone'");
    view = finder.findRequiredView(source, R.id.tv_ditu, "field 'mTvDitu'");
    target.mTvDitu = finder.castView(view, R.id.tv_ditu, "field 'mTvDitu'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.house_area, "field 'mHouseArea'");
    target.mHouseArea = finder.castView(view, R.id.house_area, "field 'mHouseArea'");
    view = finder.findRequiredView(source, R.id.house_orient, "field 'mHouseOrient'");
    target.mHouseOrient = finder.castView(view, R.id.house_orient, "field 'mHouseOrient'");
    view = finder.findRequiredView(source, R.id.house_renovation, "field 'mHouseRenovation'");
    target.mHouseRenovation = finder.castView(view, R.id.house_renovation, "field 'mHouseRenovation'");
    view = finder.findRequiredView(source, R.id.image_huxing, "field 'mImageHuxing'");
    target.mImageHuxing = finder.castView(view, R.id.image_huxing, "field 'mImageHuxing'");
    // R.id.layout_more is cast to ImageView to match mLayoutMore's declared type, even though the
    // id's name suggests a layout.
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
    // mImageLiveProject and, further down, mPortrait are BitmapImageView fields. Their casts
    // succeed only when the layout inflates that class, or a subclass of it, at these ids.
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
    // mDhHistory is the only Button among the fields. It is found and cast like the rest, and no
    // listener is attached to it here.
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.linear_live, "field 'mLinearLive'");
    target.mLinearLive = finder.castView(view, R.id.linear_live, "field 'mLinearLive'");
    view = finder.findRequiredView(source, R.id.redpacker_img, "field 'mRedpackerImg'");
    target.mRedpackerImg = finder.castView(view, R.id.redpacker_img, "field 'mRedpackerImg'");
    // The banner is cast to HouseImageCycleView, which showView and the banner click listener rely
    // on. The lookups do not depend on one another, so their order does not matter; only a missing
    // or mistyped id changes the outcome.
    view = finder.findRequiredView(source, R.id.rec_banner, "field 'mRecBanner'");
    target.mRecBanner = finder.castView(view, R.id.rec_banner, "field 'mRecBanner'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity keeps no reference to views of a
   * layout that is gone. After this runs, any code that reads these fields gets null and fails on
   * first use.
   */
  @Override public void unbind(T target) {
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
    target.mHouseArea = null;
    target.mHouseOrient = null;
    target.mHouseRenovation = null;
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
