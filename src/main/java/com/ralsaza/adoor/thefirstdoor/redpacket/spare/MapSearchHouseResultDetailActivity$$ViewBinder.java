/*
 * Finds the map view, the broker list and the no-brokers label by id in the source and assigns
 * them to the activity's fields. findRequiredView reports the quoted field name when a view is
 * missing. unbind clears the same three fields.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;

public class MapSearchHouseResultDetailActivity$$ViewBinder<T extends MapSearchHouseResultDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_map, "field 'mvMap'");
    target.mvMap = finder.castView(view, R.id.mv_map, "field 'mvMap'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.tv_no_brokers, "field 'tvNoBrokers'");
    target.tvNoBrokers = finder.castView(view, R.id.tv_no_brokers, "field 'tvNoBrokers'");
  }

  @Override public void unbind(T target) {
    target.mvMap = null;
    target.lvList = null;
    target.tvNoBrokers = null;
  }
}
