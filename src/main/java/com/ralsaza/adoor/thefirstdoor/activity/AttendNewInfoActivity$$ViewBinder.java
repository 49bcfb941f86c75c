/*
 * Copies each view from the activity's layout into the matching field of an AttendNewInfoActivity,
 * and clears those fields again. bind looks up every id with findRequiredView and then casts it
 * with castView to the field's declared type. Each call passes a description naming the field,
 * which the Finder puts in its error when a view is missing or has the wrong type. unbind sets the
 * same fields back to null, so the activity no longer refers to its views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;

/**
 * Typed on T so that any subclass of AttendNewInfoActivity can be bound as well. Every field is
 * written directly through target, so none of the bound fields in the activity may be private.
 */
public class AttendNewInfoActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.AttendNewInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until the
    // castView call that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.loupan_img, "field 'mLoupanImg'");
    target.mLoupanImg = finder.castView(view, R.id.loupan_img, "field 'mLoupanImg'");

    view = finder.findRequiredView(source, R.id.image_pan_num, "field 'mImagePanNum'");
    target.mImagePanNum = finder.castView(view, R.id.image_pan_num, "field 'mImagePanNum'");

    view = finder.findRequiredView(source, R.id.imageView22, "field 'mImageView22'");
    target.mImageView22 = finder.castView(view, R.id.imageView22, "field 'mImageView22'");

    view = finder.findRequiredView(source, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");
    target.mRlImgPanInfo = finder.castView(view, R.id.rl_img_panInfo, "field 'mRlImgPanInfo'");

    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");

    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");

    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");

    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");

    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");

    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");

    view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.house_name, "field 'mHouseName'");

    view = finder.findRequiredView(source, R.id.house_develpter, "field 'mHouseDevelpter'");
    target.mHouseDevelpter = finder.castView(view, R.id.house_develpter, "field 'mHouseDevelpter'");

    view = finder.findRequiredView(source, R.id.house_zone, "field 'mHouseZone'");
    target.mHouseZone = finder.castView(view, R.id.house_zone, "field 'mHouseZone'");

    view = finder.findRequiredView(source, R.id.house_price, "field 'mHousePrice'");
    target.mHousePrice = finder.castView(view, R.id.house_price, "field 'mHousePrice'");

    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");

    view = finder.findRequiredView(source, R.id.house_area, "field 'mHouseArea'");
    target.mHouseArea = finder.castView(view, R.id.house_area, "field 'mHouseArea'");

    view = finder.findRequiredView(source, R.id.liveBack, "field 'liveBack'");
    target.liveBack = finder.castView(view, R.id.liveBack, "field 'liveBack'");

    // liveBack and simHouse are cast to ScroListview here; the activity later sets adapters and
    // item click listeners on both of them.
    view = finder.findRequiredView(source, R.id.simHouse, "field 'simHouse'");
    target.simHouse = finder.castView(view, R.id.simHouse, "field 'simHouse'");

    view = finder.findRequiredView(source, R.id.numLiveBack, "field 'numLiveBack'");
    target.numLiveBack = finder.castView(view, R.id.numLiveBack, "field 'numLiveBack'");

    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");

    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");

    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");

    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
  }

  @Override
  public void unbind(T target) {
    target.mLoupanImg = null;
    target.mImagePanNum = null;
    target.mImageView22 = null;
    target.mRlImgPanInfo = null;
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mHouseName = null;
    target.mHouseDevelpter = null;
    target.mHouseZone = null;
    target.mHousePrice = null;
    target.mHouseType = null;
    target.mHouseArea = null;
    target.liveBack = null;
    target.simHouse = null;
    target.numLiveBack = null;
    target.mPortrait = null;
    target.mNickname = null;
    target.mMessage = null;
    target.mPhone = null;
  }
}
