/*
 * Connects the nineteen annotated view fields of OrderActivity to the views of its inflated layout
 * and later releases them. bind runs first: it looks up each id under source and casts the view to
 * the field's declared type. unbind sets the same fields back to null. The activity must call bind
 * before touching any of these fields, and must not read them after unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * ButterKnife finds this binder by the activity's class name plus the $$ViewBinder suffix, so
 * renaming either class breaks binding. The generic bound lets subclasses of OrderActivity use it
 * too.
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids the whole bind
   * fails with an error naming the quoted field, instead of leaving that field null. source is the
   * object whose view hierarchy is searched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines reuses the one local view: it finds the view by id, then castView
    // converts it to the field's type. castView fails with the same description if the layout's
    // widget class differs, for example if r_image were a TextView rather than an ImageView.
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
    // The two RadioButtons and their LinearLayout rows are bound as separate fields because
    // OrderActivity listens for clicks on the rows and sets the buttons' checked state itself.
    view = finder.findRequiredView(source, R.id.ck_weixin, "field 'mCkWeixin'");
    target.mCkWeixin = finder.castView(view, R.id.ck_weixin, "field 'mCkWeixin'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'mLlWeixin'");
    target.mLlWeixin = finder.castView(view, R.id.ll_weixin, "field 'mLlWeixin'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    target.mLlZhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    view = finder.findRequiredView(source, R.id.ck_zhifubao, "field 'mCkZhifubao'");
    target.mCkZhifubao = finder.castView(view, R.id.ck_zhifubao, "field 'mCkZhifubao'");
    view = finder.findRequiredView(source, R.id.btnPay, "field 'mBtnPay'");
    target.mBtnPay = finder.castView(view, R.id.btnPay, "field 'mBtnPay'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.uuid, "field 'mUuid'");
    target.mUuid = finder.castView(view, R.id.uuid, "field 'mUuid'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.projectName, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.projectName, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.houseCode, "field 'mHouseCode'");
    target.mHouseCode = finder.castView(view, R.id.houseCode, "field 'mHouseCode'");
    // price, preorderMoney and keepTime are bound as TextView, so the activity can only show these
    // values as text.
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.preorderMoney, "field 'mPreorderMoney'");
    target.mPreorderMoney = finder.castView(view, R.id.preorderMoney, "field 'mPreorderMoney'");
    view = finder.findRequiredView(source, R.id.keepTime, "field 'mKeepTime'");
    target.mKeepTime = finder.castView(view, R.id.keepTime, "field 'mKeepTime'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'mRemarks'");
    target.mRemarks = finder.castView(view, R.id.remarks, "field 'mRemarks'");
  }

  /**
   * Clears every bound field, in the same order as bind, so the target keeps no references to the
   * old view hierarchy. After this call all nineteen fields are null and any use of them throws.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mCkWeixin = null;
    target.mLlWeixin = null;
    target.mLlZhifubao = null;
    target.mCkZhifubao = null;
    target.mBtnPay = null;
    target.mTitle = null;
    target.mUuid = null;
    target.mNickname = null;
    target.mProjectName = null;
    target.mHouseCode = null;
    target.mPrice = null;
    target.mPreorderMoney = null;
    target.mKeepTime = null;
    target.mRemarks = null;
  }
}
