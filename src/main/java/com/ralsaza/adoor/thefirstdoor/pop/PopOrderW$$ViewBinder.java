/*
 * Looks up the title and sure views in the given source and assigns them to a PopOrderW's mTitle
 * and mSure; unbind clears both fields again.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class PopOrderW$$ViewBinder<T extends PopOrderW> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mSure = null;
  }
}
