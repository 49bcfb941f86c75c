/*
 * Binds fifteen views of the add-friend layout into AddFriendActivity fields and releases them
 * again on unbind. Each id is fetched with findRequiredView. Most views go through castView to
 * match their field's type, while the two divider lines are stored as plain View. The quoted field
 * names appear in the error raised for a missing id. unbind nulls the same fifteen fields, so
 * after it runs the activity keeps no view references.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in field order, and any absent id throws at that step. Fields bound
   * earlier keep their views and later ones stay null, so a layout must contain all fifteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_ll2, "field 'mLi2'");
    target.mLi2 = finder.castView(view, R.id.add_ll2, "field 'mLi2'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.friend, "field 'mFriend'");
    target.mFriend = finder.castView(view, R.id.friend, "field 'mFriend'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    // mLine1 is declared as a plain View, so the found view is assigned without a cast; mLine2
    // below works the same way.
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'mSearchEtInput'");
    target.mSearchEtInput = finder.castView(view, R.id.search_et_input, "field 'mSearchEtInput'");
    view = finder.findRequiredView(source, R.id.search_iv_delete, "field 'mSearchIvDelete'");
    target.mSearchIvDelete = finder.castView(view, R.id.search_iv_delete, "field 'mSearchIvDelete'");
    view = finder.findRequiredView(source, R.id.search_btn_back, "field 'mSearchBtnBack'");
    target.mSearchBtnBack = finder.castView(view, R.id.search_btn_back, "field 'mSearchBtnBack'");
    view = finder.findRequiredView(source, R.id.tongxunlu, "field 'mTongxunlu'");
    target.mTongxunlu = finder.castView(view, R.id.tongxunlu, "field 'mTongxunlu'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.add_txl, "field 'mAddTxl'");
    target.mAddTxl = finder.castView(view, R.id.add_txl, "field 'mAddTxl'");
    view = finder.findRequiredView(source, R.id.tongxunlu_ll, "field 'mTongxunluLl'");
    target.mTongxunluLl = finder.castView(view, R.id.tongxunlu_ll, "field 'mTongxunluLl'");
    // add_friend_view and bg_title are the containers the activity resizes and recolors in
    // onCreate right after binding, so both must be present before that code runs.
    view = finder.findRequiredView(source, R.id.add_friend_view, "field 'add_friend_view'");
    target.add_friend_view = finder.castView(view, R.id.add_friend_view, "field 'add_friend_view'");
    view = finder.findRequiredView(source, R.id.bg_title, "field 'bg_title'");
    target.bg_title = finder.castView(view, R.id.bg_title, "field 'bg_title'");
  }

  /**
   * Nulls every field that bind assigned, including the two plain View dividers, in the same
   * order.
   */
  @Override public void unbind(T target) {
    target.mLi2 = null;
    target.mMessage = null;
    target.mFriend = null;
    target.mRadioGroup = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mSearchEtInput = null;
    target.mSearchIvDelete = null;
    target.mSearchBtnBack = null;
    target.mTongxunlu = null;
    target.mLv = null;
    target.mAddTxl = null;
    target.mTongxunluLl = null;
    target.add_friend_view = null;
    target.bg_title = null;
  }
}
