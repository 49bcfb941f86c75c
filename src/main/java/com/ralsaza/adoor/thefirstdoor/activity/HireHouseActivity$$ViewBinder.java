/*
 * Looks up the top bar title TextView by id and stores it in mTvTopBarTitle, failing if the id is
 * absent from source. unbind clears the field again.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class HireHouseActivity$$ViewBinder<T extends HireHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTopBarTitle = null;
  }
}
