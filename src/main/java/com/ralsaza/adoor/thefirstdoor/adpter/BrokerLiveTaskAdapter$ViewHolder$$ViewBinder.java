/*
 * Binds and unbinds the fields of BrokerLiveTaskAdapter.ViewHolder for ButterKnife. bind looks up
 * each of the seven ids in source and casts the view to its field's type, failing with the quoted
 * field description if a view is missing. unbind nulls the same seven fields so the holder no
 * longer keeps the views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrokerLiveTaskAdapter$ViewHolder$$ViewBinder<T extends BrokerLiveTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    // castView fails if the found view is not of the field's type, and that error also names the
    // field.
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.houseType, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.houseType, "field 'houseType'");
  }

  /**
   * Clears the fields in the same order bind set them; source is not involved.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mNickname = null;
    target.mImgSex = null;
    target.mDate = null;
    target.mContent = null;
    target.houseType = null;
  }
}
