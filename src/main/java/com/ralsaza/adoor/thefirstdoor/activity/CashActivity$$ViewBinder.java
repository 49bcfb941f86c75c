/*
 * Finds the six views the withdrawal screen uses in the given source and assigns each one, cast to
 * its field's type, to the CashActivity target. unbind sets the same fields back to null. Every
 * lookup is required, so a layout that lacks one of these ids, or has a view of another class at
 * one of them, fails binding, and the quoted field name appears in the error.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CashActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.CashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The portrait field is a CircleImageView, so the view at this id must be one too for the cast
    // to succeed.
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.isAuthentication, "field 'mIsAuthentication'");
    target.mIsAuthentication = finder.castView(view, R.id.isAuthentication, "field 'mIsAuthentication'");
    view = finder.findRequiredView(source, R.id.inputNum, "field 'mInputNum'");
    target.mInputNum = finder.castView(view, R.id.inputNum, "field 'mInputNum'");
    view = finder.findRequiredView(source, R.id.btn_cash, "field 'mBtnCash'");
    target.mBtnCash = finder.castView(view, R.id.btn_cash, "field 'mBtnCash'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mIvItemPortrait = null;
    target.mNickname = null;
    target.mIsAuthentication = null;
    target.mInputNum = null;
    target.mBtnCash = null;
  }
}
