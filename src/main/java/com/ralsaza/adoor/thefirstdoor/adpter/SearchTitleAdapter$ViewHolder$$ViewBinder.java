/*
 * Binds SearchTitleAdapter.ViewHolder to a row view. bind finds image_type, key_word, describe and
 * image_go, fails with the quoted field description if any one is missing, and casts each to the
 * holder field's type (two ImageViews, two TextViews). unbind sets those four fields back to null
 * so the holder stops pointing at the row's views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class SearchTitleAdapter$ViewHolder$$ViewBinder<T extends SearchTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_type, "field 'mImageType'");
    target.mImageType = finder.castView(view, R.id.image_type, "field 'mImageType'");
    view = finder.findRequiredView(source, R.id.key_word, "field 'mKeyWord'");
    target.mKeyWord = finder.castView(view, R.id.key_word, "field 'mKeyWord'");
    view = finder.findRequiredView(source, R.id.describe, "field 'mDescribe'");
    target.mDescribe = finder.castView(view, R.id.describe, "field 'mDescribe'");
    view = finder.findRequiredView(source, R.id.image_go, "field 'mImageGo'");
    target.mImageGo = finder.castView(view, R.id.image_go, "field 'mImageGo'");
  }

  @Override public void unbind(T target) {
    target.mImageType = null;
    target.mKeyWord = null;
    target.mDescribe = null;
    target.mImageGo = null;
  }
}
