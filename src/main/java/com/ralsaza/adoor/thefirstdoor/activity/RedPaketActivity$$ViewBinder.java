/*
 * Connects the nine annotated view fields of a RedPaketActivity to views in its layout. bind looks
 * up each id in the source through the ButterKnife finder and casts the view to the field's type.
 * unbind sets the same fields back to null. bind has to run after the layout is set and before any
 * field is read, which is the order RedPaketActivity.onCreate uses.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RedPaketActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.RedPaketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the source, so the layout must contain
    // every id bound here. The quoted field description is used only to word that error.
    view = finder.findRequiredView(source, R.id.no, "field 'mNo'");
    target.mNo = finder.castView(view, R.id.no, "field 'mNo'");
    view = finder.findRequiredView(source, R.id.et_redpacket_num, "field 'mEtRedpacketNum'");
    target.mEtRedpacketNum = finder.castView(view, R.id.et_redpacket_num, "field 'mEtRedpacketNum'");
    view = finder.findRequiredView(source, R.id.et_diamond_num, "field 'mEtDiamondNum'");
    target.mEtDiamondNum = finder.castView(view, R.id.et_diamond_num, "field 'mEtDiamondNum'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'mTextView9'");
    target.mTextView9 = finder.castView(view, R.id.textView9, "field 'mTextView9'");
    view = finder.findRequiredView(source, R.id.diamond_num, "field 'mDiamondNum'");
    target.mDiamondNum = finder.castView(view, R.id.diamond_num, "field 'mDiamondNum'");
    view = finder.findRequiredView(source, R.id.zhuanshi, "field 'mZhuanshi'");
    target.mZhuanshi = finder.castView(view, R.id.zhuanshi, "field 'mZhuanshi'");
    view = finder.findRequiredView(source, R.id.send_diamond, "field 'mSendDiamond'");
    target.mSendDiamond = finder.castView(view, R.id.send_diamond, "field 'mSendDiamond'");
    view = finder.findRequiredView(source, R.id.congzhi, "field 'mCongzhi'");
    target.mCongzhi = finder.castView(view, R.id.congzhi, "field 'mCongzhi'");
  }

  @Override
  public void unbind(T target) {
    // Once these references are cleared the views can be released, and any later use of these
    // fields meets null.
    target.mNo = null;
    target.mEtRedpacketNum = null;
    target.mEtDiamondNum = null;
    target.mContent = null;
    target.mTextView9 = null;
    target.mDiamondNum = null;
    target.mZhuanshi = null;
    target.mSendDiamond = null;
    target.mCongzhi = null;
  }
}
