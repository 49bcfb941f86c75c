/*
 * Looks up each widget of the red packet detail layout by id, stores it in the matching field of
 * the activity, and clears those fields again on unbind. bind needs the layout already set on the
 * source, because every lookup is required; unbind only drops the references and leaves the views
 * alone.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenRedPaketCustomerActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.OpenRedPaketCustomerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws with the quoted field name in its message when the id is
     * absent. castView converts the found View to the field's declared type, such as
     * CircleImageView for the portrait.
     */
    @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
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
        view = finder.findRequiredView(source, R.id.tv_diamond_num, "field 'mTvDiamondNum'");
        target.mTvDiamondNum = finder.castView(view, R.id.tv_diamond_num, "field 'mTvDiamondNum'");
        // mFinsh is declared as a plain View, so no cast is done and any widget type with this id
        // is accepted.
        view = finder.findRequiredView(source, R.id.finsh, "field 'mFinsh'");
        target.mFinsh = view;
    }

    /**
     * Nulls the same eight fields that bind filled, so the activity no longer holds the widgets.
     */
    @Override public void unbind(T target) {
        target.mIvItemPortrait = null;
        target.mRank = null;
        target.mTvMoneySender = null;
        target.mTvMoneyAmount = null;
        target.mTvMoney = null;
        target.mPeopleShow = null;
        target.mTvDiamondNum = null;
        target.mFinsh = null;
    }
}
