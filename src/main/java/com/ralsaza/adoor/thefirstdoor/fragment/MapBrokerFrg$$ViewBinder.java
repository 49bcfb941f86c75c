/*
 * Binds MapBrokerFrg's three @Bind fields, the map view, the invite layout and the locate image,
 * by looking up each id in the source view. findRequiredView fails when an id is missing, and
 * castView fails when the widget is of the wrong type. unbind sets all three to null, so no views
 * are held after ButterKnife.unbind in onDestroyView.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;

public class MapBrokerFrg$$ViewBinder<T extends MapBrokerFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btnInvite, "field 'mbtnInvite'");
    target.mbtnInvite = (RelativeLayout) finder.castView(view, R.id.btnInvite, "field 'mbtnInvite'");
    view = finder.findRequiredView(source, R.id.ImgLocation, "field 'ImgLocation'");
    target.ImgLocation = (ImageView) finder.castView(view, R.id.ImgLocation, "field 'ImgLocation'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mbtnInvite = null;
    target.ImgLocation = null;
  }
}
