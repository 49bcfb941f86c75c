/*
 * Attaches every view field of the adapter's row holder to the matching view in one inflated row,
 * and detaches them again. ButterKnife.bind(holder, view), called from the holder's constructor,
 * looks this binder up and calls bind with the row view as source. bind fills 38 fields in one
 * pass and stops at the first id it cannot find or cast. unbind clears the same 38 fields so the
 * holder no longer points at the row's views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets one binder serve the holder class and any subclass of it, since each
 * field is assigned through the declared holder type.
 */
public class BNHistoryLiveAdapter$ViewHolder$$ViewBinder<T extends BNHistoryLiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up in the source view and fails with the quoted
   * field description if it is absent; castView then checks the view against the field's declared
   * type and fails with the same description on a mismatch, so a layout that lacks an id or uses
   * another widget class stops binding here rather than leaving a null or wrongly typed field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes two steps that share the local view variable: a lookup by id, then a cast.
    // The quoted text names the holder field so a failure points at it. The adapter feeds this
    // icon to Rank for house types 1 to 4.
    view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
    target.mImgType = (ImageView) finder.castView(view, R.id.img_type, "field 'mImgType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = (TextView) finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.project_names, "field 'mProjectNames'");
    target.mProjectNames = (TextView) finder.castView(view, R.id.project_names, "field 'mProjectNames'");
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
    view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
    target.mHouseInfo = (LinearLayout) finder.castView(view, R.id.house_info, "field 'mHouseInfo'");
    // The project image is bound as the app's BitmapImageView, so the row layout must declare that
    // class for this id. The adapter loads the project picture into it with Glide and uses it as a
    // tap and long-press target.
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = (BitmapImageView) finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = (ImageView) finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.point, "field 'mPoint'");
    target.mPoint = (ImageView) finder.castView(view, R.id.point, "field 'mPoint'");
    view = finder.findRequiredView(source, R.id.is_live, "field 'mIsLive'");
    target.mIsLive = (TextView) finder.castView(view, R.id.is_live, "field 'mIsLive'");
    view = finder.findRequiredView(source, R.id.linear_point, "field 'mLinearPoint'");
    target.mLinearPoint = (LinearLayout) finder.castView(view, R.id.linear_point, "field 'mLinearPoint'");
    view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'mTvWatchNum'");
    target.mTvWatchNum = (TextView) finder.castView(view, R.id.tv_watch_num, "field 'mTvWatchNum'");
    view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
    target.mRedpack = (ImageView) finder.castView(view, R.id.redpack, "field 'mRedpack'");
    // The avatar view also uses BitmapImageView, and in the adapter it opens the live room or the
    // replay in the same way the project image does.
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = (BitmapImageView) finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = (TextView) finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.image_Sex, "field 'mImageSex'");
    target.mImageSex = (ImageView) finder.castView(view, R.id.image_Sex, "field 'mImageSex'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = (TextView) finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
    target.mLinearWacthNum = (LinearLayout) finder.castView(view, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = (ImageView) finder.castView(view, R.id.share, "field 'mShare'");
    // The adapter attaches its share tap and long-press handlers to this RelativeLayout, not to
    // the share icon bound just above it.
    view = finder.findRequiredView(source, R.id.relave_share, "field 'mRelaveShare'");
    target.mRelaveShare = (RelativeLayout) finder.castView(view, R.id.relave_share, "field 'mRelaveShare'");
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = (ImageView) finder.castView(view, R.id.imageView14, "field 'mImageView14'");
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = (TextView) finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = (TextView) finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
    view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
    target.mLeftMoney = (TextView) finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = (Button) finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = (RelativeLayout) finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.encryption, "field 'mEncryption'");
    target.mEncryption = (ImageView) finder.castView(view, R.id.encryption, "field 'mEncryption'");
    // The field name need not match the id: this one binds R.id.playback_item into mPlayback, as
    // the description string records.
    view = finder.findRequiredView(source, R.id.playback_item, "field 'mPlayback'");
    target.mPlayback = (LinearLayout) finder.castView(view, R.id.playback_item, "field 'mPlayback'");
    // The adapter shows this text only after setOnLong(true, ...), and it opens the record screen
    // on tap and the long-press callback on a long press.
    view = finder.findRequiredView(source, R.id.record_text, "field 'mRecord_text'");
    target.mRecord_text = (TextView) finder.castView(view, R.id.record_text, "field 'mRecord_text'");
    view = finder.findRequiredView(source, R.id.pay_look, "field 'mPaylook'");
    target.mPaylook = (ImageView) finder.castView(view, R.id.pay_look, "field 'mPaylook'");
    view = finder.findRequiredView(source, R.id.price_ll, "field 'mPricell'");
    target.mPricell = (LinearLayout) finder.castView(view, R.id.price_ll, "field 'mPricell'");
    view = finder.findRequiredView(source, R.id.price_number, "field 'mPriceNumber'");
    target.mPriceNumber = (TextView) finder.castView(view, R.id.price_number, "field 'mPriceNumber'");
    view = finder.findRequiredView(source, R.id.price_wx, "field 'mPriceWx'");
    target.mPriceWx = (TextView) finder.castView(view, R.id.price_wx, "field 'mPriceWx'");
    // The label row is a layout class from the autolayout library, and the cast requires the
    // layout to declare exactly that type or a subclass of it.
    view = finder.findRequiredView(source, R.id.linear_lable, "field 'mLinearLable'");
    target.mLinearLable = (AutoLinearLayout) finder.castView(view, R.id.linear_lable, "field 'mLinearLable'");
  }

  /**
   * Nulls each of the 38 fields that bind set, in the same order, so the holder holds no reference
   * to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mImgType = null;
    target.mProjectName = null;
    target.mProjectNames = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mHouseType = null;
    target.mHouseLable = null;
    target.mTvPrice = null;
    target.mHouseInfo = null;
    target.mImageProject = null;
    target.mImageLiverecordPlay = null;
    target.mPoint = null;
    target.mIsLive = null;
    target.mLinearPoint = null;
    target.mTvWatchNum = null;
    target.mRedpack = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mImageSex = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mLinearWacthNum = null;
    target.mShare = null;
    target.mRelaveShare = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mLeftMoney = null;
    target.mDhHistory = null;
    target.mThree = null;
    target.mEncryption = null;
    target.mPlayback = null;
    target.mRecord_text = null;
    target.mPaylook = null;
    target.mPricell = null;
    target.mPriceNumber = null;
    target.mPriceWx = null;
    target.mLinearLable = null;
  }
}
