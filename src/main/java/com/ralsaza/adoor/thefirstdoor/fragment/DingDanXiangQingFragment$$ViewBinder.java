/*
 * Binds the fragment's view fields to views in its layout and clears them again. bind looks up
 * each id in source through the finder and casts the result to the field's type, in layout order.
 * unbind sets the same 26 fields back to null. The fragment calls bind when its view is created
 * and unbind when the view is destroyed, so the fields are only non-null in between.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Typed on T, so the same binder serves DingDanXiangQingFragment and any subclass, writing
 * directly into its package-visible fields.
 */
public class DingDanXiangQingFragment$$ViewBinder<T extends DingDanXiangQingFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field is bound one at a time. If a view is missing or has the wrong type, binding stops
   * there and later fields keep their old values.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view until it is cast and stored.
    View view;
    // findRequiredView throws an exception whose message quotes the field description, so a layout
    // without R.id.orderCode fails loudly instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.orderCode, "field 'mOrderCode'");
    // castView converts the view to the field's declared type, here TextView, and reports the same
    // field description if the view has another type.
    target.mOrderCode = finder.castView(view, R.id.orderCode, "field 'mOrderCode'");
    view = finder.findRequiredView(source, R.id.houseName, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.houseName, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.customerName, "field 'mCustomerName'");
    target.mCustomerName = finder.castView(view, R.id.customerName, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phoneNum, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.houseCode, "field 'mHouseCode'");
    target.mHouseCode = finder.castView(view, R.id.houseCode, "field 'mHouseCode'");
    view = finder.findRequiredView(source, R.id.preorderMoney, "field 'mPreorderMoney'");
    target.mPreorderMoney = finder.castView(view, R.id.preorderMoney, "field 'mPreorderMoney'");
    view = finder.findRequiredView(source, R.id.keepTime, "field 'mKeepTime'");
    target.mKeepTime = finder.castView(view, R.id.keepTime, "field 'mKeepTime'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'mRemarks'");
    target.mRemarks = finder.castView(view, R.id.remarks, "field 'mRemarks'");
    view = finder.findRequiredView(source, R.id.payMethod, "field 'mPayMethod'");
    target.mPayMethod = finder.castView(view, R.id.payMethod, "field 'mPayMethod'");
    view = finder.findRequiredView(source, R.id.payMonery, "field 'mPayMonery'");
    target.mPayMonery = finder.castView(view, R.id.payMonery, "field 'mPayMonery'");
    view = finder.findRequiredView(source, R.id.payTime, "field 'mPayTime'");
    target.mPayTime = finder.castView(view, R.id.payTime, "field 'mPayTime'");
    // These containers and the wait label make up the payment area, whose visibility the fragment
    // switches by order status.
    view = finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.payLayout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.payInfoLayout, "field 'payInfoLayout'");
    target.payInfoLayout = finder.castView(view, R.id.payInfoLayout, "field 'payInfoLayout'");
    view = finder.findRequiredView(source, R.id.waitPay, "field 'waitPay'");
    target.waitPay = finder.castView(view, R.id.waitPay, "field 'waitPay'");
    view = finder.findRequiredView(source, R.id.layoutSubmit, "field 'layoutSubmit'");
    target.layoutSubmit = finder.castView(view, R.id.layoutSubmit, "field 'layoutSubmit'");
    // The rows and radio buttons for the two payment channels. The fragment listens for clicks on
    // the rows, not on the radios.
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'mLlWeixin'");
    target.mLlWeixin = finder.castView(view, R.id.ll_weixin, "field 'mLlWeixin'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    target.mLlZhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    view = finder.findRequiredView(source, R.id.btnPay, "field 'mBtnPay'");
    target.mBtnPay = finder.castView(view, R.id.btnPay, "field 'mBtnPay'");
    view = finder.findRequiredView(source, R.id.ck_weixin, "field 'mCkWeixin'");
    target.mCkWeixin = finder.castView(view, R.id.ck_weixin, "field 'mCkWeixin'");
    view = finder.findRequiredView(source, R.id.ck_zhifubao, "field 'mCkZhifubao'");
    target.mCkZhifubao = finder.castView(view, R.id.ck_zhifubao, "field 'mCkZhifubao'");
    view = finder.findRequiredView(source, R.id.allPrice, "field 'mAllPrice'");
    target.mAllPrice = finder.castView(view, R.id.allPrice, "field 'mAllPrice'");
    view = finder.findRequiredView(source, R.id.buildArea, "field 'mBuildArea'");
    target.mBuildArea = finder.castView(view, R.id.buildArea, "field 'mBuildArea'");
    // The chat and call icons are ImageViews, bound under the same required-view rule as the text
    // fields.
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.call, "field 'mCall'");
    target.mCall = finder.castView(view, R.id.call, "field 'mCall'");
    view = finder.findRequiredView(source, R.id.tvContact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tvContact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.layoutContact, "field 'layoutContact'");
    target.layoutContact = finder.castView(view, R.id.layoutContact, "field 'layoutContact'");
  }

  /**
   * Releases every view reference that bind stored, so the fragment holds nothing from a destroyed
   * view tree. ButterKnife.unbind in the fragment's onDestroyView reaches this method.
   */
  @Override
  public void unbind(T target) {
    target.mOrderCode = null;
    target.mHouseName = null;
    target.mCustomerName = null;
    target.mPhoneNum = null;
    target.mHouseCode = null;
    target.mPreorderMoney = null;
    target.mKeepTime = null;
    target.mRemarks = null;
    target.mPayMethod = null;
    target.mPayMonery = null;
    target.mPayTime = null;
    target.payLayout = null;
    target.payInfoLayout = null;
    target.waitPay = null;
    target.layoutSubmit = null;
    target.mLlWeixin = null;
    target.mLlZhifubao = null;
    target.mBtnPay = null;
    target.mCkWeixin = null;
    target.mCkZhifubao = null;
    target.mAllPrice = null;
    target.mBuildArea = null;
    target.mMessage = null;
    target.mCall = null;
    target.tvContact = null;
    // From here until the next bind the fields are null, which is why the fragment's detail
    // response checks mOrderCode before touching views.
    target.layoutContact = null;
  }
}
