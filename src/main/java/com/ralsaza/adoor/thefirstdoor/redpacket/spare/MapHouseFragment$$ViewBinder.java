/*
 * Copies each view the fragment needs out of a source, by resource id, into the matching field of
 * the target fragment, and clears those fields again on unbind. bind runs every lookup in a fixed
 * order: findRequiredView fetches the view, then castView converts it to the field's declared
 * type. The quoted field description in each call only labels the error raised when a view is
 * missing or has the wrong type. unbind nulls the same fourteen fields, so any code that runs
 * after it must check them for null.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MapHouseFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapHouseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Any one missing id or failed cast stops the binding partway, leaving the earlier fields set
   * and the later ones unset; source is the inflated layout root the fragment passes in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.iv_back_current, "field 'ivBackCurrent'");
    target.ivBackCurrent = finder.castView(view, R.id.iv_back_current, "field 'ivBackCurrent'");
    view = finder.findRequiredView(source, R.id.hideMap, "field 'hideMap'");
    target.hideMap = finder.castView(view, R.id.hideMap, "field 'hideMap'");
    view = finder.findRequiredView(source, R.id.lvLiveHouse, "field 'lvLiveHouse'");
    target.lvLiveHouse = finder.castView(view, R.id.lvLiveHouse, "field 'lvLiveHouse'");
    view = finder.findRequiredView(source, R.id.layoutList, "field 'layoutList'");
    target.layoutList = finder.castView(view, R.id.layoutList, "field 'layoutList'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.newhouse, "field 'newhouse'");
    target.newhouse = finder.castView(view, R.id.newhouse, "field 'newhouse'");
    view = finder.findRequiredView(source, R.id.oldhouse, "field 'oldhouse'");
    target.oldhouse = finder.castView(view, R.id.oldhouse, "field 'oldhouse'");
    view = finder.findRequiredView(source, R.id.renthouse, "field 'renthouse'");
    target.renthouse = finder.castView(view, R.id.renthouse, "field 'renthouse'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.btn_filter, "field 'btnFilter'");
    target.btnFilter = finder.castView(view, R.id.btn_filter, "field 'btnFilter'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.all_top, "field 'allTop'");
    target.allTop = finder.castView(view, R.id.all_top, "field 'allTop'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'allTitle'");
    target.allTitle = finder.castView(view, R.id.all_title, "field 'allTitle'");
  }

  /**
   * The fragment's callbacks test tvFilter, bmapView, allTop and ivBackCurrent for null, because
   * after this they may still run, for example from a delayed post or a late network reply.
   */
  @Override public void unbind(T target) {
    target.bmapView = null;
    target.ivBackCurrent = null;
    target.hideMap = null;
    target.lvLiveHouse = null;
    target.layoutList = null;
    target.tvCity = null;
    target.newhouse = null;
    target.oldhouse = null;
    target.renthouse = null;
    target.radioGroup = null;
    target.btnFilter = null;
    target.tvFilter = null;
    target.allTop = null;
    target.allTitle = null;
  }
}
