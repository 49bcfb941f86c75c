/*
 * Connects the rental detail screen's views to the fields of BRentTaskDetailAct. bind looks up
 * each layout id in source through the ButterKnife Finder, casts the view to the field's declared
 * type and stores it on target. unbind sets the same thirteen fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The binder is generic on T, so it also serves any subclass of BRentTaskDetailAct. It assigns the
 * fields directly, so they must stay non-private and visible from this package.
 */
public class BRentTaskDetailAct$$ViewBinder<T extends BRentTaskDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is first fetched with findRequiredView, which throws with the quoted field description
   * when the id is absent from source. A view of the wrong class fails in castView with that same
   * description. Because every lookup is required, a layout missing any one id stops binding there
   * and leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is only scratch space reused by every lookup; nothing keeps it after the matching cast.
    View view;
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tvVillage, "field 'mTvVillage'");
    target.mTvVillage = finder.castView(view, R.id.tvVillage, "field 'mTvVillage'");
    view = finder.findRequiredView(source, R.id.addressDetail, "field 'mAddressDetail'");
    target.mAddressDetail = finder.castView(view, R.id.addressDetail, "field 'mAddressDetail'");
    view = finder.findRequiredView(source, R.id.tvExpectPrice, "field 'mTvExpectPrice'");
    target.mTvExpectPrice = finder.castView(view, R.id.tvExpectPrice, "field 'mTvExpectPrice'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tvMoney, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tvRemarks, "field 'mTvRemarks'");
    target.mTvRemarks = finder.castView(view, R.id.tvRemarks, "field 'mTvRemarks'");
    view = finder.findRequiredView(source, R.id.tvDelegName, "field 'mTvDelegName'");
    target.mTvDelegName = finder.castView(view, R.id.tvDelegName, "field 'mTvDelegName'");
    view = finder.findRequiredView(source, R.id.tvContact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tvContact, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.ImgPhone, "field 'mImgPhone'");
    target.mImgPhone = finder.castView(view, R.id.ImgPhone, "field 'mImgPhone'");
    view = finder.findRequiredView(source, R.id.btnAccept, "field 'mBtnAccept'");
    target.mBtnAccept = finder.castView(view, R.id.btnAccept, "field 'mBtnAccept'");
    // R.id.layout is cast to the TextView type declared for mLayout, so in this layout that id
    // must be a TextView or one of its subclasses.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.weituoren, "field 'mWeituoren'");
    target.mWeituoren = finder.castView(view, R.id.weituoren, "field 'mWeituoren'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
  }

  /**
   * After unbind, reading any of these fields gives null. Listeners already set on the views by
   * the activity are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mTvArea = null;
    target.mTvVillage = null;
    target.mAddressDetail = null;
    target.mTvExpectPrice = null;
    target.mTvMoney = null;
    target.mTvRemarks = null;
    target.mTvDelegName = null;
    target.mTvContact = null;
    target.mImgPhone = null;
    target.mBtnAccept = null;
    target.mLayout = null;
    target.mWeituoren = null;
    target.mLlPhone = null;
  }
}
