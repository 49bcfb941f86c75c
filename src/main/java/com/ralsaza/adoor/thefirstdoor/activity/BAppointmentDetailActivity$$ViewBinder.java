/*
 * Connects a BAppointmentDetailActivity to its layout. bind looks up each required view by id in
 * source, casts it to the type of the matching field and stores it on the target. unbind sets all
 * twelve fields back to null. The string passed with each lookup names the field, so a missing
 * view makes bind fail with a message that points at that field.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BAppointmentDetailActivity$$ViewBinder<T extends BAppointmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view local is reused for every pair of calls. castView takes its type from the
    // field being assigned, so each cast matches the type that field declares on the target.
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
    view = finder.findRequiredView(source, R.id.houseName, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.houseName, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.customerName, "field 'mCustomerName'");
    target.mCustomerName = finder.castView(view, R.id.customerName, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phoneNum, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.appointDate, "field 'mAppointDate'");
    target.mAppointDate = finder.castView(view, R.id.appointDate, "field 'mAppointDate'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'mRemarks'");
    target.mRemarks = finder.castView(view, R.id.remarks, "field 'mRemarks'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    // The view with id ImgPhone is stored in the field named messImgPhoneage. The detail activity
    // registers its click listener on that field.
    view = finder.findRequiredView(source, R.id.ImgPhone, "field 'messImgPhoneage'");
    target.messImgPhoneage = finder.castView(view, R.id.ImgPhone, "field 'messImgPhoneage'");
  }

  /**
   * Clears the same fields that bind filled, in the same order, so the target holds no view
   * references once unbound.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mHouseName = null;
    target.mCustomerName = null;
    target.mPhoneNum = null;
    target.mAppointDate = null;
    target.mRemarks = null;
    target.message = null;
    target.messImgPhoneage = null;
  }
}
