/*
 * Binds the seven view fields of a DomesticFrag to views found in a given source, and later clears
 * them. bind looks up each view by its resource id with findRequiredView, then casts it to the
 * field's type through castView, passing a field description the finder can use in its messages.
 * unbind sets the same seven fields to null, so the fragment must not use them between unbind and
 * the next bind. The ids and fields here must match the @Bind-annotated fields in DomesticFrag.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.view.SideLetterBar;
import com.zhy.autolayout.AutoFrameLayout;

public class DomesticFrag$$ViewBinder<T extends DomesticFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines repeats the same lookup-then-cast step, so a missing id or a view of the
   * wrong class fails during binding rather than when the field is first used.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_city_list, "field 'elvCityList'");
    target.elvCityList = (ExpandableListView) finder.castView(view, R.id.elv_city_list, "field 'elvCityList'");
    view = finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'");
    target.tvLetter = (TextView) finder.castView(view, R.id.tv_letter, "field 'tvLetter'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.slb_letter, "field 'slbLetter'");
    target.slbLetter = (SideLetterBar) finder.castView(view, R.id.slb_letter, "field 'slbLetter'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = (ListView) finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'tvNoResult'");
    target.tvNoResult = (TextView) finder.castView(view, R.id.tv_no_result, "field 'tvNoResult'");
    view = finder.findRequiredView(source, R.id.afl_bottom, "field 'aflBottom'");
    target.aflBottom = (AutoFrameLayout) finder.castView(view, R.id.afl_bottom, "field 'aflBottom'");
  }

  @Override public void unbind(T target) {
    target.elvCityList = null;
    target.tvLetter = null;
    target.tvTitle = null;
    target.slbLetter = null;
    target.lvSearch = null;
    target.tvNoResult = null;
    target.aflBottom = null;
  }
}
