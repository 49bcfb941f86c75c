/*
 * Binds RentDelegDetailActivity's list view and top-bar right text to their fields by id, throwing
 * when either id is absent, and clears both fields on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RentDelegDetailActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.RentDelegDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    target.tvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
  }

  @Override
  public void unbind(T target) {
    // After this, both fields are null until bind runs again.
    target.mListView = null;
    target.tvTopBarRightText = null;
  }
}
