/*
 * Binds the four GIftAdapter.ViewHolder fields to the views with matching ids in a gift row, and
 * nulls them on unbind. mTextView8 takes R.id.gitf_name and num takes R.id.num. Each lookup is
 * required and then cast to the field's type; for example, R.id.checkBox becomes the ImageView
 * mCheckBox.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class GIftAdapter$ViewHolder$$ViewBinder<T extends GIftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView4, "field 'mImageView4'");
    target.mImageView4 = finder.castView(view, R.id.imageView4, "field 'mImageView4'");
    view = finder.findRequiredView(source, R.id.gitf_name, "field 'mTextView8'");
    target.mTextView8 = finder.castView(view, R.id.gitf_name, "field 'mTextView8'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
  }

  @Override public void unbind(T target) {
    target.mImageView4 = null;
    target.mTextView8 = null;
    target.mCheckBox = null;
    target.num = null;
  }
}
