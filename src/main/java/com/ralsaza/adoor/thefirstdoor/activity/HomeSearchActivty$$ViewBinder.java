/*
 * Looks up each widget of the search screen by its resource id in the given source and stores it,
 * cast to the field's declared type, in the matching field of a HomeSearchActivty. bind runs the
 * lookups one after another through the ButterKnife Finder and reuses one local View for all of
 * them. unbind sets the same thirty fields back to null. Both methods must cover the same fields
 * as the activity's @Bind annotations: a field missing from bind is never filled, and a field
 * missing from unbind is never released.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.CustomListView;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Declared over T, so the same binder serves HomeSearchActivty and any subclass of it. Fields are
 * assigned directly, so in the activity they must stay visible to this package rather than
 * private.
 */
public class HomeSearchActivty$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.HomeSearchActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each found view only until it is cast and stored in the target; nothing reads it
    // afterwards.
    View view;
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'mSearchEtInput'");
    // castView checks the found view against the field's type and reports both the id and the
    // field name if, for example, search_et_input is not an EditText.
    target.mSearchEtInput = (EditText) finder.castView(view, R.id.search_et_input, "field 'mSearchEtInput'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = (TextView) finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = (TextView) finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.invite_btn, "field 'mInviteBtn'");
    target.mInviteBtn = (TextView) finder.castView(view, R.id.invite_btn, "field 'mInviteBtn'");
    view = finder.findRequiredView(source, R.id.divier_view, "field 'mDivier_view'");
    // No cast is needed here, because mDivier_view is declared as a plain View.
    target.mDivier_view = view;
    view = finder.findRequiredView(source, R.id.recommend, "field 'mRecommend'");
    // The app's own list and grid classes are cast the same way as platform widgets, so the layout
    // must declare exactly these classes at these ids.
    target.mRecommend = (CustomListView) finder.castView(view, R.id.recommend, "field 'mRecommend'");
    view = finder.findRequiredView(source, R.id.search_list, "field 'mSearchList'");
    target.mSearchList = (ScroListview) finder.castView(view, R.id.search_list, "field 'mSearchList'");
    view = finder.findRequiredView(source, R.id.unSearch, "field 'mUnSearch'");
    target.mUnSearch = (RelativeLayout) finder.castView(view, R.id.unSearch, "field 'mUnSearch'");
    view = finder.findRequiredView(source, R.id.invitell, "field 'mInvitell'");
    target.mInvitell = (LinearLayout) finder.castView(view, R.id.invitell, "field 'mInvitell'");
    view = finder.findRequiredView(source, R.id.tuijian_title, "field 'mTuijianTitle'");
    target.mTuijianTitle = (RelativeLayout) finder.castView(view, R.id.tuijian_title, "field 'mTuijianTitle'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = (TextView) finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.search_btn_back, "field 'mSearchBtnBack'");
    target.mSearchBtnBack = (TextView) finder.castView(view, R.id.search_btn_back, "field 'mSearchBtnBack'");
    view = finder.findRequiredView(source, R.id.history_clear, "field 'mHistoryClear'");
    target.mHistoryClear = (TextView) finder.castView(view, R.id.history_clear, "field 'mHistoryClear'");
    view = finder.findRequiredView(source, R.id.linear_history, "field 'mLinearHistory'");
    target.mLinearHistory = (LinearLayout) finder.castView(view, R.id.linear_history, "field 'mLinearHistory'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'mLinearSearch'");
    target.mLinearSearch = (LinearLayout) finder.castView(view, R.id.linear_search, "field 'mLinearSearch'");
    view = finder.findRequiredView(source, R.id.image_type, "field 'mImageType'");
    target.mImageType = (ImageView) finder.castView(view, R.id.image_type, "field 'mImageType'");
    view = finder.findRequiredView(source, R.id.key_word, "field 'mKeyWord'");
    target.mKeyWord = (TextView) finder.castView(view, R.id.key_word, "field 'mKeyWord'");
    view = finder.findRequiredView(source, R.id.describe, "field 'mDescribe'");
    target.mDescribe = (TextView) finder.castView(view, R.id.describe, "field 'mDescribe'");
    view = finder.findRequiredView(source, R.id.search_info, "field 'mSearchInfo'");
    target.mSearchInfo = (AutoLinearLayout) finder.castView(view, R.id.search_info, "field 'mSearchInfo'");
    view = finder.findRequiredView(source, R.id.gvLive, "field 'mGvLive'");
    target.mGvLive = (MyGridView) finder.castView(view, R.id.gvLive, "field 'mGvLive'");
    view = finder.findRequiredView(source, R.id.hot_search, "field 'mHotSearch'");
    // The activity later gives this flow layout a TagAdapter built over the hot keywords it loads
    // from the server.
    target.mHotSearch = (TagFlowLayout) finder.castView(view, R.id.hot_search, "field 'mHotSearch'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'mHistoryList'");
    target.mHistoryList = (ScroListview) finder.castView(view, R.id.history_list, "field 'mHistoryList'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.linear_nowantsearch, "field 'mLinearNowantsearch'");
    target.mLinearNowantsearch = (LinearLayout) finder.castView(view, R.id.linear_nowantsearch, "field 'mLinearNowantsearch'");
    view = finder.findRequiredView(source, R.id.relave_nosearch, "field 'mRelaveNosearch'");
    target.mRelaveNosearch = (RelativeLayout) finder.castView(view, R.id.relave_nosearch, "field 'mRelaveNosearch'");
    view = finder.findRequiredView(source, R.id.hiht_img, "field 'mHihtImg'");
    target.mHihtImg = (ImageView) finder.castView(view, R.id.hiht_img, "field 'mHihtImg'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'mTextView17'");
    target.mTextView17 = (TextView) finder.castView(view, R.id.textView17, "field 'mTextView17'");
    view = finder.findRequiredView(source, R.id.tv_paly_start, "field 'mTvPalyStart'");
    target.mTvPalyStart = (TextView) finder.castView(view, R.id.tv_paly_start, "field 'mTvPalyStart'");
    view = finder.findRequiredView(source, R.id.linear_paly_start, "field 'mLinearPalyStart'");
    target.mLinearPalyStart = (LinearLayout) finder.castView(view, R.id.linear_paly_start, "field 'mLinearPalyStart'");
    view = finder.findRequiredView(source, R.id.sv_click, "field 'svClick'");
    // Last binding. The activity shows or hides svClick from its global layout listener as the
    // window's content height changes.
    target.svClick = (ScrollView) finder.castView(view, R.id.sv_click, "field 'svClick'");
  }

  @Override
  public void unbind(T target) {
    target.mSearchEtInput = null;
    target.mText = null;
    target.mProjectName = null;
    target.mInviteBtn = null;
    target.mDivier_view = null;
    target.mRecommend = null;
    target.mSearchList = null;
    target.mUnSearch = null;
    target.mInvitell = null;
    target.mTuijianTitle = null;
    target.mHouseType = null;
    target.mSearchBtnBack = null;
    target.mHistoryClear = null;
    target.mLinearHistory = null;
    target.mLinearSearch = null;
    target.mImageType = null;
    target.mKeyWord = null;
    target.mDescribe = null;
    target.mSearchInfo = null;
    target.mGvLive = null;
    target.mHotSearch = null;
    target.mHistoryList = null;
    target.mTitle = null;
    target.mLinearNowantsearch = null;
    target.mRelaveNosearch = null;
    target.mHihtImg = null;
    target.mTextView17 = null;
    target.mTvPalyStart = null;
    target.mLinearPalyStart = null;
    target.svClick = null;
  }
}
