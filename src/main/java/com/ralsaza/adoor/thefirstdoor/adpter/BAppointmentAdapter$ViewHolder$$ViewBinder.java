/*
 * Connects the seven ViewHolder fields of BAppointmentAdapter to the views of an appointment row,
 * and clears them again. bind finds each view by id in the source, in field order, and casts it to
 * the field's type. unbind nulls the same fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BAppointmentAdapter$ViewHolder$$ViewBinder<T extends BAppointmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking one of these ids makes bind fail with the
    // quoted field name in the error, rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tvHouseName, "field 'mTvHouseName'");
    target.mTvHouseName = finder.castView(view, R.id.tvHouseName, "field 'mTvHouseName'");
    view = finder.findRequiredView(source, R.id.tvCustomerName, "field 'mTvCustomerName'");
    target.mTvCustomerName = finder.castView(view, R.id.tvCustomerName, "field 'mTvCustomerName'");
    view = finder.findRequiredView(source, R.id.tvLinkMethod, "field 'mTvLinkMethod'");
    target.mTvLinkMethod = finder.castView(view, R.id.tvLinkMethod, "field 'mTvLinkMethod'");
    view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'create_time'");
    target.create_time = finder.castView(view, R.id.create_time, "field 'create_time'");
  }

  /**
   * After unbind the holder holds no views and needs a new bind.
   */
  @Override public void unbind(T target) {
    target.mTvHouseName = null;
    target.mTvCustomerName = null;
    target.mTvLinkMethod = null;
    target.mTvOrderTime = null;
    target.message = null;
    target.phone = null;
    target.create_time = null;
  }
}
