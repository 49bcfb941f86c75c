/*
 * Binds the activity's layout views to its fields and clears them again. bind looks up 33 ids in
 * source through the finder, casts each found view to the type of its target field and stores it.
 * unbind sets the same 33 fields back to null. The description passed with each id names the
 * field, so a lookup or cast that fails can report which field it was for. bind needs the layout
 * to already exist in source; unbind drops the references so the target no longer holds its views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ZhiBoJieShu_CustomerActivity$$ViewBinder<T extends ZhiBoJieShu_CustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. It holds a view only between finding it and casting it
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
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
    view = finder.findRequiredView(source, R.id.redpacket, "field 'mRedpacket'");
    target.mRedpacket = finder.castView(view, R.id.redpacket, "field 'mRedpacket'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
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
    view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
    target.mLeftMoney = finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    // The cast is not limited to text and image widgets. Here the view must be an
    // AutoRelativeLayout, and the next pair needs an AutoLinearLayout.
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.clickLayout, "field 'mClickLayout'");
    target.mClickLayout = finder.castView(view, R.id.clickLayout, "field 'mClickLayout'");
    view = finder.findRequiredView(source, R.id.showlabel_title, "field 'mShowlabelTitle'");
    target.mShowlabelTitle = finder.castView(view, R.id.showlabel_title, "field 'mShowlabelTitle'");
    view = finder.findRequiredView(source, R.id.showlabel_title_s, "field 'mShowlabelTitleS'");
    target.mShowlabelTitleS = finder.castView(view, R.id.showlabel_title_s, "field 'mShowlabelTitleS'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    // This view must be a TagFlowLayout, since the activity attaches tag adapters and a selection
    // listener to it.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    target.mIdFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    view = finder.findRequiredView(source, R.id.show_lable, "field 'mShowLable'");
    target.mShowLable = finder.castView(view, R.id.show_lable, "field 'mShowLable'");
    view = finder.findRequiredView(source, R.id.info_label, "field 'mInfoLabel'");
    target.mInfoLabel = finder.castView(view, R.id.info_label, "field 'mInfoLabel'");
    // The cast type comes from the field, so the button ids cast to Button. If the layout gives
    // one of these ids a different widget type, the cast fails.
    view = finder.findRequiredView(source, R.id.attention_btn, "field 'mAttentionBtn'");
    target.mAttentionBtn = finder.castView(view, R.id.attention_btn, "field 'mAttentionBtn'");
    view = finder.findRequiredView(source, R.id.collection, "field 'mCollection'");
    target.mCollection = finder.castView(view, R.id.collection, "field 'mCollection'");
    view = finder.findRequiredView(source, R.id.houseimg, "field 'mHouseimg'");
    target.mHouseimg = finder.castView(view, R.id.houseimg, "field 'mHouseimg'");
  }

  @Override
  public void unbind(T target) {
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
    target.mRedpacket = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mSex = null;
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
    target.mShowlabelTitle = null;
    target.mShowlabelTitleS = null;
    target.mSure = null;
    target.mIdFlowlayout = null;
    target.mShowLable = null;
    target.mInfoLabel = null;
    target.mAttentionBtn = null;
    target.mCollection = null;
    target.mHouseimg = null;
  }
}
