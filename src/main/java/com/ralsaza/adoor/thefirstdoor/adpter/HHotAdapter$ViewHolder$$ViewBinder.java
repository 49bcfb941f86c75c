/*
 * Fills the nineteen view fields of an HHotAdapter row holder from one inflated row, and clears
 * them again. bind runs when the holder's constructor calls ButterKnife.bind. For each id it finds
 * the view in source, casts it to the field's declared type and assigns it. unbind sets the same
 * nineteen fields back to null, so the two methods cover the same set of fields.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound is HHotAdapter.ViewHolder or a subtype, which lets the binder write the holder's
 * package-private fields directly.
 */
public class HHotAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.adpter.HHotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each pair, findRequiredView fails when the id is absent from source, and castView fails
   * when the view is not of the field's type. The quoted field name only labels that error.
   * Binding stops at the first failing id, so fields after it stay unset. The layout inflated by
   * the adapter must therefore contain all nineteen ids with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nick_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.contribute, "field 'mContribute'");
    target.mContribute = finder.castView(view, R.id.contribute, "field 'mContribute'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.look_people, "field 'mLookPeople'");
    target.mLookPeople = finder.castView(view, R.id.look_people, "field 'mLookPeople'");
    view = finder.findRequiredView(source, R.id.image_show, "field 'mImageShow'");
    target.mImageShow = finder.castView(view, R.id.image_show, "field 'mImageShow'");
    view = finder.findRequiredView(source, R.id.broker_people, "field 'mBrokerPeople'");
    target.mBrokerPeople = finder.castView(view, R.id.broker_people, "field 'mBrokerPeople'");
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = finder.castView(view, R.id.imageView14, "field 'mImageView14'");
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
    view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
    target.mLeftMoney = finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
    view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
    target.mDhHistory = finder.castView(view, R.id.dh_history, "field 'mDhHistory'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    // house_nature and lableType have no m prefix here because the holder's fields are declared
    // with exactly those names.
    view = finder.findRequiredView(source, R.id.house_nature, "field 'house_nature'");
    target.house_nature = finder.castView(view, R.id.house_nature, "field 'house_nature'");
    view = finder.findRequiredView(source, R.id.livetype, "field 'mLiveType'");
    target.mLiveType = finder.castView(view, R.id.livetype, "field 'mLiveType'");
    view = finder.findRequiredView(source, R.id.lableType, "field 'lableType'");
    target.lableType = finder.castView(view, R.id.lableType, "field 'lableType'");
    // This icon is the one the adapter switches between VISIBLE and INVISIBLE from the row's
    // red-packet flag.
    view = finder.findRequiredView(source, R.id.img_red_package, "field 'mImgredpackage'");
    target.mImgredpackage = finder.castView(view, R.id.img_red_package, "field 'mImgredpackage'");
  }

  /**
   * Drops every view reference taken in bind, so the holder no longer holds the row's views. Any
   * use of the holder after this finds null fields.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mNickName = null;
    target.mContribute = null;
    target.mCity = null;
    target.mLinearLayout = null;
    target.mLookPeople = null;
    target.mImageShow = null;
    target.mBrokerPeople = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mLeftMoney = null;
    target.mDhHistory = null;
    target.mThree = null;
    target.house_nature = null;
    target.mLiveType = null;
    target.lableType = null;
    target.mImgredpackage = null;
  }
}
