/*
 * Copies the views of one list row into the fields of an EntrustMyAdapter ViewHolder, and later
 * clears them. bind finds each view by its layout id in source through the ButterKnife Finder and
 * casts it to the field's type. unbind sets the same thirteen fields back to null. The ViewHolder
 * constructor reaches bind through ButterKnife.bind, so every id here must exist in the layout the
 * adapter inflates.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded to the ViewHolder so that bind and unbind can write its package-private fields
 * directly.
 */
public class EntrustMyAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.adpter.EntrustMyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id makes findRequiredView throw, and the quoted field name
   * appears in that error. castView likewise fails if the view is not of the field's type. Fields
   * are filled in the order listed, so a failure part way leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch slot reused for each lookup before the cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.housetype, "field 'mHousetype'");
    target.mHousetype = finder.castView(view, R.id.housetype, "field 'mHousetype'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.authorize_state, "field 'mAuthorizeState'");
    target.mAuthorizeState = finder.castView(view, R.id.authorize_state, "field 'mAuthorizeState'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.commission_type, "field 'mCommissionType'");
    target.mCommissionType = finder.castView(view, R.id.commission_type, "field 'mCommissionType'");
    view = finder.findRequiredView(source, R.id.ll_three_msg, "field 'mLlThreeMsg'");
    target.mLlThreeMsg = finder.castView(view, R.id.ll_three_msg, "field 'mLlThreeMsg'");
    view = finder.findRequiredView(source, R.id.lv_scrollView, "field 'mLvScrollView'");
    target.mLvScrollView = finder.castView(view, R.id.lv_scrollView, "field 'mLvScrollView'");
    view = finder.findRequiredView(source, R.id.ll_broker_authorize, "field 'mLlBrokerAuthorize'");
    target.mLlBrokerAuthorize = finder.castView(view, R.id.ll_broker_authorize, "field 'mLlBrokerAuthorize'");
    view = finder.findRequiredView(source, R.id.close_authorize, "field 'mCloseAuthorize'");
    target.mCloseAuthorize = finder.castView(view, R.id.close_authorize, "field 'mCloseAuthorize'");
    view = finder.findRequiredView(source, R.id.del_authorize, "field 'mDelAuthorize'");
    target.mDelAuthorize = finder.castView(view, R.id.del_authorize, "field 'mDelAuthorize'");
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
  }

  /**
   * Drops every reference so the row's views are no longer held through the holder; the fields
   * stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mProjectName = null;
    target.mHousetype = null;
    target.mTime = null;
    target.mAuthorizeState = null;
    target.mArea = null;
    target.mPrice = null;
    target.mCommissionType = null;
    target.mLlThreeMsg = null;
    target.mLvScrollView = null;
    target.mLlBrokerAuthorize = null;
    target.mCloseAuthorize = null;
    target.mDelAuthorize = null;
    target.mDetail = null;
  }
}
