/*
 * Looks up each view the cash-account form needs in the given source, casts it to the type of the
 * matching CashAccountActivity field and stores it there. unbind nulls the same five fields. The
 * quoted field text in each call only labels the error raised when an id is missing or holds a
 * view of another type.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class CashAccountActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.CashAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is cast right after it is found, so
    // every id must exist in the layout loaded into the source.
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.IDnumber, "field 'mIDnumber'");
    target.mIDnumber = finder.castView(view, R.id.IDnumber, "field 'mIDnumber'");
    view = finder.findRequiredView(source, R.id.account, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.account, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind'");
    target.mBtnBind = finder.castView(view, R.id.btn_bind, "field 'mBtnBind'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity keeps no views; after this these fields
    // read null.
    target.mName = null;
    target.mIDnumber = null;
    target.mAccount = null;
    target.mBtnBind = null;
    target.mBack = null;
  }
}
