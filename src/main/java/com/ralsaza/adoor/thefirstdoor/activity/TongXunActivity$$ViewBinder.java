/*
 * ButterKnife view binder for TongXunActivity. bind resolves seven views by resource id, casts
 * each one to its field's type and assigns it to the activity, and unbind nulls the same seven
 * fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * T is bounded by TongXunActivity so that its non-private fields can be assigned directly.
 */
public class TongXunActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.TongXunActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view takes a required lookup followed by a cast. The quoted field name appears in
    // ButterKnife's error if the id is missing from source or the view's type does not match the
    // field.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.add_tong, "field 'mAddTong'");
    target.mAddTong = finder.castView(view, R.id.add_tong, "field 'mAddTong'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the views are released. This list must match the
    // assignments in bind.
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mAddTong = null;
  }
}
