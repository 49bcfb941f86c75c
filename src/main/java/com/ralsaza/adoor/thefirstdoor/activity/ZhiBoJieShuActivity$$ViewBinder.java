/*
 * Connects the widget fields of ZhiBoJieShuActivity to the views of an inflated layout, and later
 * detaches them. bind looks up each id in the source through the Finder, casts the view to the
 * field's declared type and assigns it to the target. unbind sets the same fields back to null.
 * Fields are bound one after another, so a missing or mistyped view stops at the first bad id, and
 * the fields before it stay assigned.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter T lets subclasses of the activity reuse this binder. The binder writes the
 * activity's package-private fields directly, which Java only allows from the same package.
 */
public class ZhiBoJieShuActivity$$ViewBinder<T extends ZhiBoJieShuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches; for ButterKnife.bind(activity) it is the activity
   * itself. Every id below must exist in that layout, because findRequiredView throws instead of
   * returning null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each value is used only by the cast that follows
    // it.
    View view;
    // The quoted description names the field. It ends up in the exception message when the id is
    // missing or the cast fails, so it shows which binding broke.
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    // castView checks that the found view really is an ImageView before the assignment, so a type
    // change in the XML surfaces here rather than later at a call site.
    target.mClose = (ImageView) finder.castView(view, R.id.close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = (TextView) finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = (TextView) finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = (TextView) finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.house_lable, "field 'mHouseLable'");
    target.mHouseLable = (TextView) finder.castView(view, R.id.house_lable, "field 'mHouseLable'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = (ImageView) finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.img_liveing, "field 'mImgLiveing'");
    target.mImgLiveing = (ImageView) finder.castView(view, R.id.img_liveing, "field 'mImgLiveing'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'mTvLive'");
    target.mTvLive = (TextView) finder.castView(view, R.id.tv_live, "field 'mTvLive'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = (ImageView) finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = (TextView) finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = (TextView) finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'");
    target.mImgShare = (ImageView) finder.castView(view, R.id.img_share, "field 'mImgShare'");
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = (ImageView) finder.castView(view, R.id.imageView14, "field 'mImageView14'");
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = (TextView) finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = (TextView) finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
    view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
    target.mLeftMoney = (TextView) finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    // Button fields are cast to Button. Changing the widget in the layout XML needs the same type
    // change here and on the field in the activity.
    target.mDhHistory = (Button) finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    // These two containers come from the autolayout library, so the layout XML must use those
    // exact classes for the casts to succeed.
    target.mThree = (AutoRelativeLayout) finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.clickLayout, "field 'mClickLayout'");
    target.mClickLayout = (AutoLinearLayout) finder.castView(view, R.id.clickLayout, "field 'mClickLayout'");
    view = finder.findRequiredView(source, R.id.look_num, "field 'mLookNum'");
    target.mLookNum = (TextView) finder.castView(view, R.id.look_num, "field 'mLookNum'");
    view = finder.findRequiredView(source, R.id.admire_num, "field 'mAdmireNum'");
    target.mAdmireNum = (TextView) finder.castView(view, R.id.admire_num, "field 'mAdmireNum'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'mOrderNum'");
    target.mOrderNum = (TextView) finder.castView(view, R.id.order_num, "field 'mOrderNum'");
    view = finder.findRequiredView(source, R.id.share_num, "field 'mShareNum'");
    target.mShareNum = (TextView) finder.castView(view, R.id.share_num, "field 'mShareNum'");
    view = finder.findRequiredView(source, R.id.over, "field 'mOver'");
    target.mOver = (Button) finder.castView(view, R.id.over, "field 'mOver'");
    view = finder.findRequiredView(source, R.id.del_video, "field 'mDelVideo'");
    target.mDelVideo = (TextView) finder.castView(view, R.id.del_video, "field 'mDelVideo'");
    view = finder.findRequiredView(source, R.id.redpacket, "field 'mRedpacket'");
    target.mRedpacket = (ImageView) finder.castView(view, R.id.redpacket, "field 'mRedpacket'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = (ImageView) finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.house_img, "field 'mHouseImg'");
    target.mHouseImg = (ImageView) finder.castView(view, R.id.house_img, "field 'mHouseImg'");
  }

  /**
   * Clears the same 31 fields that bind assigns, so the activity stops holding views after
   * unbinding. A field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.mClose = null;
    target.mProjectName = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mHouseType = null;
    target.mHouseLable = null;
    target.mTvPrice = null;
    target.mImageProject = null;
    target.mImgLiveing = null;
    target.mTvLive = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mImgShare = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mLeftMoney = null;
    target.mDhHistory = null;
    target.mThree = null;
    target.mClickLayout = null;
    target.mLookNum = null;
    target.mAdmireNum = null;
    target.mOrderNum = null;
    target.mShareNum = null;
    target.mOver = null;
    target.mDelVideo = null;
    target.mRedpacket = null;
    target.mSex = null;
    target.mHouseImg = null;
  }
}
