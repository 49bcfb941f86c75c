/*
 * Looks up the list view and the top bar's right text by id and stores them in the fields of
 * SaleDelegDetailActivity; each missing id stops binding with an error that names the field.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class SaleDelegDetailActivity$$ViewBinder<T extends SaleDelegDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    target.tvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
  }

  /**
   * Nulls both fields so that the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.tvTopBarRightText = null;
  }
}
