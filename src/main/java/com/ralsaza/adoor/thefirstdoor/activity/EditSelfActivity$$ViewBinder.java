/*
 * Binds each view field of EditSelfActivity to its layout view by resource ID when bind is called,
 * and nulls each of those same fields again in unbind. For every field, findRequiredView looks up
 * the view in the source and castView converts it to the field's declared type, so a missing ID or
 * a mismatched type fails during bind rather than at first use. The two methods cover the same
 * fields in the same order, so adding or removing a bound view means editing both.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type parameter lets this binder also serve subclasses of EditSelfActivity; because it writes
 * the fields directly, every bound field in the activity must stay non-private.
 */
public class EditSelfActivity$$ViewBinder<T extends EditSelfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is only needed until the cast on the
    // following line.
    View view;
    // Title bar views come first; each pair fails fast, so a layout without one of these IDs
    // cannot be shown with this activity.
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
    // The cast target comes from the field's declared type, so this view must be a CircleImageView
    // in the layout, not just any ImageView.
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.change_heard, "field 'mChangeHeard'");
    target.mChangeHeard = finder.castView(view, R.id.change_heard, "field 'mChangeHeard'");
    view = finder.findRequiredView(source, R.id.mysel_nike, "field 'mMyselNike'");
    target.mMyselNike = finder.castView(view, R.id.mysel_nike, "field 'mMyselNike'");
    view = finder.findRequiredView(source, R.id.self_man, "field 'mSelfMan'");
    target.mSelfMan = finder.castView(view, R.id.self_man, "field 'mSelfMan'");
    view = finder.findRequiredView(source, R.id.self_woman, "field 'mSelfWoman'");
    target.mSelfWoman = finder.castView(view, R.id.self_woman, "field 'mSelfWoman'");
    view = finder.findRequiredView(source, R.id.self_sex, "field 'mSelfSex'");
    target.mSelfSex = finder.castView(view, R.id.self_sex, "field 'mSelfSex'");
    // The description string repeats the field name exactly as declared, underscore included, so
    // error messages match the activity source.
    view = finder.findRequiredView(source, R.id.myself_age, "field 'myself_age'");
    target.myself_age = finder.castView(view, R.id.myself_age, "field 'myself_age'");
    view = finder.findRequiredView(source, R.id.mysel_phone, "field 'mMyselPhone'");
    target.mMyselPhone = finder.castView(view, R.id.mysel_phone, "field 'mMyselPhone'");
    view = finder.findRequiredView(source, R.id.authentication_c, "field 'mAuthenticationC'");
    target.mAuthenticationC = finder.castView(view, R.id.authentication_c, "field 'mAuthenticationC'");
    view = finder.findRequiredView(source, R.id.certify, "field 'mCertify'");
    target.mCertify = finder.castView(view, R.id.certify, "field 'mCertify'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // Views from here on carry no annotation comments in the activity, but they are still
    // required: each of them must exist in activity_editself.
    view = finder.findRequiredView(source, R.id.show_more, "field 'showMore'");
    target.showMore = finder.castView(view, R.id.show_more, "field 'showMore'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.textView36, "field 'textView36'");
    target.textView36 = finder.castView(view, R.id.textView36, "field 'textView36'");
    view = finder.findRequiredView(source, R.id.textView37, "field 'textView37'");
    target.textView37 = finder.castView(view, R.id.textView37, "field 'textView37'");
    view = finder.findRequiredView(source, R.id.textView38, "field 'textView38'");
    target.textView38 = finder.castView(view, R.id.textView38, "field 'textView38'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tv_uuid, "field 'tvUuid'");
    target.tvUuid = finder.castView(view, R.id.tv_uuid, "field 'tvUuid'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // Despite its prefix, this field is declared as an EditText, so the layout view with this ID
    // must be editable.
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    // The tag list widget is cast to TagFlowLayout; showRemarker later sets its adapter only when
    // the field is non-null.
    view = finder.findRequiredView(source, R.id.choose_type, "field 'chooseType'");
    target.chooseType = finder.castView(view, R.id.choose_type, "field 'chooseType'");
    view = finder.findRequiredView(source, R.id.linear_biaoqian, "field 'linearBiaoqian'");
    target.linearBiaoqian = finder.castView(view, R.id.linear_biaoqian, "field 'linearBiaoqian'");
    view = finder.findRequiredView(source, R.id.textView39, "field 'textView39'");
    target.textView39 = finder.castView(view, R.id.textView39, "field 'textView39'");
    view = finder.findRequiredView(source, R.id.textView41, "field 'textView41'");
    target.textView41 = finder.castView(view, R.id.textView41, "field 'textView41'");
    view = finder.findRequiredView(source, R.id.mysel_companyattestation, "field 'myselCompanyattestation'");
    target.myselCompanyattestation = finder.castView(view, R.id.mysel_companyattestation, "field 'myselCompanyattestation'");
    view = finder.findRequiredView(source, R.id.linear_phone, "field 'linearPhone'");
    target.linearPhone = finder.castView(view, R.id.linear_phone, "field 'linearPhone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_my_tab, "field 'llMyTab'");
    target.llMyTab = finder.castView(view, R.id.ll_my_tab, "field 'llMyTab'");
    // The ID-card verification label is the last view bound; the activity attaches its click
    // listener in initEvents.
    view = finder.findRequiredView(source, R.id.tv_idcard_verify, "field 'tvIdcardVerify'");
    target.tvIdcardVerify = finder.castView(view, R.id.tv_idcard_verify, "field 'tvIdcardVerify'");
  }

  /**
   * Clears every field set in bind so the activity holds no references to its views after
   * unbinding; code that runs later, such as late network or location callbacks, must then
   * null-check these fields.
   */
  @Override
  public void unbind(T target) {
    // Order mirrors bind exactly, which makes it easy to check that every assigned field is also
    // released.
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mIvItemPortrait = null;
    target.mChangeHeard = null;
    target.mMyselNike = null;
    target.mSelfMan = null;
    target.mSelfWoman = null;
    target.mSelfSex = null;
    target.myself_age = null;
    target.mMyselPhone = null;
    target.mAuthenticationC = null;
    target.mCertify = null;
    target.mLayout = null;
    target.btnSave = null;
    target.showMore = null;
    target.title = null;
    target.textView36 = null;
    target.textView37 = null;
    target.textView38 = null;
    target.llSex = null;
    target.textView3 = null;
    target.tvUuid = null;
    target.tvLocation = null;
    target.tvNote = null;
    target.chooseType = null;
    target.linearBiaoqian = null;
    target.textView39 = null;
    target.textView41 = null;
    target.myselCompanyattestation = null;
    target.linearPhone = null;
    target.tvSex = null;
    target.llMyTab = null;
    target.tvIdcardVerify = null;
  }
}
