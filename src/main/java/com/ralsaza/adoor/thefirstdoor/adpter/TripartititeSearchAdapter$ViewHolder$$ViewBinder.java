/*
 * Fills the ten view fields of a search-result row holder from the row view and clears them again
 * on unbind. Each field is looked up with findRequiredView and then cast with castView, using the
 * same resource id for both calls. The quoted field text is only used to name the field in the
 * error raised when a view is missing or has the wrong type. The holder's constructor triggers
 * bind through ButterKnife.bind, so the fields are set before getView reads them.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TripartititeSearchAdapter$ViewHolder$$ViewBinder<T extends TripartititeSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source and casts it to the target field's declared type. Order is not
   * significant, but every lookup is required, so a layout that lacks any one of these ids fails
   * the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ck_choose, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.ck_choose, "field 'mCheckBox'");
  }

  /**
   * Nulls every field bound above so the holder stops referencing the row's views; the holder must
   * be bound again before use.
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
    target.mCheckBox = null;
  }
}
