/*
 * Looks up the count text, price text and container layout of one recharge row by id and stores
 * them in RechargePriceAdapter.ViewHolder; unbind nulls the same three fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RechargePriceAdapter$ViewHolder$$ViewBinder<T extends RechargePriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view that is not of its field's type, stops binding with an error naming
   * that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNum, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tvNum, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tvRmb, "field 'mTvRmb'");
    target.mTvRmb = finder.castView(view, R.id.tvRmb, "field 'mTvRmb'");
    view = finder.findRequiredView(source, R.id.linear_mun, "field 'mLinearMun'");
    target.mLinearMun = finder.castView(view, R.id.linear_mun, "field 'mLinearMun'");
  }

  @Override public void unbind(T target) {
    target.mTvNum = null;
    target.mTvRmb = null;
    target.mLinearMun = null;
  }
}
