/*
 * Assigns the four views of a remark row to MyRemarkAdapter.ViewHolder when ButterKnife.bind runs
 * in its constructor, and clears them in unbind. Each lookup fails at bind time if the id is
 * missing or its view does not match the field's type, so remark_core must be a SeekBar.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyRemarkAdapter$ViewHolder$$ViewBinder<T extends MyRemarkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.remark_core, "field 'mRemarkCore'");
    target.mRemarkCore = finder.castView(view, R.id.remark_core, "field 'mRemarkCore'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.mTvLimit = finder.castView(view, R.id.tv_limit, "field 'mTvLimit'");
  }

  /**
   * Nulls the same four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTvRemark = null;
    target.mTvStart = null;
    target.mRemarkCore = null;
    target.mTvLimit = null;
  }
}
