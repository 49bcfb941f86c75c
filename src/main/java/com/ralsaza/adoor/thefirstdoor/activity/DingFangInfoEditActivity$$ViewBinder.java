/*
 * Copies each view from the booking form's layout into the matching field of that activity, and
 * clears those fields again. bind looks up every view by its resource id as a required view and
 * casts it to the field's declared type. unbind sets the same twelve fields back to null. Field
 * names and types here must match the target's fields, because both are written directly.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class DingFangInfoEditActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.DingFangInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails during binding instead
   * of leaving a null field. The quoted string names the field in that failure message. castView
   * takes its type from the assignment target, so an id that points at a view of another class
   * also fails here, for example a TextView where an EditText is declared.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.release, "field 'mRelease'");
    target.mRelease = finder.castView(view, R.id.release, "field 'mRelease'");
    view = finder.findRequiredView(source, R.id.rl_release, "field 'mRlRelease'");
    target.mRlRelease = finder.castView(view, R.id.rl_release, "field 'mRlRelease'");
  }

  /**
   * Drops the references to all views bound above, so the activity no longer holds its view tree.
   * After this, any code that touches these fields reads null.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mHouseName = null;
    target.mName = null;
    target.mPhone = null;
    target.mRemark = null;
    target.mRelease = null;
    target.mRlRelease = null;
  }
}
