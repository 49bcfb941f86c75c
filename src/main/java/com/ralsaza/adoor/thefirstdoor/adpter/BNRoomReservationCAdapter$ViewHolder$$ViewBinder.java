/*
 * Binds the views of one reservation list row to the matching fields of a
 * BNRoomReservationCAdapter.ViewHolder, and later clears those fields again. bind is reached
 * through ButterKnife.bind(this, view) in the ViewHolder constructor, with the inflated row as the
 * source to search. For each field it looks up one layout ID and casts the view to the field's
 * declared type. unbind sets every one of those fields back to null. Together the two methods keep
 * the field list of the ViewHolder and the view IDs of the row layout in step.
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

public class BNRoomReservationCAdapter$ViewHolder$$ViewBinder<T extends BNRoomReservationCAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the row field by field. Each pair of lines first finds the view with a required
   * lookup and then casts it to the field's type. The quoted description names the field, so an
   * error message can point to the exact binding that failed. There are no optional lookups, so a
   * layout that lacks any one of these IDs stops the whole bind with an exception. Fields assigned
   * before that point keep their views, and every field after it stays null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when house_type is absent from the row,
    // which is why the fields can later be used without null checks. castView then lets the same
    // ID be assigned as an ImageView here and as TextView, Button or layout types further down. If
    // the view's real class does not fit the field, the cast fails with an exception instead of
    // storing the wrong kind of view.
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
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    // The two image buttons and the action buttons from here on are bound the same way as the text
    // fields. The adapter attaches its click listeners to these fields directly, so any one of
    // them that failed to bind would stop the row before a listener could be set.
    view = finder.findRequiredView(source, R.id.call_phone, "field 'mCallPhone'");
    target.mCallPhone = finder.castView(view, R.id.call_phone, "field 'mCallPhone'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    view = finder.findRequiredView(source, R.id.sure_order, "field 'mSureOrder'");
    target.mSureOrder = finder.castView(view, R.id.sure_order, "field 'mSureOrder'");
    view = finder.findRequiredView(source, R.id.affirm_order, "field 'mAffirmOrder'");
    target.mAffirmOrder = finder.castView(view, R.id.affirm_order, "field 'mAffirmOrder'");
    view = finder.findRequiredView(source, R.id.info_order, "field 'mInfoOrder'");
    target.mInfoOrder = finder.castView(view, R.id.info_order, "field 'mInfoOrder'");
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDelOrder'");
    target.mDelOrder = finder.castView(view, R.id.del_order, "field 'mDelOrder'");
    view = finder.findRequiredView(source, R.id.del_order_ll, "field 'mDelOrderLl'");
    target.mDelOrderLl = finder.castView(view, R.id.del_order_ll, "field 'mDelOrderLl'");
    view = finder.findRequiredView(source, R.id.info_order_pay, "field 'mInfoOrderPay'");
    target.mInfoOrderPay = finder.castView(view, R.id.info_order_pay, "field 'mInfoOrderPay'");
    view = finder.findRequiredView(source, R.id.pay_order, "field 'mPayOrder'");
    target.mPayOrder = finder.castView(view, R.id.pay_order, "field 'mPayOrder'");
    view = finder.findRequiredView(source, R.id.pay_order_ll, "field 'mPayOrderLl'");
    target.mPayOrderLl = finder.castView(view, R.id.pay_order_ll, "field 'mPayOrderLl'");
    view = finder.findRequiredView(source, R.id.info_order_new, "field 'mInfoOrderNew'");
    target.mInfoOrderNew = finder.castView(view, R.id.info_order_new, "field 'mInfoOrderNew'");
    view = finder.findRequiredView(source, R.id.edit_order_new, "field 'mEditOrderNew'");
    target.mEditOrderNew = finder.castView(view, R.id.edit_order_new, "field 'mEditOrderNew'");
    view = finder.findRequiredView(source, R.id.order_new, "field 'mOrderNew'");
    target.mOrderNew = finder.castView(view, R.id.order_new, "field 'mOrderNew'");
    view = finder.findRequiredView(source, R.id.info_order_refund, "field 'mInfoOrderRefund'");
    target.mInfoOrderRefund = finder.castView(view, R.id.info_order_refund, "field 'mInfoOrderRefund'");
    view = finder.findRequiredView(source, R.id.order_refund, "field 'mOrderRefund'");
    target.mOrderRefund = finder.castView(view, R.id.order_refund, "field 'mOrderRefund'");
    view = finder.findRequiredView(source, R.id.order_refund_ll, "field 'mOrderRefundLl'");
    target.mOrderRefundLl = finder.castView(view, R.id.order_refund_ll, "field 'mOrderRefundLl'");
    view = finder.findRequiredView(source, R.id.info_order_ing, "field 'mInfoOrderIng'");
    target.mInfoOrderIng = finder.castView(view, R.id.info_order_ing, "field 'mInfoOrderIng'");
    // The row image is looked up separately from the house-type image bound first. The two are
    // distinct ImageView fields with different IDs, even though both are image views in the same
    // row.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.info_order_link, "field 'mInfoOrderLink'");
    target.mInfoOrderLink = finder.castView(view, R.id.info_order_link, "field 'mInfoOrderLink'");
    view = finder.findRequiredView(source, R.id.del_order_ing, "field 'mDelOrderIng'");
    target.mDelOrderIng = finder.castView(view, R.id.del_order_ing, "field 'mDelOrderIng'");
    view = finder.findRequiredView(source, R.id.del_order_ll_ing, "field 'mDelOrderLlIng'");
    target.mDelOrderLlIng = finder.castView(view, R.id.del_order_ll_ing, "field 'mDelOrderLlIng'");
    view = finder.findRequiredView(source, R.id.info_appaly_refund, "field 'mInfoAppalyRefund'");
    target.mInfoAppalyRefund = finder.castView(view, R.id.info_appaly_refund, "field 'mInfoAppalyRefund'");
    view = finder.findRequiredView(source, R.id.appaly_refund, "field 'mAppalyRefund'");
    target.mAppalyRefund = finder.castView(view, R.id.appaly_refund, "field 'mAppalyRefund'");
    view = finder.findRequiredView(source, R.id.appaly_refund_ll, "field 'mAppalyRefundLl'");
    target.mAppalyRefundLl = finder.castView(view, R.id.appaly_refund_ll, "field 'mAppalyRefundLl'");
    view = finder.findRequiredView(source, R.id.info_service, "field 'mInfoService'");
    target.mInfoService = finder.castView(view, R.id.info_service, "field 'mInfoService'");
    view = finder.findRequiredView(source, R.id.service, "field 'mService'");
    target.mService = finder.castView(view, R.id.service, "field 'mService'");
    view = finder.findRequiredView(source, R.id.service_ll, "field 'mServiceLl'");
    target.mServiceLl = finder.castView(view, R.id.service_ll, "field 'mServiceLl'");
    view = finder.findRequiredView(source, R.id.info_payment, "field 'mInfoPayment'");
    target.mInfoPayment = finder.castView(view, R.id.info_payment, "field 'mInfoPayment'");
    view = finder.findRequiredView(source, R.id.payment, "field 'mPayment'");
    target.mPayment = finder.castView(view, R.id.payment, "field 'mPayment'");
    // payment_ll is the last binding. It is also the first of the five action rows that the
    // adapter hides on every redraw, so all five of those rows must be bound before createView
    // runs.
    view = finder.findRequiredView(source, R.id.payment_ll, "field 'mPaymentLl'");
    target.mPaymentLl = finder.castView(view, R.id.payment_ll, "field 'mPaymentLl'");
  }

  /**
   * Undoes bind by dropping the reference to every view, in the same order as the fields were
   * bound. Once this has run, any code that reads a field of the target would meet null. The
   * target has to be bound again before its views can be used.
   */
  @Override public void unbind(T target) {
    // Each assignment only clears the holder's reference. The views themselves are not detached or
    // changed.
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
    target.mInfoOrderPay = null;
    target.mPayOrder = null;
    target.mPayOrderLl = null;
    target.mInfoOrderNew = null;
    target.mEditOrderNew = null;
    target.mOrderNew = null;
    target.mInfoOrderRefund = null;
    target.mOrderRefund = null;
    target.mOrderRefundLl = null;
    target.mInfoOrderIng = null;
    target.mImg = null;
    target.mInfoOrderLink = null;
    target.mDelOrderIng = null;
    target.mDelOrderLlIng = null;
    target.mInfoAppalyRefund = null;
    target.mAppalyRefund = null;
    target.mAppalyRefundLl = null;
    target.mInfoService = null;
    target.mService = null;
    target.mServiceLl = null;
    target.mInfoPayment = null;
    target.mPayment = null;
    target.mPaymentLl = null;
  }
}
