/*
 * Copies eighteen views out of a view hierarchy into the fields of a BNGetRedPacketAct, or a
 * subclass, and later clears them. bind runs one find-then-cast pair per field against the given
 * source, so the target's fields are usable only after bind returns. unbind sets the same eighteen
 * fields back to null, so it must list exactly the fields bind assigns. Adding a field means
 * adding a line in both methods, with a matching id and description text.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The fields it writes have no access modifier in the activity, so this class must stay in the
 * activity's package to reach them.
 */
public class BNGetRedPacketAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.BNGetRedPacketAct> implements butterknife.ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws an exception naming the description string when an id is absent from
	 * source. A layout lacking any of these ids therefore aborts binding part way: fields assigned
	 * earlier stay set and later ones are left untouched.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// castView converts the found View to the declared type of the receiving field, inferred
		// from the assignment. mRedpacketTv is a TextView, so a view of another class under
		// redpacket_tv fails at this step rather than later.
		view = finder.findRequiredView(source, R.id.redpacket_tv, "field 'mRedpacketTv'");
		target.mRedpacketTv = finder.castView(view, R.id.redpacket_tv, "field 'mRedpacketTv'");
		view = finder.findRequiredView(source, R.id.redpacket_num, "field 'mRedpacketNum'");
		target.mRedpacketNum = finder.castView(view, R.id.redpacket_num, "field 'mRedpacketNum'");
		view = finder.findRequiredView(source, R.id.share_content, "field 'mShareContent'");
		target.mShareContent = finder.castView(view, R.id.share_content, "field 'mShareContent'");
		view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
		target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
		view = finder.findRequiredView(source, R.id.rank3, "field 'mRank3'");
		target.mRank3 = finder.castView(view, R.id.rank3, "field 'mRank3'");
		view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
		target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
		view = finder.findRequiredView(source, R.id.redpacket_name, "field 'mRedpacketName'");
		target.mRedpacketName = finder.castView(view, R.id.redpacket_name, "field 'mRedpacketName'");
		view = finder.findRequiredView(source, R.id.redpacket_sex, "field 'mRedpacketSex'");
		target.mRedpacketSex = finder.castView(view, R.id.redpacket_sex, "field 'mRedpacketSex'");
		view = finder.findRequiredView(source, R.id.titel_name, "field 'mTitelName'");
		target.mTitelName = finder.castView(view, R.id.titel_name, "field 'mTitelName'");
		view = finder.findRequiredView(source, R.id.redpacker_down_s, "field 'mRedpackerDownS'");
		target.mRedpackerDownS = finder.castView(view, R.id.redpacker_down_s, "field 'mRedpackerDownS'");
		view = finder.findRequiredView(source, R.id.my_wallet, "field 'mMyWallet'");
		target.mMyWallet = finder.castView(view, R.id.my_wallet, "field 'mMyWallet'");
		view = finder.findRequiredView(source, R.id.look_other, "field 'mLookOther'");
		target.mLookOther = finder.castView(view, R.id.look_other, "field 'mLookOther'");
		view = finder.findRequiredView(source, R.id.button_ll, "field 'mButtonLl'");
		target.mButtonLl = finder.castView(view, R.id.button_ll, "field 'mButtonLl'");
		view = finder.findRequiredView(source, R.id.close_redpager, "field 'mCloseRedpager'");
		target.mCloseRedpager = finder.castView(view, R.id.close_redpager, "field 'mCloseRedpager'");
		view = finder.findRequiredView(source, R.id.RedPacket_ll, "field 'mRedPacketLl'");
		target.mRedPacketLl = finder.castView(view, R.id.RedPacket_ll, "field 'mRedPacketLl'");
		view = finder.findRequiredView(source, R.id.getred_packetll, "field 'mGetredPacketll'");
		target.mGetredPacketll = finder.castView(view, R.id.getred_packetll, "field 'mGetredPacketll'");
		view = finder.findRequiredView(source, R.id.getred_packettitle, "field 'mGetredPackettitle'");
		target.mGetredPackettitle = finder.castView(view, R.id.getred_packettitle, "field 'mGetredPackettitle'");
		view = finder.findRequiredView(source, R.id.snatche_over, "field 'mSnatcheOver'");
		target.mSnatcheOver = finder.castView(view, R.id.snatche_over, "field 'mSnatcheOver'");
	}

	/**
	 * Only drops the references and leaves the views themselves unchanged. After it runs,
	 * dereferencing any of these fields in the activity throws a NullPointerException.
	 */
	@Override public void unbind(T target) {
		target.mRedpacketTv = null;
		target.mRedpacketNum = null;
		target.mShareContent = null;
		target.mIvItemPortrait3 = null;
		target.mRank3 = null;
		target.mInfo3 = null;
		target.mRedpacketName = null;
		target.mRedpacketSex = null;
		target.mTitelName = null;
		target.mRedpackerDownS = null;
		target.mMyWallet = null;
		target.mLookOther = null;
		target.mButtonLl = null;
		target.mCloseRedpager = null;
		target.mRedPacketLl = null;
		target.mGetredPacketll = null;
		target.mGetredPackettitle = null;
		target.mSnatcheOver = null;
	}
}
