/*
 * Links the eleven views of a contribution ranking row to the fields of
 * BNContributeTopAdapter.ViewHolder, and unlinks them. bind finds each id inside source through
 * the finder and casts it to the field's declared type. unbind nulls the same eleven fields so the
 * holder no longer references the row.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BNContributeTopAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.adpter.BNContributeTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required: a missing id makes findRequiredView fail, and a view of another
   * class makes castView fail, with the quoted field name in the message. The layout must
   * therefore hold all eleven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvRank, "field 'mTvRank'");
    target.mTvRank = (TextView) finder.castView(view, R.id.tvRank, "field 'mTvRank'");
    view = (View) finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = (CircleImageView) finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = (View) finder.findRequiredView(source, R.id.imgRank, "field 'mImgRank'");
    target.mImgRank = (ImageView) finder.castView(view, R.id.imgRank, "field 'mImgRank'");
    view = (View) finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = (TextView) finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = (View) finder.findRequiredView(source, R.id.has_follow, "field 'mHasFollow'");
    target.mHasFollow = (TextView) finder.castView(view, R.id.has_follow, "field 'mHasFollow'");
    view = (View) finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = (ImageView) finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    view = (View) finder.findRequiredView(source, R.id.contribute_num, "field 'mContributeNum'");
    target.mContributeNum = (TextView) finder.castView(view, R.id.contribute_num, "field 'mContributeNum'");
    view = (View) finder.findRequiredView(source, R.id.attention_btn, "field 'mAttentionBtn'");
    target.mAttentionBtn = (Button) finder.castView(view, R.id.attention_btn, "field 'mAttentionBtn'");
    view = (View) finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = (ImageView) finder.castView(view, R.id.right, "field 'mRight'");
    // The rank number and the rank image are separate views, and the adapter shows one or the
    // other in each row.
    view = (View) finder.findRequiredView(source, R.id.tvRank_img, "field 'mTvRank_img'");
    target.mTvRank_img = (ImageView) finder.castView(view, R.id.tvRank_img, "field 'mTvRank_img'");
    // The id ll is expected to be a RelativeLayout, which becomes the row-wide click target.
    view = (View) finder.findRequiredView(source, R.id.ll, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.ll, "field 'mRelativeLayout'");
  }

  /**
   * Each field bound above is cleared here, so a field added to bind needs a matching line.
   */
  @Override public void unbind(T target) {
    target.mTvRank = null;
    target.mIvItemPortrait = null;
    target.mImgRank = null;
    target.mNickname = null;
    target.mHasFollow = null;
    target.mImgSex = null;
    target.mContributeNum = null;
    target.mAttentionBtn = null;
    target.mRight = null;
    target.mTvRank_img = null;
    target.mRelativeLayout = null;
  }
}
