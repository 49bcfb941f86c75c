/*
 * Fills the twelve view fields of a SortAdapter row holder from the row's view tree, and clears
 * them again. For each field, bind looks the view up by its resource id through the Finder, then
 * casts it to the field's declared type. The field description passed with each call is the text
 * the Finder uses in its error message. unbind sets the same twelve fields to null. The holder's
 * fields are package-private, which lets this class, in the same package, assign them directly.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SortAdapter$ViewHolder$$ViewBinder<T extends SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * This is reached through ButterKnife.bind in the holder's constructor. Every id is required: a
   * row layout that lacks one of these ids makes findRequiredView fail, and a view of another type
   * makes castView fail, before the holder can be used.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'mCatalog'");
    target.mCatalog = finder.castView(view, R.id.catalog, "field 'mCatalog'");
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
    view = finder.findRequiredView(source, R.id.live, "field 'mLive'");
    target.mLive = finder.castView(view, R.id.live, "field 'mLive'");
    view = finder.findRequiredView(source, R.id.phone_img, "field 'mPhoneImg'");
    target.mPhoneImg = finder.castView(view, R.id.phone_img, "field 'mPhoneImg'");
    view = finder.findRequiredView(source, R.id.sl_swipe, "field 'slSwipe'");
    target.slSwipe = finder.castView(view, R.id.sl_swipe, "field 'slSwipe'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * This drops the references so the holder no longer keeps the row's views alive. After this
   * call, any use of these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mCatalog = null;
    target.mMyAllyItemIcon = null;
    target.mLevel = null;
    target.mNickname = null;
    target.mSex = null;
    target.mId = null;
    target.mPhone = null;
    target.mLive = null;
    target.mPhoneImg = null;
    target.slSwipe = null;
    target.tvDelete = null;
    target.llContent = null;
  }
}
