/*
 * Attaches each view field of a HireHouseFrg target to the view with the matching id found under
 * the given source, and detaches them again. bind looks up each id as a required view and casts it
 * to the field's declared type. unbind sets the same twenty-two fields back to null, so the target
 * stops holding references to the views it was bound to.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type bound T lets one binder serve HireHouseFrg and any subclass of it, because every
 * assignment goes through fields that HireHouseFrg declares.
 */
public class HireHouseFrg$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.HireHouseFrg> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids relative to source, which is the root the caller passes in. Lookups
   * run from top to bottom, so if the layout lacks an id, binding stops at that id with an
   * exception: fields assigned before it stay set and those after it stay null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each found view is stored in its field
    // straight away.
    View view;
    // The quoted description names the field, so a failed required-view lookup reports which field
    // had no view.
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    // castView converts the found view to the field's declared type. If the layout uses a
    // different widget class for this id, binding fails here, with the same description in the
    // error.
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
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.smallName, "field 'mSmallName'");
    target.mSmallName = finder.castView(view, R.id.smallName, "field 'mSmallName'");
    view = finder.findRequiredView(source, R.id.detailAddress, "field 'mDetailAddress'");
    target.mDetailAddress = finder.castView(view, R.id.detailAddress, "field 'mDetailAddress'");
    view = finder.findRequiredView(source, R.id.tvHouseType, "field 'mTvHouseType'");
    target.mTvHouseType = finder.castView(view, R.id.tvHouseType, "field 'mTvHouseType'");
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
    // mChuzu is bound last. HireHouseFrg reads the commission amount from this field, not from
    // mEtCommision.
    view = finder.findRequiredView(source, R.id.chuzu, "field 'mChuzu'");
    target.mChuzu = finder.castView(view, R.id.chuzu, "field 'mChuzu'");
  }

  /**
   * Must null exactly the fields that bind assigns. A field left out would keep its view alive
   * after the fragment's view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mIvTopBarLeft = null;
    target.mTvAddress = null;
    target.mTvTopBarTitle = null;
    target.mImageTopRight = null;
    target.mTvTopBarRightText = null;
    target.mLlTopBarRight = null;
    target.mTitle = null;
    target.mTvArea = null;
    target.mSmallName = null;
    target.mDetailAddress = null;
    target.mTvHouseType = null;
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
    target.mChuzu = null;
  }
}
