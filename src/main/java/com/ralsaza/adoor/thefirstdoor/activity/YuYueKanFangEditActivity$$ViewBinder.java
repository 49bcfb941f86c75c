/*
 * Binds the activity's fourteen view fields to the views of its layout and later releases them. In
 * bind, each field follows the same two steps: look up the view by its id in the source, then cast
 * it to the field's declared type and assign it to the target. The quoted string names the field
 * so that a lookup or cast failure can say which field it was. The unbind method nulls the same
 * fields, so a bound target should not be used after unbind.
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

public class YuYueKanFangEditActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.YuYueKanFangEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so the layout must contain all fourteen ids with views of
   * matching types. The order of assignments does not matter, because each field is set on its
   * own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup. Its value matters only until the cast on the next
    // line stores it in the target field.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = (ImageView) finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = (TextView) finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (LinearLayout) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
    target.mHouseName = (TextView) finder.castView(view, R.id.house_name, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (EditText) finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (EditText) finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.time_xia, "field 'mTimeXia'");
    target.mTimeXia = (ImageView) finder.castView(view, R.id.time_xia, "field 'mTimeXia'");
    view = finder.findRequiredView(source, R.id.release, "field 'mRelease'");
    target.mRelease = (Button) finder.castView(view, R.id.release, "field 'mRelease'");
    view = finder.findRequiredView(source, R.id.rl_release, "field 'mRlRelease'");
    target.mRlRelease = (RelativeLayout) finder.castView(view, R.id.rl_release, "field 'mRlRelease'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = (EditText) finder.castView(view, R.id.remark, "field 'mRemark'");
  }

  /**
   * Clears every field that bind set, letting the target drop its references to the views. Any
   * later access to these fields would find null.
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
    target.mTime = null;
    target.mTimeXia = null;
    target.mRelease = null;
    target.mRlRelease = null;
    target.mRemark = null;
  }
}
