/*
 * ButterKnife binder for ExtrapositionLivePop. bind looks up each view by id in the source, casts
 * it to the field's declared type and assigns it; unbind sets the same nine fields back to null.
 * findRequiredView fails when an id is missing from the layout, and castView fails when the view
 * has a different type; each error message carries the quoted field name. Because this class
 * assigns the fields directly, they must not be private.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ExtrapositionLivePop$$ViewBinder<T extends ExtrapositionLivePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_extrapostion, "field 'mTitleExtrapostion'");
    target.mTitleExtrapostion = (TextView) finder.castView(view, R.id.title_extrapostion, "field 'mTitleExtrapostion'");
    view = finder.findRequiredView(source, R.id.import_ed, "field 'mImportEd'");
    target.mImportEd = (EditText) finder.castView(view, R.id.import_ed, "field 'mImportEd'");
    view = finder.findRequiredView(source, R.id.import_tv, "field 'mImportTv'");
    target.mImportTv = (TextView) finder.castView(view, R.id.import_tv, "field 'mImportTv'");
    view = finder.findRequiredView(source, R.id.later_invite, "field 'mLaterInvite'");
    target.mLaterInvite = (Button) finder.castView(view, R.id.later_invite, "field 'mLaterInvite'");
    view = finder.findRequiredView(source, R.id.come_live, "field 'mComeLive'");
    target.mComeLive = (Button) finder.castView(view, R.id.come_live, "field 'mComeLive'");
    view = finder.findRequiredView(source, R.id.invitelive_bg, "field 'mInviteliveBg'");
    target.mInviteliveBg = (AutoRelativeLayout) finder.castView(view, R.id.invitelive_bg, "field 'mInviteliveBg'");
    view = finder.findRequiredView(source, R.id.ex_link, "field 'mExLink'");
    // mExLink and mExCopy are declared as plain View, so the view is assigned without castView.
    target.mExLink = view;
    view = finder.findRequiredView(source, R.id.ex_copy, "field 'mExCopy'");
    target.mExCopy = view;
    view = finder.findRequiredView(source, R.id.bg_ll, "field 'mBgLl'");
    target.mBgLl = (AutoLinearLayout) finder.castView(view, R.id.bg_ll, "field 'mBgLl'");
  }

  /**
   * Nulls every field that bind assigned, so any view access after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.mTitleExtrapostion = null;
    target.mImportEd = null;
    target.mImportTv = null;
    target.mLaterInvite = null;
    target.mComeLive = null;
    target.mInviteliveBg = null;
    target.mExLink = null;
    target.mExCopy = null;
    target.mBgLl = null;
  }
}
