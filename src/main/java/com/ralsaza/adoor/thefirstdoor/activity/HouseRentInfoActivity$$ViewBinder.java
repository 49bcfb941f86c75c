/*
 * Binds the house rent detail screen's views to the activity's fields by resource id, and clears
 * those fields again. bind looks up each id in the given source through the Finder, requires the
 * view to exist, casts it to the field's declared type and assigns it. unbind then sets each of
 * those same fields back to null. The two methods must cover the same fields, so adding or
 * removing a bound field in the activity needs a find-and-cast pair in bind and a null assignment
 * in unbind.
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
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.HouseImageCycleView;

/**
 * Implements ButterKnife's ViewBinder for HouseRentInfoActivity or a subclass. It lives in the
 * same package so it can write the activity's package-private annotated fields directly.
 */
public class HouseRentInfoActivity$$ViewBinder<T extends HouseRentInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * The quoted text in each call names the field and is only used in the error the Finder
     * raises. It raises one when the id is absent from source or the view has an incompatible
     * type, so a layout that lacks one of these ids fails here at bind time instead of later as a
     * null field.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup. Only the result of castView is kept, in the target
        // field.
        View view;
        // r_image is the view whose click listener, set in the activity's initViews, finishes the
        // screen.
        view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
        // castView is generic, and its result type is inferred from the field being assigned, here
        // an ImageView.
        target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
        // attention_core is the follow toggle icon. The activity loads one of two drawables into
        // it depending on the followed flag.
        view = finder.findRequiredView(source, R.id.attention_core, "field 'mAttentionCore'");
        target.mAttentionCore = finder.castView(view, R.id.attention_core, "field 'mAttentionCore'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
        target.mHouseName = finder.castView(view, R.id.house_name, "field 'mHouseName'");
        // tv_guanzhu shows the follower count followed by a fixed suffix. It is rewritten after
        // every detail response and after each successful follow toggle.
        view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'mTvGuanzhu'");
        target.mTvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'mTvGuanzhu'");
        view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
        target.mHouseNature = finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
        view = finder.findRequiredView(source, R.id.rent_zone, "field 'mRentZone'");
        target.mRentZone = finder.castView(view, R.id.rent_zone, "field 'mRentZone'");
        // tv_ditu opens the map screen. The activity enables it once geocoding of the house
        // address succeeds.
        view = finder.findRequiredView(source, R.id.tv_ditu, "field 'mTvDitu'");
        target.mTvDitu = finder.castView(view, R.id.tv_ditu, "field 'mTvDitu'");
        view = finder.findRequiredView(source, R.id.rent_property, "field 'mRentProperty'");
        target.mRentProperty = finder.castView(view, R.id.rent_property, "field 'mRentProperty'");
        // tv_more_house opens the list of similar houses, keyed by the property value and property
        // of the loaded record.
        view = finder.findRequiredView(source, R.id.tv_more_house, "field 'mTvMoreHouse'");
        target.mTvMoreHouse = finder.castView(view, R.id.tv_more_house, "field 'mTvMoreHouse'");
        view = finder.findRequiredView(source, R.id.rent_price, "field 'mRentPrice'");
        target.mRentPrice = finder.castView(view, R.id.rent_price, "field 'mRentPrice'");
        view = finder.findRequiredView(source, R.id.rent_payment, "field 'mRentPayment'");
        target.mRentPayment = finder.castView(view, R.id.rent_payment, "field 'mRentPayment'");
        view = finder.findRequiredView(source, R.id.rent_type, "field 'mRentType'");
        target.mRentType = finder.castView(view, R.id.rent_type, "field 'mRentType'");
        view = finder.findRequiredView(source, R.id.rent_area, "field 'mRentArea'");
        target.mRentArea = finder.castView(view, R.id.rent_area, "field 'mRentArea'");
        view = finder.findRequiredView(source, R.id.rent_direction, "field 'mRentDirection'");
        target.mRentDirection = finder.castView(view, R.id.rent_direction, "field 'mRentDirection'");
        view = finder.findRequiredView(source, R.id.rent_renovation, "field 'mRentRenovation'");
        target.mRentRenovation = finder.castView(view, R.id.rent_renovation, "field 'mRentRenovation'");
        view = finder.findRequiredView(source, R.id.rent_housetype, "field 'mRentHousetype'");
        target.mRentHousetype = finder.castView(view, R.id.rent_housetype, "field 'mRentHousetype'");
        view = finder.findRequiredView(source, R.id.rent_note, "field 'mRentNote'");
        target.mRentNote = finder.castView(view, R.id.rent_note, "field 'mRentNote'");
        // The fields from project_name down to image_liverecord_play belong to the live or replay
        // card, which the activity fills only when the house has live records.
        view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
        target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
        view = finder.findRequiredView(source, R.id.house_live_nature, "field 'mHouseLiveNature'");
        target.mHouseLiveNature = finder.castView(view, R.id.house_live_nature, "field 'mHouseLiveNature'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.house_live_type, "field 'mHouseLiveType'");
        target.mHouseLiveType = finder.castView(view, R.id.house_live_type, "field 'mHouseLiveType'");
        view = finder.findRequiredView(source, R.id.house_live_lable, "field 'mHouseLiveLable'");
        target.mHouseLiveLable = finder.castView(view, R.id.house_live_lable, "field 'mHouseLiveLable'");
        view = finder.findRequiredView(source, R.id.tv_live_price, "field 'mTvLivePrice'");
        target.mTvLivePrice = finder.castView(view, R.id.tv_live_price, "field 'mTvLivePrice'");
        view = finder.findRequiredView(source, R.id.image_live_project, "field 'mImageLiveProject'");
        target.mImageLiveProject = finder.castView(view, R.id.image_live_project, "field 'mImageLiveProject'");
        // point is shown only while the stream is on air. image_liverecord_play is its replay
        // counterpart.
        view = finder.findRequiredView(source, R.id.point, "field 'mPoint'");
        target.mPoint = finder.castView(view, R.id.point, "field 'mPoint'");
        view = finder.findRequiredView(source, R.id.is_live, "field 'mIsLive'");
        target.mIsLive = finder.castView(view, R.id.is_live, "field 'mIsLive'");
        view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
        target.mRedpack = finder.castView(view, R.id.redpack, "field 'mRedpack'");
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
        view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
        target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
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
        // linear_live is both the container the activity hides when there are no live records and
        // the click target for entering the stream or replay.
        view = finder.findRequiredView(source, R.id.linear_live, "field 'mLinearLive'");
        target.mLinearLive = finder.castView(view, R.id.linear_live, "field 'mLinearLive'");
        view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
        target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
        // rec_banner must be declared in the layout as HouseImageCycleView or a subclass, or the
        // cast throws. The activity feeds it the project image URLs.
        view = finder.findRequiredView(source, R.id.rec_banner, "field 'mRecBanner'");
        target.mRecBanner = finder.castView(view, R.id.rec_banner, "field 'mRecBanner'");
    }

    /**
     * Only drops the references held by the target. It does not touch the views themselves, so
     * listeners already set on them stay attached; after this call any code reading these fields
     * sees null.
     */
    @Override
    public void unbind(final T target) {
        target.mRImage = null;
        target.mAttentionCore = null;
        target.mRlTitle = null;
        target.mTitle = null;
        target.mHouseName = null;
        target.mTvGuanzhu = null;
        target.mHouseNature = null;
        target.mRentZone = null;
        target.mTvDitu = null;
        target.mRentProperty = null;
        target.mTvMoreHouse = null;
        target.mRentPrice = null;
        target.mRentPayment = null;
        target.mRentType = null;
        target.mRentArea = null;
        target.mRentDirection = null;
        target.mRentRenovation = null;
        target.mRentHousetype = null;
        target.mRentNote = null;
        target.mProjectName = null;
        target.mHouseLiveNature = null;
        target.mTvAddress = null;
        target.mHouseLiveType = null;
        target.mHouseLiveLable = null;
        target.mTvLivePrice = null;
        target.mImageLiveProject = null;
        target.mPoint = null;
        target.mIsLive = null;
        target.mRedpack = null;
        target.mPortrait = null;
        target.mTvPeople = null;
        target.mImageLiveSex = null;
        target.mTvNum = null;
        target.mTvWatch = null;
        target.mShare = null;
        target.mImageView14 = null;
        target.mFenxiangjiang = null;
        target.mSharecommend = null;
        target.mLeftMoney = null;
        target.mDhHistory = null;
        target.mThree = null;
        target.mLinearLive = null;
        target.mImageLiverecordPlay = null;
        target.mRecBanner = null;
    }
}
