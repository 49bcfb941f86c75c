/*
 * Connects each ViewHolder field of AttentionPMoreAdapter to its view in an inflated row, and
 * releases the fields again. bind looks up the seven views by id in the source and casts each one
 * to the field's type. unbind sets the same seven fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionPMoreAdapter$ViewHolder$$ViewBinder<T extends AttentionPMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the row lacks the id. The quoted
    // field name only serves to describe that failure.
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.total_silver, "field 'mTotalSilver'");
    target.mTotalSilver = finder.castView(view, R.id.total_silver, "field 'mTotalSilver'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'mLinearLayout2'");
    target.mLinearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'mLinearLayout2'");
    view = finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention'");
    target.mBtnAttention = finder.castView(view, R.id.btn_attention, "field 'mBtnAttention'");
  }

  /**
   * Clearing every field means the holder no longer references the row's views, so the holder must
   * be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mNickname = null;
    target.mSex = null;
    target.mTotalSilver = null;
    target.mLinearLayout2 = null;
    target.mBtnAttention = null;
  }
}
