/*
 * Binds the views of a BNRedPacketLookOtherAct layout to its annotated fields and releases them
 * again. bind looks up each id in the source, casts the view to the field's declared type and
 * assigns it, so every id must exist in the layout the target inflated. unbind clears the same
 * fields so the activity stops holding its views.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BNRedPacketLookOtherAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.BNRedPacketLookOtherAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent, and the quoted description names the field in
   * that error. castView then converts the view to the field's type, so a layout whose title is
   * not a TextView fails here rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_list, "field 'mShowList'");
    target.mShowList = finder.castView(view, R.id.show_list, "field 'mShowList'");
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
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.close_redpager, "field 'mCloseRedpager'");
    target.mCloseRedpager = finder.castView(view, R.id.close_redpager, "field 'mCloseRedpager'");
    view = finder.findRequiredView(source, R.id.RedPacket_ll, "field 'mRedPacketLl'");
    target.mRedPacketLl = finder.castView(view, R.id.RedPacket_ll, "field 'mRedPacketLl'");
  }

  /**
   * Nulls the same ten fields that bind assigns, in the same order.
   */
  @Override public void unbind(T target) {
    target.mShowList = null;
    target.mShareContent = null;
    target.mIvItemPortrait3 = null;
    target.mRank3 = null;
    target.mInfo3 = null;
    target.mRedpacketName = null;
    target.mRedpacketSex = null;
    target.mTitle = null;
    target.mCloseRedpager = null;
    target.mRedPacketLl = null;
  }
}
