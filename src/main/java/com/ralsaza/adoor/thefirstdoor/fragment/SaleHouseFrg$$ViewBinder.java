/*
 * Connects a SaleHouseFrg instance to the views of its layout through ButterKnife's ViewBinder
 * contract. bind fills twenty package-visible fields of the target, and unbind clears the same
 * twenty. For each field, bind looks up its resource id inside source and then casts the result to
 * the field's declared type, so every id listed here must exist in the bound layout. bind must run
 * before the fragment touches any of these fields, and after unbind they are all null again.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type parameter lets the same binder serve SaleHouseFrg or any subclass, because only fields
 * inherited from SaleHouseFrg are written.
 */
public class SaleHouseFrg$$ViewBinder<T extends SaleHouseFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root being searched, and finder decides how to search it. findRequiredView
   * throws instead of returning null when an id is absent, and the quoted field description
   * becomes that failure's message. A layout without R.id.etNotes, for example, stops binding at
   * that lookup and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    // castView converts the view to the field's own type (TextView here), so a layout element of
    // an incompatible widget class fails at this point rather than later inside the fragment.
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.smallName, "field 'mSmallName'");
    target.mSmallName = finder.castView(view, R.id.smallName, "field 'mSmallName'");
    view = finder.findRequiredView(source, R.id.detailAddress, "field 'mDetailAddress'");
    target.mDetailAddress = finder.castView(view, R.id.detailAddress, "field 'mDetailAddress'");
    view = finder.findRequiredView(source, R.id.expectPrice, "field 'mExpectPrice'");
    target.mExpectPrice = finder.castView(view, R.id.expectPrice, "field 'mExpectPrice'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'mRb2'");
    target.mRb2 = finder.castView(view, R.id.rb2, "field 'mRb2'");
    view = finder.findRequiredView(source, R.id.shoujia_rg, "field 'mShoujiaRg'");
    target.mShoujiaRg = finder.castView(view, R.id.shoujia_rg, "field 'mShoujiaRg'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.etCommision, "field 'mEtCommision'");
    target.mEtCommision = finder.castView(view, R.id.etCommision, "field 'mEtCommision'");
    view = finder.findRequiredView(source, R.id.etNotes, "field 'mEtNotes'");
    target.mEtNotes = finder.castView(view, R.id.etNotes, "field 'mEtNotes'");
    view = finder.findRequiredView(source, R.id.etContacts, "field 'mEtContacts'");
    target.mEtContacts = finder.castView(view, R.id.etContacts, "field 'mEtContacts'");
    view = finder.findRequiredView(source, R.id.etContacts_mobile, "field 'mEtContactsMobile'");
    target.mEtContactsMobile = finder.castView(view, R.id.etContacts_mobile, "field 'mEtContactsMobile'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.btnFinish, "field 'mBtnFinish'");
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.imageTopRight, "field 'mImageTopRight'");
    target.mImageTopRight = finder.castView(view, R.id.imageTopRight, "field 'mImageTopRight'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    target.mTvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    target.mLlTopBarRight = finder.castView(view, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  /**
   * Drops every reference set in bind so the fragment holds no views once its hierarchy is gone.
   * Any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mTvArea = null;
    target.mSmallName = null;
    target.mDetailAddress = null;
    target.mExpectPrice = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mShoujiaRg = null;
    target.mTvPrice = null;
    target.mEtCommision = null;
    target.mEtNotes = null;
    target.mEtContacts = null;
    target.mEtContactsMobile = null;
    target.mBtnFinish = null;
    target.mIvTopBarLeft = null;
    target.mTvAddress = null;
    target.mTvTopBarTitle = null;
    target.mImageTopRight = null;
    target.mTvTopBarRightText = null;
    target.mLlTopBarRight = null;
    target.mTitle = null;
  }
}
