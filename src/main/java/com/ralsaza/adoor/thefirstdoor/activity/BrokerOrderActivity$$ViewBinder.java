/*
 * Connects BrokerOrderActivity's view fields to the widgets in its inflated layout, and releases
 * them again. bind looks up each view by id in the source, casts it to the field's declared type
 * and stores it on the target. unbind sets the same eighteen fields back to null. bind must run
 * before any code reads these fields, and after unbind they must not be read until bind runs
 * again.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type parameter lets one binder serve BrokerOrderActivity or any subclass. It can write the
 * fields directly because they are package-private and the binder is in the same package.
 */
public class BrokerOrderActivity$$ViewBinder<T extends BrokerOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist, so a layout missing any of these ids
   * fails at the first absent one, with the description string naming the field. The cast then
   * takes on the field's type, so an id that points to a widget of another type fails at the cast
   * instead.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the object handed to ButterKnife.bind. In BrokerOrderActivity.onCreate that is the
    // activity itself, searched after setContentView has inflated the layout.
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
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.time_xia, "field 'mTimeXia'");
    target.mTimeXia = finder.castView(view, R.id.time_xia, "field 'mTimeXia'");
    view = finder.findRequiredView(source, R.id.release, "field 'mRelease'");
    target.mRelease = finder.castView(view, R.id.release, "field 'mRelease'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.app_uid, "field 'mAppUid'");
    target.mAppUid = finder.castView(view, R.id.app_uid, "field 'mAppUid'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.room_number, "field 'mRoomNumber'");
    target.mRoomNumber = finder.castView(view, R.id.room_number, "field 'mRoomNumber'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.preorder_money, "field 'mPreorderMoney'");
    target.mPreorderMoney = finder.castView(view, R.id.preorder_money, "field 'mPreorderMoney'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.rl_release, "field 'mRlRelease'");
    target.mRlRelease = finder.castView(view, R.id.rl_release, "field 'mRlRelease'");
    view = finder.findRequiredView(source, R.id.build_are, "field 'mBuildAre'");
    target.mBuildAre = finder.castView(view, R.id.build_are, "field 'mBuildAre'");
  }

  /**
   * Clearing the references lets the activity's widgets be released once it is unbound. The list
   * mirrors bind field for field, so any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTime = null;
    target.mTimeXia = null;
    target.mRelease = null;
    target.mTitle = null;
    target.mAppUid = null;
    target.mNickname = null;
    target.mProjectName = null;
    target.mRoomNumber = null;
    target.mPrice = null;
    target.mPreorderMoney = null;
    target.mRemark = null;
    target.mRlRelease = null;
    target.mBuildAre = null;
  }
}
