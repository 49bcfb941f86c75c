/*
 * Looks up each view the publish screen needs from the source by resource id and stores it, cast
 * to its declared widget type, in the matching field of the target activity, and unbind later
 * clears those same fields. bind must run before the target reads any of these fields, since until
 * then they hold no views, and after unbind they are null again. Every lookup here is required, so
 * a layout missing any listed id, or holding a widget of another type under one, stops the bind
 * with an error instead of leaving a field null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.SegmentControlView;

/**
 * The type parameter lets one binder fill the fields of this activity or of any subclass of it;
 * because the fields are written directly from this class, they cannot be private in the activity.
 */
public class BNPublishLiveAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.BNPublishLiveAct> implements ButterKnife.ViewBinder<T> {
  /**
   * What source is depends on the finder passed in, for example an activity or a view, and the
   * single local view is reused so that each pair of lines is one lookup followed by one cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to name the field in the error raised when the id is not
    // found, and the same text goes to castView so a type mismatch names the field too.
    view = finder.findRequiredView(source, R.id.textureView, "field 'mTextureView'");
    target.mTextureView = (TextureView) finder.castView(view, R.id.textureView, "field 'mTextureView'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = (FrameLayout) finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = (TextView) finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_publish_zhibo, "field 'mTvPublishZhibo'");
    target.mTvPublishZhibo = (TextView) finder.castView(view, R.id.tv_publish_zhibo, "field 'mTvPublishZhibo'");
    view = finder.findRequiredView(source, R.id.tv_publish_yugao, "field 'mTvPublishYugao'");
    target.mTvPublishYugao = (TextView) finder.castView(view, R.id.tv_publish_yugao, "field 'mTvPublishYugao'");
    view = finder.findRequiredView(source, R.id.tv_time_zhibo, "field 'mTvTimeZhibo'");
    target.mTvTimeZhibo = (TextView) finder.castView(view, R.id.tv_time_zhibo, "field 'mTvTimeZhibo'");
    view = finder.findRequiredView(source, R.id.linear_choose_time, "field 'mLinearChooseTime'");
    target.mLinearChooseTime = (LinearLayout) finder.castView(view, R.id.linear_choose_time, "field 'mLinearChooseTime'");
    view = finder.findRequiredView(source, R.id.linearlayout_time, "field 'mLinearlayoutTime'");
    target.mLinearlayoutTime = (LinearLayout) finder.castView(view, R.id.linearlayout_time, "field 'mLinearlayoutTime'");
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    // No cast is needed here because the field is a plain View, so any widget under this id is
    // accepted.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.segentcontrolview, "field 'mSegentcontrolview'");
    // SegmentControlView is the app's own widget, so the layout must declare that class or a
    // subclass of it at this id or the cast fails.
    target.mSegentcontrolview = (SegmentControlView) finder.castView(view, R.id.segentcontrolview, "field 'mSegentcontrolview'");
    view = finder.findRequiredView(source, R.id.tv_create_house, "field 'mTvCreateHouse'");
    target.mTvCreateHouse = (TextView) finder.castView(view, R.id.tv_create_house, "field 'mTvCreateHouse'");
    view = finder.findRequiredView(source, R.id.wb_share, "field 'mWbShare'");
    target.mWbShare = (ImageView) finder.castView(view, R.id.wb_share, "field 'mWbShare'");
    view = finder.findRequiredView(source, R.id.wx_share, "field 'mWxShare'");
    target.mWxShare = (ImageView) finder.castView(view, R.id.wx_share, "field 'mWxShare'");
    view = finder.findRequiredView(source, R.id.wxp_share, "field 'mWxpShare'");
    target.mWxpShare = (ImageView) finder.castView(view, R.id.wxp_share, "field 'mWxpShare'");
    view = finder.findRequiredView(source, R.id.qq_share, "field 'mQqShare'");
    target.mQqShare = (ImageView) finder.castView(view, R.id.qq_share, "field 'mQqShare'");
    view = finder.findRequiredView(source, R.id.qzone_share, "field 'mQzoneShare'");
    target.mQzoneShare = (ImageView) finder.castView(view, R.id.qzone_share, "field 'mQzoneShare'");
    view = finder.findRequiredView(source, R.id.msg_share, "field 'mMsgeShare'");
    target.mMsgeShare = (ImageView) finder.castView(view, R.id.msg_share, "field 'mMsgeShare'");
    view = finder.findRequiredView(source, R.id.start, "field 'mStart'");
    target.mStart = (TextView) finder.castView(view, R.id.start, "field 'mStart'");
    view = finder.findRequiredView(source, R.id.image_icon_overturn, "field 'mImageIconOverturn'");
    // Both toggles are bound as CheckBox, so the layout must use CheckBox or a subclass at these
    // ids rather than an ImageView.
    target.mImageIconOverturn = (CheckBox) finder.castView(view, R.id.image_icon_overturn, "field 'mImageIconOverturn'");
    view = finder.findRequiredView(source, R.id.image_icon_beauty, "field 'mImageIconBeauty'");
    target.mImageIconBeauty = (CheckBox) finder.castView(view, R.id.image_icon_beauty, "field 'mImageIconBeauty'");
    view = finder.findRequiredView(source, R.id.linear_location, "field 'mLinearLocation'");
    target.mLinearLocation = (LinearLayout) finder.castView(view, R.id.linear_location, "field 'mLinearLocation'");
    // liearn_publish and linear_publish are two distinct ids: the first binds a LinearLayout here
    // and the second a RelativeLayout further down, so a rename must keep them apart.
    view = finder.findRequiredView(source, R.id.liearn_publish, "field 'mLiearnPublish'");
    target.mLiearnPublish = (LinearLayout) finder.castView(view, R.id.liearn_publish, "field 'mLiearnPublish'");
    view = finder.findRequiredView(source, R.id.listview_house, "field 'mListviewHouse'");
    target.mListviewHouse = (ListView) finder.castView(view, R.id.listview_house, "field 'mListviewHouse'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'mImageIcon'");
    target.mImageIcon = (ImageView) finder.castView(view, R.id.image_icon, "field 'mImageIcon'");
    view = finder.findRequiredView(source, R.id.image_change_icon, "field 'mImageChangeIcon'");
    target.mImageChangeIcon = (ImageView) finder.castView(view, R.id.image_change_icon, "field 'mImageChangeIcon'");
    view = finder.findRequiredView(source, R.id.tv_nohouse, "field 'mTvNohouse'");
    target.mTvNohouse = (TextView) finder.castView(view, R.id.tv_nohouse, "field 'mTvNohouse'");
    view = finder.findRequiredView(source, R.id.linear_publish, "field 'mLinearPublish'");
    // Although the id starts with linear, the field and the cast are RelativeLayout, so the layout
    // element must be a RelativeLayout or a subclass for this line to bind.
    target.mLinearPublish = (RelativeLayout) finder.castView(view, R.id.linear_publish, "field 'mLinearPublish'");
    view = finder.findRequiredView(source, R.id.red_bao, "field 'mRedBao'");
    target.mRedBao = (ImageButton) finder.castView(view, R.id.red_bao, "field 'mRedBao'");
    view = finder.findRequiredView(source, R.id.accept, "field 'accept'");
    target.accept = (CheckBox) finder.castView(view, R.id.accept, "field 'accept'");
    view = finder.findRequiredView(source, R.id.pay_play, "field 'payPlay'");
    // Each lookup is independent of the others, so the order of these pairs does not change
    // behavior; unbind lists the fields in the same order to make a missing entry easy to spot.
    target.payPlay = (CheckBox) finder.castView(view, R.id.pay_play, "field 'payPlay'");
    view = finder.findRequiredView(source, R.id.pay_play_et, "field 'payPlayEt'");
    target.payPlayEt = (EditText) finder.castView(view, R.id.pay_play_et, "field 'payPlayEt'");
    view = finder.findRequiredView(source, R.id.pay_play_tv, "field 'payPlayTv'");
    target.payPlayTv = (TextView) finder.castView(view, R.id.pay_play_tv, "field 'payPlayTv'");
  }

  /**
   * Sets every field that bind filled back to null so the activity stops referencing the views; a
   * field added to bind needs a matching line here, or it keeps its old view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTextureView = null;
    target.mMainContent = null;
    target.mCity = null;
    target.mBack = null;
    target.mTvPublishZhibo = null;
    target.mTvPublishYugao = null;
    target.mTvTimeZhibo = null;
    target.mLinearChooseTime = null;
    target.mLinearlayoutTime = null;
    target.mView = null;
    target.mSegentcontrolview = null;
    target.mTvCreateHouse = null;
    target.mWbShare = null;
    target.mWxShare = null;
    target.mWxpShare = null;
    target.mQqShare = null;
    target.mQzoneShare = null;
    target.mMsgeShare = null;
    target.mStart = null;
    target.mImageIconOverturn = null;
    target.mImageIconBeauty = null;
    target.mLinearLocation = null;
    target.mLiearnPublish = null;
    target.mListviewHouse = null;
    target.mImageIcon = null;
    target.mImageChangeIcon = null;
    target.mTvNohouse = null;
    target.mLinearPublish = null;
    target.mRedBao = null;
    target.accept = null;
    target.payPlay = null;
    target.payPlayEt = null;
    target.payPlayTv = null;
  }
}
