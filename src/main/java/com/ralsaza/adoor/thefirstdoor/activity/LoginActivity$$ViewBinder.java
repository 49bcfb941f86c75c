/*
 * Implements ButterKnife's ViewBinder for LoginActivity. bind looks up each view id in the source
 * through the Finder, casts the view to its field's widget type and assigns it straight to the
 * matching field on the target. unbind sets those same fields back to null. The two methods must
 * name the same set of fields, or a view stays referenced on the activity after unbind. The
 * description string passed with each lookup names the field, and the Finder puts it into its
 * error message when a view is missing or has the wrong type.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type bound T extends LoginActivity lets the binder write the activity's fields directly, so
 * those fields must not be private.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; ButterKnife.bind(this) in
   * LoginActivity.onCreate passes the activity itself. The local view is reused for each lookup,
   * and every pair of lines is independent of the others. findRequiredView fails when the id is
   * absent, and castView fails when the widget class differs, so a layout change that drops or
   * retypes one of these ids fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kanfang, "field 'mKanfang'");
    target.mKanfang = (RadioButton) finder.castView(view, R.id.kanfang, "field 'mKanfang'");
    view = finder.findRequiredView(source, R.id.jinjiren, "field 'mJinjiren'");
    target.mJinjiren = (RadioButton) finder.castView(view, R.id.jinjiren, "field 'mJinjiren'");
    view = finder.findRequiredView(source, R.id.rg_selecthouse, "field 'mRgSelecthouse'");
    target.mRgSelecthouse = (RadioGroup) finder.castView(view, R.id.rg_selecthouse, "field 'mRgSelecthouse'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone'");
    target.mLoginPhone = (EditText) finder.castView(view, R.id.login_phone, "field 'mLoginPhone'");
    view = finder.findRequiredView(source, R.id.getCode, "field 'mGetCode'");
    target.mGetCode = (Button) finder.castView(view, R.id.getCode, "field 'mGetCode'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (LinearLayout) finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = (EditText) finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin'");
    target.mLogin = (Button) finder.castView(view, R.id.login, "field 'mLogin'");
    view = finder.findRequiredView(source, R.id.agree_content, "field 'mAgreeContent'");
    target.mAgreeContent = (TextView) finder.castView(view, R.id.agree_content, "field 'mAgreeContent'");
    view = finder.findRequiredView(source, R.id.private_content, "field 'mPrivateContent'");
    target.mPrivateContent = (TextView) finder.castView(view, R.id.private_content, "field 'mPrivateContent'");
    view = finder.findRequiredView(source, R.id.fast_login, "field 'mFastLogin'");
    target.mFastLogin = (LinearLayout) finder.castView(view, R.id.fast_login, "field 'mFastLogin'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'mWeixin'");
    target.mWeixin = (LinearLayout) finder.castView(view, R.id.weixin, "field 'mWeixin'");
    view = finder.findRequiredView(source, R.id.weixins, "field 'mWeixins'");
    target.mWeixins = (LinearLayout) finder.castView(view, R.id.weixins, "field 'mWeixins'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'mWeibo'");
    target.mWeibo = (LinearLayout) finder.castView(view, R.id.weibo, "field 'mWeibo'");
    view = finder.findRequiredView(source, R.id.fast_login2, "field 'mFastLogin2'");
    target.mFastLogin2 = (LinearLayout) finder.castView(view, R.id.fast_login2, "field 'mFastLogin2'");
    // From here on, the field names drop the m prefix. Each description string still copies the
    // declared field name exactly, because that name is what an error message reports.
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = (TextView) finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.cLayoutAgree, "field 'cLayoutAgree'");
    target.cLayoutAgree = (LinearLayout) finder.castView(view, R.id.cLayoutAgree, "field 'cLayoutAgree'");
    view = finder.findRequiredView(source, R.id.bLayoutAgree, "field 'bLayoutAgree'");
    target.bLayoutAgree = (LinearLayout) finder.castView(view, R.id.bLayoutAgree, "field 'bLayoutAgree'");
    view = finder.findRequiredView(source, R.id.c_agree_content, "field 'cAgreeContent'");
    target.cAgreeContent = (TextView) finder.castView(view, R.id.c_agree_content, "field 'cAgreeContent'");
    view = finder.findRequiredView(source, R.id.c_private_content, "field 'cPrivateContent'");
    target.cPrivateContent = (TextView) finder.castView(view, R.id.c_private_content, "field 'cPrivateContent'");
    view = finder.findRequiredView(source, R.id.audience_rl, "field 'audienceRl'");
    target.audienceRl = (RelativeLayout) finder.castView(view, R.id.audience_rl, "field 'audienceRl'");
    view = finder.findRequiredView(source, R.id.ralsaza, "field 'ralsaza'");
    target.ralsaza = (LinearLayout) finder.castView(view, R.id.ralsaza, "field 'ralsaza'");
    view = finder.findRequiredView(source, R.id.broker_ll, "field 'brokerLl'");
    target.brokerLl = (LinearLayout) finder.castView(view, R.id.broker_ll, "field 'brokerLl'");
    // The invite-code EditText is bound the same way even though it sits in the broker-only area;
    // findRequiredView needs it in the layout whatever its visibility.
    view = finder.findRequiredView(source, R.id.invite_code, "field 'mInviteCode'");
    target.mInviteCode = (EditText) finder.castView(view, R.id.invite_code, "field 'mInviteCode'");
    view = finder.findRequiredView(source, R.id.agree, "field 'mAgree'");
    target.mAgree = (CheckBox) finder.castView(view, R.id.agree, "field 'mAgree'");
    view = finder.findRequiredView(source, R.id.agree_broker, "field 'mAgreeBroker'");
    target.mAgreeBroker = (CheckBox) finder.castView(view, R.id.agree_broker, "field 'mAgreeBroker'");
  }

  /**
   * Nulls every field that bind assigned and leaves the views themselves untouched. A field added
   * to bind must also be added here, or the activity keeps that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mKanfang = null;
    target.mJinjiren = null;
    target.mRgSelecthouse = null;
    target.mLoginPhone = null;
    target.mGetCode = null;
    target.mPhone = null;
    target.mCode = null;
    target.mLogin = null;
    target.mAgreeContent = null;
    target.mPrivateContent = null;
    target.mFastLogin = null;
    target.mWeixin = null;
    target.mWeixins = null;
    target.mWeibo = null;
    target.mFastLogin2 = null;
    target.tvTips = null;
    target.cLayoutAgree = null;
    target.bLayoutAgree = null;
    target.cAgreeContent = null;
    target.cPrivateContent = null;
    target.audienceRl = null;
    target.ralsaza = null;
    target.brokerLl = null;
    target.mInviteCode = null;
    target.mAgree = null;
    target.mAgreeBroker = null;
  }
}
