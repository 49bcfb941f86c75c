/*
 * Attaches DingFangInfoActivity's fourteen view fields to views found in a source, and detaches
 * them again. bind resolves each required id through the ButterKnife finder and casts it to the
 * type of its field; unbind sets the same fourteen fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class DingFangInfoActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.DingFangInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id makes bind fail instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    // The cast target is the type of the field on the target, so the layout's view class must
    // match that declared type.
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // The title field is declared as a LinearLayout, so the view with this id must be one.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.house_name, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.img_phone, "field 'mImgPhone'");
    target.mImgPhone = finder.castView(view, R.id.img_phone, "field 'mImgPhone'");
    view = finder.findRequiredView(source, R.id.tishi, "field 'mTishi'");
    target.mTishi = finder.castView(view, R.id.tishi, "field 'mTishi'");
    view = finder.findRequiredView(source, R.id.tishi_content, "field 'mTishiContent'");
    target.mTishiContent = finder.castView(view, R.id.tishi_content, "field 'mTishiContent'");
    // mSubmit is cast to a Button, which is the view that initEvents later wires to onClick.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, every field listed here reads null until bind runs again.
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mHouseName = null;
    target.mName = null;
    target.mPhone = null;
    target.mRemark = null;
    target.mImgPhone = null;
    target.mTishi = null;
    target.mTishiContent = null;
    target.mSubmit = null;
  }
}
