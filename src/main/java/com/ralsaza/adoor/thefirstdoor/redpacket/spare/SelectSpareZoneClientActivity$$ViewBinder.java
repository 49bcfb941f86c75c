/*
 * Binds the seven widget fields of the map area-selection activity to views found in the source by
 * resource ID, and clears them again on unbind. Each field is looked up as a required view and
 * then cast to its declared type, so a layout that lacks one of these IDs makes binding fail
 * instead of leaving that field null.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;

public class SelectSpareZoneClientActivity$$ViewBinder<T extends SelectSpareZoneClientActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find and cast pair works on one ID; the shared view variable only carries the found view
   * to the cast that follows it. The description string names the field in any error raised for
   * that ID.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Sets every bound field back to null, so the target no longer holds these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivLocaiton = null;
    target.tvDraw = null;
    target.tvClear = null;
    target.mvMap = null;
    target.vView = null;
    target.ivCancel = null;
    target.tvSure = null;
  }
}
