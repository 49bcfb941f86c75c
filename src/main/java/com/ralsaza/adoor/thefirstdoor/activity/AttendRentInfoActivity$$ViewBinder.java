/*
 * Connects each widget field of the rent-detail activity to its view in the inflated layout, and
 * later drops those references. bind walks a fixed list of layout ids, finds each view in source
 * and casts it into the matching field of target. unbind clears the same 25 fields. bind has to
 * finish before the activity touches any of these fields, because until then they stay null.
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
 * The type parameter lets one binder fill AttendRentInfoActivity or any subclass of it, since it
 * only writes fields declared in that class.
 */
public class AttendRentInfoActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.AttendRentInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
   * throw instead of leaving a field null. The quoted text names the field in that error. castView
   * then casts to the field's declared type, so a view of the wrong type also fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and stores it in its
    // field before the next lookup overwrites the local.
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
    view = finder.findRequiredView(source, R.id.rent_housename, "field 'mRentHousename'");
    target.mRentHousename = finder.castView(view, R.id.rent_housename, "field 'mRentHousename'");
    view = finder.findRequiredView(source, R.id.rent_zone, "field 'mRentZone'");
    target.mRentZone = finder.castView(view, R.id.rent_zone, "field 'mRentZone'");
    view = finder.findRequiredView(source, R.id.rent_property, "field 'mRentProperty'");
    target.mRentProperty = finder.castView(view, R.id.rent_property, "field 'mRentProperty'");
    view = finder.findRequiredView(source, R.id.rent_area, "field 'mRentArea'");
    target.mRentArea = finder.castView(view, R.id.rent_area, "field 'mRentArea'");
    view = finder.findRequiredView(source, R.id.rent_housetype, "field 'mRentHousetype'");
    target.mRentHousetype = finder.castView(view, R.id.rent_housetype, "field 'mRentHousetype'");
    view = finder.findRequiredView(source, R.id.rent_direction, "field 'mRentDirection'");
    target.mRentDirection = finder.castView(view, R.id.rent_direction, "field 'mRentDirection'");
    view = finder.findRequiredView(source, R.id.rent_type, "field 'mRentType'");
    target.mRentType = finder.castView(view, R.id.rent_type, "field 'mRentType'");
    view = finder.findRequiredView(source, R.id.rent_price, "field 'mRentPrice'");
    target.mRentPrice = finder.castView(view, R.id.rent_price, "field 'mRentPrice'");
    // liveBack and simHouse are fields of the custom ScroListview type, so the layout must declare
    // those two ids with that view class or the cast fails.
    view = finder.findRequiredView(source, R.id.liveBack, "field 'liveBack'");
    target.liveBack = finder.castView(view, R.id.liveBack, "field 'liveBack'");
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

  /**
   * Sets each of the 25 fields bound above to null so the activity no longer holds its views.
   * After this, calling any method on them throws NullPointerException until bind runs again.
   */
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
    target.mRentHousename = null;
    target.mRentZone = null;
    target.mRentProperty = null;
    target.mRentArea = null;
    target.mRentHousetype = null;
    target.mRentDirection = null;
    target.mRentType = null;
    target.mRentPrice = null;
    target.liveBack = null;
    target.simHouse = null;
    target.numLiveBack = null;
    target.mPortrait = null;
    target.mNickname = null;
    target.mMessage = null;
    target.mPhone = null;
  }
}
