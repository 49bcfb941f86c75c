/*
 * Wires the activity's view fields to views in its layout. bind looks up each of fourteen required
 * ids in the source, casts the found view to the field's declared type and stores it on the
 * target; unbind sets those same fields back to null. ButterKnife.bind on the activity reaches
 * this class by its name suffix, so bind must run before any of the fields are read, and the
 * fields are null again after unbind.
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

public class BrokerTaskOverFloorActivity$$ViewBinder<T extends BrokerTaskOverFloorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for every lookup, since each found view is stored on the target
    // right after the cast.
    View view;
    // findRequiredView throws with the quoted field name when the id is absent from the source,
    // and castView throws the same way when the view's type does not match the field. A layout
    // missing any one of these ids therefore cannot be bound at all.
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
    // The cast target is the field's type, PullToRefreshSwipeMenuListView, so the lvNewHouse
    // element in the layout must be that list class or a subclass of it.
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
  }

  /**
   * Only the references are cleared, because bind registers no listeners and so there is nothing
   * else to release.
   */
  @Override
  public void unbind(T target) {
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
  }
}
