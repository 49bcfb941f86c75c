/*
 * Connects the report-information screen's widget fields to views found by id, and later clears
 * them. bind looks up 21 ids through the ButterKnife finder, casts each view to the field's
 * declared type and assigns it on the target. unbind nulls those same 21 fields. BNOrderSubmitAct
 * writes into several of these fields in initViews, so binding has to finish before that method
 * runs.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The bound T lets subclasses of BNOrderSubmitAct reuse this binder. It assigns the
 * package-private fields directly, so they must not become private.
 */
public class BNOrderSubmitAct$$ViewBinder<T extends BNOrderSubmitAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id throws with the quoted field text, leaving earlier
   * fields set and later ones null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'mOrderState'");
    target.mOrderState = finder.castView(view, R.id.order_state, "field 'mOrderState'");
    view = finder.findRequiredView(source, R.id.order_state_img, "field 'mOrderStateImg'");
    target.mOrderStateImg = finder.castView(view, R.id.order_state_img, "field 'mOrderStateImg'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    // house_type is cast to ImageView, unlike most neighbouring fields, which are TextViews. The
    // layout view must therefore be an image view for this cast to succeed.
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.state_tv, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.project_name_tv, "field 'mProjectNameTv'");
    // project_name and project_name_tv are separate views. The activity writes the project name
    // only into mProjectNameTv.
    target.mProjectNameTv = finder.castView(view, R.id.project_name_tv, "field 'mProjectNameTv'");
    view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerName = finder.castView(view, R.id.customer_name, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.contact_way, "field 'mContactWay'");
    target.mContactWay = finder.castView(view, R.id.contact_way, "field 'mContactWay'");
    view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
    target.mNote = finder.castView(view, R.id.note, "field 'mNote'");
    view = finder.findRequiredView(source, R.id.staus_title, "field 'mStausTitle'");
    // staus_title and staus are spelled this way in both the layout ids and the activity fields.
    // The id, the field and this lookup must stay in step.
    target.mStausTitle = finder.castView(view, R.id.staus_title, "field 'mStausTitle'");
    view = finder.findRequiredView(source, R.id.staus, "field 'mStaus'");
    target.mStaus = finder.castView(view, R.id.staus, "field 'mStaus'");
    view = finder.findRequiredView(source, R.id.order_changetime, "field 'mOrderChangetime'");
    target.mOrderChangetime = finder.castView(view, R.id.order_changetime, "field 'mOrderChangetime'");
    view = finder.findRequiredView(source, R.id.activity_bnorder_submit, "field 'mActivityBnorderSubmit'");
    target.mActivityBnorderSubmit = finder.castView(view, R.id.activity_bnorder_submit, "field 'mActivityBnorderSubmit'");
  }

  /**
   * Nulls each field bound above so the target no longer references the views. Any later read of
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mOrderState = null;
    target.mOrderStateImg = null;
    target.mHouseType = null;
    target.mProjectName = null;
    target.mStateTv = null;
    target.mProjectNameTv = null;
    target.mCustomerName = null;
    target.mOrderTime = null;
    target.mContactWay = null;
    target.mNote = null;
    target.mStausTitle = null;
    target.mStaus = null;
    target.mOrderChangetime = null;
    target.mActivityBnorderSubmit = null;
  }
}
