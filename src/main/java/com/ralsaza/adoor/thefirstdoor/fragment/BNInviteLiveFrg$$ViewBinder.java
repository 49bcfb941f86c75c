/*
 * Connects the fragment's eleven view fields to views in its inflated layout, and later clears
 * them. bind looks up each id under source through the finder and casts the result to the field's
 * type. unbind sets every one of those fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * T is bounded to BNInviteLiveFrg so that the fields assigned below can be reached. They are
 * package-visible in that class, which is why this binder lives in the same package.
 */
public class BNInviteLiveFrg$$ViewBinder<T extends BNInviteLiveFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source. A layout
   * missing any of these eleven ids therefore stops binding at that view instead of leaving a null
   * field. The one local view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_custom, "field 'mTvCustom'");
    target.mTvCustom = finder.castView(view, R.id.tv_custom, "field 'mTvCustom'");
    view = finder.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent'");
    target.mTvAgent = finder.castView(view, R.id.tv_agent, "field 'mTvAgent'");
    view = finder.findRequiredView(source, R.id.customer_layout, "field 'mCustomerLayout'");
    target.mCustomerLayout = finder.castView(view, R.id.customer_layout, "field 'mCustomerLayout'");
    view = finder.findRequiredView(source, R.id.agent_layout, "field 'mAgentLayout'");
    target.mAgentLayout = finder.castView(view, R.id.agent_layout, "field 'mAgentLayout'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'mImageLeft'");
    target.mImageLeft = finder.castView(view, R.id.image_left, "field 'mImageLeft'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'mImageRight'");
    target.mImageRight = finder.castView(view, R.id.image_right, "field 'mImageRight'");
    view = finder.findRequiredView(source, R.id.linear_sale, "field 'mLinearSale'");
    target.mLinearSale = finder.castView(view, R.id.linear_sale, "field 'mLinearSale'");
    view = finder.findRequiredView(source, R.id.linear_rent, "field 'mLinearRent'");
    target.mLinearRent = finder.castView(view, R.id.linear_rent, "field 'mLinearRent'");
    view = finder.findRequiredView(source, R.id.ll_new, "field 'llNew'");
    target.llNew = finder.castView(view, R.id.ll_new, "field 'llNew'");
    view = finder.findRequiredView(source, R.id.ll_rent, "field 'llRent'");
    target.llRent = finder.castView(view, R.id.ll_rent, "field 'llRent'");
    view = finder.findRequiredView(source, R.id.ll_used, "field 'llUsed'");
    target.llUsed = finder.castView(view, R.id.ll_used, "field 'llUsed'");
  }

  /**
   * Nulls the same eleven fields that bind set, so the fragment stops holding views once its view
   * is gone. Calling it before bind only writes nulls.
   */
  @Override public void unbind(T target) {
    target.mTvCustom = null;
    target.mTvAgent = null;
    target.mCustomerLayout = null;
    target.mAgentLayout = null;
    target.mImageLeft = null;
    target.mImageRight = null;
    target.mLinearSale = null;
    target.mLinearRent = null;
    target.llNew = null;
    target.llRent = null;
    target.llUsed = null;
  }
}
