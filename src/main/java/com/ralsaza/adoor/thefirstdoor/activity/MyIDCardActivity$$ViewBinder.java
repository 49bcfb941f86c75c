/*
 * Looks up the ID card screen's two photo views, confirm text, root layout and confirm bar in the
 * source and assigns them to MyIDCardActivity's fields. The bind throws on any missing or mistyped
 * view; unbind nulls the same five fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyIDCardActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.MyIDCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_zheng, "field 'mImageZheng'");
    target.mImageZheng = (ImageView) finder.castView(view, R.id.image_zheng, "field 'mImageZheng'");
    view = (View) finder.findRequiredView(source, R.id.image_bei, "field 'mImageBei'");
    target.mImageBei = (ImageView) finder.castView(view, R.id.image_bei, "field 'mImageBei'");
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    view = (View) finder.findRequiredView(source, R.id.activity_my_idcard, "field 'mActivityMyIdcard'");
    target.mActivityMyIdcard = (RelativeLayout) finder.castView(view, R.id.activity_my_idcard, "field 'mActivityMyIdcard'");
    view = (View) finder.findRequiredView(source, R.id.ralative_sure, "field 'mRalativeSure'");
    target.mRalativeSure = (RelativeLayout) finder.castView(view, R.id.ralative_sure, "field 'mRalativeSure'");
  }

  /**
   * Must mirror bind: every field assigned there is reset here so the activity lets go of its
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mImageZheng = null;
    target.mImageBei = null;
    target.mTvSure = null;
    target.mActivityMyIdcard = null;
    target.mRalativeSure = null;
  }
}
