/*
 * Binds the nine views of one order status timeline row to OrderStatusAdapter.ViewHolder fields by
 * resource id; unbind sets every field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class OrderStatusAdapter$ViewHolder$$ViewBinder<T extends OrderStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the row layout is missing the id or holds a
   * view of another type; line1 and line2 are cast to TextView and layout to LinearLayout,
   * matching the holder's declared types, so a layout change that swaps a view class breaks here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.comfirm, "field 'comfirm'");
    target.comfirm = finder.castView(view, R.id.comfirm, "field 'comfirm'");
    view = finder.findRequiredView(source, R.id.clickComfirm, "field 'clickComfirm'");
    target.clickComfirm = finder.castView(view, R.id.clickComfirm, "field 'clickComfirm'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.apply, "field 'apply'");
    target.apply = finder.castView(view, R.id.apply, "field 'apply'");
  }

  /**
   * Drops all nine references so the holder no longer keeps the row views; keep this list in step
   * with bind when fields are added.
   */
  @Override public void unbind(T target) {
    target.status = null;
    target.date = null;
    target.second = null;
    target.line1 = null;
    target.line2 = null;
    target.comfirm = null;
    target.clickComfirm = null;
    target.layout = null;
    target.apply = null;
  }
}
