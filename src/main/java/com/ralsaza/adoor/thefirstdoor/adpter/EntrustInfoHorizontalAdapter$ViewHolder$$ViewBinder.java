/*
 * Fills the eight view fields of EntrustInfoHorizontalAdapter.ViewHolder from the row view, and
 * clears the same eight fields again. bind finds each id and casts it to the field's type. unbind
 * sets every field to null. It has to run before the holder's views are used.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EntrustInfoHorizontalAdapter$ViewHolder$$ViewBinder<T extends EntrustInfoHorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails with an error naming the quoted field, so the
   * row layout must keep all eight ids with matching types.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
   * Only the holder's references are dropped; the views themselves are left unchanged.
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
