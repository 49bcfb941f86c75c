/*
 * Copies the three views that MapLiveListAct marks with Bind from an inflated layout into that
 * activity's fields, and sets the fields back to null on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;

public class MapLiveListAct$$ViewBinder<T extends MapLiveListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and its message quotes the field
    // description, so the layout ids and fields must stay matched.
    view = finder.findRequiredView(source, R.id.lvNewHouse, "field 'mLvNewHouse'");
    target.mLvNewHouse = finder.castView(view, R.id.lvNewHouse, "field 'mLvNewHouse'");
    view = finder.findRequiredView(source, R.id.layoutDetail, "field 'layoutDetail'");
    target.layoutDetail = finder.castView(view, R.id.layoutDetail, "field 'layoutDetail'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
  }

  @Override
  public void unbind(T target) {
    // Once unbound, the target must not use these fields until bind runs again.
    target.mLvNewHouse = null;
    target.layoutDetail = null;
    target.mMapView = null;
  }
}
