/*
 * Looks up the reservation row's views by id and stores them in the row holder's fields, then
 * clears those fields again. bind asks the Finder for each id within the given source view and
 * casts the result to the field's declared type. unbind sets the same thirty fields back to null,
 * so the holder no longer keeps references to the row's views. The two methods cover the same
 * fields in the same order, so a field added to one needs a matching line in the other.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T is bounded to the adapter's ViewHolder, so every field written below exists on any target this
 * binder receives.
 */
public class BNRoomReservationToAcceptAdapter$ViewHolder$$ViewBinder<T extends BNRoomReservationToAcceptAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view that the holder's constructor passes to ButterKnife.bind.
   * findRequiredView fails with an error that carries the quoted field description when an id is
   * missing from that view, so the row layout must contain all thirty ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup. castView then converts it to the field's type,
    // for example ImageView for mHouseType, and a layout element of a different type makes this
    // step fail.
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.state_tv, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.project_name_tv, "field 'mProjectNameTv'");
    target.mProjectNameTv = finder.castView(view, R.id.project_name_tv, "field 'mProjectNameTv'");
    view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerName = finder.castView(view, R.id.customer_name, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.contact_way, "field 'mContactWay'");
    target.mContactWay = finder.castView(view, R.id.contact_way, "field 'mContactWay'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
    target.mNote = finder.castView(view, R.id.note, "field 'mNote'");
    // mInfo is bound as a layout container rather than as text, and the adapter sets it visible
    // each time a row is filled.
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'mOrderNum'");
    target.mOrderNum = finder.castView(view, R.id.order_num, "field 'mOrderNum'");
    view = finder.findRequiredView(source, R.id.project_name_ing, "field 'mProjectNameIng'");
    target.mProjectNameIng = finder.castView(view, R.id.project_name_ing, "field 'mProjectNameIng'");
    view = finder.findRequiredView(source, R.id.broker_name, "field 'mBrokerName'");
    target.mBrokerName = finder.castView(view, R.id.broker_name, "field 'mBrokerName'");
    view = finder.findRequiredView(source, R.id.order_contact_way, "field 'mOrderContactWay'");
    target.mOrderContactWay = finder.castView(view, R.id.order_contact_way, "field 'mOrderContactWay'");
    view = finder.findRequiredView(source, R.id.info_sendorder, "field 'mInfoSendorder'");
    target.mInfoSendorder = finder.castView(view, R.id.info_sendorder, "field 'mInfoSendorder'");
    view = finder.findRequiredView(source, R.id.staus_title, "field 'mStausTitle'");
    target.mStausTitle = finder.castView(view, R.id.staus_title, "field 'mStausTitle'");
    view = finder.findRequiredView(source, R.id.staus, "field 'mStaus'");
    target.mStaus = finder.castView(view, R.id.staus, "field 'mStaus'");
    view = finder.findRequiredView(source, R.id.order_changetime, "field 'mOrderChangetime'");
    target.mOrderChangetime = finder.castView(view, R.id.order_changetime, "field 'mOrderChangetime'");
    // mMessage, mCallPhone, mCancelOrder and mSureOrder are buttons that the adapter gives new
    // click listeners on every fill, so they must be bound before the holder is first used.
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.call_phone, "field 'mCallPhone'");
    target.mCallPhone = finder.castView(view, R.id.call_phone, "field 'mCallPhone'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    view = finder.findRequiredView(source, R.id.sure_order, "field 'mSureOrder'");
    target.mSureOrder = finder.castView(view, R.id.sure_order, "field 'mSureOrder'");
    // mAffirmOrder is cast to AutoRelativeLayout, and the adapter sets it visible on every row it
    // fills.
    view = finder.findRequiredView(source, R.id.affirm_order, "field 'mAffirmOrder'");
    target.mAffirmOrder = finder.castView(view, R.id.affirm_order, "field 'mAffirmOrder'");
    view = finder.findRequiredView(source, R.id.info_order, "field 'mInfoOrder'");
    target.mInfoOrder = finder.castView(view, R.id.info_order, "field 'mInfoOrder'");
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDelOrder'");
    target.mDelOrder = finder.castView(view, R.id.del_order, "field 'mDelOrder'");
    view = finder.findRequiredView(source, R.id.del_order_ll, "field 'mDelOrderLl'");
    target.mDelOrderLl = finder.castView(view, R.id.del_order_ll, "field 'mDelOrderLl'");
    view = finder.findRequiredView(source, R.id.info_order_ing, "field 'mInfoOrderIng'");
    target.mInfoOrderIng = finder.castView(view, R.id.info_order_ing, "field 'mInfoOrderIng'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.info_order_link, "field 'mInfoOrderLink'");
    target.mInfoOrderLink = finder.castView(view, R.id.info_order_link, "field 'mInfoOrderLink'");
    view = finder.findRequiredView(source, R.id.del_order_ing, "field 'mDelOrderIng'");
    target.mDelOrderIng = finder.castView(view, R.id.del_order_ing, "field 'mDelOrderIng'");
    view = finder.findRequiredView(source, R.id.del_order_ll_ing, "field 'mDelOrderLlIng'");
    target.mDelOrderLlIng = finder.castView(view, R.id.del_order_ll_ing, "field 'mDelOrderLlIng'");
  }

  /**
   * Sets every field assigned in bind back to null, in the same order. After this call, adapter
   * code that reads these fields through this holder would hit null references.
   */
  @Override public void unbind(T target) {
    target.mHouseType = null;
    target.mProjectName = null;
    target.mStateTv = null;
    target.mProjectNameTv = null;
    target.mCustomerName = null;
    target.mContactWay = null;
    target.mOrderTime = null;
    target.mNote = null;
    target.mInfo = null;
    target.mOrderNum = null;
    target.mProjectNameIng = null;
    target.mBrokerName = null;
    target.mOrderContactWay = null;
    target.mInfoSendorder = null;
    target.mStausTitle = null;
    target.mStaus = null;
    target.mOrderChangetime = null;
    target.mMessage = null;
    target.mCallPhone = null;
    target.mCancelOrder = null;
    target.mSureOrder = null;
    target.mAffirmOrder = null;
    target.mInfoOrder = null;
    target.mDelOrder = null;
    target.mDelOrderLl = null;
    target.mInfoOrderIng = null;
    target.mImg = null;
    target.mInfoOrderLink = null;
    target.mDelOrderIng = null;
    target.mDelOrderLlIng = null;
  }
}
