/*
 * Wires the views of a MyZhanghuActivity layout into the activity's fields and clears them again.
 * bind looks up each id in the source, casts the view to the field's type and stores it. unbind
 * sets the same nine fields back to null. bind must therefore run before the fields are read, and
 * unbind only after they are no longer needed.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyZhanghuActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids stops binding with an
   * error that carries the quoted field description. The cast fails the same way if a view's class
   * does not match its field, for example if check_agree were not a CheckBox.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.accountNum, "field 'accountNum'");
    target.accountNum = finder.castView(view, R.id.accountNum, "field 'accountNum'");
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.lvRecharge, "field 'lvRecharge'");
    target.lvRecharge = finder.castView(view, R.id.lvRecharge, "field 'lvRecharge'");
    view = finder.findRequiredView(source, R.id.check_agree, "field 'checkAgree'");
    target.checkAgree = finder.castView(view, R.id.check_agree, "field 'checkAgree'");
    view = finder.findRequiredView(source, R.id.check_agree_ll, "field 'checkAgreeLl'");
    target.checkAgreeLl = finder.castView(view, R.id.check_agree_ll, "field 'checkAgreeLl'");
  }

  /**
   * Releases every field that bind set, dropping the activity's references to its views.
   */
  @Override
  public void unbind(T target) {
    target.accountNum = null;
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.lvRecharge = null;
    target.checkAgree = null;
    target.checkAgreeLl = null;
  }
}
