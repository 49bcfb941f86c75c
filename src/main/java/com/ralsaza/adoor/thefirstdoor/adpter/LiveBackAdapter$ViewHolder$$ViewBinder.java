/*
 * Wires the four row views of LiveBackAdapter.ViewHolder to their layout ids. bind finds each
 * required view in source, casts it to the field's type and stores it, failing with the quoted
 * field name when an id is missing or of the wrong type. unbind nulls the same four fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class LiveBackAdapter$ViewHolder$$ViewBinder<T extends LiveBackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = finder.castView(view, R.id.num, "field 'mNum'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mTime = null;
    target.address = null;
    target.mNum = null;
  }
}
