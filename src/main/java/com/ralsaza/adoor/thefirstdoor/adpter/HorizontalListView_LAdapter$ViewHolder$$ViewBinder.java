/*
 * Binds and releases the view fields of HorizontalListView_LAdapter's row holder. bind finds each
 * required view by resource id in the source and casts it into the matching holder field. unbind
 * sets the same eight fields back to null, so the holder stops referencing the row's views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalListView_LAdapter$ViewHolder$$ViewBinder<T extends HorizontalListView_LAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one id and then casts it to the field's declared type. The quoted
   * string names the field in the finder's error report when the view is absent or has the wrong
   * type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.authorize_hi, "field 'authorize_hi'");
    target.authorize_hi = finder.castView(view, R.id.authorize_hi, "field 'authorize_hi'");
    view = finder.findRequiredView(source, R.id.has_authorize, "field 'has_authorize'");
    target.has_authorize = finder.castView(view, R.id.has_authorize, "field 'has_authorize'");
    view = finder.findRequiredView(source, R.id.single_layout, "field 'single_layout'");
    target.single_layout = finder.castView(view, R.id.single_layout, "field 'single_layout'");
  }

  /**
   * Clears every field that bind assigned, so the views can be released while the holder object
   * lives on.
   */
  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mName = null;
    target.mSex = null;
    target.mMessage = null;
    target.mPhone = null;
    target.authorize_hi = null;
    target.has_authorize = null;
    target.single_layout = null;
  }
}
