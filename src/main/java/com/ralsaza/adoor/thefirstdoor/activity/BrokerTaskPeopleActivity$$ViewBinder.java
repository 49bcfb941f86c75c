/*
 * Copies views out of an inflated layout into the fields of a BrokerTaskPeopleActivity and clears
 * them again. bind looks up each view by resource id through the ButterKnife finder, casts it to
 * the field's declared type and assigns it, and unbind sets the same fifteen fields back to null.
 * The two methods must stay in step with the @Bind annotations on the activity, so a field added
 * there needs both a lookup in bind and a reset in unbind.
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

/**
 * The type parameter lets one binder fill in any subclass of BrokerTaskPeopleActivity, because it
 * only touches fields declared on that class.
 */
public class BrokerTaskPeopleActivity$$ViewBinder<T extends BrokerTaskPeopleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout fails the bind instead of
   * leaving a field null, and the quoted string names the field in that failure. One local view is
   * reused for each lookup, and castView then checks it against the field type. For example,
   * R.id.lvNewHouse must resolve to a PullToRefreshSwipeMenuListView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = (ImageView) finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = (TextView) finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    view = (View) finder.findRequiredView(source, R.id.imageTopRight, "field 'mImageTopRight'");
    target.mImageTopRight = (ImageView) finder.castView(view, R.id.imageTopRight, "field 'mImageTopRight'");
    view = (View) finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    target.mTvTopBarRightText = (TextView) finder.castView(view, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    view = (View) finder.findRequiredView(source, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    target.mLlTopBarRight = (LinearLayout) finder.castView(view, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (RelativeLayout) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.lvNewHouse, "field 'mLvNewHouse'");
    target.mLvNewHouse = (PullToRefreshSwipeMenuListView) finder.castView(view, R.id.lvNewHouse, "field 'mLvNewHouse'");
    view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (LinearLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = (View) finder.findRequiredView(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'");
    target.mMyAllyItemIcon = (CircleImageView) finder.castView(view, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'");
    view = (View) finder.findRequiredView(source, R.id.id, "field 'mId'");
    target.mId = (TextView) finder.castView(view, R.id.id, "field 'mId'");
    view = (View) finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = (TextView) finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = (View) finder.findRequiredView(source, R.id.phone_img, "field 'mPhoneImg'");
    target.mPhoneImg = (ImageView) finder.castView(view, R.id.phone_img, "field 'mPhoneImg'");
    view = (View) finder.findRequiredView(source, R.id.MyDelegLayout, "field 'mMyDelegLayout'");
    target.mMyDelegLayout = (LinearLayout) finder.castView(view, R.id.MyDelegLayout, "field 'mMyDelegLayout'");
    view = (View) finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
    target.mEmptyText = (TextView) finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
  }

  /**
   * Drops all fifteen view references so the activity stops holding them after unbinding. The
   * views themselves are not touched.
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
