/*
 * Binds the views of OpenRedPacketAnchorActivity. Each id is looked up in the source, cast to the
 * field's type and stored on the target. unbind sets every field back to null. A missing or
 * wrongly typed view fails with the named field in the message.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenRedPacketAnchorActivity$$ViewBinder<T extends OpenRedPacketAnchorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All seven views are required; the layout must contain every id or binding stops at the first
   * missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.tv_money_sender, "field 'mTvMoneySender'");
    target.mTvMoneySender = finder.castView(view, R.id.tv_money_sender, "field 'mTvMoneySender'");
    view = finder.findRequiredView(source, R.id.tv_money_amount, "field 'mTvMoneyAmount'");
    target.mTvMoneyAmount = finder.castView(view, R.id.tv_money_amount, "field 'mTvMoneyAmount'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.people_show, "field 'mPeopleShow'");
    target.mPeopleShow = finder.castView(view, R.id.people_show, "field 'mPeopleShow'");
    // mFinsh is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.finsh, "field 'mFinsh'");
    target.mFinsh = view;
  }

  /**
   * Nulls the same seven fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mTvMoneySender = null;
    target.mTvMoneyAmount = null;
    target.mTvMoney = null;
    target.mPeopleShow = null;
    target.mFinsh = null;
  }
}
