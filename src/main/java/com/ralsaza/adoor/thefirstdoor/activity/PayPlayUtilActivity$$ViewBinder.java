/*
 * Attaches the five view fields of PayPlayUtilActivity to the layout's views on bind and sets them
 * to null on unbind. Lookups are required, so a missing id, or for example a pay_wx that is not a
 * CheckBox, makes bind fail with the quoted field name.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class PayPlayUtilActivity$$ViewBinder<T extends PayPlayUtilActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mClose is bound from id image_close, so the field name and the id differ; the error text
    // quotes the field name.
    view = finder.findRequiredView(source, R.id.image_close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.image_close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'mPayMoney'");
    target.mPayMoney = finder.castView(view, R.id.pay_money, "field 'mPayMoney'");
    view = finder.findRequiredView(source, R.id.pay_wx, "field 'mPayWx'");
    target.mPayWx = finder.castView(view, R.id.pay_wx, "field 'mPayWx'");
    view = finder.findRequiredView(source, R.id.pay_aplay, "field 'mPayAplay'");
    target.mPayAplay = finder.castView(view, R.id.pay_aplay, "field 'mPayAplay'");
    // pay_button is cast only to TextView, so any TextView subclass, such as a Button, satisfies
    // it.
    view = finder.findRequiredView(source, R.id.pay_button, "field 'mPayButton'");
    target.mPayButton = finder.castView(view, R.id.pay_button, "field 'mPayButton'");
  }

  @Override public void unbind(T target) {
    target.mClose = null;
    target.mPayMoney = null;
    target.mPayWx = null;
    target.mPayAplay = null;
    target.mPayButton = null;
  }
}
