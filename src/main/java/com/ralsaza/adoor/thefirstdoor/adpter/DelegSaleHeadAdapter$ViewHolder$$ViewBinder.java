/*
 * Wires the seven views of one broker row into a DelegSaleHeadAdapter.ViewHolder and clears them
 * again. The holder's constructor calls ButterKnife.bind(this, view), which finds this class by
 * its name and calls bind with the row view as the source. unbind is the reverse step.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DelegSaleHeadAdapter$ViewHolder$$ViewBinder<T extends DelegSaleHeadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused for each lookup. findRequiredView fails with an error naming the quoted field if the
    // id is absent from the row. castView converts the found view to the field's declared type, so
    // a layout whose ivItemPortrait is not a CircleImageView also fails here.
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference so the holder no longer keeps the row's views reachable after
    // unbinding.
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mNickname = null;
    target.mImgSex = null;
    target.mDate = null;
    target.message = null;
    target.phone = null;
  }
}
