/*
 * Connects the fragment's twelve view fields to views found by id in the inflated layout, and
 * clears them again. bind looks up each id through the ButterKnife finder, which fails with the
 * quoted field description when a required view is missing, then casts the view to the field's
 * declared type. unbind sets the same fields back to null so the fragment stops holding views once
 * its view is gone.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BNInviteUsedHouseFragment$$ViewBinder<T extends BNInviteUsedHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls finds the view first and then casts it, so a layout that lacks an id or
    // gives it another widget type fails here, naming the field.
    View view1 = finder.findRequiredView(source, R.id.sv_scroll, "field 'svScroll'");
    target.svScroll = (ScrollView) finder.castView(view1, R.id.sv_scroll, "field 'svScroll'");
    View view2 = finder.findRequiredView(source, R.id.tv_area_used, "field 'tvAreaUsed'");
    target.tvAreaUsed = (TextView) finder.castView(view2, R.id.tv_area_used, "field 'tvAreaUsed'");
    View view3 = finder.findRequiredView(source, R.id.tv_wuye_used, "field 'tvWuyeUsed'");
    target.tvWuyeUsed = (TextView) finder.castView(view3, R.id.tv_wuye_used, "field 'tvWuyeUsed'");
    View view4 = finder.findRequiredView(source, R.id.tv_price_used, "field 'tvPriceUsed'");
    target.tvPriceUsed = (TextView) finder.castView(view4, R.id.tv_price_used, "field 'tvPriceUsed'");
    View view5 = finder.findRequiredView(source, R.id.tv_size_used, "field 'tvSizeUsed'");
    target.tvSizeUsed = (TextView) finder.castView(view5, R.id.tv_size_used, "field 'tvSizeUsed'");
    View view6 = finder.findRequiredView(source, R.id.tv_indication_used, "field 'tvIndicationUsed'");
    target.tvIndicationUsed = (TextView) finder.castView(view6, R.id.tv_indication_used, "field 'tvIndicationUsed'");
    View view7 = finder.findRequiredView(source, R.id.tv_dicno_used, "field 'tvDicnoUsed'");
    target.tvDicnoUsed = (TextView) finder.castView(view7, R.id.tv_dicno_used, "field 'tvDicnoUsed'");
    View view8 = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view8, R.id.rv_list, "field 'rvList'");
    View view9 = finder.findRequiredView(source, R.id.all_property, "field 'allProperty'");
    target.allProperty = (AutoLinearLayout) finder.castView(view9, R.id.all_property, "field 'allProperty'");
    View view10 = finder.findRequiredView(source, R.id.tv_sure_invite, "field 'tvSureInvite'");
    target.tvSureInvite = (TextView) finder.castView(view10, R.id.tv_sure_invite, "field 'tvSureInvite'");
    // The field etNote is bound to the id et_note_used; the description string names the field,
    // not the id.
    View view11 = finder.findRequiredView(source, R.id.et_note_used, "field 'etNote'");
    target.etNote = (EditText) finder.castView(view11, R.id.et_note_used, "field 'etNote'");
    View view12 = finder.findRequiredView(source, R.id.rv_list_money, "field 'rvListMoney'");
    target.rvListMoney = (RecyclerView) finder.castView(view12, R.id.rv_list_money, "field 'rvListMoney'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's picker and tag callbacks check some of these fields for null, so after this
    // runs they skip their view updates.
    target.svScroll = null;
    target.tvAreaUsed = null;
    target.tvWuyeUsed = null;
    target.tvPriceUsed = null;
    target.tvSizeUsed = null;
    target.tvIndicationUsed = null;
    target.tvDicnoUsed = null;
    target.rvList = null;
    target.allProperty = null;
    target.tvSureInvite = null;
    target.etNote = null;
    target.rvListMoney = null;
  }
}
