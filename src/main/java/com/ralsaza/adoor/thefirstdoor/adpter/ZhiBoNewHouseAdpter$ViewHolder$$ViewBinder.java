/*
 * Binds the checkbox, house-name text and clickable layout of a live-house row to its holder and
 * clears them on unbind. Each view must exist under its id, or binding fails with an error naming
 * the field.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ZhiBoNewHouseAdpter$ViewHolder$$ViewBinder<T extends ZhiBoNewHouseAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.house_name, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.chaeck_Rl, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.chaeck_Rl, "field 'mRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.mCb = null;
    target.mHouseName = null;
    target.mRelativeLayout = null;
  }
}
