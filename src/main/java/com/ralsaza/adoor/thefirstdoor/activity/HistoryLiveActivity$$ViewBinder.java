/*
 * Connects each view field of HistoryLiveActivity to the view with the matching id in the inflated
 * layout, and clears those fields again. bind and unbind cover the same fields. Each lookup
 * fetches the view by id and then casts it to the field's declared type. The quoted text such as
 * "field 'mVideoView'" names the field in the error raised when the lookup or cast fails.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class HistoryLiveActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.HistoryLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the layout, instead of returning
    // null to be found later. castView fails if the view found is not of the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    view = finder.findRequiredView(source, R.id.rank3, "field 'mRank3'");
    target.mRank3 = finder.castView(view, R.id.rank3, "field 'mRank3'");
    view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
    target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
    view = finder.findRequiredView(source, R.id.watch_num, "field 'mWatchNum'");
    target.mWatchNum = finder.castView(view, R.id.watch_num, "field 'mWatchNum'");
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.relativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.gift_con, "field 'mGiftCon'");
    target.mGiftCon = finder.castView(view, R.id.gift_con, "field 'mGiftCon'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.shangyin_num, "field 'mShangyinNum'");
    target.mShangyinNum = finder.castView(view, R.id.shangyin_num, "field 'mShangyinNum'");
    view = finder.findRequiredView(source, R.id.shangyin, "field 'mShangyin'");
    target.mShangyin = finder.castView(view, R.id.shangyin, "field 'mShangyin'");
    view = finder.findRequiredView(source, R.id.progress_name, "field 'mProgressName'");
    target.mProgressName = finder.castView(view, R.id.progress_name, "field 'mProgressName'");
    view = finder.findRequiredView(source, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
    target.mIdHorizontalScrollView = finder.castView(view, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.broker_id, "field 'mBrokerId'");
    target.mBrokerId = finder.castView(view, R.id.broker_id, "field 'mBrokerId'");
    view = finder.findRequiredView(source, R.id.media_controller, "field 'mMediaController'");
    target.mMediaController = finder.castView(view, R.id.media_controller, "field 'mMediaController'");
    view = finder.findRequiredView(source, R.id.icon_finsh, "field 'mIconFinsh'");
    target.mIconFinsh = finder.castView(view, R.id.icon_finsh, "field 'mIconFinsh'");
    view = finder.findRequiredView(source, R.id.icon_share, "field 'mIconShare'");
    target.mIconShare = finder.castView(view, R.id.icon_share, "field 'mIconShare'");
    view = finder.findRequiredView(source, R.id.icon_link, "field 'mIconLink'");
    target.mIconLink = finder.castView(view, R.id.icon_link, "field 'mIconLink'");
    view = finder.findRequiredView(source, R.id.icon_gift, "field 'mIconGift'");
    target.mIconGift = finder.castView(view, R.id.icon_gift, "field 'mIconGift'");
    view = finder.findRequiredView(source, R.id.icon_order, "field 'mIconOrder'");
    target.mIconOrder = finder.castView(view, R.id.icon_order, "field 'mIconOrder'");
    view = finder.findRequiredView(source, R.id.button_board, "field 'mButtonBoard'");
    target.mButtonBoard = finder.castView(view, R.id.button_board, "field 'mButtonBoard'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoView = null;
    target.mIvItemPortrait3 = null;
    target.mRank3 = null;
    target.mInfo3 = null;
    target.mWatchNum = null;
    target.mAttention = null;
    target.mRelativeLayout = null;
    target.mGiftCon = null;
    target.mTextView = null;
    target.mShangyinNum = null;
    target.mShangyin = null;
    target.mProgressName = null;
    target.mIdHorizontalScrollView = null;
    target.mBrokerId = null;
    target.mMediaController = null;
    target.mIconFinsh = null;
    target.mIconShare = null;
    target.mIconLink = null;
    target.mIconGift = null;
    target.mIconOrder = null;
    target.mButtonBoard = null;
  }
}
