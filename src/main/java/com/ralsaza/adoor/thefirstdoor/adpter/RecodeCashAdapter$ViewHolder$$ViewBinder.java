/*
 * Binds nine views of one cash record row by id onto RecodeCashAdapter.ViewHolder: seven text
 * views for dates, amounts, names and codes, plus the IDLayout container. unbind nulls the same
 * nine fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RecodeCashAdapter$ViewHolder$$ViewBinder<T extends RecodeCashAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source and match its field's type; otherwise binding stops with an error
   * naming that field. The row layout must therefore keep all nine ids, even though the adapter
   * writes to only five of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_silver, "field 'mTvSilver'");
    target.mTvSilver = finder.castView(view, R.id.tv_silver, "field 'mTvSilver'");
    view = finder.findRequiredView(source, R.id.from_name, "field 'mFromName'");
    target.mFromName = finder.castView(view, R.id.from_name, "field 'mFromName'");
    view = finder.findRequiredView(source, R.id.recharge_record, "field 'mRechargeRecord'");
    target.mRechargeRecord = finder.castView(view, R.id.recharge_record, "field 'mRechargeRecord'");
    view = finder.findRequiredView(source, R.id.from_time, "field 'mFromTime'");
    target.mFromTime = finder.castView(view, R.id.from_time, "field 'mFromTime'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.from_num, "field 'mFromNum'");
    target.mFromNum = finder.castView(view, R.id.from_num, "field 'mFromNum'");
    view = finder.findRequiredView(source, R.id.recharge_copxde, "field 'mRechargeCopxde'");
    target.mRechargeCopxde = finder.castView(view, R.id.recharge_copxde, "field 'mRechargeCopxde'");
    view = finder.findRequiredView(source, R.id.IDLayout, "field 'mIDLayout'");
    target.mIDLayout = finder.castView(view, R.id.IDLayout, "field 'mIDLayout'");
  }

  /**
   * Clears only the stored references and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTvSilver = null;
    target.mFromName = null;
    target.mRechargeRecord = null;
    target.mFromTime = null;
    target.mCreateTime = null;
    target.mFromNum = null;
    target.mRechargeCopxde = null;
    target.mIDLayout = null;
  }
}
