/*
 * Binds the eight view fields of a TongXunLuAdapter.ViewHolder to the row layout's views by id,
 * and clears them again. bind looks up each view in source, casts it to the field's type and
 * stores it on the target. unbind sets the same eight fields to null, so bind must run again
 * before the holder's views are used.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TongXunLuAdapter$ViewHolder$$ViewBinder<T extends TongXunLuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string only names the field in the error raised when an id is missing from source.
   * castView then casts the view to the declared field type, so a layout view of the wrong class
   * fails here and not later, when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'mCatalog'");
    target.mCatalog = finder.castView(view, R.id.catalog, "field 'mCatalog'");
    view = finder.findRequiredView(source, R.id.ck_choose, "field 'mCkChoose'");
    target.mCkChoose = finder.castView(view, R.id.ck_choose, "field 'mCkChoose'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.non_register, "field 'none_mRegister'");
    target.none_mRegister = finder.castView(view, R.id.non_register, "field 'none_mRegister'");
    view = finder.findRequiredView(source, R.id.has_follow, "field 'has_follow'");
    target.has_follow = finder.castView(view, R.id.has_follow, "field 'has_follow'");
    view = finder.findRequiredView(source, R.id.none_has_follow, "field 'none_has_follow'");
    target.none_has_follow = finder.castView(view, R.id.none_has_follow, "field 'none_has_follow'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
  }

  /**
   * Nulls the same fields that bind set, leaving the target without views until the next bind.
   */
  @Override public void unbind(T target) {
    target.mCatalog = null;
    target.mCkChoose = null;
    target.mIcon = null;
    target.mName = null;
    target.none_mRegister = null;
    target.has_follow = null;
    target.none_has_follow = null;
    target.iv_sex = null;
  }
}
