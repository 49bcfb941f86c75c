/*
 * Performs the ButterKnife binding for CFansAdapter.ViewHolder. bind finds the portrait, rank,
 * nickname and sex views by id in source and casts each one to its field type, failing with the
 * quoted field name if a view is missing or has the wrong type. unbind sets the four fields back
 * to null.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CFansAdapter$ViewHolder$$ViewBinder<T extends CFansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    // The rank view comes from R.id.imgRank, which matches the holder's @Bind id for mImgRank.
    view = finder.findRequiredView(source, R.id.imgRank, "field 'mImgRank'");
    target.mImgRank = finder.castView(view, R.id.imgRank, "field 'mImgRank'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.imgSex, "field 'mImgSex'");
  }

  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mImgRank = null;
    target.mNickname = null;
    target.mImgSex = null;
  }
}
