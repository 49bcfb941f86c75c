/*
 * Fills and clears the view fields of BNHomeRecAdapter.ViewHolder for one row layout.
 * ButterKnife.bind is called from the holder's constructor and hands this binder a Finder and the
 * row view as source. bind looks up each id under that source and assigns the cast view to the
 * matching holder field, and unbind sets the same fields back to null. Both methods must stay in
 * step with the @Bind fields declared on the holder: an id or type changed there has to change
 * here too.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets this binder serve ViewHolder or any subclass of it, since only fields
 * declared on ViewHolder are touched.
 */
public class BNHomeRecAdapter$ViewHolder$$ViewBinder<T extends BNHomeRecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id with findRequiredView, which throws an exception
   * naming the quoted field when the id is absent from source. castView then converts the view to
   * the field's declared type and fails with the same description if the view is of another class.
   * A failure stops binding part way, so a holder is only usable after every lookup here has
   * succeeded.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch storage for each lookup before it is cast into its field.
    View view;
    // The third argument is only used in the failure message, not to locate the view.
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
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.img_liveing, "field 'mImgLiveing'");
    target.mImgLiveing = finder.castView(view, R.id.img_liveing, "field 'mImgLiveing'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'mTvLive'");
    target.mTvLive = finder.castView(view, R.id.tv_live, "field 'mTvLive'");
    view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
    target.mRedpack = finder.castView(view, R.id.redpack, "field 'mRedpack'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'");
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = finder.castView(view, R.id.imageView14, "field 'mImageView14'");
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
    view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
    target.mHouseInfo = finder.castView(view, R.id.house_info, "field 'mHouseInfo'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
    target.mImgType = finder.castView(view, R.id.img_type, "field 'mImgType'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.encryption, "field 'mEncryption'");
    target.mEncryption = finder.castView(view, R.id.encryption, "field 'mEncryption'");
    view = finder.findRequiredView(source, R.id.img_liveing_e, "field 'mImgLiveingE'");
    target.mImgLiveingE = finder.castView(view, R.id.img_liveing_e, "field 'mImgLiveingE'");
    view = finder.findRequiredView(source, R.id.tv_live_e, "field 'mTvLiveE'");
    target.mTvLiveE = finder.castView(view, R.id.tv_live_e, "field 'mTvLiveE'");
    view = finder.findRequiredView(source, R.id.status_e, "field 'mStatusE'");
    target.mStatusE = finder.castView(view, R.id.status_e, "field 'mStatusE'");
    // status and status_e are cast to AutoLinearLayout, so the layout must declare those ids with
    // that class or a subclass for castView to succeed.
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    // The field is mPaylook while the id is pay_look; the quoted description names the field as
    // written, so failure messages point to the right member.
    view = finder.findRequiredView(source, R.id.pay_look, "field 'mPaylook'");
    target.mPaylook = finder.castView(view, R.id.pay_look, "field 'mPaylook'");
    view = finder.findRequiredView(source, R.id.linear_lable, "field 'mLinearLable'");
    target.mLinearLable = finder.castView(view, R.id.linear_lable, "field 'mLinearLable'");
  }

  /**
   * Clears every field that bind assigned, 29 in all, so the holder stops referencing the row's
   * views. After this the holder fields are null and must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mProjectName = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mHouseType = null;
    target.mHouseLable = null;
    target.mTvPrice = null;
    target.mImageProject = null;
    target.mImgLiveing = null;
    target.mTvLive = null;
    target.mRedpack = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mImgShare = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mHouseInfo = null;
    target.mImgType = null;
    target.mIvSex = null;
    target.mImageLiverecordPlay = null;
    target.mEncryption = null;
    target.mImgLiveingE = null;
    target.mTvLiveE = null;
    target.mStatusE = null;
    target.mStatus = null;
    target.mPaylook = null;
    target.mLinearLable = null;
  }
}
