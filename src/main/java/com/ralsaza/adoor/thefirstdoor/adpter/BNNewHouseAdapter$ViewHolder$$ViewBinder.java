/*
 * Wires each view field of BNNewHouseAdapter.ViewHolder to the widget with the matching id inside
 * one inflated row, and later clears those fields again. bind walks the ids one at a time:
 * findRequiredView looks the id up under source, and castView converts the found view to the
 * field's declared type before storing it on the target. unbind sets the same fields back to null
 * so the holder stops referencing that row's widgets. bind must run before the adapter reads any
 * holder field, and the ViewHolder constructor starts it through ButterKnife.bind.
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
 * The type parameter lets this binder fill the holder or any subclass of it, because it only
 * writes fields that are declared on ViewHolder.
 */
public class BNNewHouseAdapter$ViewHolder$$ViewBinder<T extends BNNewHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view handed over by ButterKnife.bind. Every id here is required, so a
   * layout missing any one of them makes the lookup fail instead of leaving a field null. The
   * quoted string names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is only a scratch variable that is reused for each lookup. The cast result is what gets
    // kept on the target.
    view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
    target.mImgType = finder.castView(view, R.id.img_type, "field 'mImgType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.project_names, "field 'mProjectNames'");
    target.mProjectNames = finder.castView(view, R.id.project_names, "field 'mProjectNames'");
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
    // image_project is cast to BitmapImageView, so the layout must declare that custom type at
    // this id. A plain ImageView there makes the cast fail.
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.point, "field 'mPoint'");
    target.mPoint = finder.castView(view, R.id.point, "field 'mPoint'");
    view = finder.findRequiredView(source, R.id.is_live, "field 'mIsLive'");
    target.mIsLive = finder.castView(view, R.id.is_live, "field 'mIsLive'");
    // linear_point must be a LinearLayout. The adapter switches this whole group on and off as a
    // unit, apart from status_e.
    view = finder.findRequiredView(source, R.id.linear_point, "field 'mLinearPoint'");
    target.mLinearPoint = finder.castView(view, R.id.linear_point, "field 'mLinearPoint'");
    view = finder.findRequiredView(source, R.id.img_liveing_e, "field 'mImgLiveingE'");
    target.mImgLiveingE = finder.castView(view, R.id.img_liveing_e, "field 'mImgLiveingE'");
    view = finder.findRequiredView(source, R.id.tv_live_e, "field 'mTvLiveE'");
    target.mTvLiveE = finder.castView(view, R.id.tv_live_e, "field 'mTvLiveE'");
    // status_e is cast to AutoLinearLayout, which is a different type from the plain LinearLayout
    // fields around it.
    view = finder.findRequiredView(source, R.id.status_e, "field 'mStatusE'");
    target.mStatusE = finder.castView(view, R.id.status_e, "field 'mStatusE'");
    view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'mTvWatchNum'");
    target.mTvWatchNum = finder.castView(view, R.id.tv_watch_num, "field 'mTvWatchNum'");
    view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
    target.mRedpack = finder.castView(view, R.id.redpack, "field 'mRedpack'");
    // portrait is the second BitmapImageView field. The adapter loads the avatar image into it.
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
    // relave_share must be a RelativeLayout in the row layout, as must three further down.
    view = finder.findRequiredView(source, R.id.relave_share, "field 'mRelaveShare'");
    target.mRelaveShare = finder.castView(view, R.id.relave_share, "field 'mRelaveShare'");
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = finder.castView(view, R.id.imageView14, "field 'mImageView14'");
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
    view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
    target.mLeftMoney = finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
    // dh_history is the only Button field, so the widget at that id has to be a Button or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.encryption, "field 'mEncryption'");
    target.mEncryption = finder.castView(view, R.id.encryption, "field 'mEncryption'");
    // The last lookup binds pay_look to mPaylook. The adapter shows it only for entries whose fee
    // flag is set.
    view = finder.findRequiredView(source, R.id.pay_look, "field 'mPaylook'");
    target.mPaylook = finder.castView(view, R.id.pay_look, "field 'mPaylook'");
  }

  /**
   * Nulls exactly the fields that bind filled. After this, every holder field reads null until
   * bind runs again on a row.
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
    target.mImgLiveingE = null;
    target.mTvLiveE = null;
    target.mStatusE = null;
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
    target.mPaylook = null;
  }
}
