/*
 * Connects the rental form fragment's view fields to the views in its layout, and later clears
 * them again. bind finds each id through the ButterKnife finder and casts the view to the field's
 * declared type. unbind sets the same fields back to null. HireHouseFragment starts this through
 * ButterKnife.bind in onCreateView and initView, and through ButterKnife.unbind in onDestroyView,
 * so the fields hold views only between those calls.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type parameter lets one binder serve HireHouseFragment and any subclass of it, since every
 * field it writes is declared there.
 */
public class HireHouseFragment$$ViewBinder<T extends HireHouseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first looks up a required view by id; ButterKnife's findRequiredView fails
   * with an error naming the quoted field if the layout lacks that id. It then casts the view to
   * the field's type. All fifteen fields are set here, so a layout missing any one id stops the
   * whole bind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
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
    view = finder.findRequiredView(source, R.id.tvHouseType, "field 'mTvHouseType'");
    target.mTvHouseType = finder.castView(view, R.id.tvHouseType, "field 'mTvHouseType'");
    view = finder.findRequiredView(source, R.id.rv_list_money, "field 'rvListMoney'");
    target.rvListMoney = finder.castView(view, R.id.rv_list_money, "field 'rvListMoney'");
  }

  /**
   * Nulls exactly the fifteen fields that bind sets. Code that runs after the view is destroyed,
   * such as the fragment's network callbacks, sees null here rather than a stale view.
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
    target.mTvHouseType = null;
    target.rvListMoney = null;
  }
}
