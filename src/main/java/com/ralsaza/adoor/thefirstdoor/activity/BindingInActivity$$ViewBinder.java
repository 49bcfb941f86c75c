/*
 * Connects the eight @Bind fields of BindingInActivity to their views. bind looks up each id in
 * source, requires it to exist and casts it to the field's type, and unbind sets every field back
 * to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BindingInActivity$$ViewBinder<T extends BindingInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast; the description string names the field, so a missing id or a
   * view of the wrong type is reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.binding, "field 'binding'");
    target.binding = finder.castView(view, R.id.binding, "field 'binding'");
    view = finder.findRequiredView(source, R.id.autolink, "field 'autolink'");
    target.autolink = finder.castView(view, R.id.autolink, "field 'autolink'");
  }

  /**
   * Clears all eight fields in the same order as bind, so the target no longer references these
   * views.
   */
  @Override public void unbind(T target) {
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.loginPhone = null;
    target.getCode = null;
    target.phone = null;
    target.mCode = null;
    target.binding = null;
    target.autolink = null;
  }
}
