/*
 * Looks up four views of a list row by id, casts each to its field's type and stores it in the row
 * holder; unbind sets the same four fields back to null so the holder no longer refers to the
 * row's views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

// Generated code from Butter Knife. Do not modify!
public class BNPublishHouseAdapter$ViewHolder$$ViewBinder<T extends BNPublishHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the field description, when an id is absent from the row, so
   * all four ids must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_default, "field 'mTvDefault'");
    target.mTvDefault = finder.castView(view, R.id.tv_default, "field 'mTvDefault'");
    view = finder.findRequiredView(source, R.id.cb_projectName, "field 'mCbProjectName'");
    target.mCbProjectName = finder.castView(view, R.id.cb_projectName, "field 'mCbProjectName'");
    view = finder.findRequiredView(source, R.id.cb_trailer, "field 'mCbTrailer'");
    target.mCbTrailer = finder.castView(view, R.id.cb_trailer, "field 'mCbTrailer'");
    view = finder.findRequiredView(source, R.id.tv_projectName_edit, "field 'mTvProjectNameEdit'");
    target.mTvProjectNameEdit = finder.castView(view, R.id.tv_projectName_edit, "field 'mTvProjectNameEdit'");
  }

  @Override public void unbind(T target) {
    target.mTvDefault = null;
    target.mCbProjectName = null;
    target.mCbTrailer = null;
    target.mTvProjectNameEdit = null;
  }
}
