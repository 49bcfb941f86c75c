/*
 * Binds the ten view fields of BNInviteNewHouseFragment from the layout source and clears them
 * again, so the fragment can reach its form widgets between bind and unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BNInviteNewHouseFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.publishfragment.BNInviteNewHouseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here and the
   * quoted field name goes into the message; castView then converts the found view to the field's
   * declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_area_new, "field 'tvAreaNew'");
    target.tvAreaNew = finder.castView(view, R.id.tv_area_new, "field 'tvAreaNew'");
    view = finder.findRequiredView(source, R.id.tv_wuye_new, "field 'tvWuyeNew'");
    target.tvWuyeNew = finder.castView(view, R.id.tv_wuye_new, "field 'tvWuyeNew'");
    view = finder.findRequiredView(source, R.id.tv_price_new, "field 'tvPriceNew'");
    target.tvPriceNew = finder.castView(view, R.id.tv_price_new, "field 'tvPriceNew'");
    view = finder.findRequiredView(source, R.id.tv_size_new, "field 'tvSizeNew'");
    target.tvSizeNew = finder.castView(view, R.id.tv_size_new, "field 'tvSizeNew'");
    view = finder.findRequiredView(source, R.id.rv_list_new, "field 'rvListNew'");
    target.rvListNew = finder.castView(view, R.id.rv_list_new, "field 'rvListNew'");
    view = finder.findRequiredView(source, R.id.all_property, "field 'allProperty'");
    target.allProperty = finder.castView(view, R.id.all_property, "field 'allProperty'");
    view = finder.findRequiredView(source, R.id.et_note_new, "field 'etNoteNew'");
    target.etNoteNew = finder.castView(view, R.id.et_note_new, "field 'etNoteNew'");
    view = finder.findRequiredView(source, R.id.sv_scroll, "field 'svScroll'");
    target.svScroll = finder.castView(view, R.id.sv_scroll, "field 'svScroll'");
    view = finder.findRequiredView(source, R.id.tv_sure_invite, "field 'tvSureInvite'");
    target.tvSureInvite = finder.castView(view, R.id.tv_sure_invite, "field 'tvSureInvite'");
    view = finder.findRequiredView(source, R.id.rv_list_money, "field 'rvListMoney'");
    target.rvListMoney = finder.castView(view, R.id.rv_list_money, "field 'rvListMoney'");
  }

  /**
   * Nulls every bound field so the fragment keeps no view references once ButterKnife.unbind is
   * called from onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.tvAreaNew = null;
    target.tvWuyeNew = null;
    target.tvPriceNew = null;
    target.tvSizeNew = null;
    target.rvListNew = null;
    target.allProperty = null;
    target.etNoteNew = null;
    target.svScroll = null;
    target.tvSureInvite = null;
    target.rvListMoney = null;
  }
}
