/*
 * Connects the form activity's view fields to the views in its layout, and clears them again. bind
 * looks up each id in source through the Finder, which treats every view as required, and casts
 * the view to the field's declared type. unbind sets the same nineteen fields back to null.
 * Because the fields are assigned directly from this class, none of them may be private.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets this one binder serve DingFangOrYuYueActivity and any subclass of it.
 * Each assignment goes straight to a package-visible field of the target.
 */
public class DingFangOrYuYueActivity$$ViewBinder<T extends DingFangOrYuYueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every field. Each id is looked up first, and a missing id fails
   * with the quoted field text. The view is then cast to the field's type, so a layout that lacks
   * any of these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_house_name, "field 'mLiveHouseName'");
    target.mLiveHouseName = finder.castView(view, R.id.live_house_name, "field 'mLiveHouseName'");
    // The tv_custom and tv_agent ids feed the two tab fields that the activity switches between.
    // The link is made by id alone, not by any match between the id and the field name.
    view = finder.findRequiredView(source, R.id.tv_custom, "field 'mOrderLookhouse'");
    target.mOrderLookhouse = finder.castView(view, R.id.tv_custom, "field 'mOrderLookhouse'");
    view = finder.findRequiredView(source, R.id.tv_agent, "field 'mIcanReservationroom'");
    target.mIcanReservationroom = finder.castView(view, R.id.tv_agent, "field 'mIcanReservationroom'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'mClientName'");
    target.mClientName = finder.castView(view, R.id.client_name, "field 'mClientName'");
    view = finder.findRequiredView(source, R.id.chang_man, "field 'mChangMan'");
    target.mChangMan = finder.castView(view, R.id.chang_man, "field 'mChangMan'");
    view = finder.findRequiredView(source, R.id.chang_woman, "field 'mChangWoman'");
    target.mChangWoman = finder.castView(view, R.id.chang_woman, "field 'mChangWoman'");
    // The RadioGroup holds the two radio buttons bound just above. The activity listens on the
    // group and compares the checked id with the male button's id.
    view = finder.findRequiredView(source, R.id.sex_chang, "field 'mSexChang'");
    target.mSexChang = finder.castView(view, R.id.sex_chang, "field 'mSexChang'");
    view = finder.findRequiredView(source, R.id.client_phone, "field 'mClientPhone'");
    target.mClientPhone = finder.castView(view, R.id.client_phone, "field 'mClientPhone'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.time_xia, "field 'mTimeXia'");
    target.mTimeXia = finder.castView(view, R.id.time_xia, "field 'mTimeXia'");
    view = finder.findRequiredView(source, R.id.time_change, "field 'mTimeChange'");
    target.mTimeChange = finder.castView(view, R.id.time_change, "field 'mTimeChange'");
    view = finder.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mV1 = finder.castView(view, R.id.v1, "field 'mV1'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'mLlAll'");
    target.mLlAll = finder.castView(view, R.id.ll_all, "field 'mLlAll'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'mImageLeft'");
    target.mImageLeft = finder.castView(view, R.id.image_left, "field 'mImageLeft'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'mImageRight'");
    target.mImageRight = finder.castView(view, R.id.image_right, "field 'mImageRight'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'mIdCard'");
    target.mIdCard = finder.castView(view, R.id.id_card, "field 'mIdCard'");
    view = finder.findRequiredView(source, R.id.identity_card, "field 'mIdentityCard'");
    target.mIdentityCard = finder.castView(view, R.id.identity_card, "field 'mIdentityCard'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target no longer holds these
   * views. Reading any of these fields after this call gives null.
   */
  @Override public void unbind(T target) {
    target.mLiveHouseName = null;
    target.mOrderLookhouse = null;
    target.mIcanReservationroom = null;
    target.mClientName = null;
    target.mChangMan = null;
    target.mChangWoman = null;
    target.mSexChang = null;
    target.mClientPhone = null;
    target.mTime = null;
    target.mTimeXia = null;
    target.mTimeChange = null;
    target.mV1 = null;
    target.mRemark = null;
    target.mSubmitBtn = null;
    target.mLlAll = null;
    target.mImageLeft = null;
    target.mImageRight = null;
    target.mIdCard = null;
    target.mIdentityCard = null;
  }
}
