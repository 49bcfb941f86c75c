/*
 * Wires the nine views of one reservation row into a DingFangAdapter.ViewHolder and releases them
 * again. ButterKnife.bind(this, view) in the holder's constructor reaches this class by its name
 * and runs bind against the row view. unbind nulls every field.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class DingFangAdapter$ViewHolder$$ViewBinder<T extends DingFangAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each id is looked up in the source row and cast to the target field's type. A missing id, or
    // a layoutTime that is not a LinearLayout, stops binding with an error that quotes the field
    // name given here.
    View view;
    view = finder.findRequiredView(source, R.id.tvOrderCode, "field 'mTvOrderCode'");
    target.mTvOrderCode = finder.castView(view, R.id.tvOrderCode, "field 'mTvOrderCode'");
    view = finder.findRequiredView(source, R.id.tvHouseName, "field 'mTvHouseName'");
    target.mTvHouseName = finder.castView(view, R.id.tvHouseName, "field 'mTvHouseName'");
    view = finder.findRequiredView(source, R.id.tvCustomerName, "field 'mTvCustomerName'");
    target.mTvCustomerName = finder.castView(view, R.id.tvCustomerName, "field 'mTvCustomerName'");
    view = finder.findRequiredView(source, R.id.tvLinkMethod, "field 'mTvLinkMethod'");
    target.mTvLinkMethod = finder.castView(view, R.id.tvLinkMethod, "field 'mTvLinkMethod'");
    view = finder.findRequiredView(source, R.id.payStatus, "field 'mPayStatus'");
    target.mPayStatus = finder.castView(view, R.id.payStatus, "field 'mPayStatus'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreate_time'");
    target.mCreate_time = finder.castView(view, R.id.create_time, "field 'mCreate_time'");
    view = finder.findRequiredView(source, R.id.layoutTime, "field 'mLayoutTime'");
    target.mLayoutTime = finder.castView(view, R.id.layoutTime, "field 'mLayoutTime'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all nine references lets the row's views be released once the holder is unbound.
    target.mTvOrderCode = null;
    target.mTvHouseName = null;
    target.mTvCustomerName = null;
    target.mTvLinkMethod = null;
    target.mPayStatus = null;
    target.mCreate_time = null;
    target.mLayoutTime = null;
    target.message = null;
    target.phone = null;
  }
}
