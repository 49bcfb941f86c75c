/*
 * Binds the collection row holder's view fields to views found by id inside a given source, and
 * clears them again. bind looks up each id with findRequiredView, casts the result with castView,
 * and assigns it to the matching holder field. unbind sets every one of those same fields to null.
 * The holder's constructor starts bind through ButterKnife.bind, so the fields are ready as soon
 * as a holder is built. The two methods must change together: a field added to only one of them is
 * either never filled or never released.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * T extends the holder, so the same binder serves the holder and any subclass of it. It reads and
 * writes the holder's fields directly because those fields are package-private in the same
 * package.
 */
public class MyColloctionAdapter$ViewHolder$$ViewBinder<T extends MyColloctionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The 29 ids are resolved one after another. The first id missing from source stops binding with
   * an exception, and every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup, since the castView on the next line uses each
    // value before it is overwritten.
    View view;
    // The description string, such as "field 'mImgType'", only names the field in the error
    // message. The ids are bound in a different order from the holder's field declarations, which
    // has no effect because each pair of lines touches only its own field.
    view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
    // castView converts the view to the field's declared type, ImageView here. If the layout has a
    // view of another type at this id, binding fails here instead of later, when the adapter first
    // uses the field.
    target.mImgType = finder.castView(view, R.id.img_type, "field 'mImgType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.house_lable, "field 'mHouseLable'");
    target.mHouseLable = finder.castView(view, R.id.house_lable, "field 'mHouseLable'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
    target.mHouseInfo = finder.castView(view, R.id.house_info, "field 'mHouseInfo'");
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.point, "field 'mPoint'");
    target.mPoint = finder.castView(view, R.id.point, "field 'mPoint'");
    view = finder.findRequiredView(source, R.id.is_live, "field 'mIsLive'");
    target.mIsLive = finder.castView(view, R.id.is_live, "field 'mIsLive'");
    view = finder.findRequiredView(source, R.id.linear_point, "field 'mLinearPoint'");
    target.mLinearPoint = finder.castView(view, R.id.linear_point, "field 'mLinearPoint'");
    view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'mTvWatchNum'");
    target.mTvWatchNum = finder.castView(view, R.id.tv_watch_num, "field 'mTvWatchNum'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.image_Sex, "field 'mImageSex'");
    target.mImageSex = finder.castView(view, R.id.image_Sex, "field 'mImageSex'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
    target.mLinearWacthNum = finder.castView(view, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    // Bound like every other field: a required lookup followed by a cast to the field's type.
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = finder.castView(view, R.id.imageView14, "field 'mImageView14'");
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
    view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
    target.mLeftMoney = finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.pay_look, "field 'mPaylook'");
    target.mPaylook = finder.castView(view, R.id.pay_look, "field 'mPaylook'");
    view = finder.findRequiredView(source, R.id.encryption, "field 'mEncryption'");
    target.mEncryption = finder.castView(view, R.id.encryption, "field 'mEncryption'");
  }

  /**
   * Clearing every field lets the holder drop its references to the row's views. After this call,
   * any code that reads a holder field gets null.
   */
  @Override public void unbind(T target) {
    target.mImgType = null;
    target.mProjectName = null;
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
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mImageSex = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mLinearWacthNum = null;
    target.mShare = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mLeftMoney = null;
    target.mDhHistory = null;
    target.mThree = null;
    target.mPaylook = null;
    target.mEncryption = null;
  }
}
