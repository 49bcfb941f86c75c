/*
 * Wires the twelve row views of ContributeUserAdapter.ViewHolder to an inflated item layout, and
 * clears them again. bind finds each view by its id inside source through the finder, casts it to
 * the field's type and stores it on the target. unbind sets those same fields back to null. The
 * holder's constructor calls ButterKnife.bind, which reaches this binder.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContributeUserAdapter$ViewHolder$$ViewBinder<T extends ContributeUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If any of the twelve ids is absent from the layout, or has another
   * view type, the finder throws with the quoted field text. The layout must therefore also
   * contain contribute_num and right.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names carry an m prefix while the ids do not, so tvRank is stored in mTvRank and so on
    // down the list.
    view = (View) finder.findRequiredView(source, R.id.tvRank, "field 'mTvRank'");
    target.mTvRank = (TextView) finder.castView(view, R.id.tvRank, "field 'mTvRank'");
    view = (View) finder.findRequiredView(source, R.id.tvRank_img, "field 'mTvRankImg'");
    target.mTvRankImg = (ImageView) finder.castView(view, R.id.tvRank_img, "field 'mTvRankImg'");
    view = (View) finder.findRequiredView(source, R.id.ss, "field 'mSs'");
    target.mSs = (AutoFrameLayout) finder.castView(view, R.id.ss, "field 'mSs'");
    view = (View) finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = (CircleImageView) finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = (View) finder.findRequiredView(source, R.id.imgRank, "field 'mImgRank'");
    target.mImgRank = (ImageView) finder.castView(view, R.id.imgRank, "field 'mImgRank'");
    view = (View) finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = (TextView) finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = (View) finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = (ImageView) finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    // The view with id contribute_num goes to mContributeNum. The adapter writes the user's ID
    // text into it.
    view = (View) finder.findRequiredView(source, R.id.contribute_num, "field 'mContributeNum'");
    target.mContributeNum = (TextView) finder.castView(view, R.id.contribute_num, "field 'mContributeNum'");
    view = (View) finder.findRequiredView(source, R.id.diamond_num, "field 'mDiamondNum'");
    target.mDiamondNum = (TextView) finder.castView(view, R.id.diamond_num, "field 'mDiamondNum'");
    view = (View) finder.findRequiredView(source, R.id.attention_btn, "field 'mAttentionBtn'");
    target.mAttentionBtn = (Button) finder.castView(view, R.id.attention_btn, "field 'mAttentionBtn'");
    view = (View) finder.findRequiredView(source, R.id.has_follow, "field 'mHasFollow'");
    target.mHasFollow = (TextView) finder.castView(view, R.id.has_follow, "field 'mHasFollow'");
    view = (View) finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = (ImageView) finder.castView(view, R.id.right, "field 'mRight'");
  }

  /**
   * Clears exactly the twelve fields that bind set; any read of them afterwards returns null.
   */
  @Override public void unbind(T target) {
    target.mTvRank = null;
    target.mTvRankImg = null;
    target.mSs = null;
    target.mIvItemPortrait = null;
    target.mImgRank = null;
    target.mNickname = null;
    target.mImgSex = null;
    target.mContributeNum = null;
    target.mDiamondNum = null;
    target.mAttentionBtn = null;
    target.mHasFollow = null;
    target.mRight = null;
  }
}
