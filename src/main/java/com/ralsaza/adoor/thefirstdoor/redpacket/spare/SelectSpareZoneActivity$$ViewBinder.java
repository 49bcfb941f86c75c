/*
 * Binds the seven views of a SelectSpareZoneActivity to its fields: bind looks up each view by id
 * in source and casts it to the field's type, and unbind sets the same fields back to null. The
 * quoted descriptions name the field in any lookup or cast error.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class SelectSpareZoneActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare.SelectSpareZoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes one find call and one cast call and reuses the single local view; if a view
    // is absent, findRequiredView throws at that field and the fields after it are not set.
    view = finder.findRequiredView(source, R.id.iv_locaiton, "field 'ivLocaiton'");
    target.ivLocaiton = finder.castView(view, R.id.iv_locaiton, "field 'ivLocaiton'");
    view = finder.findRequiredView(source, R.id.tv_draw, "field 'tvDraw'");
    target.tvDraw = finder.castView(view, R.id.tv_draw, "field 'tvDraw'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view = finder.findRequiredView(source, R.id.mv_map, "field 'mvMap'");
    target.mvMap = finder.castView(view, R.id.mv_map, "field 'mvMap'");
    view = finder.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.vView = finder.castView(view, R.id.v_view, "field 'vView'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so after unbinding the activity keeps no reference to
    // those views.
    target.ivLocaiton = null;
    target.tvDraw = null;
    target.tvClear = null;
    target.mvMap = null;
    target.vView = null;
    target.ivCancel = null;
    target.tvSure = null;
  }
}
