/*
 * Fills the eight view fields of the friend-list fragment from the given source and clears them
 * again. Each field takes two steps: findRequiredView looks the view up by id and throws, naming
 * the field in its message, if the view is absent. castView then converts the view to the field's
 * declared type. bind must run before the fragment uses any of these fields.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.SideBar;

public class McfriendListFragment$$ViewBinder<T extends McfriendListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tongxunlu, "field 'mTongxunlu'");
    target.mTongxunlu = finder.castView(view, R.id.tongxunlu, "field 'mTongxunlu'");
    view = finder.findRequiredView(source, R.id.add_friend, "field 'mAddFriend'");
    target.mAddFriend = finder.castView(view, R.id.add_friend, "field 'mAddFriend'");
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'mCountryLvcountry'");
    target.mCountryLvcountry = finder.castView(view, R.id.country_lvcountry, "field 'mCountryLvcountry'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
    view = finder.findRequiredView(source, R.id.third_party, "field 'mThirdParty'");
    target.mThirdParty = finder.castView(view, R.id.third_party, "field 'mThirdParty'");
    view = finder.findRequiredView(source, R.id.friend_empty, "field 'mFriend_empty'");
    target.mFriend_empty = finder.castView(view, R.id.friend_empty, "field 'mFriend_empty'");
    view = finder.findRequiredView(source, R.id.new_friend, "field 'newFriend'");
    target.newFriend = finder.castView(view, R.id.new_friend, "field 'newFriend'");
  }

  /**
   * Nulls exactly the eight fields that bind set, so the fragment keeps no references to a
   * destroyed view tree. The fields stay unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTongxunlu = null;
    target.mAddFriend = null;
    target.mCountryLvcountry = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.mThirdParty = null;
    target.mFriend_empty = null;
    target.newFriend = null;
  }
}
