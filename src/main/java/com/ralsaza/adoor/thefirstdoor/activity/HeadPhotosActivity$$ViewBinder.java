/*
 * Connects HeadPhotosActivity to its layout. bind looks up the title bar, the title text, the back
 * button and the update-image text by id, casts each one to its field's type and stores it on the
 * activity. It then attaches click listeners that send the back button to goback and the update
 * text to downlong. unbind nulls the same four fields so the activity no longer holds its views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsaza.adoor.thefirstdoor.R;

public class HeadPhotosActivity$$ViewBinder<T extends HeadPhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // findRequiredView fails with the given description when the id is absent from source, so each
    // of these ids must exist in the layout. The debouncing listeners ignore a repeat click that
    // follows too quickly.
    view = finder.findRequiredView(source, R.id.news_info_return, "field 'newsInfoReturn' and method 'goback'");
    target.newsInfoReturn = finder.castView(view, R.id.news_info_return, "field 'newsInfoReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = finder.findRequiredView(source, R.id.updateImg, "field 'mImage' and method 'downlong'");
    target.mImage = finder.castView(view, R.id.updateImg, "field 'mImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downlong();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlTitle = null;
    target.mainTitle = null;
    target.newsInfoReturn = null;
    target.mImage = null;
  }
}
