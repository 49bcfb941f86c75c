/*
 * Binds every view field of PlayControlFragment to its view in the inflated layout, and later
 * releases those fields, for ButterKnife. bind looks up each id under source through the Finder
 * and requires it to exist. It casts the view to the field's declared type and assigns it straight
 * into the target's field. unbind sets the same fields back to null. The fragment reaches bind
 * through ButterKnife.bind and unbind through ButterKnife.unbind in onDestroyView, so the two
 * method bodies must name the same fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity.history;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T may be PlayControlFragment or any subclass of it. The fields are written directly, so in the
 * fragment they must not be private and must keep exactly the names used here.
 */
public class PlayControlFragment$$ViewBinder<T extends PlayControlFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds only the raw View between the find and
        // the cast.
        View view;
        view = finder.findRequiredView(source, R.id.ll_gift_show, "field 'mLlGiftShow'");
        // castView takes its type from the assignment target, here LinearLayout. Changing a
        // field's type in the fragment therefore changes the view type this line expects.
        target.mLlGiftShow = finder.castView(view, R.id.ll_gift_show, "field 'mLlGiftShow'");
        view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
        target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
        view = finder.findRequiredView(source, R.id.rank3, "field 'mRank3'");
        target.mRank3 = finder.castView(view, R.id.rank3, "field 'mRank3'");
        view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
        target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
        view = finder.findRequiredView(source, R.id.broker_name_tv, "field 'mBrokerNameTv'");
        target.mBrokerNameTv = finder.castView(view, R.id.broker_name_tv, "field 'mBrokerNameTv'");
        // The same TextView is later given the recording's watch count by the fragment.
        view = finder.findRequiredView(source, R.id.watch_num, "field 'mWatchNum'");
        target.mWatchNum = finder.castView(view, R.id.watch_num, "field 'mWatchNum'");
        view = finder.findRequiredView(source, R.id.broker_lin, "field 'mBrokerLin'");
        target.mBrokerLin = finder.castView(view, R.id.broker_lin, "field 'mBrokerLin'");
        view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
        target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
        view = finder.findRequiredView(source, R.id.relativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.relativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.shangyin_num, "field 'mShangyinNum'");
        target.mShangyinNum = finder.castView(view, R.id.shangyin_num, "field 'mShangyinNum'");
        view = finder.findRequiredView(source, R.id.shangyin, "field 'mShangyin'");
        target.mShangyin = finder.castView(view, R.id.shangyin, "field 'mShangyin'");
        view = finder.findRequiredView(source, R.id.left_arrow, "field 'mLeftArrow'");
        target.mLeftArrow = finder.castView(view, R.id.left_arrow, "field 'mLeftArrow'");
        view = finder.findRequiredView(source, R.id.progress_name, "field 'mProgressName'");
        target.mProgressName = finder.castView(view, R.id.progress_name, "field 'mProgressName'");
        view = finder.findRequiredView(source, R.id.progress_name_rl, "field 'mProgressNameRl'");
        target.mProgressNameRl = finder.castView(view, R.id.progress_name_rl, "field 'mProgressNameRl'");
        view = finder.findRequiredView(source, R.id.close_live_btn, "field 'mCloseLiveBtn'");
        target.mCloseLiveBtn = finder.castView(view, R.id.close_live_btn, "field 'mCloseLiveBtn'");
        // The view under this id must be the project's HorizontalListView, because the field has
        // that type; any other view class under this id fails the cast.
        view = finder.findRequiredView(source, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
        target.mIdHorizontalScrollView = finder.castView(view, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
        view = finder.findRequiredView(source, R.id.live_chatlist, "field 'mLiveChatlist'");
        target.mLiveChatlist = finder.castView(view, R.id.live_chatlist, "field 'mLiveChatlist'");
        view = finder.findRequiredView(source, R.id.gift_con, "field 'mGiftCon'");
        target.mGiftCon = finder.castView(view, R.id.gift_con, "field 'mGiftCon'");
        view = finder.findRequiredView(source, R.id.gift_tran_ll, "field 'mGiftTranLl'");
        target.mGiftTranLl = finder.castView(view, R.id.gift_tran_ll, "field 'mGiftTranLl'");
        view = finder.findRequiredView(source, R.id.red_bao, "field 'mRedBao'");
        target.mRedBao = finder.castView(view, R.id.red_bao, "field 'mRedBao'");
        view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
        target.mBackground = finder.castView(view, R.id.background, "field 'mBackground'");
        view = finder.findRequiredView(source, R.id.scale_button, "field 'mScaleButton'");
        target.mScaleButton = finder.castView(view, R.id.scale_button, "field 'mScaleButton'");
        view = finder.findRequiredView(source, R.id.turn_button, "field 'mTurnButton'");
        target.mTurnButton = finder.castView(view, R.id.turn_button, "field 'mTurnButton'");
        view = finder.findRequiredView(source, R.id.has_played, "field 'mHasPlayed'");
        target.mHasPlayed = finder.castView(view, R.id.has_played, "field 'mHasPlayed'");
        // This is the SeekBar whose progress the fragment rescales on every tick of its playback
        // loop.
        view = finder.findRequiredView(source, R.id.seekbar, "field 'mSeekbar'");
        target.mSeekbar = finder.castView(view, R.id.seekbar, "field 'mSeekbar'");
        view = finder.findRequiredView(source, R.id.duration, "field 'mDuration'");
        target.mDuration = finder.castView(view, R.id.duration, "field 'mDuration'");
        view = finder.findRequiredView(source, R.id.control_layout, "field 'mControlLayout'");
        target.mControlLayout = finder.castView(view, R.id.control_layout, "field 'mControlLayout'");
        view = finder.findRequiredView(source, R.id.advert_image, "field 'mAdvertImage'");
        target.mAdvertImage = finder.castView(view, R.id.advert_image, "field 'mAdvertImage'");
        // This field keeps its underscore name, so the fragment field must be named invite_broker
        // exactly.
        view = finder.findRequiredView(source, R.id.invite_broker, "field 'invite_broker'");
        target.invite_broker = finder.castView(view, R.id.invite_broker, "field 'invite_broker'");
        view = finder.findRequiredView(source, R.id.icon_link, "field 'mIconLink'");
        target.mIconLink = finder.castView(view, R.id.icon_link, "field 'mIconLink'");
        view = finder.findRequiredView(source, R.id.icon_gift, "field 'mIconGift'");
        target.mIconGift = finder.castView(view, R.id.icon_gift, "field 'mIconGift'");
        view = finder.findRequiredView(source, R.id.icon_message, "field 'iconMessage'");
        target.iconMessage = finder.castView(view, R.id.icon_message, "field 'iconMessage'");
        view = finder.findRequiredView(source, R.id.icon_phone, "field 'iconPhone'");
        target.iconPhone = finder.castView(view, R.id.icon_phone, "field 'iconPhone'");
        view = finder.findRequiredView(source, R.id.icon_order, "field 'mIconOrder'");
        target.mIconOrder = finder.castView(view, R.id.icon_order, "field 'mIconOrder'");
        view = finder.findRequiredView(source, R.id.icon_share, "field 'mIconShare'");
        target.mIconShare = finder.castView(view, R.id.icon_share, "field 'mIconShare'");
        // The bindings run in the fragment's field order. A missing id aborts bind at its line, so
        // every field after it stays unassigned.
        view = finder.findRequiredView(source, R.id.button_board, "field 'mButtonBoard'");
        target.mButtonBoard = finder.castView(view, R.id.button_board, "field 'mButtonBoard'");
    }

    /**
     * Clears each field bound above so the fragment stops holding views once its view is
     * destroyed. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mLlGiftShow = null;
        target.mIvItemPortrait3 = null;
        target.mRank3 = null;
        target.mInfo3 = null;
        target.mBrokerNameTv = null;
        target.mWatchNum = null;
        target.mBrokerLin = null;
        target.mAttention = null;
        target.mRelativeLayout = null;
        target.mTextView = null;
        target.mShangyinNum = null;
        target.mShangyin = null;
        target.mLeftArrow = null;
        target.mProgressName = null;
        target.mProgressNameRl = null;
        target.mCloseLiveBtn = null;
        target.mIdHorizontalScrollView = null;
        target.mLiveChatlist = null;
        target.mGiftCon = null;
        target.mGiftTranLl = null;
        target.mRedBao = null;
        target.mBackground = null;
        target.mScaleButton = null;
        target.mTurnButton = null;
        target.mHasPlayed = null;
        target.mSeekbar = null;
        target.mDuration = null;
        target.mControlLayout = null;
        target.mAdvertImage = null;
        target.invite_broker = null;
        target.mIconLink = null;
        target.mIconGift = null;
        target.iconMessage = null;
        target.iconPhone = null;
        target.mIconOrder = null;
        target.mIconShare = null;
        // Only the fields are cleared; listeners already set on these views are left as they were.
        target.mButtonBoard = null;
    }
}
