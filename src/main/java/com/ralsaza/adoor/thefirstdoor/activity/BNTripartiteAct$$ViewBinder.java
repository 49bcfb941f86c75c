/*
 * Binds the views of the tripartite negotiation screen to the fields of BNTripartiteAct, and
 * releases them again. bind looks up each of the 29 view ids under the given source and casts each
 * view to the type of its field. unbind sets the same 29 fields back to null. bind must run before
 * any handler in the activity reads these fields; until then, and after unbind, each of them is
 * null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type parameter lets one binder serve BNTripartiteAct or any subclass of it, because every
 * field it writes is reached through T.
 */
public class BNTripartiteAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.BNTripartiteAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each view is held only until it is cast
    // and stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.invite_come, "field 'mInviteCome'");
    target.mInviteCome = finder.castView(view, R.id.invite_come, "field 'mInviteCome'");
    view = finder.findRequiredView(source, R.id.invite_one, "field 'mInviteOne'");
    target.mInviteOne = finder.castView(view, R.id.invite_one, "field 'mInviteOne'");
    view = finder.findRequiredView(source, R.id.invite_two, "field 'mInviteTwo'");
    target.mInviteTwo = finder.castView(view, R.id.invite_two, "field 'mInviteTwo'");
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'mCountryLvcountry'");
    target.mCountryLvcountry = finder.castView(view, R.id.country_lvcountry, "field 'mCountryLvcountry'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'mLlAll'");
    target.mLlAll = finder.castView(view, R.id.ll_all, "field 'mLlAll'");
    view = finder.findRequiredView(source, R.id.tripartiter_ll, "field 'mTripartiterLl'");
    target.mTripartiterLl = finder.castView(view, R.id.tripartiter_ll, "field 'mTripartiterLl'");
    view = finder.findRequiredView(source, R.id.add_friend_ll, "field 'mAddFriendLl'");
    target.mAddFriendLl = finder.castView(view, R.id.add_friend_ll, "field 'mAddFriendLl'");
    view = finder.findRequiredView(source, R.id.address_ll, "field 'mAddressLl'");
    target.mAddressLl = finder.castView(view, R.id.address_ll, "field 'mAddressLl'");
    view = finder.findRequiredView(source, R.id.none_ll, "field 'mNoneLl'");
    target.mNoneLl = finder.castView(view, R.id.none_ll, "field 'mNoneLl'");
    view = finder.findRequiredView(source, R.id.have_friend, "field 'mHaveFriend'");
    target.mHaveFriend = finder.castView(view, R.id.have_friend, "field 'mHaveFriend'");
    view = finder.findRequiredView(source, R.id.add_broker, "field 'mAddBroker'");
    target.mAddBroker = finder.castView(view, R.id.add_broker, "field 'mAddBroker'");
    // The description must match the field's real name, which has no "m" prefix here, so that a
    // binding error points at the right field.
    view = finder.findRequiredView(source, R.id.button_invite, "field 'button_invite'");
    target.button_invite = finder.castView(view, R.id.button_invite, "field 'button_invite'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.text_search, "field 'mTextSearch'");
    target.mTextSearch = finder.castView(view, R.id.text_search, "field 'mTextSearch'");
    view = finder.findRequiredView(source, R.id.list_search, "field 'mListSearch'");
    target.mListSearch = finder.castView(view, R.id.list_search, "field 'mListSearch'");
    view = finder.findRequiredView(source, R.id.text_clear, "field 'mTextClear'");
    target.mTextClear = finder.castView(view, R.id.text_clear, "field 'mTextClear'");
    view = finder.findRequiredView(source, R.id.list_history, "field 'mListHistory'");
    target.mListHistory = finder.castView(view, R.id.list_history, "field 'mListHistory'");
    view = finder.findRequiredView(source, R.id.text_quxiao, "field 'mTextQuxiao'");
    target.mTextQuxiao = finder.castView(view, R.id.text_quxiao, "field 'mTextQuxiao'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'mLinearSearch'");
    target.mLinearSearch = finder.castView(view, R.id.linear_search, "field 'mLinearSearch'");
    view = finder.findRequiredView(source, R.id.linear_history, "field 'mLinearHistory'");
    target.mLinearHistory = finder.castView(view, R.id.linear_history, "field 'mLinearHistory'");
    view = finder.findRequiredView(source, R.id.linear_friends, "field 'mLinearFriends'");
    target.mLinearFriends = finder.castView(view, R.id.linear_friends, "field 'mLinearFriends'");
    view = finder.findRequiredView(source, R.id.list_contact, "field 'mListContact'");
    target.mListContact = finder.castView(view, R.id.list_contact, "field 'mListContact'");
    view = finder.findRequiredView(source, R.id.linear_contact, "field 'mLinearContact'");
    target.mLinearContact = finder.castView(view, R.id.linear_contact, "field 'mLinearContact'");
    view = finder.findRequiredView(source, R.id.linear_search_nodata, "field 'mLinearSearchNodata'");
    target.mLinearSearchNodata = finder.castView(view, R.id.linear_search_nodata, "field 'mLinearSearchNodata'");
    view = finder.findRequiredView(source, R.id.invite_one_answer, "field 'mInviteOneAnswer'");
    target.mInviteOneAnswer = finder.castView(view, R.id.invite_one_answer, "field 'mInviteOneAnswer'");
    view = finder.findRequiredView(source, R.id.invite_two_answer, "field 'mInviteTwoAnswer'");
    target.mInviteTwoAnswer = finder.castView(view, R.id.invite_two_answer, "field 'mInviteTwoAnswer'");
    // This is the last of the 29 lookups; the fields written in this method match the fields
    // cleared in unbind one for one.
    view = finder.findRequiredView(source, R.id.linear_searchall, "field 'mLinearSearchall'");
    target.mLinearSearchall = finder.castView(view, R.id.linear_searchall, "field 'mLinearSearchall'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them, which makes it easy to check that
    // none was left out when a view is added or removed.
    target.mInviteCome = null;
    target.mInviteOne = null;
    target.mInviteTwo = null;
    target.mCountryLvcountry = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.mLlAll = null;
    target.mTripartiterLl = null;
    target.mAddFriendLl = null;
    target.mAddressLl = null;
    target.mNoneLl = null;
    target.mHaveFriend = null;
    target.mAddBroker = null;
    target.button_invite = null;
    target.mSearch = null;
    target.mTextSearch = null;
    target.mListSearch = null;
    target.mTextClear = null;
    target.mListHistory = null;
    target.mTextQuxiao = null;
    target.mLinearSearch = null;
    target.mLinearHistory = null;
    target.mLinearFriends = null;
    target.mListContact = null;
    target.mLinearContact = null;
    target.mLinearSearchNodata = null;
    target.mInviteOneAnswer = null;
    target.mInviteTwoAnswer = null;
    target.mLinearSearchall = null;
  }
}
