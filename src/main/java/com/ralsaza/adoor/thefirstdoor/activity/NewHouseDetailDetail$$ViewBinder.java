/*
 * Copies the view with id loupan_img into NewHouseDetailDetail.mLoupanImg when bound, and sets it
 * to null on unbind; findRequiredView throws if the layout lacks that id.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class NewHouseDetailDetail$$ViewBinder<T extends NewHouseDetailDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loupan_img, "field 'mLoupanImg'");
    target.mLoupanImg = finder.castView(view, R.id.loupan_img, "field 'mLoupanImg'");
  }

  @Override
  public void unbind(T target) {
    target.mLoupanImg = null;
  }
}
