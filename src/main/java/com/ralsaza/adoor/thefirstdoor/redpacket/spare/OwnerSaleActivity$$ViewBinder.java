/*
 * Binds the views of an OwnerSaleActivity to its fields and clears them again. bind looks up each
 * id in the source, casts the view to the field's declared type and stores it on the target.
 * unbind nulls the same fields. The activity's initViews and initEvents read these fields, so bind
 * has to run before them.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OwnerSaleActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare.OwnerSaleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the nineteen fields is handled the same way: a required lookup by id, then a cast to
   * the field's declared type. The quoted "field '...'" text names the field in ButterKnife's
   * error when the id is missing from the source or the view has the wrong type. Binding therefore
   * stops at the first bad entry, and the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of the pairs does not matter. Each pair reuses the local view and writes only its
    // own field.
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.imageTopRight, "field 'imageTopRight'");
    target.imageTopRight = finder.castView(view, R.id.imageTopRight, "field 'imageTopRight'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    target.tvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.llTopBarRight, "field 'llTopBarRight'");
    target.llTopBarRight = finder.castView(view, R.id.llTopBarRight, "field 'llTopBarRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.et_village_name, "field 'etVillageName'");
    target.etVillageName = finder.castView(view, R.id.et_village_name, "field 'etVillageName'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.et_wish_price, "field 'etWishPrice'");
    target.etWishPrice = finder.castView(view, R.id.et_wish_price, "field 'etWishPrice'");
    view = finder.findRequiredView(source, R.id.et_wish_commission, "field 'etWishCommission'");
    target.etWishCommission = finder.castView(view, R.id.et_wish_commission, "field 'etWishCommission'");
    view = finder.findRequiredView(source, R.id.tv_marker, "field 'tvMarker'");
    target.tvMarker = finder.castView(view, R.id.tv_marker, "field 'tvMarker'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.weituoren, "field 'weituoren'");
    target.weituoren = finder.castView(view, R.id.weituoren, "field 'weituoren'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    // btnPublish is bound last, yet it must be non-null before OwnerSaleActivity.initEvents
    // attaches its click listener.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
  }

  /**
   * Nulls every field that bind set, so the target holds no views afterwards. Any use of these
   * fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.ivTopBarLeft = null;
    target.tvAddress = null;
    target.tvTopBarTitle = null;
    target.imageTopRight = null;
    target.tvTopBarRightText = null;
    target.llTopBarRight = null;
    target.title = null;
    target.tvArea = null;
    target.etVillageName = null;
    target.etAddress = null;
    target.layout = null;
    target.etWishPrice = null;
    target.etWishCommission = null;
    target.tvMarker = null;
    target.etName = null;
    target.weituoren = null;
    target.etPhone = null;
    target.llPhone = null;
    target.btnPublish = null;
  }
}
