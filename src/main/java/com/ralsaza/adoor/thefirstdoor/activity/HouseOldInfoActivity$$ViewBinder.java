/*
 * Binds the detail screen's views to HouseOldInfoActivity through ButterKnife's generated-binder
 * contract. bind looks up 45 views by resource id in a fixed order and assigns each one straight
 * into a field of the target. unbind clears the same 45 fields. Both methods work directly on the
 * target's fields, so those fields must stay visible to this class in the same package. Any field
 * added or removed on the activity has to be added or removed in both methods together.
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
 * T is bounded by HouseOldInfoActivity, so every assignment below is a plain field write with no
 * reflection. That works only while the fields are not private. Renaming a field in the activity
 * requires the same rename here, and renaming an id requires the matching R.id change here too.
 */
public class HouseOldInfoActivity$$ViewBinder<T extends HouseOldInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. Each lookup uses findRequiredView, so an
   * id missing from the inflated layout makes ButterKnife throw at that step, and every field
   * after it is left unassigned. The lookups therefore succeed only if all 45 ids exist in the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each found view is only held long enough to be
    // cast into its field.
    View view;
    // The pattern is to find the view by id and then cast it to the declared type of the field it
    // is assigned to. In the quoted text, "field 'mRImage'" names the field and appears only in
    // the error message if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.attention_core, "field 'mAttentionCore'");
    target.mAttentionCore = finder.castView(view, R.id.attention_core, "field 'mAttentionCore'");
    // castView infers its target type from the assignment, here the RelativeLayout field mRlTitle.
    // If the view under this id were a different widget class, the cast would fail and report this
    // field name.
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
    view = finder.findRequiredView(source, R.id.house_zone, "field 'mHouseZone'");
    target.mHouseZone = finder.castView(view, R.id.house_zone, "field 'mHouseZone'");
    view = finder.findRequiredView(source, R.id.tv_ditu, "field 'mTvDitu'");
    target.mTvDitu = finder.castView(view, R.id.tv_ditu, "field 'mTvDitu'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.tv_more_house, "field 'mTvMoreHouse'");
    target.mTvMoreHouse = finder.castView(view, R.id.tv_more_house, "field 'mTvMoreHouse'");
    view = finder.findRequiredView(source, R.id.house_price, "field 'mHousePrice'");
    target.mHousePrice = finder.castView(view, R.id.house_price, "field 'mHousePrice'");
    view = finder.findRequiredView(source, R.id.house_area, "field 'mHouseArea'");
    target.mHouseArea = finder.castView(view, R.id.house_area, "field 'mHouseArea'");
    view = finder.findRequiredView(source, R.id.house_orient, "field 'mHouseOrient'");
    target.mHouseOrient = finder.castView(view, R.id.house_orient, "field 'mHouseOrient'");
    view = finder.findRequiredView(source, R.id.house_renovation, "field 'mHouseRenovation'");
    target.mHouseRenovation = finder.castView(view, R.id.house_renovation, "field 'mHouseRenovation'");
    view = finder.findRequiredView(source, R.id.image_huxing, "field 'mImageHuxing'");
    target.mImageHuxing = finder.castView(view, R.id.image_huxing, "field 'mImageHuxing'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'mLayoutMore'");
    target.mLayoutMore = finder.castView(view, R.id.layout_more, "field 'mLayoutMore'");
    // The id layout_num holds the text that showview fills with the layout-image count.
    // layout_more, just above, is bound as an ImageView, not a layout.
    view = finder.findRequiredView(source, R.id.layout_num, "field 'mLayoutNum'");
    target.mLayoutNum = finder.castView(view, R.id.layout_num, "field 'mLayoutNum'");
    view = finder.findRequiredView(source, R.id.linear_layout_img, "field 'mLinearLayoutImg'");
    target.mLinearLayoutImg = finder.castView(view, R.id.linear_layout_img, "field 'mLinearLayoutImg'");
    view = finder.findRequiredView(source, R.id.house_note, "field 'mHouseNote'");
    target.mHouseNote = finder.castView(view, R.id.house_note, "field 'mHouseNote'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.house_live_nature, "field 'mHouseLiveNature'");
    target.mHouseLiveNature = finder.castView(view, R.id.house_live_nature, "field 'mHouseLiveNature'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.house_live_type, "field 'mHouseLiveType'");
    target.mHouseLiveType = finder.castView(view, R.id.house_live_type, "field 'mHouseLiveType'");
    view = finder.findRequiredView(source, R.id.house_live_lable, "field 'mHouseLiveLable'");
    target.mHouseLiveLable = finder.castView(view, R.id.house_live_lable, "field 'mHouseLiveLable'");
    view = finder.findRequiredView(source, R.id.tv_live_price, "field 'mTvLivePrice'");
    target.mTvLivePrice = finder.castView(view, R.id.tv_live_price, "field 'mTvLivePrice'");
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
    // Ids and field names are used exactly as they stand. The description string must name the
    // real field, or error messages will point at the wrong member.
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
    // linear_live is the clickable live/replay card. The activity registers its click listener
    // only after bind has assigned this field.
    view = finder.findRequiredView(source, R.id.linear_live, "field 'mLinearLive'");
    target.mLinearLive = finder.castView(view, R.id.linear_live, "field 'mLinearLive'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    // This is the only custom view bound here. Its field type is HouseImageCycleView, so the view
    // under rec_banner must be that class or a subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.rec_banner, "field 'mRecBanner'");
    target.mRecBanner = finder.castView(view, R.id.rec_banner, "field 'mRecBanner'");
  }

  /**
   * Releases the activity's references to each bound view, so the activity no longer reaches the
   * view hierarchy through these fields. After this runs, any code that touches one of these
   * fields without re-binding gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order they were bound, one line per field, so a field
    // added to bind needs its matching line here.
    target.mRImage = null;
    target.mAttentionCore = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mHouseName = null;
    target.mTvGuanzhu = null;
    target.mHouseNature = null;
    target.mHouseZone = null;
    target.mTvDitu = null;
    target.mHouseType = null;
    target.mTvMoreHouse = null;
    target.mHousePrice = null;
    target.mHouseArea = null;
    target.mHouseOrient = null;
    target.mHouseRenovation = null;
    target.mImageHuxing = null;
    target.mLayoutMore = null;
    target.mLayoutNum = null;
    target.mLinearLayoutImg = null;
    target.mHouseNote = null;
    target.mProjectName = null;
    target.mHouseLiveNature = null;
    target.mTvAddress = null;
    target.mHouseLiveType = null;
    target.mHouseLiveLable = null;
    target.mTvLivePrice = null;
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
    target.mRecBanner = null;
  }
}
