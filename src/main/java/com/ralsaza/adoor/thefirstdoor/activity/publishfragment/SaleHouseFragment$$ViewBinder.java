/*
 * Connects the sale-house form's views to a SaleHouseFragment's fields. bind looks up each view by
 * resource id in the source and stores it in the matching field, and unbind clears those same nine
 * fields, so the fragment no longer holds views once its layout is gone. bind has to run before
 * any field is read.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class SaleHouseFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.publishfragment.SaleHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused as scratch space for each lookup before it is cast into its field.
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted field name
    // appears in the error message.
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    // castView turns the found view into the field's declared type, here TextView; the id's view
    // must really be of that type.
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.smallName, "field 'mSmallName'");
    target.mSmallName = finder.castView(view, R.id.smallName, "field 'mSmallName'");
    view = finder.findRequiredView(source, R.id.detailAddress, "field 'mDetailAddress'");
    target.mDetailAddress = finder.castView(view, R.id.detailAddress, "field 'mDetailAddress'");
    view = finder.findRequiredView(source, R.id.expectPrice, "field 'mExpectPrice'");
    target.mExpectPrice = finder.castView(view, R.id.expectPrice, "field 'mExpectPrice'");
    view = finder.findRequiredView(source, R.id.etNotes, "field 'mEtNotes'");
    target.mEtNotes = finder.castView(view, R.id.etNotes, "field 'mEtNotes'");
    view = finder.findRequiredView(source, R.id.etContacts, "field 'mEtContacts'");
    target.mEtContacts = finder.castView(view, R.id.etContacts, "field 'mEtContacts'");
    view = finder.findRequiredView(source, R.id.etContacts_mobile, "field 'mEtContactsMobile'");
    target.mEtContactsMobile = finder.castView(view, R.id.etContacts_mobile, "field 'mEtContactsMobile'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.btnFinish, "field 'mBtnFinish'");
    view = finder.findRequiredView(source, R.id.rv_list_money, "field 'rvListMoney'");
    target.rvListMoney = finder.castView(view, R.id.rv_list_money, "field 'rvListMoney'");
  }

  /**
   * Every field assigned in bind is nulled here, so a field added to one method must also be added
   * to the other.
   */
  @Override
  public void unbind(T target) {
    target.mTvArea = null;
    target.mSmallName = null;
    target.mDetailAddress = null;
    target.mExpectPrice = null;
    target.mEtNotes = null;
    target.mEtContacts = null;
    target.mEtContactsMobile = null;
    target.mBtnFinish = null;
    target.rvListMoney = null;
  }
}
