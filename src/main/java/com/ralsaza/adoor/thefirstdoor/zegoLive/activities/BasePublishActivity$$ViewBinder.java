/*
 * Connects a BasePublishActivity target to the views of its layout. bind looks up 88 resource ids
 * in source through the supplied Finder, casts each view to the type of the matching target field
 * and stores it; unbind sets those same 88 fields back to null. The only behaviour attached here
 * is a click handler on the icon_finsh view that calls target.close(). The fields are state shared
 * with the target, so they hold views only between a completed bind and the next unbind. Every
 * lookup is required, so the layout must contain all of the ids or bind throws.
 */
package com.ralsaza.adoor.thefirstdoor.zegoLive.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The binder is typed on T, so it also serves subclasses of BasePublishActivity. Every field it
 * writes must be reachable from this package, which means none can be private on
 * BasePublishActivity or its parents.
 */
public class BasePublishActivity$$ViewBinder<T extends BasePublishActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the Finder searches, and the Finder decides how an id is resolved against
     * it. Lookups run top to bottom. If one id is absent, the exception leaves all earlier fields
     * set and all later ones untouched, and the click listener below is attached only if every
     * lookup before it succeeded.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. It holds the raw View only between
        // findRequiredView and castView, and after the icon_finsh lookup it is the view the click
        // listener is set on.
        View view;
        // findRequiredView throws instead of returning null when the id is missing. The quoted
        // text names the field only for that error message, so it has no effect on a successful
        // lookup.
        view = finder.findRequiredView(source, R.id.mjpegview1, "field 'mMjpegview1'");
        // castView's result type is inferred from the field being assigned, so the runtime cast
        // checks the layout's widget against the field's declared class. A mismatch, for example a
        // plain View where the field expects a subclass, throws rather than storing the view.
        target.mMjpegview1 = finder.castView(view, R.id.mjpegview1, "field 'mMjpegview1'");
        // vl_big_view and vl_big_view_extern are distinct ids going into distinct fields, and both
        // are required, so the layout must define each of them.
        view = finder.findRequiredView(source, R.id.vl_big_view, "field 'mVlBigView'");
        target.mVlBigView = finder.castView(view, R.id.vl_big_view, "field 'mVlBigView'");
        view = finder.findRequiredView(source, R.id.vl_big_view_extern, "field 'mVlBigViewExtern'");
        target.mVlBigViewExtern = finder.castView(view, R.id.vl_big_view_extern, "field 'mVlBigViewExtern'");
        view = finder.findRequiredView(source, R.id.rlytVideoGroup, "field 'mRlytVideoGroup'");
        target.mRlytVideoGroup = finder.castView(view, R.id.rlytVideoGroup, "field 'mRlytVideoGroup'");
        view = finder.findRequiredView(source, R.id.ll_viewlist, "field 'mLlViewlist'");
        target.mLlViewlist = finder.castView(view, R.id.ll_viewlist, "field 'mLlViewlist'");
        view = finder.findRequiredView(source, R.id.prompt_busy, "field 'mPromptBusy'");
        target.mPromptBusy = finder.castView(view, R.id.prompt_busy, "field 'mPromptBusy'");
        view = finder.findRequiredView(source, R.id.watch_num, "field 'mWatchNum'");
        target.mWatchNum = finder.castView(view, R.id.watch_num, "field 'mWatchNum'");
        view = finder.findRequiredView(source, R.id.relativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.relativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.shangyin_num, "field 'mShangyinNum'");
        target.mShangyinNum = finder.castView(view, R.id.shangyin_num, "field 'mShangyinNum'");
        view = finder.findRequiredView(source, R.id.shangyin, "field 'mShangyin'");
        target.mShangyin = finder.castView(view, R.id.shangyin, "field 'mShangyin'");
        view = finder.findRequiredView(source, R.id.broker_id, "field 'mBrokerId'");
        target.mBrokerId = finder.castView(view, R.id.broker_id, "field 'mBrokerId'");
        view = finder.findRequiredView(source, R.id.red_bao, "field 'mRedBao'");
        target.mRedBao = finder.castView(view, R.id.red_bao, "field 'mRedBao'");
        view = finder.findRequiredView(source, R.id.close_live_btn, "field 'mCloseLiveBtn'");
        target.mCloseLiveBtn = finder.castView(view, R.id.close_live_btn, "field 'mCloseLiveBtn'");
        view = finder.findRequiredView(source, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
        target.mIdHorizontalScrollView = finder.castView(view, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
        view = finder.findRequiredView(source, R.id.live_chatlist, "field 'mLiveChatlist'");
        target.mLiveChatlist = finder.castView(view, R.id.live_chatlist, "field 'mLiveChatlist'");
        view = finder.findRequiredView(source, R.id.message_heard, "field 'mMessageHeard'");
        target.mMessageHeard = finder.castView(view, R.id.message_heard, "field 'mMessageHeard'");
        view = finder.findRequiredView(source, R.id.dengji, "field 'mDengji'");
        target.mDengji = finder.castView(view, R.id.dengji, "field 'mDengji'");
        view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
        target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.message_content, "field 'mMessageContent'");
        target.mMessageContent = finder.castView(view, R.id.message_content, "field 'mMessageContent'");
        view = finder.findRequiredView(source, R.id.come_liveroom, "field 'mComeLiveroom'");
        target.mComeLiveroom = finder.castView(view, R.id.come_liveroom, "field 'mComeLiveroom'");
        view = finder.findRequiredView(source, R.id.autolin, "field 'mAutolin'");
        target.mAutolin = finder.castView(view, R.id.autolin, "field 'mAutolin'");
        view = finder.findRequiredView(source, R.id.gift_con, "field 'mGiftCon'");
        target.mGiftCon = finder.castView(view, R.id.gift_con, "field 'mGiftCon'");
        view = finder.findRequiredView(source, R.id.gift_tran_ll, "field 'mGiftTranLl'");
        target.mGiftTranLl = finder.castView(view, R.id.gift_tran_ll, "field 'mGiftTranLl'");
        // The portrait, rank, info, link_name, link_sex, content_linkawait, answer and hangup
        // views come in two parallel sets: this one with the 2 suffix and the later one without
        // it. Each field must match its own id. Swapping a suffix would bind the wrong view
        // without any error, as long as the two views share a type.
        view = finder.findRequiredView(source, R.id.ivItemPortrait2, "field 'mIvItemPortrait2'");
        target.mIvItemPortrait2 = finder.castView(view, R.id.ivItemPortrait2, "field 'mIvItemPortrait2'");
        view = finder.findRequiredView(source, R.id.rank2, "field 'mRank2'");
        target.mRank2 = finder.castView(view, R.id.rank2, "field 'mRank2'");
        view = finder.findRequiredView(source, R.id.info2, "field 'mInfo2'");
        target.mInfo2 = finder.castView(view, R.id.info2, "field 'mInfo2'");
        view = finder.findRequiredView(source, R.id.link_name2, "field 'mLinkName2'");
        target.mLinkName2 = finder.castView(view, R.id.link_name2, "field 'mLinkName2'");
        view = finder.findRequiredView(source, R.id.link_sex2, "field 'mLinkSex2'");
        target.mLinkSex2 = finder.castView(view, R.id.link_sex2, "field 'mLinkSex2'");
        view = finder.findRequiredView(source, R.id.content_linkawait2, "field 'mContentLinkawait2'");
        target.mContentLinkawait2 = finder.castView(view, R.id.content_linkawait2, "field 'mContentLinkawait2'");
        view = finder.findRequiredView(source, R.id.answer2, "field 'mAnswer2'");
        target.mAnswer2 = finder.castView(view, R.id.answer2, "field 'mAnswer2'");
        view = finder.findRequiredView(source, R.id.hangup2, "field 'mHangup2'");
        target.mHangup2 = finder.castView(view, R.id.hangup2, "field 'mHangup2'");
        // link_await is looked up here, between the two parallel sets, while link_await2 comes
        // after the unsuffixed set. The order only affects which missing id is reported first, not
        // which field receives which view.
        view = finder.findRequiredView(source, R.id.link_await, "field 'mLinkAwait'");
        target.mLinkAwait = finder.castView(view, R.id.link_await, "field 'mLinkAwait'");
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
        view = finder.findRequiredView(source, R.id.content_linkawait, "field 'mContentLinkawait'");
        target.mContentLinkawait = finder.castView(view, R.id.content_linkawait, "field 'mContentLinkawait'");
        view = finder.findRequiredView(source, R.id.answer, "field 'mAnswer'");
        target.mAnswer = finder.castView(view, R.id.answer, "field 'mAnswer'");
        view = finder.findRequiredView(source, R.id.hangup, "field 'mHangup'");
        target.mHangup = finder.castView(view, R.id.hangup, "field 'mHangup'");
        view = finder.findRequiredView(source, R.id.link_await2, "field 'mLinkAwait2'");
        target.mLinkAwait2 = finder.castView(view, R.id.link_await2, "field 'mLinkAwait2'");
        // close_line_in and child_show come in numbered pairs 1 and 2, and each id goes to the
        // field with the same number.
        view = finder.findRequiredView(source, R.id.close_line_in1, "field 'mCloseLineIn1'");
        target.mCloseLineIn1 = finder.castView(view, R.id.close_line_in1, "field 'mCloseLineIn1'");
        view = finder.findRequiredView(source, R.id.child_show1, "field 'mChildShow1'");
        target.mChildShow1 = finder.castView(view, R.id.child_show1, "field 'mChildShow1'");
        view = finder.findRequiredView(source, R.id.close_line_in2, "field 'mCloseLineIn2'");
        target.mCloseLineIn2 = finder.castView(view, R.id.close_line_in2, "field 'mCloseLineIn2'");
        view = finder.findRequiredView(source, R.id.child_show2, "field 'mChildShow2'");
        target.mChildShow2 = finder.castView(view, R.id.child_show2, "field 'mChildShow2'");
        view = finder.findRequiredView(source, R.id.video_collect, "field 'mVideoCollect'");
        target.mVideoCollect = finder.castView(view, R.id.video_collect, "field 'mVideoCollect'");
        view = finder.findRequiredView(source, R.id.icon_start_record, "field 'mIconStartRecord'");
        target.mIconStartRecord = finder.castView(view, R.id.icon_start_record, "field 'mIconStartRecord'");
        view = finder.findRequiredView(source, R.id.icon_stop_record, "field 'mIconStopRecord'");
        target.mIconStopRecord = finder.castView(view, R.id.icon_stop_record, "field 'mIconStopRecord'");
        // The id is timer but the field is mChronometerTimer. Nothing links them by name, so
        // renaming either side means editing this pair of lines and the matching null assignment
        // in unbind.
        view = finder.findRequiredView(source, R.id.timer, "field 'mChronometerTimer'");
        target.mChronometerTimer = finder.castView(view, R.id.timer, "field 'mChronometerTimer'");
        view = finder.findRequiredView(source, R.id.record_tishi, "field 'mRecordTishi'");
        target.mRecordTishi = finder.castView(view, R.id.record_tishi, "field 'mRecordTishi'");
        view = finder.findRequiredView(source, R.id.video_rubbish, "field 'mVideoRubbish'");
        target.mVideoRubbish = finder.castView(view, R.id.video_rubbish, "field 'mVideoRubbish'");
        view = finder.findRequiredView(source, R.id.video_save, "field 'mVideoSave'");
        target.mVideoSave = finder.castView(view, R.id.video_save, "field 'mVideoSave'");
        view = finder.findRequiredView(source, R.id.icon_input, "field 'mIconInput'");
        target.mIconInput = finder.castView(view, R.id.icon_input, "field 'mIconInput'");
        view = finder.findRequiredView(source, R.id.icon_invite, "field 'mIconInvite'");
        target.mIconInvite = finder.castView(view, R.id.icon_invite, "field 'mIconInvite'");
        view = finder.findRequiredView(source, R.id.icon_record, "field 'mIconRecord'");
        target.mIconRecord = finder.castView(view, R.id.icon_record, "field 'mIconRecord'");
        view = finder.findRequiredView(source, R.id.icon_beauty, "field 'mIconBeauty'");
        target.mIconBeauty = finder.castView(view, R.id.icon_beauty, "field 'mIconBeauty'");
        view = finder.findRequiredView(source, R.id.icon_overturn, "field 'mIconOverturn'");
        target.mIconOverturn = finder.castView(view, R.id.icon_overturn, "field 'mIconOverturn'");
        view = finder.findRequiredView(source, R.id.live_up, "field 'mLiveUp'");
        target.mLiveUp = finder.castView(view, R.id.live_up, "field 'mLiveUp'");
        view = finder.findRequiredView(source, R.id.button_board, "field 'mButtonBoard'");
        target.mButtonBoard = finder.castView(view, R.id.button_board, "field 'mButtonBoard'");
        // The description names both the field and the method close because this one view serves
        // both. It is stored in mIconFinsh and also gets the click listener, so a missing
        // icon_finsh id fails both bindings at once.
        view = finder.findRequiredView(source, R.id.icon_finsh, "field 'mIconFinsh' and method 'close'");
        target.mIconFinsh = finder.castView(view, R.id.icon_finsh, "field 'mIconFinsh'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread pass, so a rapid double tap reaches close() once. The lock is shared by all
        // such listeners, so a tap on another debounced view in that window is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // target is final so the anonymous listener can capture it. The listener calls
                // close() on that same target on every accepted click and ignores p0, the clicked
                // view.
                target.close();
            }
        });
        // Binding resumes after the listener with the remaining 26 views. These run only if the
        // icon_finsh lookup and cast did not throw.
        view = finder.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
        target.mRedPoint = finder.castView(view, R.id.red_point, "field 'mRedPoint'");
        view = finder.findRequiredView(source, R.id.framLayout, "field 'mFramLayout'");
        target.mFramLayout = finder.castView(view, R.id.framLayout, "field 'mFramLayout'");
        view = finder.findRequiredView(source, R.id.icon_share, "field 'mIconShare'");
        target.mIconShare = finder.castView(view, R.id.icon_share, "field 'mIconShare'");
        view = finder.findRequiredView(source, R.id.new_message, "field 'mNewMessage'");
        target.mNewMessage = finder.castView(view, R.id.new_message, "field 'mNewMessage'");
        // Only icon_finsh receives a listener in this binder. Views such as et_content and
        // btn_push are stored without one, so any click or input handling for them has to be set
        // up by the target after bind.
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.btn_push, "field 'mBtnPush'");
        target.mBtnPush = finder.castView(view, R.id.btn_push, "field 'mBtnPush'");
        view = finder.findRequiredView(source, R.id.input_board, "field 'mInputBoard'");
        target.mInputBoard = finder.castView(view, R.id.input_board, "field 'mInputBoard'");
        view = finder.findRequiredView(source, R.id.heart_layout, "field 'mHeartLayout'");
        target.mHeartLayout = finder.castView(view, R.id.heart_layout, "field 'mHeartLayout'");
        view = finder.findRequiredView(source, R.id.camera_b, "field 'mCameraB'");
        target.mCameraB = finder.castView(view, R.id.camera_b, "field 'mCameraB'");
        view = finder.findRequiredView(source, R.id.camera_d, "field 'mCameraD'");
        target.mCameraD = finder.castView(view, R.id.camera_d, "field 'mCameraD'");
        view = finder.findRequiredView(source, R.id.camera_tv, "field 'mCameraTv'");
        target.mCameraTv = finder.castView(view, R.id.camera_tv, "field 'mCameraTv'");
        view = finder.findRequiredView(source, R.id.camera_w, "field 'mCameraW'");
        target.mCameraW = finder.castView(view, R.id.camera_w, "field 'mCameraW'");
        view = finder.findRequiredView(source, R.id.camera_change, "field 'mCameraChange'");
        target.mCameraChange = finder.castView(view, R.id.camera_change, "field 'mCameraChange'");
        view = finder.findRequiredView(source, R.id.link_tv, "field 'mLinkTv'");
        target.mLinkTv = finder.castView(view, R.id.link_tv, "field 'mLinkTv'");
        view = finder.findRequiredView(source, R.id.external_equipment, "field 'mExternalEquipment'");
        target.mExternalEquipment = finder.castView(view, R.id.external_equipment, "field 'mExternalEquipment'");
        view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
        target.mBackground = finder.castView(view, R.id.background, "field 'mBackground'");
        view = finder.findRequiredView(source, R.id.ll_gift_show, "field 'mLlGiftShow'");
        target.mLlGiftShow = finder.castView(view, R.id.ll_gift_show, "field 'mLlGiftShow'");
        view = finder.findRequiredView(source, R.id.count_down, "field 'mCountDown'");
        target.mCountDown = finder.castView(view, R.id.count_down, "field 'mCountDown'");
        view = finder.findRequiredView(source, R.id.count_title, "field 'mCountTitle'");
        target.mCountTitle = finder.castView(view, R.id.count_title, "field 'mCountTitle'");
        view = finder.findRequiredView(source, R.id.count_down_bg, "field 'mCountDownBg'");
        target.mCountDownBg = finder.castView(view, R.id.count_down_bg, "field 'mCountDownBg'");
        view = finder.findRequiredView(source, R.id.img_chang, "field 'mImgChang'");
        target.mImgChang = finder.castView(view, R.id.img_chang, "field 'mImgChang'");
        view = finder.findRequiredView(source, R.id.hiht_tv, "field 'mHihtTv'");
        target.mHihtTv = finder.castView(view, R.id.hiht_tv, "field 'mHihtTv'");
        view = finder.findRequiredView(source, R.id.loading_ll, "field 'mLoadingLl'");
        target.mLoadingLl = finder.castView(view, R.id.loading_ll, "field 'mLoadingLl'");
        view = finder.findRequiredView(source, R.id.tv_publish_control, "field 'mTvPublishControl'");
        target.mTvPublishControl = finder.castView(view, R.id.tv_publish_control, "field 'mTvPublishControl'");
        view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
        target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
        // This is the last lookup, so when bind returns normally all 88 fields have been set and
        // none of them is null.
        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
        target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    }

    /**
     * Releases the target's references to the views by nulling the same 88 fields bind set, in the
     * same order. It only writes fields and calls nothing on the target or on the views.
     */
    @Override public void unbind(T target) {
        // Calling unbind before bind, or calling it twice, just assigns null again and does not
        // throw. Target code that reads these fields after unbind gets null.
        target.mMjpegview1 = null;
        target.mVlBigView = null;
        target.mVlBigViewExtern = null;
        target.mRlytVideoGroup = null;
        target.mLlViewlist = null;
        target.mPromptBusy = null;
        target.mWatchNum = null;
        target.mRelativeLayout = null;
        target.mTextView = null;
        target.mShangyinNum = null;
        target.mShangyin = null;
        target.mBrokerId = null;
        target.mRedBao = null;
        target.mCloseLiveBtn = null;
        target.mIdHorizontalScrollView = null;
        target.mLiveChatlist = null;
        target.mMessageHeard = null;
        target.mDengji = null;
        target.mInfo3 = null;
        target.mName = null;
        target.mMessageContent = null;
        target.mComeLiveroom = null;
        target.mAutolin = null;
        target.mGiftCon = null;
        target.mGiftTranLl = null;
        target.mIvItemPortrait2 = null;
        target.mRank2 = null;
        target.mInfo2 = null;
        target.mLinkName2 = null;
        target.mLinkSex2 = null;
        target.mContentLinkawait2 = null;
        target.mAnswer2 = null;
        target.mHangup2 = null;
        target.mLinkAwait = null;
        target.mIvItemPortrait = null;
        target.mRank = null;
        target.mInfo = null;
        target.mLinkName = null;
        target.mLinkSex = null;
        target.mContentLinkawait = null;
        target.mAnswer = null;
        target.mHangup = null;
        target.mLinkAwait2 = null;
        target.mCloseLineIn1 = null;
        target.mChildShow1 = null;
        target.mCloseLineIn2 = null;
        target.mChildShow2 = null;
        target.mVideoCollect = null;
        target.mIconStartRecord = null;
        target.mIconStopRecord = null;
        target.mChronometerTimer = null;
        target.mRecordTishi = null;
        target.mVideoRubbish = null;
        target.mVideoSave = null;
        target.mIconInput = null;
        target.mIconInvite = null;
        target.mIconRecord = null;
        target.mIconBeauty = null;
        target.mIconOverturn = null;
        target.mLiveUp = null;
        target.mButtonBoard = null;
        // mIconFinsh is cleared like every other field. Only the field is written here; the view
        // it pointed to is left as bind configured it.
        target.mIconFinsh = null;
        target.mRedPoint = null;
        target.mFramLayout = null;
        target.mIconShare = null;
        target.mNewMessage = null;
        target.mEtContent = null;
        target.mBtnPush = null;
        target.mInputBoard = null;
        target.mHeartLayout = null;
        target.mCameraB = null;
        target.mCameraD = null;
        target.mCameraTv = null;
        target.mCameraW = null;
        target.mCameraChange = null;
        target.mLinkTv = null;
        target.mExternalEquipment = null;
        target.mBackground = null;
        target.mLlGiftShow = null;
        target.mCountDown = null;
        target.mCountTitle = null;
        target.mCountDownBg = null;
        target.mImgChang = null;
        target.mHihtTv = null;
        target.mLoadingLl = null;
        target.mTvPublishControl = null;
        target.mMainContent = null;
        // This last cleared field pairs with the last lookup in bind. Any field added to bind must
        // also be added here, or it keeps holding its view after unbind.
        target.mCoordinatorLayout = null;
    }
}
