/*
 * Wires the five row views of DelegSaleDetailAdapter.ViewHolder to an inflated layout and clears
 * them again. bind finds each view by id, casts it to the field's type and stores it on the
 * target; unbind sets the five fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DelegSaleDetailAdapter$ViewHolder$$ViewBinder<T extends DelegSaleDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All five lookups are required, so a missing id or a wrong view type throws. The id nickName
   * goes to mNickname and rank goes to mRank.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = (CircleImageView) finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = (View) finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = (ImageView) finder.castView(view, R.id.rank, "field 'mRank'");
    view = (View) finder.findRequiredView(source, R.id.nickName, "field 'mNickname'");
    target.mNickname = (TextView) finder.castView(view, R.id.nickName, "field 'mNickname'");
    view = (View) finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = (ImageView) finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    view = (View) finder.findRequiredView(source, R.id.btnDeleg, "field 'btnDeleg'");
    target.btnDeleg = (Button) finder.castView(view, R.id.btnDeleg, "field 'btnDeleg'");
  }

  /**
   * Clears the same five fields bind set; reading them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mNickname = null;
    target.mImgSex = null;
    target.btnDeleg = null;
  }
}
