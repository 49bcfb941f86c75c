/*
 * Connects PlayViewFragment's view fields to the views in its inflated layout through ButterKnife,
 * and later clears them again. ButterKnife calls bind with a Finder and a source object. bind
 * looks up each required id in that source, checks the view's type with castView, and stores it in
 * the matching non-private field of the target. unbind sets every one of those fields back to
 * null. The binder keeps no state of its own, since everything lives in the target's fields, so
 * bind must run before the fragment reads them and unbind only after it stops.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.view.View;
import android.widget.Button;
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
import com.ralsaza.adoor.thefirstdoor.live.animation.HeartLayout;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter T lets one binder serve PlayViewFragment or any subclass, because every field
 * written below is reached through the PlayViewFragment type. The class has no fields, so one
 * instance can bind several targets in turn.
 */
public class PlayViewFragment$$ViewBinder<T extends PlayViewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's fields one id at a time, from top to bottom, and nothing is undone on
   * failure. findRequiredView and castView throw at the first missing id or mismatched type.
   * Fields assigned before the failing line keep their new views, and every later field keeps
   * whatever it held before. No listeners are registered here; the method only assigns fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines overwrites it before the
    // cast, so its value only matters between those two calls.
    View view;
    // findRequiredView searches source for the id and throws if nothing is found, using the quoted
    // text to name the field in the message. For example, a layout without R.id.heart_layout fails
    // right here with a message naming field 'mHeartLayout'. No other field is touched, because
    // this is the first lookup.
    view = finder.findRequiredView(source, R.id.heart_layout, "field 'mHeartLayout'");
    // castView returns the view as the field's declared type, which is inferred from the
    // assignment. It throws with the same field text if the view is of an incompatible class; the
    // id is passed only so the message can name it.
    target.mHeartLayout = finder.castView(view, R.id.heart_layout, "field 'mHeartLayout'");
    view = finder.findRequiredView(source, R.id.ll_gift_show, "field 'mLlGiftShow'");
    target.mLlGiftShow = finder.castView(view, R.id.ll_gift_show, "field 'mLlGiftShow'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    // Suppose R.id.rank3 holds a view whose class does not fit mRank3. Then castView on the next
    // line throws: mHeartLayout, mLlGiftShow and mIvItemPortrait3 stay assigned from the lines
    // above, and every field from mRank3 down is left unchanged.
    view = finder.findRequiredView(source, R.id.rank3, "field 'mRank3'");
    target.mRank3 = finder.castView(view, R.id.rank3, "field 'mRank3'");
    // The quoted description follows the field name, not the id. red_point, and later autolin,
    // iconLife and similar fields, have no m prefix, and their strings match that exactly.
    view = finder.findRequiredView(source, R.id.red_point, "field 'red_point'");
    target.red_point = finder.castView(view, R.id.red_point, "field 'red_point'");
    view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
    target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
    view = finder.findRequiredView(source, R.id.broker_name_tv, "field 'mBrokerNameTv'");
    target.mBrokerNameTv = finder.castView(view, R.id.broker_name_tv, "field 'mBrokerNameTv'");
    view = finder.findRequiredView(source, R.id.watch_num, "field 'mWatchNum'");
    target.mWatchNum = finder.castView(view, R.id.watch_num, "field 'mWatchNum'");
    view = finder.findRequiredView(source, R.id.broker_lin, "field 'mBrokerLin'");
    target.mBrokerLin = finder.castView(view, R.id.broker_lin, "field 'mBrokerLin'");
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
    view = finder.findRequiredView(source, R.id.progress_name_rl, "field 'mProgressNameRl'");
    target.mProgressNameRl = finder.castView(view, R.id.progress_name_rl, "field 'mProgressNameRl'");
    view = finder.findRequiredView(source, R.id.close_live_btn, "field 'mCloseLiveBtn'");
    target.mCloseLiveBtn = finder.castView(view, R.id.close_live_btn, "field 'mCloseLiveBtn'");
    // The id and the field use different naming styles. Only the R.id constant decides which view
    // is found; the field name only decides where it is stored.
    view = finder.findRequiredView(source, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
    target.mIdHorizontalScrollView = finder.castView(view, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.broker_id, "field 'mBrokerId'");
    target.mBrokerId = finder.castView(view, R.id.broker_id, "field 'mBrokerId'");
    view = finder.findRequiredView(source, R.id.live_chatlist, "field 'mLiveChatlist'");
    target.mLiveChatlist = finder.castView(view, R.id.live_chatlist, "field 'mLiveChatlist'");
    // Here the field mGiftTran is filled from the id gift_tran_ll. Renaming either side means
    // keeping the id, the cast argument and the description in step on both lines.
    view = finder.findRequiredView(source, R.id.gift_tran_ll, "field 'mGiftTran'");
    target.mGiftTran = finder.castView(view, R.id.gift_tran_ll, "field 'mGiftTran'");
    view = finder.findRequiredView(source, R.id.icon_input, "field 'mIconInput'");
    target.mIconInput = finder.castView(view, R.id.icon_input, "field 'mIconInput'");
    view = finder.findRequiredView(source, R.id.icon_finsh, "field 'mIconFinsh'");
    target.mIconFinsh = finder.castView(view, R.id.icon_finsh, "field 'mIconFinsh'");
    view = finder.findRequiredView(source, R.id.icon_share, "field 'mIconShare'");
    target.mIconShare = finder.castView(view, R.id.icon_share, "field 'mIconShare'");
    view = finder.findRequiredView(source, R.id.icon_order, "field 'mIconOrder'");
    target.mIconOrder = finder.castView(view, R.id.icon_order, "field 'mIconOrder'");
    view = finder.findRequiredView(source, R.id.button_board, "field 'mButtonBoard'");
    target.mButtonBoard = finder.castView(view, R.id.button_board, "field 'mButtonBoard'");
    view = finder.findRequiredView(source, R.id.new_message, "field 'mNewMessage'");
    target.mNewMessage = finder.castView(view, R.id.new_message, "field 'mNewMessage'");
    // mEtContent and mBtnPush are plain field assignments; bind attaches no text watcher or click
    // listener to them.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.btn_push, "field 'mBtnPush'");
    target.mBtnPush = finder.castView(view, R.id.btn_push, "field 'mBtnPush'");
    view = finder.findRequiredView(source, R.id.input_board, "field 'mInputBoard'");
    target.mInputBoard = finder.castView(view, R.id.input_board, "field 'mInputBoard'");
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.prompt, "field 'mPrompt'");
    target.mPrompt = finder.castView(view, R.id.prompt, "field 'mPrompt'");
    view = finder.findRequiredView(source, R.id.prompt_busy, "field 'mPromptBusy'");
    target.mPromptBusy = finder.castView(view, R.id.prompt_busy, "field 'mPromptBusy'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.guanggao, "field 'mGuanggao'");
    target.mGuanggao = finder.castView(view, R.id.guanggao, "field 'mGuanggao'");
    view = finder.findRequiredView(source, R.id.red_bao, "field 'mRedBao'");
    target.mRedBao = finder.castView(view, R.id.red_bao, "field 'mRedBao'");
    view = finder.findRequiredView(source, R.id.icon_link, "field 'mIconLink'");
    target.mIconLink = finder.castView(view, R.id.icon_link, "field 'mIconLink'");
    view = finder.findRequiredView(source, R.id.icon_gift, "field 'mIconGift'");
    target.mIconGift = finder.castView(view, R.id.icon_gift, "field 'mIconGift'");
    view = finder.findRequiredView(source, R.id.img_chang, "field 'mImgChang'");
    target.mImgChang = finder.castView(view, R.id.img_chang, "field 'mImgChang'");
    view = finder.findRequiredView(source, R.id.hiht_tv, "field 'mHihtTv'");
    target.mHihtTv = finder.castView(view, R.id.hiht_tv, "field 'mHihtTv'");
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'mLoadingLl'");
    target.mLoadingLl = finder.castView(view, R.id.loading_ll, "field 'mLoadingLl'");
    view = finder.findRequiredView(source, R.id.left_arrow, "field 'mLeftArrow'");
    target.mLeftArrow = finder.castView(view, R.id.left_arrow, "field 'mLeftArrow'");
    // This block and the block with ids ending in 1 bind two largely parallel sets of views
    // (portrait, rank, info, link name, link sex and so on). Each id is a separate layout entry,
    // so both sets must be present for bind to finish.
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.link_name, "field 'mLinkName'");
    target.mLinkName = finder.castView(view, R.id.link_name, "field 'mLinkName'");
    view = finder.findRequiredView(source, R.id.link_sex, "field 'mLinkSex'");
    target.mLinkSex = finder.castView(view, R.id.link_sex, "field 'mLinkSex'");
    view = finder.findRequiredView(source, R.id.link_await, "field 'mLinkAwait'");
    target.mLinkAwait = finder.castView(view, R.id.link_await, "field 'mLinkAwait'");
    view = finder.findRequiredView(source, R.id.close_line_out, "field 'mCloseLineOut'");
    target.mCloseLineOut = finder.castView(view, R.id.close_line_out, "field 'mCloseLineOut'");
    view = finder.findRequiredView(source, R.id.overturn_camera, "field 'mOverturnCamera'");
    target.mOverturnCamera = finder.castView(view, R.id.overturn_camera, "field 'mOverturnCamera'");
    view = finder.findRequiredView(source, R.id.close_line_in, "field 'mCloseLineIn'");
    target.mCloseLineIn = finder.castView(view, R.id.close_line_in, "field 'mCloseLineIn'");
    view = finder.findRequiredView(source, R.id.child_show, "field 'mChildShow'");
    target.mChildShow = finder.castView(view, R.id.child_show, "field 'mChildShow'");
    view = finder.findRequiredView(source, R.id.child_show_look, "field 'mChildShowLook'");
    target.mChildShowLook = finder.castView(view, R.id.child_show_look, "field 'mChildShowLook'");
    view = finder.findRequiredView(source, R.id.content_linkawait, "field 'mContentLinkawait'");
    target.mContentLinkawait = finder.castView(view, R.id.content_linkawait, "field 'mContentLinkawait'");
    view = finder.findRequiredView(source, R.id.answer2, "field 'mAnswer2'");
    target.mAnswer2 = finder.castView(view, R.id.answer2, "field 'mAnswer2'");
    view = finder.findRequiredView(source, R.id.hangup2, "field 'mHangup2'");
    target.mHangup2 = finder.castView(view, R.id.hangup2, "field 'mHangup2'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait1, "field 'mIvItemPortrait1'");
    target.mIvItemPortrait1 = finder.castView(view, R.id.ivItemPortrait1, "field 'mIvItemPortrait1'");
    view = finder.findRequiredView(source, R.id.rank1, "field 'mRank1'");
    target.mRank1 = finder.castView(view, R.id.rank1, "field 'mRank1'");
    view = finder.findRequiredView(source, R.id.info1, "field 'mInfo1'");
    target.mInfo1 = finder.castView(view, R.id.info1, "field 'mInfo1'");
    view = finder.findRequiredView(source, R.id.link_name1, "field 'mLinkName1'");
    target.mLinkName1 = finder.castView(view, R.id.link_name1, "field 'mLinkName1'");
    view = finder.findRequiredView(source, R.id.link_sex1, "field 'mLinkSex1'");
    target.mLinkSex1 = finder.castView(view, R.id.link_sex1, "field 'mLinkSex1'");
    view = finder.findRequiredView(source, R.id.content_linkawait1, "field 'mContentLinkawait1'");
    target.mContentLinkawait1 = finder.castView(view, R.id.content_linkawait1, "field 'mContentLinkawait1'");
    view = finder.findRequiredView(source, R.id.answer1, "field 'mAnswer1'");
    target.mAnswer1 = finder.castView(view, R.id.answer1, "field 'mAnswer1'");
    view = finder.findRequiredView(source, R.id.hangup1, "field 'mHangup1'");
    target.mHangup1 = finder.castView(view, R.id.hangup1, "field 'mHangup1'");
    view = finder.findRequiredView(source, R.id.link_await1, "field 'mLinkAwait1'");
    target.mLinkAwait1 = finder.castView(view, R.id.link_await1, "field 'mLinkAwait1'");
    // close_line_in2 and child_show2 come after the suffix-1 block. Like every lookup here they
    // are required, so a layout lacking them cannot be bound by this class.
    view = finder.findRequiredView(source, R.id.close_line_in2, "field 'mCloseLineIn2'");
    target.mCloseLineIn2 = finder.castView(view, R.id.close_line_in2, "field 'mCloseLineIn2'");
    view = finder.findRequiredView(source, R.id.child_show2, "field 'mChildShow2'");
    target.mChildShow2 = finder.castView(view, R.id.child_show2, "field 'mChildShow2'");
    // mBackgroundView takes the found view directly, with no castView call. Its field type
    // therefore accepts any View and no type check is made, but the lookup still throws if
    // background_view is missing.
    view = finder.findRequiredView(source, R.id.background_view, "field 'mBackgroundView'");
    target.mBackgroundView = view;
    view = finder.findRequiredView(source, R.id.framLayout, "field 'mFramLayout'");
    target.mFramLayout = finder.castView(view, R.id.framLayout, "field 'mFramLayout'");
    view = finder.findRequiredView(source, R.id.message_heard, "field 'mMessageHeard'");
    target.mMessageHeard = finder.castView(view, R.id.message_heard, "field 'mMessageHeard'");
    view = finder.findRequiredView(source, R.id.dengji, "field 'mDengji'");
    target.mDengji = finder.castView(view, R.id.dengji, "field 'mDengji'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'mMessageContent'");
    target.mMessageContent = finder.castView(view, R.id.message_content, "field 'mMessageContent'");
    view = finder.findRequiredView(source, R.id.come_liveroom, "field 'mComeLiveroom'");
    target.mComeLiveroom = finder.castView(view, R.id.come_liveroom, "field 'mComeLiveroom'");
    view = finder.findRequiredView(source, R.id.autolin, "field 'autolin'");
    // autolin's field type must be compatible with whatever view the layout declares at
    // R.id.autolin. A mismatch shows up as the castView exception on this line at run time, not at
    // compile time.
    target.autolin = finder.castView(view, R.id.autolin, "field 'autolin'");
    view = finder.findRequiredView(source, R.id.icon_life, "field 'iconLife'");
    target.iconLife = finder.castView(view, R.id.icon_life, "field 'iconLife'");
    view = finder.findRequiredView(source, R.id.resurgence_num, "field 'resurgenceNum'");
    target.resurgenceNum = finder.castView(view, R.id.resurgence_num, "field 'resurgenceNum'");
    view = finder.findRequiredView(source, R.id.resurgence, "field 'resurgence'");
    target.resurgence = finder.castView(view, R.id.resurgence, "field 'resurgence'");
    view = finder.findRequiredView(source, R.id.x_icon, "field 'xIcon'");
    target.xIcon = finder.castView(view, R.id.x_icon, "field 'xIcon'");
    view = finder.findRequiredView(source, R.id.rl_ii, "field 'rlIi'");
    target.rlIi = finder.castView(view, R.id.rl_ii, "field 'rlIi'");
    view = finder.findRequiredView(source, R.id.answercode, "field 'answercode'");
    target.answercode = finder.castView(view, R.id.answercode, "field 'answercode'");
    // Lookups depend only on ids, so these views may sit anywhere under source. The order of the
    // lines only affects which error is reported first when several ids are missing or mistyped.
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.broker_busy_image, "field 'mBrokerBusyImage'");
    target.mBrokerBusyImage = finder.castView(view, R.id.broker_busy_image, "field 'mBrokerBusyImage'");
    // This is the last lookup; reaching the end of the method means every required id was found
    // with a compatible type.
    view = finder.findRequiredView(source, R.id.broker_busy_hint, "field 'mBrokerBusyHint'");
    target.mBrokerBusyHint = finder.castView(view, R.id.broker_busy_hint, "field 'mBrokerBusyHint'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment stops referencing
   * the views once its layout is released. It does not touch the views themselves and needs no
   * Finder. Calling it on a target that was never bound, or calling it twice, just writes null
   * again. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    // After this runs, any read of these fields in the fragment sees null until bind is called
    // again.
    target.mHeartLayout = null;
    target.mLlGiftShow = null;
    target.mIvItemPortrait3 = null;
    target.mRank3 = null;
    target.red_point = null;
    target.mInfo3 = null;
    target.mBrokerNameTv = null;
    target.mWatchNum = null;
    target.mBrokerLin = null;
    target.mAttention = null;
    target.mRelativeLayout = null;
    target.mGiftCon = null;
    target.mTextView = null;
    target.mShangyinNum = null;
    target.mShangyin = null;
    target.mProgressName = null;
    target.mProgressNameRl = null;
    target.mCloseLiveBtn = null;
    target.mIdHorizontalScrollView = null;
    target.mBrokerId = null;
    target.mLiveChatlist = null;
    target.mGiftTran = null;
    target.mIconInput = null;
    target.mIconFinsh = null;
    target.mIconShare = null;
    target.mIconOrder = null;
    target.mButtonBoard = null;
    target.mNewMessage = null;
    target.mEtContent = null;
    target.mBtnPush = null;
    target.mInputBoard = null;
    target.mBackground = null;
    target.mPrompt = null;
    target.mPromptBusy = null;
    target.mMainContent = null;
    target.mGuanggao = null;
    target.mRedBao = null;
    target.mIconLink = null;
    target.mIconGift = null;
    target.mImgChang = null;
    target.mHihtTv = null;
    target.mLoadingLl = null;
    target.mLeftArrow = null;
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mInfo = null;
    target.mLinkName = null;
    target.mLinkSex = null;
    target.mLinkAwait = null;
    target.mCloseLineOut = null;
    target.mOverturnCamera = null;
    target.mCloseLineIn = null;
    target.mChildShow = null;
    target.mChildShowLook = null;
    target.mContentLinkawait = null;
    target.mAnswer2 = null;
    target.mHangup2 = null;
    target.mIvItemPortrait1 = null;
    target.mRank1 = null;
    target.mInfo1 = null;
    target.mLinkName1 = null;
    target.mLinkSex1 = null;
    target.mContentLinkawait1 = null;
    target.mAnswer1 = null;
    target.mHangup1 = null;
    target.mLinkAwait1 = null;
    target.mCloseLineIn2 = null;
    target.mChildShow2 = null;
    // mBackgroundView is cleared like the others, even though bind assigned it without a cast.
    target.mBackgroundView = null;
    target.mFramLayout = null;
    target.mMessageHeard = null;
    target.mDengji = null;
    target.mName = null;
    target.mMessageContent = null;
    target.mComeLiveroom = null;
    target.autolin = null;
    target.iconLife = null;
    target.resurgenceNum = null;
    target.resurgence = null;
    target.xIcon = null;
    target.rlIi = null;
    target.answercode = null;
    target.mCoordinatorLayout = null;
    target.mBrokerBusyImage = null;
    // The final clear matches the final lookup in bind, keeping the two lists in one-to-one
    // correspondence.
    target.mBrokerBusyHint = null;
  }
}
