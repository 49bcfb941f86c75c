/*
 * Copies views from an item layout into the six widget fields of BFansAdapter.ViewHolder, and
 * clears them again. bind looks up each id in source through the finder and casts the view to the
 * field's type; unbind sets every one of those fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BFansAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.adpter.BFansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field needs its view to be present and of the right class: findRequiredView fails when
   * the id is absent, and castView fails when the type differs. The quoted field name goes into
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = (CircleImageView) finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = (View) finder.findRequiredView(source, R.id.imgRank, "field 'mImgRank'");
    target.mImgRank = (ImageView) finder.castView(view, R.id.imgRank, "field 'mImgRank'");
    view = (View) finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = (TextView) finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = (View) finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = (ImageView) finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    view = (View) finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnattention'");
    target.mBtnattention = (CheckBox) finder.castView(view, R.id.btn_attention, "field 'mBtnattention'");
    view = (View) finder.findRequiredView(source, R.id.tv_uuid, "field 'mTvUuid'");
    target.mTvUuid = (TextView) finder.castView(view, R.id.tv_uuid, "field 'mTvUuid'");
  }

  /**
   * Dropping these references stops the holder from pointing at the item's views.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mImgRank = null;
    target.mNickname = null;
    target.mImgSex = null;
    target.mBtnattention = null;
    target.mTvUuid = null;
  }
}
