/*
 * Fills the seven annotated views of a FindMessageAdapter.ViewHolder from a row, looking each up
 * by id and casting it to its field's type. A missing id makes findRequiredView fail, with the
 * quoted field name used in the message. unbind sets the same seven fields back to null, so the
 * holder no longer keeps those views.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class FindMessageAdapter$ViewHolder$$ViewBinder<T extends FindMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'");
    target.mMyAllyItemIcon = finder.castView(view, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.id, "field 'mId'");
    target.mId = finder.castView(view, R.id.id, "field 'mId'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
  }

  @Override public void unbind(T target) {
    target.mMyAllyItemIcon = null;
    target.mLevel = null;
    target.mNickname = null;
    target.mSex = null;
    target.mId = null;
    target.mPhone = null;
    target.mLl = null;
  }
}
