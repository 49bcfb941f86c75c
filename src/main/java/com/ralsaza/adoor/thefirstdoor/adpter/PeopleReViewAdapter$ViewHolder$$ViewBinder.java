/*
 * Connects the ten view fields of PeopleReViewAdapter.ViewHolder to the views of one inflated
 * review row, and releases them again. bind looks up each view by its id in source, casts it to
 * the field's type and stores it on the target. unbind sets the same ten fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.pop.StarRatingView;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

public class PeopleReViewAdapter$ViewHolder$$ViewBinder<T extends PeopleReViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call stops with an error naming the quoted field when the id is absent
   * from source, so the row layout must contain all ten ids. The cast then relies on each view
   * having its field's type, for example StarRatingView for customer_ratingbars and CustomGridView
   * for grid_view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.invite_type_name, "field 'mInviteTypeName'");
    target.mInviteTypeName = finder.castView(view, R.id.invite_type_name, "field 'mInviteTypeName'");
    view = finder.findRequiredView(source, R.id.review_at, "field 'mReviewAt'");
    target.mReviewAt = finder.castView(view, R.id.review_at, "field 'mReviewAt'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'");
    target.mNameLayout = finder.castView(view, R.id.name_layout, "field 'mNameLayout'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'mDescTv'");
    target.mDescTv = finder.castView(view, R.id.desc_tv, "field 'mDescTv'");
    view = finder.findRequiredView(source, R.id.customer_ratingbars, "field 'mLevelRbv'");
    target.mLevelRbv = finder.castView(view, R.id.customer_ratingbars, "field 'mLevelRbv'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
  }

  /**
   * Clears only the references stored by bind and leaves the views themselves untouched, so the
   * holder can be bound again later.
   */
  @Override public void unbind(T target) {
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mInviteTypeName = null;
    target.mReviewAt = null;
    target.mNameLayout = null;
    target.mDescTv = null;
    target.mLevelRbv = null;
    target.mGridView = null;
    target.mSex = null;
    target.mRank = null;
  }
}
