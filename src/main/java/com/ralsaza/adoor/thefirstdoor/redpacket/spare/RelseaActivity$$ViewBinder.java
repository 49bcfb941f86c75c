/*
 * Copies views from an inflated layout into the fields of a RelseaActivity and later clears them
 * again. bind looks up each id in source, casts the view to the field's declared type and stores
 * it on target, and unbind sets the same eleven fields back to null. The description string passed
 * with every lookup names the field in the error raised when a required id is absent or the view
 * has the wrong type.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoFrameLayout;

public class RelseaActivity$$ViewBinder<T extends RelseaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Needs the layout to be present in source already. Lookups run in field order and stop at the
   * first missing id, so any later field stays unset. The single view local is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_zhuhu, "field 'ivZhuhu'");
    target.ivZhuhu = finder.castView(view, R.id.iv_zhuhu, "field 'ivZhuhu'");
    view = finder.findRequiredView(source, R.id.iv_owner, "field 'ivOwner'");
    target.ivOwner = finder.castView(view, R.id.iv_owner, "field 'ivOwner'");
    view = finder.findRequiredView(source, R.id.tv_new_house, "field 'tvNewHouse'");
    target.tvNewHouse = finder.castView(view, R.id.tv_new_house, "field 'tvNewHouse'");
    view = finder.findRequiredView(source, R.id.tv_rent_house, "field 'tvRentHouse'");
    target.tvRentHouse = finder.castView(view, R.id.tv_rent_house, "field 'tvRentHouse'");
    view = finder.findRequiredView(source, R.id.tv_used_house, "field 'tvUsedHouse'");
    target.tvUsedHouse = finder.castView(view, R.id.tv_used_house, "field 'tvUsedHouse'");
    view = finder.findRequiredView(source, R.id.afl_zhuhu, "field 'aflZhuhu'");
    target.aflZhuhu = finder.castView(view, R.id.afl_zhuhu, "field 'aflZhuhu'");
    view = finder.findRequiredView(source, R.id.tv_owner_sale, "field 'tvOwnerSale'");
    target.tvOwnerSale = finder.castView(view, R.id.tv_owner_sale, "field 'tvOwnerSale'");
    view = finder.findRequiredView(source, R.id.tv_owner_rent, "field 'tvOwnerRent'");
    target.tvOwnerRent = finder.castView(view, R.id.tv_owner_rent, "field 'tvOwnerRent'");
    view = finder.findRequiredView(source, R.id.afl_owner, "field 'aflOwner'");
    target.aflOwner = finder.castView(view, R.id.afl_owner, "field 'aflOwner'");
    view = finder.findRequiredView(source, R.id.afl_all, "field 'aflAll'");
    target.aflAll = finder.castView(view, R.id.afl_all, "field 'aflAll'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
  }

  /**
   * Drops each view reference so the target no longer holds views after unbinding; any of these
   * fields read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.ivZhuhu = null;
    target.ivOwner = null;
    target.tvNewHouse = null;
    target.tvRentHouse = null;
    target.tvUsedHouse = null;
    target.aflZhuhu = null;
    target.tvOwnerSale = null;
    target.tvOwnerRent = null;
    target.aflOwner = null;
    target.aflAll = null;
    target.mTvOrder = null;
  }
}
