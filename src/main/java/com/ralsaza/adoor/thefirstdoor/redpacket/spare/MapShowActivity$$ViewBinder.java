/*
 * Binds MapShowActivity's map view and back button by resource id through ButterKnife's Finder,
 * and clears both fields in unbind. findRequiredView fails with the quoted field description when
 * the layout lacks the id, and castView converts the found view to the field's type.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;

public class MapShowActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_map, "field 'mvMap'");
    target.mvMap = finder.castView(view, R.id.mv_map, "field 'mvMap'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.mvMap = null;
    target.ivBack = null;
  }
}
