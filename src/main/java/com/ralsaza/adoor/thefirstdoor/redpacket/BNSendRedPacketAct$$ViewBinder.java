/*
 * Binds the views of the red-packet sending screen into the matching fields of BNSendRedPacketAct.
 * bind looks up each layout id in the source, casts the view to the field's declared type and
 * stores it on the target. unbind clears the same 27 fields. The activity's call to
 * ButterKnife.bind(this) reaches this binder. Because the fields are assigned directly, they must
 * stay non-private in the activity, and every id listed here must exist in the inflated layout.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Generic over T, so a subclass of the activity is bound through the same code and still gets
 * every field declared here.
 */
public class BNSendRedPacketAct$$ViewBinder<T extends BNSendRedPacketAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view by id in source, then casts it to the field's type.
   * The order of the pairs does not matter, because no pair reads a field that another pair sets.
   * If a required id is absent, findRequiredView throws, and the quoted description names the
   * field in the error. A layout whose view type does not match the field fails in castView at
   * bind time rather than later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_broker, "field 'mChooseBroker'");
    target.mChooseBroker = finder.castView(view, R.id.choose_broker, "field 'mChooseBroker'");
    view = finder.findRequiredView(source, R.id.overturn_broker, "field 'mOverturnBroker'");
    target.mOverturnBroker = finder.castView(view, R.id.overturn_broker, "field 'mOverturnBroker'");
    view = finder.findRequiredView(source, R.id.choose_customer, "field 'mChooseCustomer'");
    target.mChooseCustomer = finder.castView(view, R.id.choose_customer, "field 'mChooseCustomer'");
    view = finder.findRequiredView(source, R.id.overturn_customer, "field 'mOverturnCustomer'");
    target.mOverturnCustomer = finder.castView(view, R.id.overturn_customer, "field 'mOverturnCustomer'");
    view = finder.findRequiredView(source, R.id.common_red, "field 'mCommonRed'");
    target.mCommonRed = finder.castView(view, R.id.common_red, "field 'mCommonRed'");
    view = finder.findRequiredView(source, R.id.pin_red, "field 'mPinRed'");
    target.mPinRed = finder.castView(view, R.id.pin_red, "field 'mPinRed'");
    view = finder.findRequiredView(source, R.id.broker_redtype, "field 'mBrokerRedtype'");
    target.mBrokerRedtype = finder.castView(view, R.id.broker_redtype, "field 'mBrokerRedtype'");
    view = finder.findRequiredView(source, R.id.broker_rednum, "field 'mBrokerRednum'");
    target.mBrokerRednum = finder.castView(view, R.id.broker_rednum, "field 'mBrokerRednum'");
    view = finder.findRequiredView(source, R.id.broker_money, "field 'mBrokerMoney'");
    target.mBrokerMoney = finder.castView(view, R.id.broker_money, "field 'mBrokerMoney'");
    view = finder.findRequiredView(source, R.id.broker_zone, "field 'mBrokerZone'");
    target.mBrokerZone = finder.castView(view, R.id.broker_zone, "field 'mBrokerZone'");
    view = finder.findRequiredView(source, R.id.broker_ll, "field 'mBrokerLl'");
    target.mBrokerLl = finder.castView(view, R.id.broker_ll, "field 'mBrokerLl'");
    view = finder.findRequiredView(source, R.id.common_customer, "field 'mCommonCustomer'");
    target.mCommonCustomer = finder.castView(view, R.id.common_customer, "field 'mCommonCustomer'");
    view = finder.findRequiredView(source, R.id.ping_customer, "field 'mPingCustomer'");
    target.mPingCustomer = finder.castView(view, R.id.ping_customer, "field 'mPingCustomer'");
    view = finder.findRequiredView(source, R.id.customer_redtype, "field 'mCustomerRedtype'");
    target.mCustomerRedtype = finder.castView(view, R.id.customer_redtype, "field 'mCustomerRedtype'");
    view = finder.findRequiredView(source, R.id.customer_rednum, "field 'mCustomerRednum'");
    target.mCustomerRednum = finder.castView(view, R.id.customer_rednum, "field 'mCustomerRednum'");
    view = finder.findRequiredView(source, R.id.customer_redmoney, "field 'mCustomerRedmoney'");
    target.mCustomerRedmoney = finder.castView(view, R.id.customer_redmoney, "field 'mCustomerRedmoney'");
    view = finder.findRequiredView(source, R.id.customer_zone, "field 'mCustomerZone'");
    target.mCustomerZone = finder.castView(view, R.id.customer_zone, "field 'mCustomerZone'");
    view = finder.findRequiredView(source, R.id.custom_ll, "field 'mCustomLl'");
    target.mCustomLl = finder.castView(view, R.id.custom_ll, "field 'mCustomLl'");
    view = finder.findRequiredView(source, R.id.send_redpacket, "field 'mSendRedpacket'");
    target.mSendRedpacket = finder.castView(view, R.id.send_redpacket, "field 'mSendRedpacket'");
    view = finder.findRequiredView(source, R.id.close_redpager, "field 'mCloseRedpager'");
    target.mCloseRedpager = finder.castView(view, R.id.close_redpager, "field 'mCloseRedpager'");
    // The id is spelled with a capital R and P, so it must match the generated R.id constant
    // exactly.
    view = finder.findRequiredView(source, R.id.RedPacket_ll, "field 'mRedPacketLl'");
    target.mRedPacketLl = finder.castView(view, R.id.RedPacket_ll, "field 'mRedPacketLl'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.broker_redpacket_title, "field 'mBrokerRedpacketTitle'");
    target.mBrokerRedpacketTitle = finder.castView(view, R.id.broker_redpacket_title, "field 'mBrokerRedpacketTitle'");
    view = finder.findRequiredView(source, R.id.customer_redpacket_title, "field 'mCustomerRedpacketTitle'");
    target.mCustomerRedpacketTitle = finder.castView(view, R.id.customer_redpacket_title, "field 'mCustomerRedpacketTitle'");
    view = finder.findRequiredView(source, R.id.broker, "field 'mBroker'");
    target.mBroker = finder.castView(view, R.id.broker, "field 'mBroker'");
    view = finder.findRequiredView(source, R.id.customer, "field 'mCustomer'");
    target.mCustomer = finder.castView(view, R.id.customer, "field 'mCustomer'");
    view = finder.findRequiredView(source, R.id.text_watchnum, "field 'mTextWatchnum'");
    target.mTextWatchnum = finder.castView(view, R.id.text_watchnum, "field 'mTextWatchnum'");
  }

  @Override public void unbind(T target) {
    target.mChooseBroker = null;
    target.mOverturnBroker = null;
    target.mChooseCustomer = null;
    target.mOverturnCustomer = null;
    target.mCommonRed = null;
    target.mPinRed = null;
    target.mBrokerRedtype = null;
    target.mBrokerRednum = null;
    target.mBrokerMoney = null;
    target.mBrokerZone = null;
    target.mBrokerLl = null;
    target.mCommonCustomer = null;
    target.mPingCustomer = null;
    target.mCustomerRedtype = null;
    target.mCustomerRednum = null;
    target.mCustomerRedmoney = null;
    target.mCustomerZone = null;
    target.mCustomLl = null;
    target.mSendRedpacket = null;
    target.mCloseRedpager = null;
    target.mRedPacketLl = null;
    target.mTitle = null;
    target.mBrokerRedpacketTitle = null;
    target.mCustomerRedpacketTitle = null;
    target.mBroker = null;
    target.mCustomer = null;
    target.mTextWatchnum = null;
  }
}
