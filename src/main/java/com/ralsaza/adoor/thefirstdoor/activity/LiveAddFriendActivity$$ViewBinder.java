/*
 * Fills the twelve @Bind fields of LiveAddFriendActivity from the source views and clears them on
 * unbind. All lookups are required, so the layout must provide every id. A missing id, or a view
 * of the wrong type, makes binding fail before the activity can use any field.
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

public class LiveAddFriendActivity$$ViewBinder<T extends LiveAddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found with findRequiredView, which throws when the id is missing. castView
    // then checks the widget type, and the description string names the field in any error.
    view = (View) finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = (RadioButton) finder.castView(view, R.id.message, "field 'mMessage'");
    view = (View) finder.findRequiredView(source, R.id.friend, "field 'mFriend'");
    target.mFriend = (RadioButton) finder.castView(view, R.id.friend, "field 'mFriend'");
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // The two divider lines are declared as plain View, so the found view is stored without a
    // cast.
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = (View) finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = (View) finder.findRequiredView(source, R.id.search_et_input, "field 'mSearchEtInput'");
    target.mSearchEtInput = (EditText) finder.castView(view, R.id.search_et_input, "field 'mSearchEtInput'");
    view = (View) finder.findRequiredView(source, R.id.search_iv_delete, "field 'mSearchIvDelete'");
    target.mSearchIvDelete = (ImageView) finder.castView(view, R.id.search_iv_delete, "field 'mSearchIvDelete'");
    view = (View) finder.findRequiredView(source, R.id.search_btn_back, "field 'mSearchBtnBack'");
    target.mSearchBtnBack = (Button) finder.castView(view, R.id.search_btn_back, "field 'mSearchBtnBack'");
    // Two separate containers, tongxunlu and tongxunlu_ll, are bound here; the activity gives each
    // one its own click handler and target screen.
    view = (View) finder.findRequiredView(source, R.id.tongxunlu, "field 'mTongxunlu'");
    target.mTongxunlu = (LinearLayout) finder.castView(view, R.id.tongxunlu, "field 'mTongxunlu'");
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = (ListView) finder.castView(view, R.id.lv, "field 'mLv'");
    view = (View) finder.findRequiredView(source, R.id.add_txl, "field 'mAddTxl'");
    target.mAddTxl = (TextView) finder.castView(view, R.id.add_txl, "field 'mAddTxl'");
    view = (View) finder.findRequiredView(source, R.id.tongxunlu_ll, "field 'mTongxunluLl'");
    target.mTongxunluLl = (LinearLayout) finder.castView(view, R.id.tongxunlu_ll, "field 'mTongxunluLl'");
  }

  /**
   * Clearing every field drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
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
  }
}
