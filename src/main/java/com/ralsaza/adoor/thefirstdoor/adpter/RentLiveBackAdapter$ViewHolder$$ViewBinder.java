/*
 * Copies the four text views of one rent live-back row into the fields of
 * RentLiveBackAdapter.ViewHolder, and clears them again. bind looks up each id with
 * findRequiredView, which fails with the quoted field description if the id is absent. It then
 * casts the view to the field's declared type. unbind nulls the same four fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RentLiveBackAdapter$ViewHolder$$ViewBinder<T extends RentLiveBackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
