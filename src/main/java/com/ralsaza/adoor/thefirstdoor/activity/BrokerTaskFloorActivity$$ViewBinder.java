/*
 * Binds the views of BrokerTaskFloorActivity's layout to its fields and later releases them, as
 * the ButterKnife.ViewBinder for that activity. ButterKnife calls bind with the activity as target
 * and a source to search. Each of the fifteen fields is filled by looking up its view by resource
 * id and casting it to the field's type. unbind clears those same fields, so they are usable only
 * between bind and unbind.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrokerTaskFloorActivity$$ViewBinder<T extends BrokerTaskFloorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.imageTopRight, "field 'mImageTopRight'");
    target.mImageTopRight = finder.castView(view, R.id.imageTopRight, "field 'mImageTopRight'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    target.mTvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    target.mLlTopBarRight = finder.castView(view, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lvNewHouse, "field 'mLvNewHouse'");
    target.mLvNewHouse = finder.castView(view, R.id.lvNewHouse, "field 'mLvNewHouse'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'");
    target.mMyAllyItemIcon = finder.castView(view, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'");
    view = finder.findRequiredView(source, R.id.id, "field 'mId'");
    target.mId = finder.castView(view, R.id.id, "field 'mId'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.phone_img, "field 'mPhoneImg'");
    target.mPhoneImg = finder.castView(view, R.id.phone_img, "field 'mPhoneImg'");
    view = finder.findRequiredView(source, R.id.MyDelegLayout, "field 'mMyDelegLayout'");
    target.mMyDelegLayout = finder.castView(view, R.id.MyDelegLayout, "field 'mMyDelegLayout'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views. The list
   * matches the fields assigned in bind one for one.
   */
  @Override public void unbind(T target) {
    target.mIvTopBarLeft = null;
    target.mTvAddress = null;
    target.mTvTopBarTitle = null;
    target.mImageTopRight = null;
    target.mTvTopBarRightText = null;
    target.mLlTopBarRight = null;
    target.mTitle = null;
    target.mLvNewHouse = null;
    target.mEmptyLayout = null;
    target.mMyAllyItemIcon = null;
    target.mId = null;
    target.mNickname = null;
    target.mPhoneImg = null;
    target.mMyDelegLayout = null;
    target.mEmptyText = null;
  }
}
