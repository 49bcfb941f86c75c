/*
 * Looks up six views in OverseaCityFrag's layout by resource id and stores them in the fragment's
 * package-visible fields, then clears those fields again on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.zhy.autolayout.AutoLinearLayout;

public class OverseaCityFrag$$ViewBinder<T extends OverseaCityFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted field description if source lacks that id,
   * so the layout must contain all six ids. castView then converts the view to the field's
   * declared type, for example MyGridView for both grids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_hot_city, "field 'gvOverCity'");
    target.gvOverCity = finder.castView(view, R.id.gv_hot_city, "field 'gvOverCity'");
    view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory'");
    target.tvClearHistory = finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");
    view = finder.findRequiredView(source, R.id.gv_history_city, "field 'gvHistoryCity'");
    target.gvHistoryCity = finder.castView(view, R.id.gv_history_city, "field 'gvHistoryCity'");
    view = finder.findRequiredView(source, R.id.all_history, "field 'allHistory'");
    target.allHistory = finder.castView(view, R.id.all_history, "field 'allHistory'");
    view = finder.findRequiredView(source, R.id.tv_hotcity, "field 'tvHotcity'");
    target.tvHotcity = finder.castView(view, R.id.tv_hotcity, "field 'tvHotcity'");
    view = finder.findRequiredView(source, R.id.tv_historycity, "field 'tvHistorycity'");
    target.tvHistorycity = finder.castView(view, R.id.tv_historycity, "field 'tvHistorycity'");
  }

  /**
   * Nulls every bound field so the fragment keeps no views after its view is destroyed.
   * OverseaCityFrag triggers this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.gvOverCity = null;
    target.tvClearHistory = null;
    target.gvHistoryCity = null;
    target.allHistory = null;
    target.tvHotcity = null;
    target.tvHistorycity = null;
  }
}
