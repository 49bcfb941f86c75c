/*
 * Connects the seven view fields of a friend-list row holder to the views with matching ids inside
 * a row, and clears those fields again. `bind` finds each view in `source` by id and casts it to
 * the field's type. `unbind` drops every reference that `bind` set, so the two methods always
 * cover the same seven fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendAdapter$ViewHolder$$ViewBinder<T extends AddFriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one view by id and then casts it to the declared field type. The
   * quoted field description is the text ButterKnife reports when that required id is absent from
   * the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guanzhu, "field 'mGuanzhu'");
    target.mGuanzhu = finder.castView(view, R.id.guanzhu, "field 'mGuanzhu'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.projectname, "field 'mProjectname'");
    target.mProjectname = finder.castView(view, R.id.projectname, "field 'mProjectname'");
    view = finder.findRequiredView(source, R.id.ck_choose, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.ck_choose, "field 'mCheckBox'");
  }

  /**
   * Sets the same seven fields back to null, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.mGuanzhu = null;
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mNickname = null;
    target.mSex = null;
    target.mProjectname = null;
    target.mCheckBox = null;
  }
}
