/*
 * Binds the seven views of MapBrokerFrag's inflated layout to its fields and clears them again.
 * bind finds each id with findRequiredView, which throws if the view is absent, then casts it to
 * the field's type with castView. unbind nulls every field, so the fragment keeps no view
 * references once its view is gone.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MapBrokerFrag$$ViewBinder<T extends MapBrokerFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root passed from ButterKnife.bind(this, inflate), so every id must
   * exist in frag_broker_map, or binding fails before initView runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.ImgLocation, "field 'ImgLocation'");
    target.ImgLocation = finder.castView(view, R.id.ImgLocation, "field 'ImgLocation'");
    view = finder.findRequiredView(source, R.id.tvInvite, "field 'tvInvite'");
    target.tvInvite = finder.castView(view, R.id.tvInvite, "field 'tvInvite'");
    view = finder.findRequiredView(source, R.id.btnInvite, "field 'btnInvite'");
    target.btnInvite = finder.castView(view, R.id.btnInvite, "field 'btnInvite'");
    view = finder.findRequiredView(source, R.id.bd_mapView_container, "field 'bdMapViewContainer'");
    target.bdMapViewContainer = finder.castView(view, R.id.bd_mapView_container, "field 'bdMapViewContainer'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.all_city, "field 'allCity'");
    target.allCity = finder.castView(view, R.id.all_city, "field 'allCity'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView; callbacks that fire afterwards see null fields,
   * which is why several handlers check bmapView, btnInvite or allCity for null.
   */
  @Override public void unbind(T target) {
    target.bmapView = null;
    target.ImgLocation = null;
    target.tvInvite = null;
    target.btnInvite = null;
    target.bdMapViewContainer = null;
    target.tvCity = null;
    target.allCity = null;
  }
}
