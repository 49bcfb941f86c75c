/*
 * Copies ten views from an inflated layout into the fields of a SearchHouseActivity and clears
 * them again. bind resolves each id in source, casts the view to the field's type and assigns it
 * on target, while unbind nulls the same fields. Each lookup carries a field description, used in
 * the error raised when an id is missing or its view has another type.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchHouseActivity$$ViewBinder<T extends SearchHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first failure, so any later field stays unset. The
   * layout must already be present in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.et_sreach, "field 'etSreach'");
    target.etSreach = finder.castView(view, R.id.et_sreach, "field 'etSreach'");
    view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory'");
    target.tvClearHistory = finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lvHistory'");
    target.lvHistory = finder.castView(view, R.id.lv_history, "field 'lvHistory'");
    view = finder.findRequiredView(source, R.id.tv_no_history, "field 'tvNoHistory'");
    target.tvNoHistory = finder.castView(view, R.id.tv_no_history, "field 'tvNoHistory'");
    view = finder.findRequiredView(source, R.id.all_history, "field 'allHistory'");
    target.allHistory = finder.castView(view, R.id.all_history, "field 'allHistory'");
    view = finder.findRequiredView(source, R.id.lv_houses, "field 'lvHouses'");
    target.lvHouses = finder.castView(view, R.id.lv_houses, "field 'lvHouses'");
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'tvNoResult'");
    target.tvNoResult = finder.castView(view, R.id.tv_no_result, "field 'tvNoResult'");
    view = finder.findRequiredView(source, R.id.afl_result, "field 'aflResult'");
    target.aflResult = finder.castView(view, R.id.afl_result, "field 'aflResult'");
  }

  /**
   * Releases every bound view; after this the activity must not touch these fields, since they are
   * null.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvCancel = null;
    target.etSreach = null;
    target.tvClearHistory = null;
    target.lvHistory = null;
    target.tvNoHistory = null;
    target.allHistory = null;
    target.lvHouses = null;
    target.tvNoResult = null;
    target.aflResult = null;
  }
}
