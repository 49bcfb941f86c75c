/*
 * Binds the six view fields of a TestAdapter.PersonViewHolder: bind looks each id up in the source
 * view as a required view, casts it to the field's type and stores it, and unbind clears the same
 * fields again.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestAdapter$PersonViewHolder$$ViewBinder<T extends TestAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the row
    // layout, so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.tvRank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tvRank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.imgRank, "field 'mImgRank'");
    target.mImgRank = finder.castView(view, R.id.imgRank, "field 'mImgRank'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.imgSex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.imgSex, "field 'mImgSex'");
    view = finder.findRequiredView(source, R.id.contribute_num, "field 'mContributeNum'");
    target.mContributeNum = finder.castView(view, R.id.contribute_num, "field 'mContributeNum'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.mTvRank = null;
    target.mIvItemPortrait = null;
    target.mImgRank = null;
    target.mNickname = null;
    target.mImgSex = null;
    target.mContributeNum = null;
  }
}
