/*
 * Copies view references from an inflated layout into the fields of a BNRedpacket, and clears them
 * again. bind looks up each of 30 resource ids in the source through the ButterKnife Finder, casts
 * the view to the field's declared widget type and stores it on the target. unbind sets the same
 * 30 fields back to null. The target's @Bind annotations name the same id for each field, so a
 * field that is added, renamed or retyped there needs its matching pair of lines here, or this
 * binder will not set it.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so the same binder can also fill subclasses of BNRedpacket. It writes the
 * target's package-private fields directly, which works only because it sits in the same package.
 */
public class BNRedpacket$$ViewBinder<T extends BNRedpacket> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, such as the activity's window or a view. Lookups run
   * in the listed order, and the first failure throws and stops binding, so the fields after it
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in the source, and the quoted text names
    // the field in that error. castView then throws if the view is not of the field's type, so
    // changing a widget's class in the layout shows up as a failure here.
    view = (View) finder.findRequiredView(source, R.id.redpacket_bg, "field 'mRedpacketBg'");
    target.mRedpacketBg = (ImageView) finder.castView(view, R.id.redpacket_bg, "field 'mRedpacketBg'");
    view = (View) finder.findRequiredView(source, R.id.redpacker_down, "field 'mRedpackerDown'");
    target.mRedpackerDown = (ImageView) finder.castView(view, R.id.redpacker_down, "field 'mRedpackerDown'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_lock, "field 'mRedpacketLock'");
    target.mRedpacketLock = (ImageView) finder.castView(view, R.id.redpacket_lock, "field 'mRedpacketLock'");
    view = (View) finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    target.mIvItemPortrait3 = (CircleImageView) finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    view = (View) finder.findRequiredView(source, R.id.rank3, "field 'mRank3'");
    target.mRank3 = (ImageView) finder.castView(view, R.id.rank3, "field 'mRank3'");
    view = (View) finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
    target.mInfo3 = (RelativeLayout) finder.castView(view, R.id.info3, "field 'mInfo3'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_name, "field 'mRedpacketName'");
    target.mRedpacketName = (TextView) finder.castView(view, R.id.redpacket_name, "field 'mRedpacketName'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_sex, "field 'mRedpacketSex'");
    target.mRedpacketSex = (ImageView) finder.castView(view, R.id.redpacket_sex, "field 'mRedpacketSex'");
    view = (View) finder.findRequiredView(source, R.id.close_redpager, "field 'mCloseRedpager'");
    target.mCloseRedpager = (ImageView) finder.castView(view, R.id.close_redpager, "field 'mCloseRedpager'");
    // R.id.RedPacket_ll and R.id.redpacket_ll (bound further down) are separate ids that differ
    // only in letter case, and they go into two different fields, mRedPacketLl and mRedpacketLl.
    // BNRedpacket puts the close-on-click handler on the first and shows or hides the second by
    // packet state, so mixing them up changes behaviour.
    view = (View) finder.findRequiredView(source, R.id.RedPacket_ll, "field 'mRedPacketLl'");
    target.mRedPacketLl = (AutoRelativeLayout) finder.castView(view, R.id.RedPacket_ll, "field 'mRedPacketLl'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_tv, "field 'mRedpacketTv'");
    target.mRedpacketTv = (TextView) finder.castView(view, R.id.redpacket_tv, "field 'mRedpacketTv'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_num, "field 'mRedpacketNum'");
    target.mRedpacketNum = (TextView) finder.castView(view, R.id.redpacket_num, "field 'mRedpacketNum'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_share, "field 'mRedpacketShare'");
    target.mRedpacketShare = (TextView) finder.castView(view, R.id.redpacket_share, "field 'mRedpacketShare'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_share_num, "field 'mRedpacketShareNum'");
    target.mRedpacketShareNum = (TextView) finder.castView(view, R.id.redpacket_share_num, "field 'mRedpacketShareNum'");
    // share_btn is the clickable share row, and share_content is a separate container that the
    // target makes visible once the packet is opened.
    view = (View) finder.findRequiredView(source, R.id.share_btn, "field 'mShareBtn'");
    target.mShareBtn = (AutoLinearLayout) finder.castView(view, R.id.share_btn, "field 'mShareBtn'");
    view = (View) finder.findRequiredView(source, R.id.redpacker_down_s, "field 'mRedpackerDownS'");
    target.mRedpackerDownS = (ImageView) finder.castView(view, R.id.redpacker_down_s, "field 'mRedpackerDownS'");
    view = (View) finder.findRequiredView(source, R.id.share_content, "field 'mShareContent'");
    target.mShareContent = (AutoLinearLayout) finder.castView(view, R.id.share_content, "field 'mShareContent'");
    view = (View) finder.findRequiredView(source, R.id.my_wallet, "field 'mMyWallet'");
    target.mMyWallet = (AutoLinearLayout) finder.castView(view, R.id.my_wallet, "field 'mMyWallet'");
    view = (View) finder.findRequiredView(source, R.id.look_other, "field 'mLookOther'");
    target.mLookOther = (AutoLinearLayout) finder.castView(view, R.id.look_other, "field 'mLookOther'");
    view = (View) finder.findRequiredView(source, R.id.button_ll, "field 'mButtonLl'");
    target.mButtonLl = (AutoLinearLayout) finder.castView(view, R.id.button_ll, "field 'mButtonLl'");
    view = (View) finder.findRequiredView(source, R.id.titel_name, "field 'mTitelName'");
    target.mTitelName = (TextView) finder.castView(view, R.id.titel_name, "field 'mTitelName'");
    view = (View) finder.findRequiredView(source, R.id.pin_title, "field 'mPinTitle'");
    target.mPinTitle = (TextView) finder.castView(view, R.id.pin_title, "field 'mPinTitle'");
    view = (View) finder.findRequiredView(source, R.id.redpacket_ll, "field 'mRedpacketLl'");
    target.mRedpacketLl = (AutoRelativeLayout) finder.castView(view, R.id.redpacket_ll, "field 'mRedpacketLl'");
    view = (View) finder.findRequiredView(source, R.id.get_redpacket_tv, "field 'mGetRedpacketTv'");
    target.mGetRedpacketTv = (TextView) finder.castView(view, R.id.get_redpacket_tv, "field 'mGetRedpacketTv'");
    view = (View) finder.findRequiredView(source, R.id.get_redpacket_num, "field 'mGetRedpacketNum'");
    target.mGetRedpacketNum = (TextView) finder.castView(view, R.id.get_redpacket_num, "field 'mGetRedpacketNum'");
    view = (View) finder.findRequiredView(source, R.id.getred_packetll, "field 'mGetredPacketll'");
    target.mGetredPacketll = (AutoRelativeLayout) finder.castView(view, R.id.getred_packetll, "field 'mGetredPacketll'");
    view = (View) finder.findRequiredView(source, R.id.getred_packettitle, "field 'mGetredPackettitle'");
    target.mGetredPackettitle = (TextView) finder.castView(view, R.id.getred_packettitle, "field 'mGetredPackettitle'");
    view = (View) finder.findRequiredView(source, R.id.snatche_over, "field 'mSnatcheOver'");
    target.mSnatcheOver = (TextView) finder.castView(view, R.id.snatche_over, "field 'mSnatcheOver'");
    view = (View) finder.findRequiredView(source, R.id.get_used_to, "field 'mGetUsedTo'");
    target.mGetUsedTo = (AutoLinearLayout) finder.castView(view, R.id.get_used_to, "field 'mGetUsedTo'");
    view = (View) finder.findRequiredView(source, R.id.share_ll, "field 'mShareLl'");
    target.mShareLl = (AutoLinearLayout) finder.castView(view, R.id.share_ll, "field 'mShareLl'");
  }

  /**
   * Drops the reference to every view set in bind, all 30 fields, so the target no longer holds
   * these views after unbinding. Listeners the target attached to those views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mRedpacketBg = null;
    target.mRedpackerDown = null;
    target.mRedpacketLock = null;
    target.mIvItemPortrait3 = null;
    target.mRank3 = null;
    target.mInfo3 = null;
    target.mRedpacketName = null;
    target.mRedpacketSex = null;
    target.mCloseRedpager = null;
    target.mRedPacketLl = null;
    target.mRedpacketTv = null;
    target.mRedpacketNum = null;
    target.mRedpacketShare = null;
    target.mRedpacketShareNum = null;
    target.mShareBtn = null;
    target.mRedpackerDownS = null;
    target.mShareContent = null;
    target.mMyWallet = null;
    target.mLookOther = null;
    target.mButtonLl = null;
    target.mTitelName = null;
    target.mPinTitle = null;
    target.mRedpacketLl = null;
    target.mGetRedpacketTv = null;
    target.mGetRedpacketNum = null;
    target.mGetredPacketll = null;
    target.mGetredPackettitle = null;
    target.mSnatcheOver = null;
    target.mGetUsedTo = null;
    target.mShareLl = null;
  }
}
