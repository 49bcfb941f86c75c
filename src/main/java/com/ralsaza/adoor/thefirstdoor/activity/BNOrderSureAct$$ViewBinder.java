/*
 * Connects the activity's layout views to the fields of BNOrderSureAct and later releases them.
 * bind looks up each view by its resource id in source, casts it to the type of the matching field
 * and stores it on target. unbind sets the same 43 fields back to null. bind has to run before the
 * activity touches any of these fields, and unbind must come after their last use, since each
 * field is null outside that window.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * T is bounded by BNOrderSureAct, so this binder serves that activity and any subclass of it.
 * Every field it writes is assigned directly, so those fields must stay visible from this package.
 */
public class BNOrderSureAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.BNOrderSureAct> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, and finder decides how to search it. The
   * string passed with each lookup is the text used to name the field when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is consumed by the cast on the following
    // line before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming rImage when r_image is absent, instead of
    // leaving the field null. Removing or renaming an id in the layout without changing it here
    // therefore breaks the screen as soon as bind runs.
    view = finder.findRequiredView(source, R.id.r_image, "field 'rImage'");
    // castView turns the found View into the declared field type, here ImageView. A layout element
    // of another class makes bind fail at this point rather than at first use.
    target.rImage = finder.castView(view, R.id.r_image, "field 'rImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'showMore'");
    target.showMore = finder.castView(view, R.id.show_more, "field 'showMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'rText'");
    target.rText = finder.castView(view, R.id.r_text, "field 'rText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'lImage'");
    target.lImage = finder.castView(view, R.id.l_image, "field 'lImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.order_state_img, "field 'orderStateImg'");
    target.orderStateImg = finder.castView(view, R.id.order_state_img, "field 'orderStateImg'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.project_name, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.house_num, "field 'houseNum'");
    target.houseNum = finder.castView(view, R.id.house_num, "field 'houseNum'");
    view = finder.findRequiredView(source, R.id.total_prices, "field 'totalPrices'");
    target.totalPrices = finder.castView(view, R.id.total_prices, "field 'totalPrices'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.subscription, "field 'subscription'");
    target.subscription = finder.castView(view, R.id.subscription, "field 'subscription'");
    view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
    target.timer = finder.castView(view, R.id.timer, "field 'timer'");
    view = finder.findRequiredView(source, R.id.broker_info, "field 'brokerInfo'");
    target.brokerInfo = finder.castView(view, R.id.broker_info, "field 'brokerInfo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    view = finder.findRequiredView(source, R.id.client_info, "field 'clientInfo'");
    target.clientInfo = finder.castView(view, R.id.client_info, "field 'clientInfo'");
    view = finder.findRequiredView(source, R.id.broker, "field 'broker'");
    target.broker = finder.castView(view, R.id.broker, "field 'broker'");
    view = finder.findRequiredView(source, R.id.broker_phone, "field 'brokerPhone'");
    target.brokerPhone = finder.castView(view, R.id.broker_phone, "field 'brokerPhone'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.call, "field 'call'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view = finder.findRequiredView(source, R.id.broker_contact_info, "field 'brokerContactInfo'");
    target.brokerContactInfo = finder.castView(view, R.id.broker_contact_info, "field 'brokerContactInfo'");
    // ck_weixin and ck_zhifubao must be RadioButton elements, because the activity calls
    // setChecked on them when a payment row is tapped.
    view = finder.findRequiredView(source, R.id.ck_weixin, "field 'ckWeixin'");
    target.ckWeixin = finder.castView(view, R.id.ck_weixin, "field 'ckWeixin'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin'");
    target.llWeixin = finder.castView(view, R.id.ll_weixin, "field 'llWeixin'");
    view = finder.findRequiredView(source, R.id.ck_zhifubao, "field 'ckZhifubao'");
    target.ckZhifubao = finder.castView(view, R.id.ck_zhifubao, "field 'ckZhifubao'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao'");
    target.llZhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'");
    view = finder.findRequiredView(source, R.id.pay_state, "field 'payState'");
    target.payState = finder.castView(view, R.id.pay_state, "field 'payState'");
    view = finder.findRequiredView(source, R.id.pay_num, "field 'payNum'");
    target.payNum = finder.castView(view, R.id.pay_num, "field 'payNum'");
    view = finder.findRequiredView(source, R.id.pay_sum, "field 'paySum'");
    target.paySum = finder.castView(view, R.id.pay_sum, "field 'paySum'");
    view = finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
    target.payTime = finder.castView(view, R.id.pay_time, "field 'payTime'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tvContact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tvContact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.layoutContact, "field 'layoutContact'");
    target.layoutContact = finder.castView(view, R.id.layoutContact, "field 'layoutContact'");
    view = finder.findRequiredView(source, R.id.marker_ll, "field 'markerLl'");
    target.markerLl = finder.castView(view, R.id.marker_ll, "field 'markerLl'");
    view = finder.findRequiredView(source, R.id.many_states_btn, "field 'manyStatesBtn'");
    target.manyStatesBtn = finder.castView(view, R.id.many_states_btn, "field 'manyStatesBtn'");
    // castView requires this id to be on a LinearLayout, since that is the declared type of
    // activityBnorderSureAct.
    view = finder.findRequiredView(source, R.id.activity_bnorder_sure_act, "field 'activityBnorderSureAct'");
    target.activityBnorderSureAct = finder.castView(view, R.id.activity_bnorder_sure_act, "field 'activityBnorderSureAct'");
    // pay_view and pay_status_view are declared as plain View, so the found view is stored without
    // castView. Any element type is accepted for these two ids.
    view = finder.findRequiredView(source, R.id.pay_view, "field 'pay_view'");
    target.pay_view = view;
    view = finder.findRequiredView(source, R.id.pay_status_view, "field 'pay_status_view'");
    target.pay_status_view = view;
  }

  /**
   * Clears exactly the fields bind filled, in the same order, so the activity keeps no view
   * references afterwards. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.rImage = null;
    target.mainTitle = null;
    target.showMore = null;
    target.rText = null;
    target.lImage = null;
    target.rlTitle = null;
    target.title = null;
    target.orderState = null;
    target.orderStateImg = null;
    target.orderNum = null;
    target.projectName = null;
    target.houseNum = null;
    target.totalPrices = null;
    target.area = null;
    target.subscription = null;
    target.timer = null;
    target.brokerInfo = null;
    target.name = null;
    target.phone = null;
    target.idcard = null;
    target.note = null;
    target.clientInfo = null;
    target.broker = null;
    target.brokerPhone = null;
    target.message = null;
    target.call = null;
    target.brokerContactInfo = null;
    target.ckWeixin = null;
    target.llWeixin = null;
    target.ckZhifubao = null;
    target.llZhifubao = null;
    target.payState = null;
    target.payNum = null;
    target.paySum = null;
    target.payTime = null;
    target.img = null;
    target.tvContact = null;
    target.layoutContact = null;
    target.markerLl = null;
    target.manyStatesBtn = null;
    target.activityBnorderSureAct = null;
    target.pay_view = null;
    target.pay_status_view = null;
  }
}
