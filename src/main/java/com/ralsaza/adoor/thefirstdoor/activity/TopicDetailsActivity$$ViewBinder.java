/*
 * Wires the detail screen's views to its fields for ButterKnife. bind looks up thirty layout views
 * by id in the given source and stores each one on the target, cast to that field's type; unbind
 * sets the same thirty fields back to null. Both methods must stay in step with the @Bind fields
 * of TopicDetailsActivity. Adding, renaming or retyping one of those fields therefore means
 * changing its lookup pair here and its matching null assignment below.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.HouseImageCycleView;

/**
 * T lets one binder serve TopicDetailsActivity or any subclass. Every assignment touches only
 * fields declared on TopicDetailsActivity with package access, which is why this class lives in
 * the same package.
 */
public class TopicDetailsActivity$$ViewBinder<T extends TopicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fetches the view with that id from source,
   * failing with the quoted field description if it is absent. castView then converts it to the
   * field's declared type, again naming the field if the cast does not fit. The single local view
   * is reused for every pair, so each cast must finish before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Example: r_image is stored in an ImageView field, so a layout that gave r_image some other
    // widget type would fail here at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.attention_core, "field 'mAttentionCore'");
    target.mAttentionCore = finder.castView(view, R.id.attention_core, "field 'mAttentionCore'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'mHouseName'");
    target.mHouseName = finder.castView(view, R.id.house_name, "field 'mHouseName'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'mTvGuanzhu'");
    target.mTvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'mTvGuanzhu'");
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_live_type, "field 'mHouseLiveType'");
    target.mHouseLiveType = finder.castView(view, R.id.house_live_type, "field 'mHouseLiveType'");
    view = finder.findRequiredView(source, R.id.image_live_project, "field 'mImageLiveProject'");
    target.mImageLiveProject = finder.castView(view, R.id.image_live_project, "field 'mImageLiveProject'");
    view = finder.findRequiredView(source, R.id.point, "field 'mPoint'");
    target.mPoint = finder.castView(view, R.id.point, "field 'mPoint'");
    view = finder.findRequiredView(source, R.id.is_live, "field 'mIsLive'");
    target.mIsLive = finder.castView(view, R.id.is_live, "field 'mIsLive'");
    view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
    target.mRedpack = finder.castView(view, R.id.redpack, "field 'mRedpack'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.image_live_sex, "field 'mImageLiveSex'");
    target.mImageLiveSex = finder.castView(view, R.id.image_live_sex, "field 'mImageLiveSex'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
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
    view = finder.findRequiredView(source, R.id.linear_live, "field 'mLinearLive'");
    target.mLinearLive = finder.castView(view, R.id.linear_live, "field 'mLinearLive'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    // The description string repeats the target's exact field name, here houseTypes without the m
    // prefix. It appears only in failure messages, so a mismatch would point a maintainer at the
    // wrong field.
    view = finder.findRequiredView(source, R.id.house_types, "field 'houseTypes'");
    target.houseTypes = finder.castView(view, R.id.house_types, "field 'houseTypes'");
    // castView takes its return type from the assignment, so mRecBanner comes back as the custom
    // HouseImageCycleView with no cast written here.
    view = finder.findRequiredView(source, R.id.rec_banner, "field 'mRecBanner'");
    target.mRecBanner = finder.castView(view, R.id.rec_banner, "field 'mRecBanner'");
    view = finder.findRequiredView(source, R.id.linearLayout4, "field 'mLinearLayout4'");
    target.mLinearLayout4 = finder.castView(view, R.id.linearLayout4, "field 'mLinearLayout4'");
  }

  /**
   * Drops every view reference that bind stored, so the target no longer holds the view hierarchy.
   * After this, any code that reads these fields on the target sees null.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mAttentionCore = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mHouseName = null;
    target.mTvGuanzhu = null;
    target.mHouseNature = null;
    target.mProjectName = null;
    target.mHouseLiveType = null;
    target.mImageLiveProject = null;
    target.mPoint = null;
    target.mIsLive = null;
    target.mRedpack = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mImageLiveSex = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mShare = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mLeftMoney = null;
    target.mDhHistory = null;
    target.mThree = null;
    target.mLinearLive = null;
    target.mImageLiverecordPlay = null;
    target.houseTypes = null;
    target.mRecBanner = null;
    // Last of the thirty clears. The order mirrors bind one for one, which makes a forgotten field
    // easy to spot.
    target.mLinearLayout4 = null;
  }
}
