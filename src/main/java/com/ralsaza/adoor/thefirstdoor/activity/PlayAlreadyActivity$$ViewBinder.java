/*
 * Binds the four views PlayAlreadyActivity needs, the title text, back image, no-data layout and
 * list, to its fields, and clears them again on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class PlayAlreadyActivity$$ViewBinder<T extends PlayAlreadyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field description so that a view missing from the layout is reported by
   * field name, and castView converts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'lImage'");
    target.lImage = finder.castView(view, R.id.l_image, "field 'lImage'");
    view = finder.findRequiredView(source, R.id.relative_nodata, "field 'relativeNodata'");
    target.relativeNodata = finder.castView(view, R.id.relative_nodata, "field 'relativeNodata'");
    view = finder.findRequiredView(source, R.id.list_video, "field 'listVideo'");
    target.listVideo = finder.castView(view, R.id.list_video, "field 'listVideo'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mainTitle = null;
    target.lImage = null;
    target.relativeNodata = null;
    target.listVideo = null;
  }
}
