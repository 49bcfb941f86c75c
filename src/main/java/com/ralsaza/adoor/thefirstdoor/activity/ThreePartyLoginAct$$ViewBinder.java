/*
 * ButterKnife view binder for ThreePartyLoginAct. bind looks up the six login-screen views by
 * resource id, casts each one to its field's type and stores it in the activity, and unbind clears
 * those same six fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by ThreePartyLoginAct so that the binder can assign the activity's fields directly,
 * which means those fields must not be private.
 */
public class ThreePartyLoginAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.ThreePartyLoginAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view takes two steps: a required lookup in source, then a cast to the field's type. The
    // quoted field description is the text ButterKnife puts in its error when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.login_phone_ll, "field 'loginPhoneLl'");
    target.loginPhoneLl = finder.castView(view, R.id.login_phone_ll, "field 'loginPhoneLl'");
    view = finder.findRequiredView(source, R.id.login_auth_code, "field 'loginAuthCode'");
    target.loginAuthCode = finder.castView(view, R.id.login_auth_code, "field 'loginAuthCode'");
    view = finder.findRequiredView(source, R.id.login_authorization, "field 'loginAuthorization'");
    target.loginAuthorization = finder.castView(view, R.id.login_authorization, "field 'loginAuthorization'");
    view = finder.findRequiredView(source, R.id.finsh, "field 'finsh'");
    target.finsh = finder.castView(view, R.id.finsh, "field 'finsh'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the activity no longer holds its views. This list
    // must be kept in step with the assignments in bind.
    target.loginPhone = null;
    target.getCode = null;
    target.loginPhoneLl = null;
    target.loginAuthCode = null;
    target.loginAuthorization = null;
    target.finsh = null;
  }
}
